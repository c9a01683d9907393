/*
 * Chrome client that ties an activity's WebView to fields on that activity. When loading reaches
 * 100 it applies the theme color and reveals the page unless the error layout is showing. A
 * geolocation prompt is answered at once if location permission is held; otherwise origin and
 * callback are parked on the activity and a dialog leads to the permission request. A file input's
 * callback is parked in filePathCallback while a chooser activity is launched for its result.
 */
package app.webapp.client;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.core.permission.ActivityRequestCode;
import app.core.permission.PermissionHelper;
import app.core.permission.PermissionRequestListener;
import app.core.permission.PermissionType;

import com.google.android.material.snackbar.Snackbar;
import com.brivono.android.R;
import com.brivono.webapp.presentation.WebAppActivity;
import kotlin.jvm.internal.Intrinsics;


public final class ActivityChromeClient extends WebChromeClient {
	
	public final WebAppActivity activity;
	
	public ActivityChromeClient(WebAppActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Only the final progress value of 100 does any work; earlier values go to the superclass
		// alone.
		if (newProgress == 100) {
			// With no container view there is nothing to theme or reveal, so the event is dropped.
			if (activity.findCachedView(R.id.web_view_container) == null) {
				return;
			}
			WebView webViewContainer = (WebView) activity.findCachedView(R.id.web_view_container);
			// Color.parseColor throws IllegalArgumentException if the view model's theme color is
			// not a color string it understands, such as "#RRGGBB".
			webViewContainer.setBackgroundColor(Color.parseColor(activity.getViewModel().getThemeColor()));
			View errorLayout = activity.findCachedView(R.id.error_layout);
			Intrinsics.checkNotNullExpressionValue(errorLayout, "error_layout");
			
			// While the error layout is visible, pageLoaded stays false and the WebView stays
			// hidden, so a failed load is never marked as loaded.
			if (errorLayout.getVisibility() == View.VISIBLE)
				return;
			
			activity.pageLoaded = true;
			if (activity.findCachedView(R.id.web_view_container) != null) {
				activity.showLoading(false);
				webViewContainer.setVisibility(View.VISIBLE);
			}
			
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
		// Any origin and callback left from an earlier prompt are cleared first, so at most the
		// latest prompt is pending.
		activity.geoOrigin = null;
		activity.geolocationCallback = null;
		boolean granted;
		// Runtime permissions start at API 23, so older devices count as granted; 0 is
		// PackageManager.PERMISSION_GRANTED.
		if (Build.VERSION.SDK_INT >= 23) {
			granted = activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;
		} else {
			granted = true;
		}
		if (granted) {
			activity.startLocationUpdates();
			if (callback != null) {
				// Allows location for this origin without retaining the choice (third argument
				// false), so later prompts come back through here.
				callback.invoke(origin, true, false);
			}
		} else if (!granted) {
			// Kept on the activity so the prompt can still be answered after the user responds to
			// the permission request.
			activity.geoOrigin = origin;
			activity.geolocationCallback = callback;
			int id = PermissionType.LOCATION.getId();
			String reason;
			PermissionRequestListener listener;
			// Both branches build the same reason text and the same listener for the location
			// permissions, so the dialog looks the same whether or not a rationale is due.
			if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_COARSE_LOCATION")
					&& !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
				String[] permissions = PermissionHelper.locationPermissions;
				reason = activity.getString(R.string.permission_reason_location);
				Intrinsics.checkNotNullExpressionValue(reason, "activity.getString(R.str\u2026rmission_reason_location)");
				listener = new PermissionRequestListener(activity, permissions, id);
			} else {
				String[] permissions = PermissionHelper.locationPermissions;
				reason = activity.getString(R.string.permission_reason_location);
				Intrinsics.checkNotNullExpressionValue(reason, "activity.getString(R.str\u2026rmission_reason_location)");
				listener = new PermissionRequestListener(activity, permissions, id);
			}
			// Dialog explaining the reason; its button requests the permission
			new AlertDialog.Builder(activity)
					.setMessage(reason)
					.setPositiveButton(R.string.khob_mesage, listener)
					.setCancelable(false)
					.create()
					.show();
		}
	}
	
	// For Lollipop 5.0+ Devices
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		
		// A chooser still waiting is answered with null first, so the earlier file input is not
		// left waiting once its callback is replaced.
		if (activity.filePathCallback != null) {
			activity.filePathCallback.onReceiveValue(null);
		}
		activity.filePathCallback = null;
		activity.filePathCallback = filePathCallback;
		
		// createIntent builds a file-picking intent from the attributes of the page's file input.
		Intent intent = fileChooserParams.createIntent();
		try {
			// The picked files come back to the activity under this request code; until then the
			// page waits on filePathCallback.
			activity.startActivityForResult(intent, ActivityRequestCode.OpenFileChooser.getRequestCode());
		} catch (ActivityNotFoundException e) {
			// With no app able to pick files, the parked callback is dropped and false tells
			// WebView this callback will not be invoked.
			activity.filePathCallback = null;
			Snackbar.make(activity.findCachedView(R.id.web_view_container), activity.getString(R.string.can_not_open_file), Snackbar.LENGTH_LONG).show();
			return false;
		}
		return true;
	}
}
