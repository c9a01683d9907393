/*
 * Carries navigation events from the web layer to a fragment's views and to other apps. Page-load
 * start hides the WebView behind the loading indicator. Load errors, and HTTP errors whose URL is
 * the fragment's currentUrl, set hasNetworkError and put the error layout in the WebView's place.
 * Custom URLs load in the same WebView, while intent URLs and share links go out through
 * ACTION_VIEW and ACTION_SEND. Image sharing stores its url, title and a request code on the
 * fragment, then fetches the image or asks for storage permission.
 */
package app.webapp.client;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import app.core.permission.ActivityRequestCode;
import app.core.permission.PermissionHelper;
import app.core.permission.PermissionType;
import app.core.util.AppUtilKt;
import app.webapp.NavigationListener;

import com.brivono.android.R;
import com.brivono.webapp.presentation.BaseWebAppFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


public final class WebAppBridge implements NavigationListener {
	
	public final BaseWebAppFragment fragment;
	
	public WebAppBridge(BaseWebAppFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPageLoadStart() {
		// Handlers that touch views return early without the container, so events arriving after
		// the views are gone do nothing.
		if (fragment.findViewCached(R.id.web_view_container) == null)
			return;
		
		WebView webViewContainer = (WebView) fragment.findViewCached(R.id.web_view_container);
		Intrinsics.checkNotNullExpressionValue(webViewContainer, "web_view_container");
		webViewContainer.setVisibility(View.GONE);
		fragment.setLoadingVisible(true);
	}
	
	@Override
	public void onPageVisible() {
	}
	
	@Override
	public void onCustomUrl(String url, WebView webView) {
		// Without a WebView the URL is dropped.
		if (webView != null) {
			webView.loadUrl(url);
		}
	}
	
	@Override
	public void onIntentUrl(String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			fragment.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(fragment.requireContext(), fragment.getString(R.string.not_found_program), Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onShare(String tag, String url) {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, StringsKt.replace(url, "share://", "", false));
		sendIntent.setType("text/plain");
		fragment.startActivity(sendIntent);
	}
	
	@Override
	public void onLoadError() {
		if (fragment.findViewCached(R.id.web_view_container) == null)
			return;
		// The reverse of onPageLoadStart: loading is hidden and the error layout takes the
		// WebView's place.
		fragment.hasNetworkError = true;
		fragment.setLoadingVisible(false);
		View errorLayout = fragment.findViewCached(R.id.error_layout);
		Intrinsics.checkNotNullExpressionValue(errorLayout, "error_layout");
		errorLayout.setVisibility(View.VISIBLE);
		WebView webViewContainer = (WebView) fragment.findViewCached(R.id.web_view_container);
		Intrinsics.checkNotNullExpressionValue(webViewContainer, "web_view_container");
		webViewContainer.setVisibility(View.GONE);
	}
	
	@Override
	public void onHttpError(WebResourceRequest request) {
		if (Intrinsics.areEqual(String.valueOf(request != null ? request.getUrl() : null), fragment.currentUrl)) {
			if (fragment.findViewCached(R.id.web_view_container) == null)
				return;
			
			fragment.hasNetworkError = true;
			fragment.setLoadingVisible(false);
			View errorLayout = fragment.findViewCached(R.id.error_layout);
			Intrinsics.checkNotNullExpressionValue(errorLayout, "error_layout");
			errorLayout.setVisibility(View.VISIBLE);
			WebView webViewContainer = (WebView) fragment.findViewCached(R.id.web_view_container);
			Intrinsics.checkNotNullExpressionValue(webViewContainer, "web_view_container");
			webViewContainer.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onShareImage(String url, String title) {
		Intrinsics.checkNotNullParameter(url, "url");
		// Stored on the fragment before the permission check, so they stay there for use once the
		// permission answer comes back.
		fragment.imageUrl = url;
		fragment.shareTitle = title;
		fragment.pendingRequestCode = ActivityRequestCode.ShareImage.getRequestCode();
		PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
		Context context = fragment.requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		// Only READ_EXTERNAL_STORAGE is checked; when it is held, getBitFromUrl gets the context,
		// url and title at once.
		boolean granted = permissionHelper.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
		if (granted) {
			Context requireContext = fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
			AppUtilKt.getBitFromUrl(requireContext, url, title);
		} else if (!granted) {
			// Otherwise requestStoragePermissionFragment gets the fragment, the storage permission
			// id and the explanation text.
			int id = PermissionType.STORAGE.getId();
			String reason = fragment.getString(R.string.permission_reason_storage);
			Intrinsics.checkNotNullExpressionValue(reason, "getString(R.string.permission_reason_storage)");
			permissionHelper.requestStoragePermissionFragment(fragment, id, reason);
		}
	}
}
