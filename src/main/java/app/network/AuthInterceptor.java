/*
 * OkHttp interceptor that adds a bearer token, an X-Requested-With marker and an accept-language
 * header to every outgoing request. The token and language are read from SharedPreferences on each
 * call, so a new login or language choice applies to the next request without rebuilding the
 * client.
 */
package app.network;

import android.content.SharedPreferences;

import app.core.locale.Language;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public final SharedPreferences sharedPreferences;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final String authToken = String.valueOf(sharedPreferences.getString("authToken", ""));
        final String language = String.valueOf(sharedPreferences.getString("currentLanguage", Language.PERSIAN.getLanguageCode()));
        // Lowercased with a fixed Locale so the result does not depend on the device locale;
        // "fa-IR" becomes "fa-ir".
        final String languageCode = language.toLowerCase(Locale.ENGLISH);
        final Request request = chain.request();
        final Request.Builder builder = request.newBuilder();
        // An empty token means no Authorization header is added at all.
        if (authToken.length() > 0) {
            String authorization = "Bearer " + authToken;
            builder.addHeader("Authorization", authorization);
        }

        builder.addHeader("X-Requested-With", "XMLHttpRequest");
        builder.addHeader("accept-language", languageCode);
        return chain.proceed(builder.build());
    }

    public AuthInterceptor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
