/*
 * Declares a singleton-scoped component, built from the presenter module and AppModule, whose one
 * job is filling a TransactionHistoryFragment's injected fields.
 */
package com.brivono.android.ui.home.transaction;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {TransactionHistoryPresenterModule.class, AppModule.class})
public interface TransactionHistoryComponent {

    void inject(TransactionHistoryFragment transactionHistoryFragment);
}
