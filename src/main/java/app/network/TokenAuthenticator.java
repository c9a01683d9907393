/*
 * Acts as an OkHttp Authenticator: when a response demands authentication, it calls the refresh
 * endpoint through a separately built Retrofit client and saves the new access and refresh tokens
 * to shared preferences. It then returns the failed request rebuilt with a Bearer header. Tokens
 * and base URL are read and written through PreferenceProperty delegates, each addressed by an
 * entry of the properties array. If the refresh is rejected with 401 or 403, a toast is shown and
 * the user is logged out. Every failure returns null, so OkHttp delivers the original response.
 */
package app.network;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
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

import com.debug.network.DebugInterceptor;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TokenAuthenticator implements Authenticator {
    public final PreferenceProperty accessTokenProperty;
    public final PreferenceProperty baseUrlProperty;
    public final SharedPreferences sharedPreferences;
    public final PreferenceProperty refreshTokenProperty;
    /**
     * The index order is refresh token (0), base URL (1), access token (2), and the getValue and
     * setValue calls below rely on these positions.
     */
    public static final KProperty[] properties = new KProperty[]{new MutablePropertyReference1Impl(TokenAuthenticator.class, "refreshToken", "getRefreshToken()Ljava/lang/String;", 0), new PropertyReference1Impl(TokenAuthenticator.class, "baseUrl", "getBaseUrl()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(TokenAuthenticator.class, "accessToken", "getAccessToken()Ljava/lang/String;", 0)};

    // Refreshes the tokens, then repeats the request with the new access token.
    @Override
    public Request authenticate(Route route, Response response) {
        // A prior response means this request was already retried once, so a second challenge
        // after a refresh stops here instead of looping.
        if (response.priorResponse() != null) {
            return null;
        }
        // One refresh at a time across every instance: each client is built with its own.
        synchronized (TokenAuthenticator.class) {
            // Both stay null if the refresh throws, and then no request is rebuilt.
            String refreshToken = null;
            String accessToken = null;
            AuthInterceptor authInterceptor = new AuthInterceptor(this.sharedPreferences);

            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;

            try {
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // The refresh call runs on a fresh client with no authenticator, so a 401 from the
                // refresh endpoint is not routed back into this method and shows up as an
                // unsuccessful response.
                OkHttpClient.Builder client = new OkHttpClient().newBuilder();

                client.addInterceptor(authInterceptor);
                client.addInterceptor(logInterceptor);

                App.getInstance();

                client.addInterceptor(new DebugInterceptor());

                String versionName = AppUtilKt.getAppVersionName();
                String versionCode = AppUtilKt.getAppVersionCode();
                UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(versionName, versionCode);
                client.addInterceptor(userAgentInterceptor);

                TimeUnit unit = TimeUnit.SECONDS;
                // The connect and whole-call timeouts are 90 seconds each, and the call blocks
                // inside the lock, so other threads waiting to authenticate can be held that long.
                client.connectTimeout(90L, unit);
                client.callTimeout(90L, unit);
                OkHttpClient okHttpClient = client.build();

                retrofitBuilder.client(okHttpClient);
                retrofitBuilder.baseUrl((String) baseUrlProperty.getValue(properties[1]));

                Gson gson = new Gson();
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
                Retrofit retrofit = retrofitBuilder.build();

                TokenApi api = retrofit.create(TokenApi.class);

                // Falls back to an empty string when no refresh token is stored.
                String token = (String) refreshTokenProperty.getValue(properties[0]);
                RefreshTokenRequestBody requestBody = new RefreshTokenRequestBody(token);

                retrofit2.Response<RefreshTokenDto> refreshResponse = api.refreshTokenCall(requestBody).execute();
                // A failed refresh is an HttpException, so the branch below ends the session.
                if (!refreshResponse.isSuccessful()) throw new HttpException(refreshResponse);
                RefreshTokenDto body = refreshResponse.body();
                // A missing body throws NullPointerException, which the general catch below turns
                // into a null return.
                Objects.requireNonNull(body);

                String newToken = body.getData().getAccessToken();
                accessToken = newToken;
                // Both tokens are persisted before the request is rebuilt, so later requests read
                // the new values from preferences.
                accessTokenProperty.setValue(properties[2], newToken);
                refreshToken = body.getData().getRefreshToken();
                refreshTokenProperty.setValue(properties[0], refreshToken);
            } catch (HttpException httpException) {
                int code = httpException.code();
                // Only 401 and 403 end the session, showing the server message if one was parsed.
                // Other HTTP codes give up without rebuilding the request.
                if (code == 401 || code == 403) {
                    ServiceErrorModel serviceErrorModel = AppUtilKt.getErrorResponse(httpException);
                    // On the main thread: this runs on OkHttp's, where a toast can't be made.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.getInstance(), serviceErrorModel != null ? serviceErrorModel.getMessage() : null, Toast.LENGTH_LONG).show());
                    AppUtilKt.logoutAndRestart();
                    // Logged out: the request is not retried with no token.
                    return null;
                }
                return null;
            } catch (Exception e) {
                // Covers I/O errors and null bodies: the message is logged at debug level and the
                // request is not retried.
                String message = e.getMessage();
                Log.d("amd", message != null ? message : "");
                return null;
            }

            // String.valueOf turns a null preference into "null" instead of throwing, and
            // lowercasing with Locale.ENGLISH keeps the result independent of the device locale.
            String language = String.valueOf(this.sharedPreferences.getString("currentLanguage", Language.PERSIAN.getLanguageCode())).toLowerCase(Locale.ENGLISH);

            // Copies the failed request with the new Authorization and language headers.
            return response.request().newBuilder()
                    .header("Authorization", "Bearer " + accessToken)
                    .addHeader("X-Requested-With", "XMLHttpRequest")
                    .addHeader("accept-language", language)
                    .build();
        }
    }


    /**
     * Both tokens default to empty strings, and the base URL defaults to a fixed address when none
     * is stored.
     */
    public TokenAuthenticator(SharedPreferences sharedPreferences) {
        super();
        this.sharedPreferences = sharedPreferences;
        this.refreshTokenProperty = new PreferenceProperty<String>(this.sharedPreferences, "refreshToken", "");
        this.baseUrlProperty = new PreferenceProperty<String>(this.sharedPreferences, "base_url", "https://api.service.example");
        this.accessTokenProperty = new PreferenceProperty<String>(this.sharedPreferences, "authToken", "");
    }

}
