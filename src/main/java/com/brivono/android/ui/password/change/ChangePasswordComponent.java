/*
 * Dagger component that injects a ChangePasswordActivity from the app module and the
 * change-password presenter module.
 */
package com.brivono.android.ui.password.change;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component( modules = {AppModule.class, ChangePasswordPresenterModule.class} )
public interface ChangePasswordComponent {
    void inject(ChangePasswordActivity changePasswordActivity);
}
