/*
 * Supplies a PhonePayLocalStorage for Dagger by passing an Android Context, taken from a Provider
 * at request time, to AppModule.providePhonePayLocalStorage. This is the same storage type that
 * the service factories take as input.
 */
package com.brivono.android.data.remote.di;

import android.content.Context;

import com.brivono.android.data.preferences.PhonePayLocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvidePhonePayLocalStorageFactory implements Factory<PhonePayLocalStorage> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvidePhonePayLocalStorageFactory(
            AppModule module,
            Provider<Context> contextProvider
    ) {  
        // Only enforced when JVM assertions are on; a null otherwise surfaces as a
        // NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public PhonePayLocalStorage get() {
        // No instance is kept, so each call asks for a Context and runs the module method again.
        return Preconditions.checkNotNull(
                module.providePhonePayLocalStorage(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<PhonePayLocalStorage> create(
            AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvidePhonePayLocalStorageFactory(module, contextProvider);
    }
}
