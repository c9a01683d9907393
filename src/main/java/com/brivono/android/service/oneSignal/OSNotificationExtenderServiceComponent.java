/*
 * Declares the singleton-scoped injector for OSNotificationExtenderService, built from AppModule;
 * inject sets the service's local store and user-state service.
 */
package com.brivono.android.service.oneSignal;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
        AppModule.class
    }
)
public interface OSNotificationExtenderServiceComponent {
    void inject(OSNotificationExtenderService oSNotificationExtenderService);
}
