/*
 * Yields a LogoutUserService for Dagger: get() pulls a Retrofit and a PhonePayLocalStorage from
 * their Providers and passes both to AppModule.provideLogoutUserRepository. The three
 * collaborators are fixed at construction, either directly or through the static create().
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.LogoutUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvideLogoutUserRepositoryFactory implements Factory<LogoutUserService> {
    private final AppModule module;
    /**
     * Providers, not instances, are held so the Retrofit and storage are looked up only when get()
     * runs, not when the factory is built.
     */
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<PhonePayLocalStorage> localStorageProvider;

    public AppModule_ProvideLogoutUserRepositoryFactory(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public LogoutUserService get() {
        // A null from the module trips Preconditions.checkNotNull, which throws a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideLogoutUserRepository(retrofitProvider.get(), localStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<LogoutUserService> create(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        return new AppModule_ProvideLogoutUserRepositoryFactory(module, retrofitProvider, localStorageProvider);
    }
}
