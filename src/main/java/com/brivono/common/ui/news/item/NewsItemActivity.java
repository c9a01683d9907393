/*
 * Shows one news item by loading the URL passed in EXTRA_URL into an in-app WebView, and closes at
 * once when that URL is empty; the close button just finishes the activity.
 */
package com.brivono.common.ui.news.item;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.brivono.common.R;
import com.brivono.common.base.BaseActivity;
import com.brivono.common.base.IPresenter;
import com.brivono.common.util.StringHelper;

public class NewsItemActivity extends BaseActivity {

    /**
     * Key of the intent extra holding the page URL.
     */
    public static String EXTRA_URL = "EXTRA_URL";

    private WebView webView;
    private ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_item);

        webView = findViewById(R.id.webView);
        closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        String url = getIntent().getExtras().getString(EXTRA_URL);

        if (StringHelper.isEmpty(url)) {
            finish();
        } else {
            WebSettings webSettings = webView.getSettings();
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webView.setWebViewClient(new WebViewClient());
            webSettings.setJavaScriptEnabled(true);
            webView.loadUrl(url);
        }
    }

    public void onClose() {
        finish();
    }

    /**
     * This screen works without a presenter.
     */
    @Override
    public IPresenter getPresenter() {
        return null;
    }
}
