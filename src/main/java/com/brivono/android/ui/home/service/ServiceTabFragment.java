/*
 * Shows a remote HTML page in a WebView for the service tab and toggles between loading, failed
 * and page views. When its view is created the fragment asks the presenter for service info. The
 * presenter answers through onLoadServiceInfo, which sets up JavaScript, the bridge object and
 * caching, then loads the page URL. MyWebViewClient keeps same-origin links inside the WebView,
 * opens other http links in a custom tab and sends other schemes to an external intent, reporting
 * results through changeViewState. offlineMode and loadError together decide whether later loading
 * or failure states may hide the page, and a picked contact is confirmed in a dialog before being
 * pushed into the page.
 */
package com.brivono.android.ui.home.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivono.android.R;
import com.brivono.android.data.model.serviceinfo.ServiceInfoResponse;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepayFragment;
import com.brivono.android.ui.home.main.HomeActivityListener;
import com.brivono.android.ui.home.main.HomeFragmentListener;
import com.brivono.android.ui.home.service.dialog.PickPhoneNumberDialog;
import com.brivono.android.util.CustomChromeTabUtil;
import com.brivono.common.base.IPresenter;
import com.brivono.common.util.StringHelper;

import javax.inject.Inject;

public class ServiceTabFragment extends PhonepayFragment implements HomeFragmentListener, ServiceTabContract.View {

    @Inject
    ServiceTabPresenter presenter;

    HomeActivityListener activityListener;
    /**
     * Set once OFFLINE is applied; while true, LOADING and FAILED leave visibility untouched so an
     * already shown page stays visible. Only onPageFinished clears it, and only when a load error
     * was recorded.
     */
    private boolean offlineMode;
    /**
     * Only null versus non-null is tested: null means no error since the last onLoadServiceInfo,
     * and onReceivedError sets it non-null.
     */
    private Boolean loadError = null;

    @BindView(R.id.serviceTabWebView)
    WebView serviceTabWebView;

    @BindView(R.id.failedContainer)
    LinearLayout failedContainer;

    @BindView(R.id.loadingContainer)
    LinearLayout loadingContainer;

    /**
     * Dialog that confirms a picked number; it can be handed in through setDialog and is replaced
     * in onActivityResult.
     */
    private PickPhoneNumberDialog phoneNumberDialog;
    ServiceTabWebInterface webInterface;
    /**
     * Null until the first response arrives, and while it is null isServiceOrigin returns false
     * for every link.
     */
    private String serviceHtmlUrl;

