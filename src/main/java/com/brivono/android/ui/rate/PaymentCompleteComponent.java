/*
 * Singleton-scoped Dagger component built from the presenter module and AppModule; inject fills
 * PaymentCompleteActivity's injected fields.
 */
package com.brivono.android.ui.rate;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {PaymentCompletePresenterModule.class, AppModule.class})
public interface PaymentCompleteComponent {

    void inject(PaymentCompleteActivity paymentCompleteActivity);
}
