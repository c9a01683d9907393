/*
 * Koin definition function that assembles an OkHttpClient from the auth and logging interceptors,
 * a debug interceptor, a user-agent interceptor carrying the app version, and a token
 * authenticator. It sets 90-second connect and call timeouts. Its three dependencies are resolved
 * from the scope on each invocation.
 */
package app.network;

import app.core.util.AppUtilKt;
import com.debug.network.DebugInterceptor;

import com.brivono.main.App;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class OkHttpClientFactory extends Lambda<OkHttpClient> implements Function2<Scope, DefinitionParameters, OkHttpClient> {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(2);
    }

    @Override
    public OkHttpClient invoke(Scope scope, DefinitionParameters parameters) {
        AuthInterceptor appInterceptor = (AuthInterceptor) scope.get(Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, null);
        HttpLoggingInterceptor okHttpLoggerInterceptor = (HttpLoggingInterceptor) scope.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null);
        TokenAuthenticator tokenAuthenticator = (TokenAuthenticator) scope.get(Reflection.getOrCreateKotlinClass(TokenAuthenticator.class), null, null);
        KProperty[] networkProperties = NetworkModule.properties;
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Application interceptors run in the order they are added, so the logging interceptor
        // already sees the Authorization and language headers that AuthInterceptor set.
        builder.addInterceptor(appInterceptor);
        builder.addInterceptor(okHttpLoggerInterceptor);
        App.getInstance();
        builder.addInterceptor(new DebugInterceptor());
        String versionName = AppUtilKt.getAppVersionName();
        String versionCode = AppUtilKt.getAppVersionCode();
        builder.addInterceptor(new UserAgentInterceptor(versionName, versionCode));
        // OkHttp consults the authenticator when a response asks for authentication, such as a
        // 401.
        builder.authenticator(tokenAuthenticator);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(90L, unit);
        // callTimeout bounds the whole call, including redirects and retries. The read and write
        // timeouts stay at OkHttp's defaults.
        builder.callTimeout(90L, unit);
        return builder.build();
    }
}
