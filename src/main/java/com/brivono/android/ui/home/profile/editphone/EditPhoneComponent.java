/*
 * Declares the singleton-scoped component that injects EditPhoneActivity using AppModule and
 * EditPhonePresenterModule.
 */
package com.brivono.android.ui.home.profile.editphone;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {AppModule.class, EditPhonePresenterModule.class})
@Singleton
public interface EditPhoneComponent {
    void inject(EditPhoneActivity target);
}
