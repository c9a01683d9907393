/*
 * Koin definition function that builds the single Retrofit instance from the resolved
 * OkHttpClient, a base URL read from SharedPreferences, and a Gson converter. The base URL comes
 * from the "base_url" preference through a PreferenceProperty, with a built-in default.
 */
package app.network;

import android.content.SharedPreferences;

import data.preferences.PreferenceProperty;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory extends Lambda<Retrofit> implements Function2<Scope, DefinitionParameters, Retrofit> {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(2);
    }

    @Override
    public Retrofit invoke(Scope scope, DefinitionParameters parameters) {
        OkHttpClient okHttpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        SharedPreferences preferences = (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        KProperty[] networkProperties = NetworkModule.properties;
        // Read once, when the single is created. The NetworkModule property reference is the
        // property argument that PreferenceProperty.getValue takes.
        String retrofitBaseUrl = (String) new PreferenceProperty<String>(preferences, "base_url", "https://api.app.example").getValue(NetworkModule.properties[0]);
        String baseUrl = retrofitBaseUrl;
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        // Retrofit rejects a base URL whose path does not end in "/", so a stored value with a
        // path must keep its trailing slash.
        builder.baseUrl(baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        Retrofit retrofit = builder.build();
        return retrofit;
    }
}
