/*
 * Delivers a RemoveSecurityPinService to Dagger: get() obtains a Retrofit and a
 * PhonePayLocalStorage from their Providers and hands them to
 * AppModule.provideRemoveSecurityPinService. Construction, whether through the constructor or
 * create(), resolves nothing and only records those references.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RemoveSecurityPinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvideRemoveSecurityPinServiceFactory implements Factory<RemoveSecurityPinService> {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<PhonePayLocalStorage> localStorageProvider;

    public AppModule_ProvideRemoveSecurityPinServiceFactory(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        // Active only with JVM assertions enabled; otherwise a null module or provider is stored
        // and fails with a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public RemoveSecurityPinService get() {
        // The service is built afresh through the module on each call unless the providers or
        // module share instances. A null result is rejected by checkNotNull.
        return Preconditions.checkNotNull(
                module.provideRemoveSecurityPinService(retrofitProvider.get(), localStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<RemoveSecurityPinService> create(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        return new AppModule_ProvideRemoveSecurityPinServiceFactory(module, retrofitProvider, localStorageProvider);
    }
}
