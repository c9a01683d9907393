package com.brivono.presentation;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.FrameLayout;

import app.core.locale.LanguageManager;
import app.core.util.AppUtilKt;
import app.main.LocaleActivity;

import com.google.android.material.button.MaterialButton;
import com.brivono.android.R;

import d.e.c.l_2;

import j.p.c.h_2;

import java.util.HashMap;
import java.util.Objects;

import k.a.a.a.d_2;

/**
 * Starts the camera on resume, stops it on pause, and hands the first scanned code back to the
 * caller.
 */
public final class QrCodeScannerActivity extends LocaleActivity implements k.a.a.b.a.b {

    public final j.c languageManagerLazy = AppUtilKt.createLazy(new QrScannerDependencyLookup(this, null, null));
    public k.a.a.b.a scannerView;
    public HashMap viewCache;

    @Override
    public void N(l_2 result) {
        Intent intent = new Intent();
        // The "qrCode" extra is null when no result object arrives.
        intent.putExtra("qrCode", result != null ? result.a : null);
        // -1 is Activity.RESULT_OK. The activity closes after the first result, so each launch
        // returns at most one code.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void attachBaseContext(Context context) {
        h_2.e(context, "context");
        // The locale is applied to the base context before super, so resources read later use the
        // chosen language.
        super.attachBaseContext(((LanguageManager) this.languageManagerLazy.getValue()).applyLocale(context));
    }

    @Override
    public void onPause() {
        super.onPause();
        k.a.a.a.a barcodeView = this.scannerView;
        if (barcodeView != null) {
            // Stops the preview, releases the camera and ends the camera thread.
            if (barcodeView.e != null) {
                // The preview fields are cleared before the release. Nulling e afterwards makes a
                // second onPause skip the release.
                barcodeView.f.e();
                d_2 preview = barcodeView.f;
                preview.e = null;
                preview.k_3 = null;
                barcodeView.e.a.release();
                barcodeView.e = null;
            }
            HandlerThread handlerThread = barcodeView.i;
            if (handlerThread != null) {
                handlerThread.quit();
                // With the thread nulled, the next onResume creates a new one.
                barcodeView.i = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        k.a.a.b.a resultView = this.scannerView;
        if (resultView != null) {
            // The result handler is set again on every resume, before the camera task is posted.
            resultView.setResultHandler(this);
        }
        k.a.a.a.a barcodeView = this.scannerView;
        if (barcodeView != null) {
            // Uses the first back-facing camera, otherwise the last camera checked.
            int numberOfCameras = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            int cameraId = 0;
            // With no cameras the loop ends at once and cameraId is -1. With two cameras, neither
            // back-facing, it ends as 1.
            int lastCameraId = -1;
            while (true) {
                if (cameraId >= numberOfCameras) {
                    cameraId = lastCameraId;
                    break;
                }
                Camera.getCameraInfo(cameraId, info);
                if (info.facing == 0) {
                    break;
                }
                lastCameraId = cameraId;
                cameraId++;
            }
            if (barcodeView.i == null) {
                barcodeView.i = new k.a.a.a.c(barcodeView);
            }
            k.a.a.a.c cameraThread = barcodeView.i;
            Objects.requireNonNull(cameraThread);
            // The task built from cameraId is posted to this thread's looper instead of running on
            // the main thread.
            new Handler(cameraThread.getLooper()).post(new k.a.a.a.b(cameraThread, cameraId));
        }
    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A null entry counts as a miss, so an id with no view is searched again on every call.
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
        // The scanner view is created in code and placed inside content_frame.
        this.scannerView = new k.a.a.b.a(this);
        ((FrameLayout) findCachedView(R.id.content_frame)).addView(this.scannerView);
        ((MaterialButton) findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                QrCodeScannerActivity.this.i.b();
            }
        });
    }
}
