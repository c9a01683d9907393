/*
 * Callbacks through which BridgeWebViewClient reports link taps, share requests, page progress and
 * load errors to the owner of the WebView.
 */
package app.webapp;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Navigation listener for webapp default client.
 */

public interface NavigationListener {

    void onIntentUrl(String intentString);

    void onHttpError(WebResourceRequest request);

    void onLoadError();

    void onPageVisible();

    void onShare(String prefix, String url);

    void onShareImage(String url, String description);

    void onCustomUrl(String url, WebView view);

    void onPageLoadStart();
}