    public static ServiceTabFragment newInstance() {
        return new ServiceTabFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_service_tab, container, false);
        ButterKnife.bind(this,view);
        // Must come after ButterKnife.bind, because the presenter's first step is
        // changeViewState(LOADING), which touches the bound views.
        presenter.getServiceInfo();
        webInterface=new ServiceTabWebInterface(this,getContext());
        return view;
    }

    @Override
    public void injectDependencies() {
        // Each call builds new modules and therefore a fresh component, HTTP client and presenter;
        // the presenter module receives this fragment as the view.
        DaggerServiceTabComponent.builder()
                .serviceTabPresenterModule(new ServiceTabPresenterModule(this))
                .appModule(new AppModule(getActivity()))
                .build().inject(this);
    }

    /**
     * Retry reruns the whole fetch, which switches back to the loading state first.
     */
    @OnClick(R.id.retry)
    void onRetryClick() {
        presenter.getServiceInfo();
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement HomeActivityListener, otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof HomeActivityListener) {
            activityListener = (HomeActivityListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement HomeActivityListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityListener = null;
    }

    @Override
    public void onTabNotificationChanged(int count) {

    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press while the WebView has history; false lets the
        // host handle it.
        if (serviceTabWebView.canGoBack()) {
            serviceTabWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onFragmentTransition(int from, int to) {

    }

    @Override
    public void onActivityResumed(Bundle bundle) {

    }

    public   void callWebViewMethodSetPhoneNumber(String phoneNumber){
        // post queues the script on the WebView's thread. The number is placed between double
        // quotes, so "0123" becomes javascript:jsPickPhoneNumber("0123").
        serviceTabWebView.post(() -> serviceTabWebView.loadUrl("javascript:jsPickPhoneNumber(\"" + phoneNumber + "\")"));
    }
    public void setDialog(PickPhoneNumberDialog dialog){
        this.phoneNumberDialog=dialog;
    }

    @Override
    public void changeViewState(ServiceTabContract.ServiceTabViewState viewState) {

        switch (viewState) {

            case LOADING:
                if(!offlineMode) {
                    serviceTabWebView.setVisibility(View.GONE);
                    loadingContainer.setVisibility(View.VISIBLE);
                    failedContainer.setVisibility(View.GONE);
                }

                break;
            // Success always shows the page, whether or not offlineMode is set.
            case SUCCUSSFULL:
                serviceTabWebView.setVisibility(View.VISIBLE);
                loadingContainer.setVisibility(View.GONE);
                failedContainer.setVisibility(View.GONE);
                break;
            case FAILED:
                if(!offlineMode) {
                    serviceTabWebView.setVisibility(View.GONE);
                    loadingContainer.setVisibility(View.GONE);
                    failedContainer.setVisibility(View.VISIBLE);
                }
                break;
            case OFFLINE:
                // OFFLINE takes effect only when no load error is recorded, and then latches
                // offlineMode so later LOADING and FAILED are ignored.
                if(loadError == null) {
                    serviceTabWebView.setVisibility(View.VISIBLE);
                    loadingContainer.setVisibility(View.GONE);
                    failedContainer.setVisibility(View.GONE);
                    offlineMode = true;
                }
                break;
        }
    }

    @Override
    public void onLoadServiceInfo(ServiceInfoResponse response, boolean isExpired) {
        // Clears any error left from a previous load before the new one starts.
        loadError = null;
        serviceTabWebView.getSettings().setJavaScriptEnabled(true);
        serviceTabWebView.getSettings().setAppCacheEnabled(true);
        // Exposes webInterface to page scripts under the name callNativeApp.
        serviceTabWebView.addJavascriptInterface(webInterface, "callNativeApp");
        // The client's constructor switches the view to LOADING before the page is requested.
        serviceTabWebView.setWebViewClient(new MyWebViewClient(loadingContainer));
        // The cache is cleared and bypassed only when the server sets mustUpdate and the date is
        // newer. With mustUpdate true but isExpired false, LOAD_CACHE_ELSE_NETWORK is still used.
        if (response.isMustUpdate() == true && isExpired) {
            serviceTabWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            serviceTabWebView.clearCache(true);
        }
        else{
            serviceTabWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Stored before loading so navigations from this page, including redirects, are compared
        // against it.
        serviceHtmlUrl = response.getHtmlUrl();
        serviceTabWebView.loadUrl(response.getHtmlUrl());
    }

    private boolean isServiceOrigin(String url) {
        if (serviceHtmlUrl == null || url == null)
            return false;
        Uri base = Uri.parse(serviceHtmlUrl);
        Uri target = Uri.parse(url);
        String baseHost = base.getHost();
        String host = target.getHost();
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && (baseHost == null ? host == null : baseHost.equalsIgnoreCase(host))
                && base.getPort() == target.getPort();
    }

    public class MyWebViewClient extends WebViewClient {

        private View loadingView;

        public MyWebViewClient(View loadingView) {
            this.loadingView = loadingView;
            changeViewState(ServiceTabContract.ServiceTabViewState.LOADING);
        }

        /**
         * Always returns true, so the WebView never navigates by itself; same-origin URLs are
         * loaded explicitly. The "http" prefix also matches https, and schemes such as tel: go to
         * an ACTION_VIEW intent.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isServiceOrigin(url))
                view.loadUrl(url);
            else if (url.startsWith("http"))
                CustomChromeTabUtil.startAnUrl(getActivity(), url);
            else{
                Intent openBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getContext().startActivity(openBrowserIntent);
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Switches to success only while the loading view is showing, so a failed view already
            // on screen is not replaced here.
            if (loadingContainer.getVisibility() == View.VISIBLE)
                changeViewState(ServiceTabContract.ServiceTabViewState.SUCCUSSFULL);

            // On a clean load the presenter stores the current update date. After an error,
            // offlineMode is cleared first so the FAILED state is actually applied.
            if (loadError == null) {
                if (presenter != null)
                    presenter.setLastCachedServiceTabDate();
            }
            else{
                offlineMode = false;
                changeViewState(ServiceTabContract.ServiceTabViewState.FAILED);
            }
        }

        /**
         * FAILED is requested first and is ignored while offlineMode is set. Recording loadError
         * lets onPageFinished clear offlineMode and reapply FAILED.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            changeViewState(ServiceTabContract.ServiceTabViewState.FAILED);
            loadError = false;
        }

    }

    /**
     * requestCode is not checked, so every RESULT_OK result is handled as a contact pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

            if (resultCode == Activity.RESULT_OK) {

                Uri uri = data.getData();

                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                Cursor cursor = getActivity().getContentResolver()
                        .query(uri, projection, null, null, null);

                // Only the first row of the contact query is read.
                if (cursor != null && cursor.moveToFirst()) {
                    int numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String number = cursor.getString(numberColumnIndex);

                    // Proceeds only while a pick dialog, either the bridge's or this fragment's,
                    // is showing, and the bridge's dialog is dismissed first.
                    if((webInterface.getPickPhoneNumberDialog() != null && webInterface.getPickPhoneNumberDialog().isUp()) || (phoneNumberDialog != null && phoneNumberDialog.isUp()) ){
                        if(webInterface.getPickPhoneNumberDialog() != null)
                            webInterface.getPickPhoneNumberDialog().dismiss();
                        number= StringHelper.formatPhoneNumber(number);
                        // If formatPhoneNumber yields null, no confirmation dialog is shown.
                        if(number!=null){
                            if(phoneNumberDialog!=null)
                                phoneNumberDialog.dismiss();

                            // The new dialog replaces any previous one; confirming pushes the
                            // number into the page through callWebViewMethodSetPhoneNumber.
                            phoneNumberDialog=new PickPhoneNumberDialog(getActivity(), this, new PickPhoneNumberDialog.PhoneNumberDialogCallBack() {
                                @Override
                                public void onConfirmClick(String number) {
                                    callWebViewMethodSetPhoneNumber(number);
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            }) {
                                @Override
                                public void onDismissed(Boolean isAgree) {

                                }
                            };
                            // Every "+98" is replaced with "0", so "+981234" is shown as "01234".
                            phoneNumberDialog.setPhone(number.replace("+98","0"));
                            phoneNumberDialog.show();
                        }
                    }

                }
                // Closed whether or not a row was read.
                if (cursor != null)
                    cursor.close();
            }

    }
}
