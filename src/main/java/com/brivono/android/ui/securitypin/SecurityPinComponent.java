/*
 * Dagger singleton component that combines AppModule with the PIN presenter module to fill the
 * injected fields of a SecurityPinActivity.
 */
package com.brivono.android.ui.securitypin;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {AppModule.class, SecurityPinPresenterModule.class})
@Singleton
public interface SecurityPinComponent {

    void inject(SecurityPinActivity activity);

}
