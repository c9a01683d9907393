/*
 * Shows a web page inside the app under a title bar. onCreate reads the URL and title from the
 * launching intent, binds the views, then loads the page with JavaScript on. The close button acts
 * like the back key. The screen has no presenter and injects nothing.
 */
package com.brivono.android.ui.p2p;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivono.android.R;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.common.base.IPresenter;

public class WebActionMessageActivity extends PhonepayActivity {

    private String title;
    private String webUrl;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.title_web_activity)
    TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_action_message);
        // Extras are read before the title is set, so txtTitle gets the intent value; with no
        // extras, title and webUrl both stay null.
        loadIntentExtras();
        ButterKnife.bind(this);
        txtTitle.setText(title);

        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(webUrl);
    }

    private void loadIntentExtras(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            webUrl = (String) bundle.get("WEB_URL");
            title = (String) bundle.get("TXT_TITLE");
        }
    }

    @OnClick(R.id.close_btn)
    public void onClose(){
        // Closing goes through the normal back handling, so it finishes this screen the same way
        // as the system back key.
        onBackPressed();
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public IPresenter getPresenter() {
        // No presenter backs this screen, so callers must cope with null here.
        return null;
    }
}
