/*
 * Full-screen QR scanner that returns one decoded code to its caller. onCreate inflates the
 * layout, adds a new ZXingScannerView to content_frame and sends the back button through the back
 * dispatcher. onResume registers this activity as the result handler and starts the camera, and
 * onPause stops it, so the camera is held only while the screen is in front. handleResult puts the
 * code's text under the "qrCode" extra, sets the result and finishes. attachBaseContext wraps the
 * context with the LanguageManager locale first.
 */
package com.brivono.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.core.locale.LanguageManager;
import app.core.util.AppUtilKt;
import app.main.LocaleActivity;

import com.google.android.material.button.MaterialButton;
import com.brivono.android.R;

import com.google.zxing.Result;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class QrCodeScannerActivity extends LocaleActivity implements ZXingScannerView.ResultHandler {

    /**
     * The lookup runs through QrScannerDependencyLookup. attachBaseContext reads it before
     * onCreate, so the Koin container must be ready by then.
     */
    public final Lazy languageManagerLazy = AppUtilKt.lazy(new QrScannerDependencyLookup(this, null, null));
    /**
     * Set in onCreate; the null checks in onPause and onResume cover calls made when it is not
     * set.
     */
    public ZXingScannerView scannerView;
    public HashMap viewCache;

    @Override
    public void handleResult(Result result) {
        Intent intent = new Intent();
        // A null result still puts the key, so the caller reads null for "qrCode".
        intent.putExtra("qrCode", result != null ? result.getText() : null);
        // Sends result code -1 with the intent, then closes the scanner after a single decoded
        // code.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.attachBaseContext(((LanguageManager) this.languageManagerLazy.getValue()).applyLocale(context));
    }

    @Override
    public void onPause() {
        super.onPause();
        ZXingScannerView barcodeView = this.scannerView;
        if (barcodeView != null) {
            // Stops the preview, releases the camera and ends the camera thread, so a second
            // onPause has nothing left to release.
            barcodeView.stopCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ZXingScannerView resultView = this.scannerView;
        if (resultView != null) {
            // Set on each resume before startCamera, so decoded frames are reported to this
            // activity.
            resultView.setResultHandler(this);
        }
        ZXingScannerView barcodeView = this.scannerView;
        if (barcodeView != null) {
            // Uses the first back-facing camera, otherwise the last camera checked. The camera is
            // opened on the scanner's camera thread, not on the main thread.
            barcodeView.startCamera();
        }
    }

    /**
     * Searches the activity's content directly and is never cleared, so entries last as long as
     * the activity. A missing id stores null, which get treats as a miss.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_qr_code_scanner);
        // Must come after setContentView, since findCachedView searches the content inflated
        // there.
        this.scannerView = new ZXingScannerView(this);
        ((FrameLayout) findCachedView(R.id.content_frame)).addView(this.scannerView);
        ((MaterialButton) findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Goes through the dispatcher so registered back callbacks run, the same as a
                // system back press.
                QrCodeScannerActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }
}
