/*
 * Declares the Singleton-scoped injector built from AppModule and EnterPasswordPresenterModule;
 * its single method fills an EnterPasswordActivity.
 */
package com.brivono.android.ui.password.enter;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        EnterPasswordPresenterModule.class
})
public interface EnterPasswordComponent {

    void inject(EnterPasswordActivity enterPasswordActivity);

}
