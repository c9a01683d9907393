/*
 * Declares a singleton-scoped component whose one method injects an InsufficientBalanceDialog
 * using AppModule.
 */
package com.brivono.android.ui.pay.dialog;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {InsufficientPresenterModule.class, AppModule.class})
public interface InsufficientBalanceComponent {

    void inject(InsufficientBalanceDialog insufficientBalanceDialog);
}
