/*
 * Shows the fixed privacy policy page in a WebView with JavaScript enabled and closes on the close
 * button; it uses no presenter.
 */
package com.brivono.android.ui.privacy;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivono.android.R;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.common.base.IPresenter;

public class PrivacyPolicyActivity extends PhonepayActivity {

    @BindView(R.id.webView)
    WebView webView;

    private final String privacyUrl = "https://mobile-wallet.example/privacy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        ButterKnife.bind(this);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(privacyUrl);
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * Finishes without setting a result, so a caller waiting for one receives RESULT_CANCELED.
     */
    @OnClick(R.id.close_btn)
    public void onClose() {
        finish();
    }

}
