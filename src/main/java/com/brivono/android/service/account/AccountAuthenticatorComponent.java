/*
 * Dagger component over AppModule, declaring the single entry point that fills the injected fields
 * of an AccountAuthenticatorService.
 */
package com.brivono.android.service.account;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AccountAuthenticatorComponent {

  void inject(AccountAuthenticatorService accountAuthenticatorService);

}
