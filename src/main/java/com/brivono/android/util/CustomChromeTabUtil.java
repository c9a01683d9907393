/*
 * Opens a link outside the app, choosing how by the url's prefix. A url starting with "phonepay"
 * goes through ACTION_VIEW to whatever activity handles that scheme. A url starting with "http",
 * which includes "https", opens in a Chrome custom tab through CustomTabsHelper, with a WebView
 * fallback.
 */
package com.brivono.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;

import com.brivono.android.R;
import com.brivono.common.util.StringHelper;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

public class CustomChromeTabUtil {
    Context context;

    public CustomChromeTabUtil(Context context) {
        this.context = context;
    }

    /**
     * Urls that StringHelper.isEmpty reports as empty, and urls with neither prefix, are ignored
     * without error.
     */
    public static void startAnUrl(Context context, String url) {
        if (!StringHelper.isEmpty(url)) {
            if (url.startsWith("phonepay")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Android requires this flag when the context that starts the activity is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else if (url.startsWith("http")) {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                intentBuilder.setToolbarColor(context.getResources().getColor(R.color.phonepay_theme_color));
                intentBuilder.setShowTitle(true);
                intentBuilder.addDefaultShareMenuItem();
                CustomTabsHelper
                        .addKeepAliveExtra(context, customTabsIntent.intent);

                try {
                    CustomTabsHelper.openCustomTab(context, customTabsIntent,
                            Uri.parse(url), new WebViewFallback());
                } catch (Exception e) {
                    // The first attempt runs without FLAG_ACTIVITY_NEW_TASK. If it throws, it is
                    // retried once with the flag, and a second failure propagates to the caller.
                    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CustomTabsHelper.openCustomTab(context, customTabsIntent,
                            Uri.parse(url), new WebViewFallback());
                }
            }
        }
    }
}
