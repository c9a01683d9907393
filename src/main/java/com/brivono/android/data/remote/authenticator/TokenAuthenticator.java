/*
 * Refreshes the access token when OkHttp reports an authentication challenge, then retries the
 * failed request once with the new token. It reads the refresh token from PhonePayLocalStorage,
 * calls the refresh endpoint synchronously through its own Retrofit instance, saves both new
 * tokens, and sets a new Bearer Authorization header on the retried request.
 */
package com.brivono.android.data.remote.authenticator;

import com.google.gson.Gson;
import com.brivono.android.data.model.refreshtoken.RefreshTokenRequest;
import com.brivono.android.data.model.refreshtoken.RefreshTokenResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.endpoint.RefreshTokenEndPoint;
import com.brivono.common.data.model.Token;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TokenAuthenticator implements Authenticator {


    /**
     * The members injector can also set this field, replacing the value the constructor stored.
     */
    @Inject
    PhonePayLocalStorage localStorage;
    /**
     * Built without a custom client, so the refresh call does not pass through this authenticator
     * and cannot recurse into it.
     */
    Retrofit retrofit;

    public TokenAuthenticator(PhonePayLocalStorage localStorage) {

        this.localStorage = localStorage;
        // The base URL comes from the system property when set; otherwise the built-in default is
        // used.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl(System.getProperty("brivono.server.url", "https://api.service.example/api/v1.0/"))
                .build();
    }


    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // A prior response means this request was already retried once; returning null stops
        // OkHttp, so a second 401 reaches the caller.
        if (response.priorResponse() != null) {
            return null;
        }
        // One refresh at a time across every instance: each Dagger component builds its own.
        synchronized (TokenAuthenticator.class) {
            String refreshToken = localStorage.loadToken().getRefreshToken();
            RefreshTokenRequest request = new RefreshTokenRequest();
            request.setRefreshToken(refreshToken);
            RefreshTokenEndPoint refreshTokenEndPoint = retrofit.create(RefreshTokenEndPoint.class);
            retrofit2.Response<RefreshTokenResponse> tokenResponse = refreshTokenEndPoint.getRefreshToken(request).execute();

            if (tokenResponse.code() == 200) {
                RefreshTokenResponse body = tokenResponse.body();
                // The stored token is reloaded and only its two token fields are changed, so any
                // other fields it holds are saved back unchanged.
                Token token=localStorage.loadToken();
                token.setRefreshToken(body.getRefreshToken());
                token.setAccessToken(body.getAccessToken());
                localStorage.saveToken(token);
                return response.request().newBuilder()
                        .header("Authorization", "Bearer " + body.getAccessToken())
                        .build();
            }
            // Any non-200 refresh result returns null, and OkHttp then hands the original 401 to
            // the caller.
            return null;
        }
    }
}
