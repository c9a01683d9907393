/*
 * Declares the singleton-scoped component that combines the presenter module and AppModule to
 * inject a PickPhoneNumberDialog.
 */
package com.brivono.android.ui.home.service.dialog;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {PickPhoneNumberPresenterModule.class, AppModule.class})
public interface PickPhoneNumberComponent {

  void inject(PickPhoneNumberDialog dialog);
}
