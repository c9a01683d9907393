/*
 * Hands Dagger a PaymentService made by AppModule.providePaymentRepository from a Retrofit and a
 * PhonePayLocalStorage, both taken from Providers when get() runs. The constructor, or the
 * equivalent static create(), only stores the module and the two providers.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvidePaymentRepositoryFactory implements Factory<PaymentService> {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<PhonePayLocalStorage> localStorageProvider;

    public AppModule_ProvidePaymentRepositoryFactory(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        // Checked only under enabled assertions; otherwise nulls pass through and fail at the
        // first get().
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public PaymentService get() {
        // The module call is repeated on each get(), and checkNotNull rejects a null
        // PaymentService with a NullPointerException carrying the text below.
        return Preconditions.checkNotNull(
                module.providePaymentRepository(retrofitProvider.get(), localStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<PaymentService> create(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        return new AppModule_ProvidePaymentRepositoryFactory(module, retrofitProvider, localStorageProvider);
    }
}
