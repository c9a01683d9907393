package com.brivono.webapp.presentation;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.webapp.client.FragmentWebViewClient;

import com.brivono.android.R;

/**
 * Plain page: loads the "url" argument into its WebView, which FragmentWebViewClient shows once
 * the page has finished loading.
 */
public class WebViewFragment extends Fragment {

    public WebViewFragment() {
        super(R.layout.ng_web_page);
    }

    public View findCachedView(int viewId) {
        View root = getView();
        return root != null ? root.findViewById(viewId) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = (WebView) findCachedView(R.id.web_view_container);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new FragmentWebViewClient(this));
        Bundle arguments = getArguments();
        String url = arguments != null ? arguments.getString("url") : null;
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
