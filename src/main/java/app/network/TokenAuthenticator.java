package app.network;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import app.core.locale.Language;
import app.core.util.AppUtilKt;
import app.otp.dto.refresh.RefreshTokenDto;
import com.google.gson.Gson;
import com.brivono.main.App;
import data.preferences.PreferenceProperty;
import data.remote.api.RefreshTokenRequestBody;
import data.remote.api.TokenApi;
import data.remote.error.ServiceErrorModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l.a0;
import l.d0;
import l.h0;
import l.i0;
import l.l0;
import l.v;
import l.w;

import o.b0;

/**
 * Refreshes the stored token pair and rebuilds the failed request. It reads and writes the
 * preference keys "refreshToken", "authToken" and "base_url" through the delegates.
 */
public final class TokenAuthenticator implements l.c {
    public final PreferenceProperty accessToken$delegate;
    public final PreferenceProperty baseUrl$delegate;
    public final SharedPreferences sharedPreferences;
    public final PreferenceProperty refreshToken$delegate;
    /**
     * The getValue and setValue calls pick entries by index: 0 is refreshToken, 1 is baseUrl and 2
     * is accessToken. Reordering this array breaks them.
     */
    public static final j.s.g_2[] $$delegatedProperties = new j.s.g_2[]{new j.p.c.k_2(TokenAuthenticator.class, "refreshToken", "getRefreshToken()Ljava/lang/String;", 0), new j.p.c.q(TokenAuthenticator.class, "baseUrl", "getBaseUrl()Ljava/lang/String;", 0), new j.p.c.k_2(TokenAuthenticator.class, "accessToken", "getAccessToken()Ljava/lang/String;", 0)};

    // Refreshes the tokens, then repeats the request with the new access token.
    @Override
    public d0 a(l0 route, i0 response) {
        // Both stay null if the refresh throws, and the request is rebuilt anyway.
        String refreshToken = null;
        String accessToken = null;
        // A new client is built on every authentication call. It carries its own auth and
        // user-agent interceptors.
        AuthInterceptor authInterceptor = new AuthInterceptor(this.sharedPreferences);

        l.o0.a logInterceptor = new l.o0.a(null, 1);
        l.o0.a.a_2 level = l.o0.a.a_2.NONE;

        try {
            b0.b retrofitBuilder = new b0.b();
            a0.a client = new a0().d();

            client.a(authInterceptor);
            client.a(logInterceptor);

            App.getInstance();

            client.a(new d.f.a.a());

            String versionName = AppUtilKt.getAppVersionName();
            String versionCode = AppUtilKt.getAppVersionCode();
            UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(versionName, versionCode);
            client.a(userAgentInterceptor);

            TimeUnit unit = TimeUnit.SECONDS;
            // Two 90-second timeouts are set on the builder.
            client.y = l.n0.c.b("timeout", 90L, unit);
            client.x = l.n0.c.b("timeout", 90L, unit);
            a0 okHttpClient = new a0(client);

            retrofitBuilder.b = okHttpClient;
            retrofitBuilder.a((String) baseUrl$delegate.getValue($$delegatedProperties[1]));

            Gson gson = new Gson();
            retrofitBuilder.d.add(new o.g0.a.a(gson));
            b0 retrofit = retrofitBuilder.b();

            TokenApi api = retrofit.b(TokenApi.class);

            String token = (String) refreshToken$delegate.getValue($$delegatedProperties[0]);
            RefreshTokenRequestBody requestBody = new RefreshTokenRequestBody(token);

            Object body = api.refreshTokenCall(requestBody).a().b;
            // A null body throws here, and the generic catch below swallows it, so the stored
            // tokens stay unchanged.
            Objects.requireNonNull(body);
            RefreshTokenDto body1 = (RefreshTokenDto) body;

            String newToken = body1.getData().getAccessToken();
            accessToken = newToken;
            // Tokens are saved only after a complete body is read. The refresh token is replaced
            // as well, so the old one is not sent again.
            accessToken$delegate.setValue($$delegatedProperties[2], newToken);
            refreshToken = body1.getData().getRefreshToken();
            refreshToken$delegate.setValue($$delegatedProperties[0], refreshToken);
        } catch (o.j_2 httpException) {
            int code = httpException.e;
            // Only 401 and 403 end the session, showing the server message if one was parsed.
            // Other HTTP codes fall through and the request is still rebuilt.
            if (code == 401 || code == 403) {
                ServiceErrorModel serviceErrorModel = AppUtilKt.parseErrorBody(httpException);
                Toast.makeText(App.getInstance(), serviceErrorModel != null ? serviceErrorModel.getMessage() : null, Toast.LENGTH_LONG).show();
                AppUtilKt.logoutAndRestart();
            }
        } catch (Exception e) {
            String message = e.getMessage();
            Log.d("amd", message != null ? message : "");
        }

        // The default is the Persian code. Lowercasing with the ENGLISH locale keeps the value the
        // same whatever the device locale is.
        String language = String.valueOf(this.sharedPreferences.getString("currentLanguage", Language.PERSIAN.getLanguageCode())).toLowerCase(Locale.ENGLISH);

        // Copies the failed request with the new Authorization and language headers.
        d0 request = response.e;
        w url = request.b;
        String method = request.c_3;
        h0 requestBody = request.e;
        Map tags;
        // Tags are copied so the rebuilt request does not share the original's map.
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f;
            tags = new LinkedHashMap<>(requestTags);
        }
        v.a headers = request.d_4.g();
        String authorization = "Bearer " + accessToken;
        v.b headerChecks = v.f;
        headerChecks.a("Authorization");
        headerChecks.b(authorization, "Authorization");
        headers.d("Authorization");
        headers.b("Authorization", authorization);
        headers.a("X-Requested-With", "XMLHttpRequest");
        headers.a("accept-language", language);
        // A request without a URL cannot be rebuilt.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        v newHeaders = headers.c();
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = j.l.i_2.e;
        } else {
            // A fresh unmodifiable copy is made, so later changes to tags are not visible in the
            // new request.
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return new d0(url, method, newHeaders, requestBody, immutableTags);
    }


    public TokenAuthenticator(SharedPreferences sharedPreferences) {
        super();
        this.sharedPreferences = sharedPreferences;
        this.refreshToken$delegate = new PreferenceProperty<String>(this.sharedPreferences, "refreshToken", "");
        this.baseUrl$delegate = new PreferenceProperty<String>(this.sharedPreferences, "base_url", "https://api.service.example");
        this.accessToken$delegate = new PreferenceProperty<String>(this.sharedPreferences, "authToken", "");
    }

}
