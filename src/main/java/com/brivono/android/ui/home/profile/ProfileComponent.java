/*
 * Dagger component that injects ProfileFragment from ProfilePresenterModule and AppModule, caching
 * Singleton bindings per component instance.
 */
package com.brivono.android.ui.home.profile;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ProfilePresenterModule.class, AppModule.class})
public interface ProfileComponent {
    void inject(ProfileFragment userObj);
}
