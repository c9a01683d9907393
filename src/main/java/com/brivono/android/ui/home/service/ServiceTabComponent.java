/*
 * Declares the single injection entry point for the service tab fragment, assembled from the
 * presenter module and AppModule under singleton scope.
 */
package com.brivono.android.ui.home.service;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ServiceTabPresenterModule.class, AppModule.class })
public interface ServiceTabComponent {

    void inject(ServiceTabFragment eventFragment);

}
