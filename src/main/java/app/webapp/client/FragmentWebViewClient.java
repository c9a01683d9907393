package app.webapp.client;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivono.android.R;
import com.brivono.webapp.presentation.WebViewFragment;

/**
 * [WebViewClient] giản lược cho [WebViewFragment]: hiện WebView và ẩn spinner khi trang load xong.
 */
public final class FragmentWebViewClient extends WebViewClient {
    /**
     * Fragment chứa WebView, dùng để lookup view qua cơ chế cache.
     */
    public final WebViewFragment fragment;

    public FragmentWebViewClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        if (fragment.findCachedView(R.id.web_view_container) == null)
            return;
        // Page đã load xong mới cho hiện WebView và ẩn spinner.
        View webView = fragment.findCachedView(R.id.web_view_container);
        webView.setVisibility(View.VISIBLE);
        View loadingView = fragment.findCachedView(R.id.loading);
        loadingView.setVisibility(View.GONE);
    }

}
