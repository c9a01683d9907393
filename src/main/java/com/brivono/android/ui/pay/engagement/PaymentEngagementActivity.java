/*
 * Shows a web page passed in the launching intent, with an optional title, and returns a result to
 * the caller. The continue button finishes with RESULT_OK and the back control with
 * RESULT_CANCELED. onCreate reads the URL and title extras, binds views, enables JavaScript and
 * loads the page. The inner web client shares the pageLoaded flag with the activity, so links
 * followed after the first page finishes leave the WebView: http and https addresses go to a
 * custom tab, other schemes to another app.
 */
package com.brivono.android.ui.pay.engagement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivono.android.R;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.util.CustomChromeTabUtil;
import com.brivono.common.base.BaseApp;
import com.brivono.common.base.IPresenter;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.KeyboardHelper;
import com.brivono.common.util.StringHelper;

import javax.inject.Inject;

public class PaymentEngagementActivity extends PhonepayActivity implements PaymentEngagementContract.View {

    @BindView(R.id.title)
    TextView title;

    @Inject
    PaymentEngagementPresenter presenter;

    /**
     * Extra key for the page URL; when this key is present, onCreate reads both the URL and the
     * title.
     */
    public static final String PAYMENT_ENGAGEMENT_URL = "PAYMENT_ENGAGEMENT_URL";
    /**
     * Extra key for the optional title; it is read only when the URL extra is present.
     */
    public static final String TITLE = "TITLE";

    private WebView webView;
    private CompoundProgressButton continueButton;
    /**
     * Set by the web client's onPageFinished and never reset here, so once any page finishes
     * loading, every later navigation is sent out of the WebView.
     */
    private boolean pageLoaded = false;
    /**
     * Defaults to empty so loadUrl gets a non-null address when the intent carries no URL extra.
     */
    private String pageUrl = "";
    private String pageTitle = "";

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void injectDependencies() {
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        // Hides the keyboard before finishing so it does not stay open over the calling screen,
        // then reports a cancel with an empty data intent.
        KeyboardHelper.hideKeyboard(this);
        Intent data = new Intent();
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_engagement);

        ButterKnife.bind(this);

        Bundle b = getIntent().getExtras();
        // Both extras are read only when the URL key exists; a title supplied without a URL is
        // ignored.
        if (b != null && b.containsKey(PAYMENT_ENGAGEMENT_URL)) {
            pageUrl = b.getString(PAYMENT_ENGAGEMENT_URL);
            pageTitle = b.getString(TITLE);
        }

        // Calls the overload declared below, which shows or hides the title view; ButterKnife.bind
        // must have run first so that title is bound.
        setTitle(pageTitle);

        webView = findViewById(R.id.webView);
        continueButton = findViewById(R.id.continueButton);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        try {
            webView.loadUrl(pageUrl);
            // The client gets the application context rather than the activity, and it is attached
            // after loadUrl has been issued.
            webView.setWebViewClient(new MyWebViewClient(BaseApp.getContext()));
        } catch (Exception e) {

        }

        continueButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                // Continue ends the flow with RESULT_OK and an empty data intent, unlike the back
                // control, which reports RESULT_CANCELED.
                Intent data = new Intent();
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Decides where navigation goes; it reads the outer activity's pageLoaded flag, and its
     * onPageFinished sets that flag.
     */
    public class MyWebViewClient extends WebViewClient {
        Context context;

        public MyWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Until the first page has finished loading, navigation stays inside the WebView.
            if (!pageLoaded) return false;

            // After the first load, a link starting with http (which also matches https) is handed
            // to CustomChromeTabUtil; returning true stops the WebView from loading it itself.
            if (url.startsWith("http")) {
                CustomChromeTabUtil.startAnUrl(PaymentEngagementActivity.this, url);
                return true;
            } else {
                // Any other scheme is opened as a browsable VIEW intent with component and
                // selector cleared. It is started from the application context, which needs
                // FLAG_ACTIVITY_NEW_TASK because that context is not an activity.
                Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Marks the first completed load, which switches link handling to the external paths
            // above.
            pageLoaded = true;
        }
    }

    /**
     * Shows the title view with the text, or sets it to GONE so it takes no space when the text is
     * empty.
     */
    public void setTitle(String text) {

        if (!StringHelper.isEmpty(text)) {
            title.setText(text);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
    }
}
