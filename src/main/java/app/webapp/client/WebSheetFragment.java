package app.webapp.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.permission.ActivityRequestCode;
import app.core.permission.PermissionType;
import app.core.util.AppUtilKt;
import app.ui.input.CellphoneBottomSheetFragment;
import app.webapp.BridgeWebViewClient;
import app.webapp.JsBridge;
import app.webapp.WebAppHostImpl;

import com.brivono.android.R;
import com.google.android.gms.tasks.Tasks;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * A web page in a bottom sheet: loads the "url" argument with the bridge clients on its WebView.
 */
public final class WebSheetFragment extends CellphoneBottomSheetFragment {
    /** Set once the page has reported progress. */
    public boolean progressReported;
    /** The page's own url; an HTTP error on it counts as a failed page. */
    public String pageUrl;
    /** An image share waiting for the storage permission. */
    public String imageUrl;
    public String shareText;
    public int pendingRequestCode;
    /** A geolocation request waiting for the location permission. */
    public String geoOrigin;
    public GeolocationPermissions.Callback geoCallback;
    public ValueCallback<Uri[]> filePathCallback;
    public JsBridge jsBridge;
    public WebAppHostImpl host;
    public final Lazy viewModelLazy = AppUtilKt.lazy(
            () -> AppUtilKt.getViewModel(this, Reflection.getOrCreateKotlinClass(BaseWebViewViewModel.class), null, null));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ng_web_page, container, false);
    }

    public View findViewCached(int viewId) {
        View root = getView();
        return root != null ? root.findViewById(viewId) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = (WebView) findViewCached(R.id.web_view_container);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        BridgeWebViewClient client = new BridgeWebViewClient();
        client.listener = new FragmentWebBridge(this);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new WebSheetChromeClient(this));
        Bundle arguments = getArguments();
        jsBridge = new JsBridge();
        host = new WebAppHostImpl((AppCompatActivity) requireActivity(), this, view, jsBridge, getViewModel());
        getViewModel().getLoading().observe(getViewLifecycleOwner(), new FlagObserver<>(this));
        pageUrl = arguments != null ? arguments.getString("url") : null;
        if (pageUrl != null) {
            webView.loadUrl(pageUrl);
        }
    }

    public BaseWebViewViewModel getViewModel() {
        return (BaseWebViewViewModel) viewModelLazy.getValue();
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
        if (requestCode == PermissionType.LOCATION.getId() && geoCallback != null) {
            geoCallback.invoke(geoOrigin, granted, false);
            geoCallback = null;
            if (granted) checkLocationSettings();
        } else if (granted && requestCode == PermissionType.STORAGE.getId() && pendingRequestCode == ActivityRequestCode.ShareImage.getRequestCode()) {
            AppUtilKt.getBitFromUrl(requireContext(), imageUrl, shareText);
        }
    }

    public void showLoading(boolean visible) {
        findViewCached(R.id.loading).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Hands the last known location to WebSheetLocationListener; the caller holds the permission. */
    @SuppressLint("MissingPermission")
    public void checkLocationSettings() {
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Tasks.forResult(location).addOnSuccessListener(new WebSheetLocationListener(this));
    }

    /** Grants the page's waiting geolocation request, now that a location is at hand. */
    public void sendLocationToPage(Location location) {
        if (geoCallback != null) {
            geoCallback.invoke(geoOrigin, true, false);
        }
        geoOrigin = null;
        geoCallback = null;
    }
}
