/*
 * Declares the singleton-scoped dependency graph for the forgot-password screen, built from
 * AppModule and ForgotPasswordPresenterModule, with one entry point that injects the activity.
 */
package com.brivono.android.ui.password.forgot;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ForgotPasswordPresenterModule.class})
public interface ForgotPasswordComponent {

    void inject(ForgotPasswordActivity activity);

}
