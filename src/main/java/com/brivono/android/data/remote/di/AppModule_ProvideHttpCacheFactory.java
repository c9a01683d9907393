/*
 * Exposes AppModule.provideHttpCache as a Dagger Factory of OkHttp Cache, with no other
 * dependencies.
 */
package com.brivono.android.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvideHttpCacheFactory implements Factory<Cache> {
    private final AppModule module;

    public AppModule_ProvideHttpCacheFactory(AppModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override
    public Cache get() {
        // Delegates on every call without storing the Cache; a null from the module is turned into
        // a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideHttpCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Cache> create(AppModule module) {
        return new AppModule_ProvideHttpCacheFactory(module);
    }
}
