/*
 * Declares the singleton-scoped injector for RemoteSettingsService, backed by AppModule; its
 * inject method fills the service's @Inject fields.
 */
package com.brivono.android.service.firebase.remoteconfig;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
        AppModule.class
    }
)
public interface RemoteSettingsServiceComponent {
    void inject(RemoteSettingsService remoteSettingsService);
}
