/*
 * Dagger component that joins the presenter module and AppModule; its single method injects the
 * package activity's fields.
 */
package com.brivono.android.ui.home.invite.internet;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {InternetPackeagesPresenterModule.class, AppModule.class})
public interface InternetPackeagesComponent {

    void inject(InternetPackeagesActivity activity);
}
