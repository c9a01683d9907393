/*
 * Routes a WebView's navigation and load events to a NavigationListener, and serves local media
 * files to the page. URL loads are sorted by scheme. Phone, SMS, mail, map and intent links go to
 * the listener and their load is cancelled. Share and shareimage links are parsed and passed on.
 * Other URLs are reported but still loaded. Requests whose decoded URL ends with an image or video
 * media key are answered from a file inside the app's external files folder, and page start,
 * visibility and error events are forwarded when a listener is set.
 */
package app.webapp;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.util.AppUtilKt;
import app.enums.MediaType;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public final class BridgeWebViewClient extends WebViewClient {

    /**
     * Receiver of all callbacks. It may be null: events are then dropped and ordinary URLs still
     * load normally.
     */
    public NavigationListener listener;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            if (view != null) {
                view.loadUrl(url);
            }
            return false;
        }
        // URLs handled by an intent
        if (url.startsWith("tel:") || url.startsWith("smsto:") || url.startsWith("sms:")
                || url.startsWith("mail:") || url.startsWith("mailto:") || url.startsWith("geo:")
                || url.startsWith("intent:")) {
            if (listener != null) {
                listener.onIntentUrl(url);
            }
            // Returning true cancels the WebView's own load of the link, since the listener
            // handles it instead.
            return true;
        }
        if (url.startsWith("share:")) {
            if (StringsKt.split(url, new String[]{":"}, false, 0).size() >= 2) {
                if (listener != null) {
                    listener.onShare("share://", url);
                }
                return true;
            }
        } else if (url.startsWith("shareimage:")) {
            if (StringsKt.split(url, new String[]{":"}, false, 0).size() >= 2) {
                Uri uri = Uri.parse(url);
                String description = uri.getQueryParameter("description");
                List<String> parts = StringsKt.split(url, new String[]{"?description"}, false, 0);
                String imageUrl = url;
                if (parts.size() > 1) {
                    String path = parts.get(0).replace("shareimage://", "");
                    // drop the last character
                    imageUrl = path.substring(0, Math.max(path.length() - 1, 0));
                }
                if (listener != null) {
                    listener.onShareImage(imageUrl, description);
                }
                return true;
            }
        }
        if (listener == null) {
            return false;
        }
        // Other URLs are only reported, and returning false lets the WebView go on loading them.
        listener.onCustomUrl(url, view);
        return false;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        if (listener != null) {
            listener.onPageVisible();
        }
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

    }



    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        if (listener != null) {
            listener.onPageLoadStart();
        }
    }



    @Override
    public void onReceivedError(
            WebView view,
            WebResourceRequest request,
            WebResourceError error
    ) {

        super.onReceivedError(view, request, error);
        if (listener != null) {
            listener.onLoadError();
        }


    }

    @Override
    public void onReceivedHttpError(
            WebView view,
            WebResourceRequest request,
            WebResourceResponse errorResponse
    ) {

        if (listener != null) {
            listener.onHttpError(request);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(
            WebView view,
            WebResourceRequest request
    ) {
        try {
            // The request URL is decoded first, so percent-escaped characters in a file path match
            // the name on disk.
            String url = URLDecoder.decode(
                    String.valueOf(request != null ? request.getUrl() : null),
                    "UTF-8"
            );
            if (url.endsWith(MediaType.IMAGE.getKey()) || url.endsWith(MediaType.VIDEO.getKey())) {
                // Every occurrence of both keys is removed, not just the trailing one, and what
                // remains is used as a file path.
                String newUrl = url.replace(MediaType.IMAGE.getKey(), "")
                        .replace(MediaType.VIDEO.getKey(), "");
                File file = new File(newUrl);
                // Only the app's own media (its external files folder, where captures are made) is served.
                File folder = view.getContext().getExternalFilesDir(null);
                // Canonical paths resolve ".." segments and links before the prefix test. The
                // appended separator stops a sibling folder whose name merely starts with the same
                // text from matching. Anything outside falls back to the default handling.
                if (folder == null || !file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                    return super.shouldInterceptRequest(view, request);
                }
                Uri fileUri = Uri.fromFile(file);
                // The open stream is handed to the WebView, which reads the response body from it.
                return new WebResourceResponse(
                        AppUtilKt.getMimeType(url, fileUri),
                        "UTF-8", new FileInputStream(file)
                );
            }
            return super.shouldInterceptRequest(view, request);
        } catch (FileNotFoundException exception) {
            exception.printStackTrace();
            return super.shouldInterceptRequest(view, request);
        } catch (UnsupportedEncodingException exception) {
            // UTF-8 is always supported by Java, so this clause exists for the compiler; rethrow
            // lets the checked exception leave a method that declares none.
            throw BridgeWebViewClient.<RuntimeException>rethrow(exception);
        } catch (IOException exception) {
            return super.shouldInterceptRequest(view, request);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is required. The
        // cast is erased at run time, so the original exception object propagates, and the
        // RuntimeException return type lets callers write throw to end the flow.
        throw (T) thrown;
    }



}
