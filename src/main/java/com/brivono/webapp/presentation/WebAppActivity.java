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

import app.config.model.AppItem;
import app.config.model.StatusBar;
import app.core.permission.ActivityRequestCode;
import app.core.permission.PermissionType;
import app.core.util.AppUtilKt;
import app.main.LocaleActivity;
import app.webapp.BridgeWebViewClient;
import app.webapp.JsBridge;
import app.webapp.WebAppHostImpl;
import app.webapp.client.ActivityBooleanObserver;
import app.webapp.client.ActivityChromeClient;
import app.webapp.client.ActivityLocationListener;
import app.webapp.client.ActivityWebBridge;
import app.webapp.client.BaseWebViewViewModel;

import com.brivono.android.R;
import com.google.android.gms.tasks.Tasks;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Full-screen web page opened from a deep link: loads the "localUrl" extra under the "title"
 * extra, with the bridge clients on its WebView.
 */
public final class WebAppActivity extends LocaleActivity {
    /** Set when the page failed to load. */
    public boolean hasConnectionError;
    /** Set once the page has fully loaded. */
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
    public JsBridge jsBridge;
    public WebAppHostImpl host;
    public final Lazy viewModelLazy = AppUtilKt.lazy(
            () -> AppUtilKt.getViewModel(this, Reflection.getOrCreateKotlinClass(BaseWebViewViewModel.class), null, null));

    public final BaseWebViewViewModel getViewModel() {
        return (BaseWebViewViewModel) viewModelLazy.getValue();
    }

    public View findCachedView(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ng_web_page);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findCachedView(R.id.web_view_container);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        BridgeWebViewClient client = new BridgeWebViewClient();
        client.listener = new ActivityWebBridge(this);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new ActivityChromeClient(this));
        jsBridge = new JsBridge();
        host = new WebAppHostImpl(this, null, findViewById(android.R.id.content), jsBridge, getViewModel());
        getViewModel().getLoading().observe(this, new ActivityBooleanObserver(this));
        AppItem theme = getIntent().getParcelableExtra("theme");
        if (theme != null) {   // the page's status bar colours for the user's theme
            boolean dark = "dark".equals(getViewModel().getUserInfo().getSettings().getAppTheme());
            StatusBar bar = dark ? theme.getTheme().getDark().getStatusBar() : theme.getTheme().getLight().getStatusBar();
            AppUtilKt.setupStatusBarUi(getWindow(), webView, bar.getBackgroundColor(), !bar.getLightText());
        }
        currentUrl = getIntent().getStringExtra("localUrl");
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
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        host.onPermissionsResult(grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == 0;
        if (requestCode == PermissionType.LOCATION.getId() && geolocationCallback != null) {
            geolocationCallback.invoke(geoOrigin, granted, false);
            geolocationCallback = null;
            if (granted) startLocationUpdates();
        } else if (granted && requestCode == PermissionType.STORAGE.getId() && pendingRequestCode == ActivityRequestCode.ShareImage.getRequestCode()) {
            AppUtilKt.getBitFromUrl(this, imageUrl, shareTitle);
        }
    }

    public void showLoading(boolean visible) {
        findCachedView(R.id.loading).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Hands the last known location to ActivityLocationListener; the caller holds the permission. */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Tasks.forResult(location).addOnSuccessListener(new ActivityLocationListener(this));
    }

    /** Grants the page's waiting geolocation request, now that a location is at hand. */
    public void sendLocation(Location location) {
        if (geolocationCallback != null) {
            geolocationCallback.invoke(geoOrigin, true, false);
        }
        geoOrigin = null;
        geolocationCallback = null;
    }
}
