/*
 * Supplies a RemoveAvatarService for Dagger by passing a Retrofit and a PhonePayLocalStorage, read
 * from Providers on each request, into AppModule.provideRemoveAvatarRepository. The factory keeps
 * no state beyond the module and the two providers set at construction.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RemoveAvatarService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvideRemoveAvatarRepositoryFactory implements Factory<RemoveAvatarService> {
    /**
     * The module whose provide method does the actual building; every get() delegates to it.
     */
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<PhonePayLocalStorage> localStorageProvider;

    public AppModule_ProvideRemoveAvatarRepositoryFactory(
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
    public RemoveAvatarService get() {
        // Arguments are resolved left to right, Retrofit then storage, before the module runs. A
        // null service fails checkNotNull with a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideRemoveAvatarRepository(retrofitProvider.get(), localStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<RemoveAvatarService> create(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        return new AppModule_ProvideRemoveAvatarRepositoryFactory(module, retrofitProvider, localStorageProvider);
    }
}
