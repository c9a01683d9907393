/*
 * Shows a dialog announcing a new app version, with optional HTML release notes in a WebView and
 * buttons to close or update. Subclasses supply onClose, which the close button runs before
 * dismissing. The update button sends the user to a store picked from the markets list in the
 * ForceUpdateResponse and dismisses only once a store activity was started. Links tapped inside
 * the notes are opened outside the WebView.
 */
package com.brivono.android.ui.home.main.newversiondialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brivono.android.R;
import com.brivono.android.util.CustomChromeTabUtil;
import com.brivono.common.data.model.forceupdate.ForceUpdateResponse;
import com.brivono.common.ui.widget.CompoundProgressButton;

import java.util.List;

public abstract class NewVersionDialog extends Dialog {


    private final WebView webView;
    private final String playStoreUrl = "https://play.google.com/store/apps/details?id=com.brivono.android";
    private final ForceUpdateResponse forceUpdateResponse;


    public NewVersionDialog(Context context, String appVersion, String html, ForceUpdateResponse forceUpdateResponse) {

        super(context);
        // The no-title feature has to be requested before setContentView; Android rejects the
        // request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the layout's own background is drawn behind
        // the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_new_version);

        this.forceUpdateResponse = forceUpdateResponse;
        TextView versionText = (TextView) findViewById(R.id.dialog_new_version_txt_version);
        versionText.setText("نسخه " + appVersion + " منتشر شد");

        webView = (WebView) findViewById(R.id.webView);

        // With null html the WebView is left empty and no link handling is installed.
        if (html != null) {
            setHtmlToWebView(webView, html);
            webView.setWebViewClient(new MyWebViewClient());
        }
        Button cancelButton = (Button) findViewById(R.id.button_close);
        CompoundProgressButton foyerView = (CompoundProgressButton) findViewById(R.id.confirmButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClose runs before dismiss, so the subclass sees the dialog while it is still
                // showing.
                onClose();
                dismiss();
            }
        });

        foyerView.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                // The dialog stays open here unless openMarket manages to start a store activity.
                openMarket();
            }
        });
    }


    /**
     * Public and does nothing for null html, so it can load notes into any WebView after
     * construction.
     */
    public void setHtmlToWebView(WebView webView, String html) {

        if (html != null) {

            // Swap remote web fonts for the bundled ones
            html = html.replace("https://app-host.example/static/newfonts/IRANSansWeb_Light.woff2", "file:///android_asset/fonts/iransans-farsinumbers.ttf");
           html = html.replace("https://app-host.example/static/newfonts/IRANSansWeb_Medium.woff2", "file:///android_asset/fonts/iransans-farsinumbers.ttf");
           html = html.replace("https://app-host.example/static/newfonts/IRANSansWeb_UltraLight.woff2", "file:///android_asset/fonts/iransans-light-farsinumbers.ttf");
           html = html.replace("https://app-host.example/static/newfonts/IRANSansWeb_Bold.woff2", "file:///android_asset/fonts/IRANSansFaNum_Bold.ttf");
            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        }
    }

    private void openMarket() {
        // With a null or empty markets list the button does nothing and the dialog stays open.
        // Codes are tested in the fixed order PLAY, BAZAR, MYKET rather than list order, so a list
        // of MYKET then PLAY takes the PLAY branch.
        if (forceUpdateResponse.getMarkets() != null && !forceUpdateResponse.getMarkets().isEmpty()) {
            final String appPackageName = getContext().getPackageName(); // getPackageName() from Context or Activity object
            List<String> markets = forceUpdateResponse.getMarkets();

            if (markets != null && markets.contains("PLAY")) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                dismiss();
            } else if (markets != null && markets.contains("BAZAR")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("bazaar://details?id=" + appPackageName));
                    // Restricting the intent to that package makes startActivity throw when it is
                    // not installed, and the catch turns that into a toast while the dialog stays
                    // open.
                    intent.setPackage("com.farsitel.bazaar");
                    getContext().startActivity(intent);
                    dismiss();
                } catch (Exception e) {
                    Toast.makeText(getContext(), R.string.install_bazaar, Toast.LENGTH_SHORT).show();
                }
            } else if (markets != null && markets.contains("MYKET")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("myket://details?id=" + appPackageName));
                    // This intent names no package, so any app registered for the myket scheme may
                    // answer; if none does, the catch shows a toast.
                    getContext().startActivity(intent);
                    dismiss();
                } catch (Exception e) {
                    Toast.makeText(getContext(), R.string.install_myket, Toast.LENGTH_SHORT).show();
                }
            }else{
                // A non-empty list with none of the three codes falls back to the same web store
                // link as PLAY.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                dismiss();
            }
        }
    }

    public abstract void onConfirm(boolean tag);

    public abstract void onClose();

    /**
     * Installed only when html was given; it keeps every tapped link out of the WebView by
     * returning true in both branches.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL starting with http, which includes https, goes to
            // CustomChromeTabUtil.startAnUrl.
            if (url.startsWith("http")) {
                CustomChromeTabUtil.startAnUrl(getContext(), url);
                return true;
            } else {
                // Other schemes, such as mailto or tel, go to whatever installed app handles them.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link; it is ignored.
                }
                return true;
            }
        }
    }

}
