/*
 * Body of the network Koin module. It declares six definitions, each keyed only by its class,
 * paired with the factory object that builds it and given Options whose two flags are false.
 * Dependencies are resolved in a chain at lookup time: TokenApi needs Retrofit, Retrofit needs
 * OkHttpClient and SharedPreferences, and OkHttpClient needs AuthInterceptor,
 * HttpLoggingInterceptor and TokenAuthenticator.
 */
package app.network;

import data.remote.api.TokenApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import retrofit2.Retrofit;

/**
 * OkHttpClient, AuthInterceptor, TokenAuthenticator and TokenApi are factories, built anew
 * on every lookup. HttpLoggingInterceptor and Retrofit are singles. Declaration order here does
 * not matter, because dependencies are resolved only when an instance is requested.
 */
public final class NetworkModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public NetworkModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        OkHttpClientFactory okHttpClientFactory = OkHttpClientFactory.INSTANCE;
        // The Kind values are kept in locals and reused by later declarations that have the same
        // lifetime.
        Kind factoryKind = Kind.Factory;
        BeanDefinition okHttpClientDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
        okHttpClientDefinition.setDefinition(okHttpClientFactory);
        okHttpClientDefinition.setKind(factoryKind);
        // Although OkHttpClient is a factory, the single Retrofit keeps the client it was built
        // with, so all TokenApi requests share that one client. Other lookups of OkHttpClient get
        // separate clients, each with its own connection pool.
        module.declareDefinition(okHttpClientDefinition, new Options(false, false));
        LoggingInterceptorFactory loggingInterceptorFactory = LoggingInterceptorFactory.INSTANCE;
        Kind singleKind = Kind.Single;
        BeanDefinition loggingInterceptorDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class));
        loggingInterceptorDefinition.setDefinition(loggingInterceptorFactory);
        loggingInterceptorDefinition.setKind(singleKind);
        // One logging interceptor instance is shared by every OkHttpClient built from this module.
        module.declareDefinition(loggingInterceptorDefinition, new Options(false, false));
        RetrofitFactory retrofitFactory = RetrofitFactory.INSTANCE;
        BeanDefinition retrofitDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(Retrofit.class));
        retrofitDefinition.setDefinition(retrofitFactory);
        retrofitDefinition.setKind(singleKind);
        // As a single, Retrofit reads the stored base URL only once. A changed base_url preference
        // does not reach it until the Koin container is rebuilt.
        module.declareDefinition(retrofitDefinition, new Options(false, false));
        AuthInterceptorFactory authInterceptorFactory = AuthInterceptorFactory.INSTANCE;
        BeanDefinition authInterceptorDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AuthInterceptor.class));
        authInterceptorDefinition.setDefinition(authInterceptorFactory);
        authInterceptorDefinition.setKind(factoryKind);
        module.declareDefinition(authInterceptorDefinition, new Options(false, false));
        TokenAuthenticatorFactory tokenAuthenticatorFactory = TokenAuthenticatorFactory.INSTANCE;
        BeanDefinition tokenAuthenticatorDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TokenAuthenticator.class));
        tokenAuthenticatorDefinition.setDefinition(tokenAuthenticatorFactory);
        tokenAuthenticatorDefinition.setKind(factoryKind);
        // Each OkHttpClient build creates its own TokenAuthenticator.
        module.declareDefinition(tokenAuthenticatorDefinition, new Options(false, false));
        RefreshTokenApiFactory refreshTokenApiFactory = RefreshTokenApiFactory.INSTANCE;
        BeanDefinition refreshTokenApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TokenApi.class));
        refreshTokenApiDefinition.setDefinition(refreshTokenApiFactory);
        refreshTokenApiDefinition.setKind(factoryKind);
        // TokenApi is built by RefreshTokenApiFactory, which returns a fresh proxy from the shared
        // Retrofit on each lookup.
        module.declareDefinition(refreshTokenApiDefinition, new Options(false, false));
        return Unit.INSTANCE;
    }
}
