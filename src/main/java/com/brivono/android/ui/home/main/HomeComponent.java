/*
 * Dagger component in singleton scope that builds its graph from AppModule and HomePresenterModule
 * and fills the @Inject fields of a HomeActivity.
 */
package com.brivono.android.ui.home.main;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HomePresenterModule.class})
public interface HomeComponent {

    void inject(HomeActivity homeActivity);
}
