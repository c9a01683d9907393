package com.brivono.webapp.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.config.model.AppItem;
import app.core.permission.ActivityRequestCode;
import app.core.permission.PermissionType;
import app.core.util.AppUtilKt;
import app.webapp.BridgeWebViewClient;
import app.user.model.AppSettings;
import app.webapp.JsBridge;
import app.webapp.WebAppHostImpl;
import app.webapp.client.BackNavigationAction;
import app.webapp.client.BackPressedCallback;
import app.webapp.client.BaseWebViewViewModel;
import app.webapp.client.ErrorRetryListener;
import app.webapp.client.FragmentBooleanObserver;
import app.webapp.client.FragmentChromeClient;
import app.webapp.client.FragmentJsonObserver;
import app.webapp.client.LocationSuccessListener;
import app.webapp.client.WebAppBridge;

import com.brivono.android.R;
import com.google.android.gms.tasks.Tasks;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * A bottom-navigation tab showing a web page. The page is the config app whose id is the tab's
 * getPageId(); its WebView gets the bridge clients, and back goes back in the page history first.
 * Subclasses keep the view cache.
 */
public abstract class BaseWebAppFragment extends Fragment {
    /** Set when the page failed to load, so a reconnect reloads it. */
    public boolean hasNetworkError;
    /** Set once the page has reported full progress. */
    public boolean pageLoaded;
    /** The page's own url; an HTTP error on it counts as a failed page. */
    public String currentUrl;
    /** An image share waiting for the storage permission. */
    public String imageUrl;
    public String shareTitle;
    public int pendingRequestCode;
    /** A geolocation request waiting for the location permission. */
    public String geoOrigin;
    public GeolocationPermissions.Callback geolocationCallback;
    public ValueCallback<Uri[]> filePathCallback;
    public JsBridge webAppBridge;
    public WebAppHostImpl host;
    public OnBackPressedCallback backPressCallback;
    public final Lazy viewModelLazy = AppUtilKt.lazy(
            () -> AppUtilKt.getViewModel(this, Reflection.getOrCreateKotlinClass(BaseWebViewViewModel.class), null, null));

    public BaseWebAppFragment() {
        super(R.layout.ng_web_page);
    }

    public abstract View findViewCached(int viewId);

    public abstract void clearViewCache();

    public abstract int getPageId();

    public final BaseWebViewViewModel getViewModel() {
        return (BaseWebViewViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = (WebView) findViewCached(R.id.web_view_container);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        BridgeWebViewClient client = new BridgeWebViewClient();
        client.listener = new WebAppBridge(this);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new FragmentChromeClient(this));
        findViewCached(R.id.retry).setOnClickListener(new ErrorRetryListener(this));
        backPressCallback = new BackPressedCallback(new BackNavigationAction(this), true);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);
        webAppBridge = new JsBridge();
        host = new WebAppHostImpl((AppCompatActivity) requireActivity(), this, view, webAppBridge, getViewModel());
        getViewModel().getLoading().observe(getViewLifecycleOwner(), new FragmentBooleanObserver(this));
        getViewModel().getUploadResult().observe(getViewLifecycleOwner(), new FragmentJsonObserver(this));
        AppItem page = getViewModel().findConfigOption(String.valueOf(getPageId()));
        AppSettings settings = getViewModel().getUserInfo().getSettings();
        String language = settings.getLanguage();
        currentUrl = page != null ? AppUtilKt.getContractUri(page.getUrl().replace("{id}", ""), settings.getAppTheme(),
                language == null ? "fa-ir" : language) : null;
        if (currentUrl != null) {
            webView.loadUrl(currentUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (host.onActivityResult(requestCode, resultCode, data, filePathCallback)) {
            filePathCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        host.onPermissionsResult(grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == 0;
        if (requestCode == PermissionType.LOCATION.getId() && geolocationCallback != null) {
            geolocationCallback.invoke(geoOrigin, granted, false);
            geolocationCallback = null;
            if (granted) startLocationUpdates();
        } else if (granted && requestCode == PermissionType.STORAGE.getId() && pendingRequestCode == ActivityRequestCode.ShareImage.getRequestCode()) {
            AppUtilKt.getBitFromUrl(requireContext(), imageUrl, shareTitle);
        }
    }

    public void reloadWebView() {
        hasNetworkError = false;
        findViewCached(R.id.error_layout).setVisibility(View.GONE);
        ((WebView) findViewCached(R.id.web_view_container)).reload();
    }

    public void setLoadingVisible(boolean visible) {
        findViewCached(R.id.loading).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Hands the last known location to LocationSuccessListener; the caller holds the permission. */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Tasks.forResult(location).addOnSuccessListener(new LocationSuccessListener(this));
    }

    /** Grants the page's waiting geolocation request, now that a location is at hand. */
    public void sendLocationToWeb(Location location) {
        if (geolocationCallback != null) {
            geolocationCallback.invoke(geoOrigin, true, false);
        }
        geoOrigin = null;
        geolocationCallback = null;
    }
}
