/*
 * Gives Dagger a RegisterPhoneService by calling AppModule.provideRegisterPhoneRepository with a
 * Retrofit and a PhonePayLocalStorage, both obtained from Providers at the moment get() runs.
 * Construction, directly or via create(), just stores the module and those two providers.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RegisterPhoneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvideRegisterPhoneRepositoryFactory implements Factory<RegisterPhoneService> {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;
    /**
     * Held as a Provider, so the storage object is requested on every get() rather than captured
     * once here.
     */
    private final Provider<PhonePayLocalStorage> localStorageProvider;

    public AppModule_ProvideRegisterPhoneRepositoryFactory(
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
    public RegisterPhoneService get() {
        // checkNotNull passes a non-null service straight through and throws a
        // NullPointerException with the message below if the module returns null.
        return Preconditions.checkNotNull(
                module.provideRegisterPhoneRepository(retrofitProvider.get(), localStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<RegisterPhoneService> create(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        return new AppModule_ProvideRegisterPhoneRepositoryFactory(module, retrofitProvider, localStorageProvider);
    }
}
