/*
 * Turns navigation events from the web layer into UI changes on the hosting WebAppActivity,
 * reading and writing the activity's fields and cached views directly, so the bridge keeps no
 * state of its own. A load start hides the web view behind the spinner. Load and HTTP errors swap
 * in the error layout and set hasConnectionError, and that flag then makes later load starts leave
 * the error screen in place. Share and link events become ACTION_SEND or ACTION_VIEW intents, and
 * image sharing first checks storage permission.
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

import androidx.lifecycle.LifecycleOwnerKt;

import app.core.permission.ActivityRequestCode;
import app.core.permission.PermissionHelper;
import app.core.permission.PermissionType;
import app.core.util.AppUtilKt;
import app.webapp.NavigationListener;

import com.brivono.android.R;
import com.brivono.webapp.presentation.WebAppActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bridge giữa [NavigationListener] và phần xử lý UI của [WebAppActivity].
 *
 * Lớp này bọc các callback native (page load, share, lỗi tải trang) của Activity.
 */
public final class ActivityWebBridge implements NavigationListener {
    public final WebAppActivity activity;

    public ActivityWebBridge(WebAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageLoadStart() {
        // Once an error has set this flag, a new load start keeps the error layout visible instead
        // of hiding it behind the spinner; nothing in this class clears the flag.
        if (activity.hasConnectionError) return;

        WebView webView = (WebView) activity.findCachedView(R.id.web_view_container);
        if (webView == null) return;

        webView.setVisibility(View.GONE);
        activity.showLoading(true);
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onShareImage(@NotNull String url, @Nullable String text) {
        // The share inputs and request code are written before the permission branch, so they are
        // set whether the share runs now or waits on the storage permission request.
        activity.imageUrl = url;
        activity.shareTitle = text;
        activity.pendingRequestCode = ActivityRequestCode.ShareImage.getRequestCode();

        if (PermissionHelper.INSTANCE.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Quyền đã sẵn có thì share ngay trong lifecycleScope của Activity.
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(activity),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> {
                        // Runs inside the activity's lifecycleScope coroutine; the lambda returns
                        // Unit to fit the Kotlin suspend-lambda signature it is passed as.
                        AppUtilKt.getBitFromUrl(activity, url, text);
                        return Unit.INSTANCE;
                    }
            );
        } else {
            PermissionHelper.INSTANCE.requestStoragePermission(
                    activity,
                    PermissionType.STORAGE.getId(),
                    activity.getString(R.string.permission_reason_storage)
            );
        }
    }

    @Override
    public void onShare(@NotNull String tag, @NotNull String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, url.replace("share://", ""));
        intent.setType("text/plain");
        activity.startActivity(intent);
    }

    @Override
    public void onLoadError() {
        if (activity.findCachedView(R.id.web_view_container) == null) return;

        activity.showLoading(false);
        activity.findCachedView(R.id.error_layout).setVisibility(View.VISIBLE);
        activity.findCachedView(R.id.web_view_container).setVisibility(View.GONE);
        // Set after the UI switch; onPageLoadStart reads it to keep this error screen up.
        activity.hasConnectionError = true;
    }

    @Override
    public void onHttpError(WebResourceRequest request) {
        // Chỉ coi là lỗi màn hình khi request lỗi trúng trang chính hiện tại.
        if (String.valueOf(request != null ? request.getUrl() : null).equals(activity.currentUrl)) {
            if (activity.findCachedView(R.id.web_view_container) == null) return;

            activity.hasConnectionError = true;
            activity.showLoading(false);
            activity.findCachedView(R.id.error_layout).setVisibility(View.VISIBLE);
            activity.findCachedView(R.id.web_view_container).setVisibility(View.GONE);
        }
    }

    @Override
    public void onIntentUrl(@NotNull String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // When no installed app handles the parsed URI, a long toast is shown instead of
            // letting the exception escape.
            Toast.makeText(activity, activity.getString(R.string.not_found_program), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCustomUrl(@NotNull String url, @Nullable WebView webView) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

}
