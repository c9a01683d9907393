/*
 * Declares the enter-name screen's component, built from AppModule and EnterNamePresenterModule,
 * whose one method fills an EnterNameActivity.
 */
package com.brivono.android.ui.registration.entername;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, EnterNamePresenterModule.class})
public interface EnterNameComponent {

    void inject(EnterNameActivity enterNameActivity);
}
