/*
 * Drives fingerprint authentication backed by a keystore key through one lazily created shared
 * instance. start runs the device checks in order and reports the first failure through CallBack.
 * It then has generateKey create an AES key that needs user authentication, and cipherInit bind an
 * encrypting Cipher to it. A FingerprintHandler starts the scan with that Cipher and turns its
 * events into OK or Failed. generateKey fills the keyStore field that cipherInit reads, so it must
 * run first, and the handler is kept so cancelAuthentication can stop the current scan.
 */
package com.brivono.common.util.fingerprint;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.brivono.common.base.BaseApp;
import com.brivono.common.util.LogManager;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerPrintInitializer {
   

    /**
     * Created on the first getInstance call and reused afterwards, so the fields below persist
     * across start calls.
     */
    private static FingerPrintInitializer instance;
    private KeyStore keyStore;
    /**
     * Set by cipherInit and wrapped in the CryptoObject handed to the scan; a later start replaces
     * it.
     */
    private Cipher cipher;
    /**
     * Last handler started; cancelAuthentication acts on this one.
     */
    private FingerprintHandler fingerprintHandler;

    public interface CallBack {
        /**
         * During a scan this can fire once per rejected finger as well as on success.
         */
        void onResult(Status status);

    }

    /**
     * NO_LOCK means no secure lock screen is set; Failed is a scanned finger that did not match.
     */
    public enum Status {
        NO_SENSOR,
        NO_PERMISSION,
        NO_ENROLLED,
        NO_LOCK,
        Failed,
        OK
    }

    private FingerPrintInitializer() {

    }

    public static FingerPrintInitializer getInstance() {

        if (instance == null) {
            instance = new FingerPrintInitializer();
        }
        return instance;
    }

    public void cancelAuthentication() {
        if (fingerprintHandler != null) {
            fingerprintHandler.cancel();
        }
    }

    public void start(final CallBack callBack) {

        // Below API 23 nothing runs and the callback is not invoked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager keyguardManager = (KeyguardManager)BaseApp.getContext().getSystemService(BaseApp.getContext().KEYGUARD_SERVICE);
            FingerprintManager fingerprintManager = (FingerprintManager) BaseApp.getContext().getSystemService(BaseApp.getContext().FINGERPRINT_SERVICE);
            // Check whether the device has a fingerprint sensor//
            if (fingerprintManager.isHardwareDetected()) {
                // Checks whether fingerprint permission is granted //
                if (ActivityCompat.checkSelfPermission(BaseApp.getContext(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                    // Check whether at least one fingerprint is registered //
                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                       // Check order decides the status: with a sensor and permission but no
                       // enrolled finger, NO_ENROLLED is reported before the lock screen is
                       // examined.
                       callBack.onResult(Status.NO_ENROLLED);
                        return;
                    }
                    // A secure keyguard is needed because the keystore refuses to create keys that
                    // require user authentication without one.
                    if (!keyguardManager.isKeyguardSecure()) {
                        callBack.onResult(Status.NO_LOCK);
                        return;
                    }
                    // Must precede cipherInit, which reads the keyStore field set here.
                    generateKey();

                    // If the cipher cannot be set up, start returns without calling the callback.
                    if (cipherInit()) {
                        FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                        // Stored in the field so cancelAuthentication can reach it.
                        fingerprintHandler = new FingerprintHandler(BaseApp.getContext()) {
                            @Override
                            public void update(final FingerPrintHandlerStatus status, final Boolean aBoolean) {
                                // Success arrives with true and becomes OK, and FAILD becomes
                                // Failed. ERROR and Help events are not forwarded.
                                if (aBoolean && status == FingerPrintHandlerStatus.SUCCEED) {
                                    callBack.onResult(Status.OK);
                                } else if (status == FingerPrintHandlerStatus.FAILD) {
                                    callBack.onResult(Status.Failed);
                                }
                            }
                        };

                        fingerprintHandler.startAuth(fingerprintManager, cryptoObject);
                    }
                }
                else { // If permission failed //
                   callBack.onResult(Status.NO_PERMISSION);
                }
            }
            else{// If sensor isn't detected //
               callBack.onResult(Status.NO_SENSOR);
            }
        }
    }



    @TargetApi(Build.VERSION_CODES.M)
    protected void generateKey() {
        // A failure here is only printed.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
        }


        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException |
                NoSuchProviderException e) {
            Log.d("FingerPrintInitializer", "Failed to get KeyGenerator instance");
            keyGenerator = null;
        }


        if (keyGenerator != null) {
            try {
                // The AndroidKeyStore must be loaded, with a null parameter, before use.
                keyStore.load(null);
                // The key is stored under a fixed alias that cipherInit reads back. CBC with PKCS7
                // padding must match the transformation there, and requiring user authentication
                // means the key is usable only through an authenticated CryptoObject.
                keyGenerator.init(new
                        KeyGenParameterSpec.Builder("Phonepay",
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                keyGenerator.generateKey();
            } catch (NoSuchAlgorithmException |
                    InvalidAlgorithmParameterException
                    | CertificateException | IOException exc) {
                // Generation errors are logged and swallowed, so cipherInit then works with
                // whatever key sits under the alias, if any.
                Log.d("FingerPrintInitializer", "Generate Key Exception");
            }
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    public boolean cipherInit() {
        try {
            // Builds "AES/CBC/PKCS7Padding" to match the key spec in generateKey.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            Log.d("FingerPrintInitializer", "Failed to get Cipher");
            return false;
        }

        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("Phonepay",
                    null);
            // Encrypt mode with no IV supplied, so the provider chooses one.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {

            // Thrown when the key was invalidated, e.g. after new fingerprints are enrolled or the
            // secure lock screen is removed; reported as false without logging.
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            LogManager.d("FingerPrintInitializer", "Failed to init Cipher");
            return false;
        }
    }

    public boolean isFingerSupported(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
            FingerprintManager fingerprintManager = (FingerprintManager) BaseApp.getContext().getSystemService(BaseApp.getContext().FINGERPRINT_SERVICE);
            // isHardwareDetected can throw SecurityException when the fingerprint permission is
            // missing, which is reported as unsupported.
            return fingerprintManager.isHardwareDetected();
            }catch (SecurityException s){
                return false;
            }
        }else return false;
    }
    public boolean isFingerPermissionGranted(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ActivityCompat.checkSelfPermission(BaseApp.getContext(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
        }else return false;
    }
    public boolean isAnyFingerPrintEnrolled(){
        // No API level check here, so callers must already be on API 23 or later.
        FingerprintManager fingerprintManager = (FingerprintManager) BaseApp.getContext().getSystemService(BaseApp.getContext().FINGERPRINT_SERVICE);
        return  fingerprintManager.hasEnrolledFingerprints();
    }


}
