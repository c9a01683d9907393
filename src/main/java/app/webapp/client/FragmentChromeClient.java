/*
 * Fragment counterpart of ActivityChromeClient. When loading reaches 100 it applies the theme
 * color to the WebView. A geolocation prompt is granted at once or parked on the fragment while
 * PermissionHelper asks for location permission. A file input's callback is parked on the fragment
 * while a chooser activity is launched.
 */
package app.webapp.client;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.core.permission.ActivityRequestCode;
import app.core.permission.PermissionHelper;
import app.core.permission.PermissionType;

import com.google.android.material.snackbar.Snackbar;
import com.brivono.android.R;
import com.brivono.webapp.presentation.BaseWebAppFragment;

public final class FragmentChromeClient extends WebChromeClient {
	
	public final BaseWebAppFragment fragment;
	
	public FragmentChromeClient(BaseWebAppFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (newProgress == 100) {
			if (fragment.findViewCached(R.id.web_view_container) == null) {
				return;
			}
			WebView webViewContainer = (WebView) fragment.findViewCached(R.id.web_view_container);
			webViewContainer.setBackgroundColor(Color.parseColor(fragment.getViewModel().getThemeColor()));
			// Unlike the activity version, the WebView is shown and pageLoaded set before the
			// error layout is checked; that check only decides whether loading is hidden.
			fragment.findViewCached(R.id.web_view_container).setVisibility(View.VISIBLE);
			
			fragment.pageLoaded = true;
			View errorLayout = fragment.findViewCached(R.id.error_layout);
			
			// With the error layout visible, the loading indicator is left in whatever state it
			// had.
			if (errorLayout.getVisibility() == View.VISIBLE)
				return;
			fragment.setLoadingVisible(false);
		}
	}
	
	/**
	 * Geolocation request from GeoLocation Web API
	 * <p>- check for location permission
	 * -if granted, send location</p>
	 * <p>-if not granted, ask for permission to the user</p>
	 */
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		super.onGeolocationPermissionsShowPrompt(origin, callback);
		// Clears any earlier pending prompt so only the latest origin and callback are kept.
		fragment.geoOrigin = null;
		fragment.geolocationCallback = null;
		PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
		Context context = fragment.requireContext();
		// No API-level branch here; PermissionHelper.hasPermission alone decides.
		boolean granted = permissionHelper.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
		if (granted) {
			fragment.startLocationUpdates();
			if (callback != null) {
				// Allows location for this origin without retaining the choice, so each later
				// prompt returns here.
				callback.invoke(origin, true, false);
			}
		} else if (!granted) {
			// Parked on the fragment so the prompt can still be answered after the permission
			// result.
			fragment.geoOrigin = origin;
			fragment.geolocationCallback = callback;
			permissionHelper.requestLocationPermissionFragment(fragment, PermissionType.LOCATION.getId());
		}
	}
	
	// For Lollipop 5.0+ Devices
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		
		// An earlier pending chooser is answered with null so that page input is not left waiting.
		if (fragment.filePathCallback != null) {
			fragment.filePathCallback.onReceiveValue(null);
		}
		fragment.filePathCallback = null;
		fragment.filePathCallback = filePathCallback;
		
		Intent intent = fileChooserParams.createIntent();
		try {
			// Started from the fragment, so the result returns to the fragment's onActivityResult
			// under this request code.
			fragment.startActivityForResult(intent, ActivityRequestCode.OpenFileChooser.getRequestCode());
		} catch (ActivityNotFoundException e) {
			// No app can pick files: the callback is dropped and false tells WebView it will not
			// be invoked.
			fragment.filePathCallback = null;
			Snackbar.make(fragment.findViewCached(R.id.web_view_container), fragment.getString(R.string.can_not_open_file), Snackbar.LENGTH_LONG).show();
			return false;
		}
		return true;
	}
}
