/*
 * Builds one User-Agent string at construction from the app name and version, several Android
 * Build fields and the default locale's language, then sets it on every outgoing request. Because
 * the string is computed once, a later change of device language does not show up until a new
 * interceptor is built.
 */
package app.network;

import android.os.Build;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public final String appName;
    public final String appVersion;
    public final String userAgent;


    // Copies the request with its User-Agent header replaced.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // header() replaces any User-Agent already present, where addHeader would add a second
        // one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", this.userAgent).build());
    }

    public UserAgentInterceptor(String appName, String appVersion) {
        super();
        this.appName = appName;
        this.appVersion = appVersion;
        Locale usLocale = Locale.US;
        String versionName = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String manufacturer = Build.BRAND;
        String device = Build.DEVICE;
        String language = Locale.getDefault().getLanguage();
        String id = Build.ID;
        String board = Build.BOARD;
        String fingerprint = Build.FINGERPRINT;
        String product = Build.PRODUCT;
        String bootloader = Build.BOOTLOADER;
        String display = Build.DISPLAY;
        String hardware = Build.HARDWARE;
        String tags = Build.TAGS;
        String user = Build.USER;
        // The format has 16 placeholders matching the 16 arguments in order, giving a string
        // shaped like "name/version (Android release; model; brand device; language id board …)".
        String format = String.format(usLocale, "%s/%s (Android %s; %s; %s %s; %s %s %s %s %s %s %s %s %s %s)", Arrays.copyOf(new Object[]{appName, appVersion, versionName, model, manufacturer, device, language, id, board, fingerprint, product, bootloader, display, hardware, tags, user}, 16));
        this.userAgent = format;
    }
}
