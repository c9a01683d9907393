/*
 * Exposes a set of methods to web content, each marked @JavascriptInterface so page script can
 * call it through a WebView. Script can read the login token and a fixed version string, store and
 * read back a free-form state string, switch the home activity's tab, and open a phone-number
 * dialog whose confirmed number is handed back to the fragment. openLink decodes a JSON request
 * with Gson and routes it by its external flag and service type. It sends the request to a
 * browser, the pay screen, a view intent carrying package data, or a custom tab.
 */
package com.brivono.android.ui.home.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.brivono.android.data.model.info.destination.PaymentFetchType;
import com.brivono.android.data.model.info.eservice.EService;
import com.brivono.android.data.model.servicetabweb.ServiceTabWebRequest;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.home.main.HomeActivity;
import com.brivono.android.ui.home.service.dialog.PickPhoneNumberDialog;
import com.brivono.android.ui.pay.PayActivity;
import com.brivono.android.util.CustomChromeTabUtil;
import com.brivono.common.util.StringHelper;

import javax.inject.Inject;

/**
 * کلاس مدیریت ارتباطات با وب ویو صفحه سرویس
 */
public class ServiceTabWebInterface {

    public static final String INTERNET_PACKAGE_PHONE_NUMBER = "INTERNET_PACKAGE_PHONE_NUMBER";
    public static final String INTERNET_PACKAGE_ESERVICE_ITEM = "INTERNET_PACKAGE_ESERVICE_ITEM";
    @Inject
    PhonePayLocalStorage localStorage;
    final private ServiceTabFragment fragment;
    final private Context context;
    private final String serviceType = "SERVICE";
    private final String internetPackageType = "internetPackage";
    String state;
    private PickPhoneNumberDialog pickPhoneNumberDialog;
    /**
     * Starts empty, so script that reads the state before any setJsState call gets an empty string
     * back.
     */
    private String jsState = "";
    private final String chargeType = "charge";
    private String homeType = "home";
    private final String charityType = "charity";

    public ServiceTabWebInterface(ServiceTabFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    public PickPhoneNumberDialog getPickPhoneNumberDialog() {
        return pickPhoneNumberDialog;
    }

    public void setPickPhoneNumberDialog(PickPhoneNumberDialog pickPhoneNumberDialog) {
        this.pickPhoneNumberDialog = pickPhoneNumberDialog;
    }

    public String getState() {
        return state;
    }

    @JavascriptInterface
    public void pickPhoneNumber() {
        // Each call builds a new dialog and replaces the stored one. Only confirmation does
        // anything, passing the chosen number back to the fragment; the cancel and dismiss hooks
        // are empty.
        pickPhoneNumberDialog = new PickPhoneNumberDialog(fragment.getActivity(), fragment, new PickPhoneNumberDialog.PhoneNumberDialogCallBack() {
            @Override
            public void onConfirmClick(String phoneNumber) {
                fragment.callWebViewMethodSetPhoneNumber(phoneNumber);
            }

            @Override
            public void onCancelClick() {
            }


        }) {
            @Override
            public void onDismissed(Boolean cancelledByUser) {

            }
        };
        pickPhoneNumberDialog.show();
    }

    /**
     * فراخوانی وضعیت سایت برای متود  open link
     */
    @JavascriptInterface
    public String getJsState() {
        return jsState;
    }

    @JavascriptInterface
    public void setJsState(String jsState) {
        this.jsState = jsState;
    }

    /**
     * فراخوانی توکن لاگین برای شروع مستقل سرویس
     */
    @JavascriptInterface
    public String getToken() {
        // Reads the token from a storage object created for the fragment's activity, so the
        // fragment must still be attached when script calls this.
        localStorage = new PhonePayLocalStorage(fragment.getActivity());
        String token = localStorage.loadServiceInfo().getUserToken();
        return token;
    }

    /**
     * فراخوانی متود لینک برای استفاده داخلی  جاواسکریپت از این متود برای باز کردن لینک
     */
    @JavascriptInterface
    public void openLink(String requestJson) {
        // Gson maps the JSON fields onto ServiceTabWebRequest, and a request whose URL is empty is
        // ignored entirely.
        ServiceTabWebRequest request = new Gson().fromJson(requestJson, ServiceTabWebRequest.class);
        if (!StringHelper.isEmpty(request.getUrl())) {
            // The external flag wins over any service type, so such a link always goes to whatever
            // app handles ACTION_VIEW for its URL.
            if (request.isExternal()) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl()));
                fragment.getActivity().startActivity(browserIntent);

            } else if (chargeType.equals(request.getServiceType()) || charityType.equals(request.getServiceType())) {
                // Charge and charity links open the pay screen only when both group type and
                // service id are present. For example, a charge request with a service id but no
                // group type opens nothing. Only the id is passed on, with fetch type service; the
                // URL and group type are not.
                if (request.getGroupType() != null && request.getServiceId() != null && !StringHelper.isEmpty(request.getUrl())) {
                    Intent payActivityIntent = new Intent(fragment.getActivity(), PayActivity.class);
                    payActivityIntent.putExtra("PAYMENT_FETCH_ID", request.getServiceId());
                    payActivityIntent.putExtra("PAYMENT_FETCH_TYPE", PaymentFetchType.service.toString());
                    fragment.getActivity().startActivity(payActivityIntent);
                }
            } else if (internetPackageType.equals(request.getServiceType())) {
                // All four of phone number, service id, image URL and title must be non-null,
                // otherwise nothing opens.
                if (request.getPhoneNumber() != null && request.getServiceId() != null && request.getImageUrl() != null && request.getTitle() != null) {
                    EService eService = new EService();
                    eService.setId(request.getServiceId());
                    eService.setImageUrl(request.getImageUrl());
                    eService.setTitle(request.getTitle());
                    // The URL goes into a plain ACTION_VIEW intent that carries the phone number
                    // and a built EService as extras under the two public keys.
                    // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                    Intent customTabsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl()));
                    customTabsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    customTabsIntent.putExtra(INTERNET_PACKAGE_PHONE_NUMBER, request.getPhoneNumber());
                    customTabsIntent.putExtra(INTERNET_PACKAGE_ESERVICE_ITEM, eService);
                    fragment.getActivity().startActivity(customTabsIntent);
                }
            } else
                CustomChromeTabUtil.startAnUrl(fragment.getActivity(), request.getUrl());
        }
    }

    /**
     * Assumes the fragment sits in a HomeActivity, since any other host makes the cast throw
     * ClassCastException; the index is passed through unchecked.
     */
    @JavascriptInterface
    public void openTab(int index) {
        ((HomeActivity) fragment.getActivity()).switchToAnotherPage(index);
    }

    @JavascriptInterface
    public String getVersionApp() {
        // Returns a fixed literal rather than a value read from the installed package.
        return "2.14.0";
    }

}
