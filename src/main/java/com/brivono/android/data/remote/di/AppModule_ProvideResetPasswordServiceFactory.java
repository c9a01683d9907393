/*
 * Provides a ResetPasswordService to Dagger by calling AppModule.provideResetPasswordService with
 * a Retrofit and a PhonePayLocalStorage taken from Providers when get() is invoked. The static
 * create() is equivalent to the constructor and returns the instance typed as Factory.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.ResetPasswordService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvideResetPasswordServiceFactory implements Factory<ResetPasswordService> {
    private final AppModule module;
    /**
     * Providers are stored rather than instances, so Retrofit and storage are resolved per get()
     * instead of at construction.
     */
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<PhonePayLocalStorage> localStorageProvider;

    public AppModule_ProvideResetPasswordServiceFactory(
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
    public ResetPasswordService get() {
        // If the module returns null, checkNotNull throws a NullPointerException with the message
        // below instead of handing null to the injection site.
        return Preconditions.checkNotNull(
                module.provideResetPasswordService(retrofitProvider.get(), localStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<ResetPasswordService> create(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        return new AppModule_ProvideResetPasswordServiceFactory(module, retrofitProvider, localStorageProvider);
    }
}
