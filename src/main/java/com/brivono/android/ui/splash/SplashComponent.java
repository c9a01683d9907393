/*
 * Builds the splash graph from the presenter module and the app module, then injects it into the
 * activity.
 */
package com.brivono.android.ui.splash;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {SplashPresenterModule.class, AppModule.class})
@Singleton
public interface SplashComponent {
    void inject(SplashActivity activity);
}
