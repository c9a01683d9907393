package app.network;

import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import l.d0;
import l.h0;
import l.i0;
import l.v;
import l.w;
import l.x;

/**
 * The User-Agent string is built once in the constructor from the app values and Build fields,
 * then used for every request.
 */
public final class UserAgentInterceptor implements x {
    public final String appName;
    public final String appVersion;
    public final String userAgent;


    // Copies the request with its User-Agent header replaced.
    @Override
    public i0 a(x.a chain) {
        l.n0.g.g_2 realChain = (l.n0.g.g_2) chain;
        d0 request = realChain.f;
        w url = request.b;
        String method = request.c_3;
        h0 body = request.e;
        Map tags;
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f;
            tags = new LinkedHashMap<>(requestTags);
        }
        v.a headers = request.d_4.g();
        String userAgent = this.userAgent;
        v.b headerChecks = v.f;
        headerChecks.a("User-Agent");
        headerChecks.b(userAgent, "User-Agent");
        headers.d("User-Agent");
        headers.b("User-Agent", userAgent);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        v newHeaders = headers.c();
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = j.l.i_2.e;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        // Only the rebuilt request goes on down the chain; the original is left unchanged.
        return realChain.d(new d0(url, method, newHeaders, body, immutableTags));
    }

    public UserAgentInterceptor(String appName, String appVersion) {
        super();
        this.appName = appName;
        this.appVersion = appVersion;
        // A fixed locale keeps the formatted string the same on every device locale.
        Locale usLocale = Locale.US;
        String versionName = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String manufacturer = Build.BRAND;
        String device = Build.DEVICE;
        // Read once here, so a later change of the device language appears only in a new instance.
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
        // Sixteen %s placeholders match the sixteen arguments in order. Example: "Shop/2.1
        // (Android 13; M1; brand dev1; en ...)". Adding a field means changing both the pattern
        // and the array.
        String format = String.format(usLocale, "%s/%s (Android %s; %s; %s %s; %s %s %s %s %s %s %s %s %s %s)", Arrays.copyOf(new Object[]{appName, appVersion, versionName, model, manufacturer, device, language, id, board, fingerprint, product, bootloader, display, hardware, tags, user}, 16));
        this.userAgent = format;
    }
}
