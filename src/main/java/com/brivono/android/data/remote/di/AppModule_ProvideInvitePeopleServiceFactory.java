/*
 * Builds an InvitePeopleService on demand for Dagger by passing the Retrofit and
 * PhonePayLocalStorage obtained from two Providers into AppModule.provideInvitePeopleService. The
 * constructor and create() only record those three collaborators; nothing is resolved until get().
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.InvitePeopleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvideInvitePeopleServiceFactory implements Factory<InvitePeopleService> {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<PhonePayLocalStorage> localStorageProvider;

    public AppModule_ProvideInvitePeopleServiceFactory(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        // Null checks here only fire with assertions enabled; a null module or provider otherwise
        // fails later, inside get().
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public InvitePeopleService get() {
        // Nothing is cached here: each call re-reads both providers and reruns the module method,
        // so whether callers share one instance depends on the providers and the module.
        return Preconditions.checkNotNull(
                module.provideInvitePeopleService(retrofitProvider.get(), localStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<InvitePeopleService> create(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        return new AppModule_ProvideInvitePeopleServiceFactory(module, retrofitProvider, localStorageProvider);
    }
}
