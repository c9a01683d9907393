/*
 * Furnishes a RegisterDeviceService to Dagger through AppModule.provideRegisterDeviceRepository.
 * It feeds that method a Retrofit and a PhonePayLocalStorage drawn from Providers whenever get()
 * is called. create() returns a new instance exactly like the public constructor.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RegisterDeviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvideRegisterDeviceRepositoryFactory implements Factory<RegisterDeviceService> {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<PhonePayLocalStorage> localStorageProvider;

    public AppModule_ProvideRegisterDeviceRepositoryFactory(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        // Effective only when the JVM runs with assertions enabled; without them a null argument
        // is kept and later causes a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public RegisterDeviceService get() {
        // Each call resolves both providers anew, Retrofit first. Whether the resulting service is
        // shared depends on how those providers and the module behave.
        return Preconditions.checkNotNull(
                module.provideRegisterDeviceRepository(retrofitProvider.get(), localStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<RegisterDeviceService> create(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        return new AppModule_ProvideRegisterDeviceRepositoryFactory(module, retrofitProvider, localStorageProvider);
    }
}
