/*
 * Singleton-scoped Dagger component combining both modules; its one method fills a PayActivity's
 * injected fields.
 */
package com.brivono.android.ui.pay;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {PayPresenterModule.class, AppModule.class})
public interface PayComponent {
    void inject(PayActivity payActivity);
}
