/*
 * Handles the same navigation events as the activity bridge, but on WebSheetFragment's cached
 * views and fields and without a connection-error flag. Each load start hides both the web view
 * and the error layout and shows the spinner, so a reload clears an earlier error screen. Errors
 * for the page being shown swap in the error layout. Share and link events become intents started
 * from the fragment, and image sharing checks storage permission first.
 */
package app.webapp.client;

import android.Manifest;
import android.content.ActivityNotFoundException;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bridge giữa [NavigationListener] và [WebSheetFragment].
 *
 * Object này xử lý các sự kiện navigation native trên view của màn hình.
 */
public final class FragmentWebBridge implements NavigationListener {
    public final WebSheetFragment fragment;

    public FragmentWebBridge(WebSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageLoadStart() {
        if (fragment.findViewCached(R.id.web_view_container) == null) return;

        View view = fragment.findViewCached(R.id.web_view_container);
        view.setVisibility(View.GONE);
        fragment.findViewCached(R.id.error_layout).setVisibility(View.GONE);
        fragment.showLoading(true);
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onShareImage(@NotNull String url, @Nullable String text) {
        // Saved on the fragment before the permission branch, so the share inputs and request code
        // are set in both paths.
        fragment.imageUrl = url;
        fragment.shareText = text;
        fragment.pendingRequestCode = ActivityRequestCode.ShareImage.getRequestCode();

        // Unlike the activity bridge, the share call here runs directly on the calling thread
        // rather than in a coroutine; requireContext throws IllegalStateException if the fragment
        // is not attached.
        if (PermissionHelper.INSTANCE.hasPermission(fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Quyền đã có thì chia sẻ ngay.
            AppUtilKt.getBitFromUrl(fragment.requireContext(), url, text);
        } else {
            PermissionHelper.INSTANCE.requestStoragePermissionFragment(
                    fragment,
                    PermissionType.STORAGE.getId(),
                    fragment.getString(R.string.permission_reason_storage)
            );
        }
    }

    @Override
    public void onShare(@NotNull String tag, @NotNull String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, url.replace("share://", ""));
        intent.setType("text/plain");
        fragment.startActivity(intent);
    }

    @Override
    public void onLoadError() {
        if (fragment.findViewCached(R.id.web_view_container) == null) return;

        fragment.showLoading(false);
        fragment.findViewCached(R.id.error_layout).setVisibility(View.VISIBLE);
        fragment.findViewCached(R.id.web_view_container).setVisibility(View.GONE);
    }

    @Override
    public void onHttpError(WebResourceRequest request) {
        // Chỉ đổi màn hình lỗi khi request fail trùng đúng URL đang hiển thị.
        if (String.valueOf(request != null ? request.getUrl() : null).equals(fragment.pageUrl)) {
            if (fragment.findViewCached(R.id.web_view_container) == null) return;

            fragment.showLoading(false);
            fragment.findViewCached(R.id.error_layout).setVisibility(View.VISIBLE);
            fragment.findViewCached(R.id.web_view_container).setVisibility(View.GONE);
        }
    }

    @Override
    public void onIntentUrl(@NotNull String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // When no app can open the URI, a long toast reports it instead of the exception
            // escaping.
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.not_found_program), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCustomUrl(@NotNull String url, @Nullable WebView webView) {
        if (webView != null) {
            // With a null WebView the URL is dropped without loading.
            webView.loadUrl(url);
        }
    }
}
