package app.webapp.client;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient bound to the WebView it serves; a subclass says whether that WebView's page has
 * finished loading.
 */
public abstract class BaseWebViewClient extends WebViewClient {
    public final WebView webView;

    public BaseWebViewClient(WebView webView) {
        this.webView = webView;
    }

    public abstract boolean isPageLoaded();
}
