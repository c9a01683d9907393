/*
 * Bridges a WebView's browser-chrome events to a WebSheetFragment, keeping pending request state
 * in the fragment's fields. Geolocation prompts are granted at once when fine location is already
 * held; otherwise the origin and callback are parked on the fragment while location permission is
 * requested. Progress reports set a flag on the fragment and, at 100, hide loading and show the
 * WebView container. File chooser requests keep one pending callback on the fragment and launch
 * the system picker.
 */
package app.webapp.client;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import app.core.permission.ActivityRequestCode;
import app.core.permission.PermissionHelper;
import app.core.permission.PermissionType;

import com.google.android.material.snackbar.Snackbar;
import com.brivono.android.R;

public final class WebSheetChromeClient extends WebChromeClient {
    public final WebSheetFragment fragment;

    public WebSheetChromeClient(@NonNull WebSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // Reset trạng thái xin quyền cũ.
        fragment.geoOrigin = null;
        fragment.geoCallback = null;

        // Only ACCESS_FINE_LOCATION is checked, so a coarse-only grant takes the request path
        // below.
        boolean hasLocationPermission = PermissionHelper.INSTANCE.hasPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (hasLocationPermission) {
            // Đã có quyền: kiểm tra cài đặt vị trí rồi cấp geolocation cho origin.
            fragment.checkLocationSettings();

            // Arguments are origin, allow = true and retain = false, so the grant is not
            // remembered and the next prompt for this origin runs the check again.
            if (callback != null)
                callback.invoke(origin, true, false);
        } else {
            // The callback is left unanswered here; it and its origin are parked on the fragment
            // while permission is requested with PermissionType.LOCATION's id as the request code.
            fragment.geoOrigin = origin;
            fragment.geoCallback = callback;
            PermissionHelper.INSTANCE.requestLocationPermissionFragment(fragment, PermissionType.LOCATION.getId());
        }
    }

    /**
     * Notify hook, khi trang web update progress page
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (fragment.findViewCached(R.id.web_view_container) == null)
            return;

        // Set on any report while the container exists, before the 100 check.
        fragment.progressReported = true;
        View webView = fragment.findViewCached(R.id.web_view_container);
        // Only the final value 100 reveals the page; reports such as 40 or 80 just set the flag
        // above.
        if (webView != null && newProgress == 100) {
            fragment.showLoading(false);
            View statusLoadingView = fragment.findViewCached(R.id.web_view_container);
            statusLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A picker still pending is answered with null, which WebView treats as cancelled, so at
        // most one callback is held.
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback.onReceiveValue(null);
        }
        fragment.filePathCallback = null;
        fragment.filePathCallback = filePathCallback;
        // createIntent builds a picker intent from the page's accept types and multiple-selection
        // mode.
        Intent fileIntent = fileChooserParams.createIntent();

        try {
            fragment.startActivityForResult(fileIntent, ActivityRequestCode.OpenFileChooser.getRequestCode());
        } catch (ActivityNotFoundException e) {
            // The callback is dropped without being invoked; returning false tells WebView no
            // chooser was shown.
            fragment.filePathCallback = null;
            Snackbar.make((WebView) fragment.findViewCached(R.id.web_view_container), fragment.getString(R.string.can_not_open_file), Snackbar.LENGTH_LONG).show();
            return false;
        }

        // True commits to answering filePathCallback later.
        return true;
    }
}
