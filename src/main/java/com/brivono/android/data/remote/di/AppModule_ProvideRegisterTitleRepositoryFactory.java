/*
 * Returns a RegisterTitleService to Dagger, built by AppModule.provideRegisterTitleRepository from
 * a Retrofit and a PhonePayLocalStorage that get() fetches from two Providers. The constructor and
 * the static create() do the same thing: keep the module and providers for later calls.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RegisterTitleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvideRegisterTitleRepositoryFactory implements Factory<RegisterTitleService> {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<PhonePayLocalStorage> localStorageProvider;

    public AppModule_ProvideRegisterTitleRepositoryFactory(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        // These asserts are skipped unless assertions are enabled, so a null here is normally
        // caught only as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public RegisterTitleService get() {
        // No result is stored; every call reruns the module method, and a null return becomes a
        // NullPointerException with the text below.
        return Preconditions.checkNotNull(
                module.provideRegisterTitleRepository(retrofitProvider.get(), localStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<RegisterTitleService> create(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        return new AppModule_ProvideRegisterTitleRepositoryFactory(module, retrofitProvider, localStorageProvider);
    }
}
