/*
 * Adapts the platform fingerprint callback to one abstract update(status, flag) method, whose flag
 * is true only on success. startAuth opens a scan with a fresh CancellationSignal, and cancel
 * stops the latest one. Subclasses, such as the one in FingerPrintInitializer, decide what each
 * status means.
 */
package com.brivono.common.util.fingerprint;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.support.v4.app.ActivityCompat;

@TargetApi(Build.VERSION_CODES.M)
public abstract class FingerprintHandler extends FingerprintManager.AuthenticationCallback {


    private Context context;
    CancellationSignal cancellationSignal;

    // Constructor//
    public FingerprintHandler(Context mContext) {
        context = mContext;
    }

    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {

        // Created before the permission check, so cancel has a signal even when no scan starts.
        cancellationSignal = new CancellationSignal();

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Flags 0 and no handler; this object receives every result callback.
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }


    @Override
    public void onAuthenticationError(
            int errMsgId,
            CharSequence errString) {
        // Also reached after cancel stops a scan; the error code and message are dropped.
        update(FingerPrintHandlerStatus.ERROR, false);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        update(FingerPrintHandlerStatus.Help,false);

    }

    @Override
    public void onAuthenticationFailed() {
        // A finger was read but not recognised. The sensor keeps listening, so this may repeat
        // within one scan.
        update(FingerPrintHandlerStatus.FAILD,false);

    }

    @Override
    public void onAuthenticationSucceeded(
            FingerprintManager.AuthenticationResult result) {
        update(FingerPrintHandlerStatus.SUCCEED,true);
    }
    public abstract void update(FingerPrintHandlerStatus status, Boolean aBoolean);

    public enum FingerPrintHandlerStatus {
        ERROR,
        FAILD,
        SUCCEED,
        Help
    }

}
