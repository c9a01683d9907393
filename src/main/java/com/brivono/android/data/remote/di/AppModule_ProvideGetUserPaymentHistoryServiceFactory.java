/*
 * Supplies a GetUserPaymentHistoryService through Dagger's Factory interface. It hands a Retrofit
 * and a PhonePayLocalStorage, each drawn from its own Provider, to
 * AppModule.provideGetUserPaymentHistoryService. Construction only stores the three collaborators;
 * the work happens on each get(), and create() is a static shortcut for the constructor.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetUserPaymentHistoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvideGetUserPaymentHistoryServiceFactory implements Factory<GetUserPaymentHistoryService> {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<PhonePayLocalStorage> localStorageProvider;

    public AppModule_ProvideGetUserPaymentHistoryServiceFactory(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        // These asserts run only when JVM assertions are enabled; otherwise a null argument is
        // stored and surfaces as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public GetUserPaymentHistoryService get() {
        // Both providers are queried on every call, Retrofit first since Java evaluates arguments
        // left to right. A null result from the module becomes a NullPointerException carrying the
        // message below.
        return Preconditions.checkNotNull(
                module.provideGetUserPaymentHistoryService(retrofitProvider.get(), localStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<GetUserPaymentHistoryService> create(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        return new AppModule_ProvideGetUserPaymentHistoryServiceFactory(module, retrofitProvider, localStorageProvider);
    }
}
