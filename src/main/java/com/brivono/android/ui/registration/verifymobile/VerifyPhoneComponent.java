/*
 * Injection entry point for the verification screen, built from AppModule and
 * VerifyPhonePresenterModule and annotated @Singleton.
 */
package com.brivono.android.ui.registration.verifymobile;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, VerifyPhonePresenterModule.class})
public interface VerifyPhoneComponent {

    void inject(VerifyPhoneActivity target);
}
