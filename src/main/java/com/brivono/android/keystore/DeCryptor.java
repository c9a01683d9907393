package com.brivono.android.keystore;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Decrypts what EnCryptor encrypted, with the key it left in the AndroidKeyStore.
 */
public class DeCryptor {

    private final KeyStore keyStore;

    public DeCryptor() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        keyStore = KeyStore.getInstance(EnCryptor.ANDROID_KEY_STORE);
        keyStore.load(null);
    }

    public String decryptData(String alias, byte[] encryptedData, byte[] encryptionIv)
            throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException,
            NoSuchPaddingException, InvalidKeyException, IOException, BadPaddingException, IllegalBlockSizeException,
            InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance(EnCryptor.TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, ((KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null)).getSecretKey(),
                new GCMParameterSpec(128, encryptionIv));
        return new String(cipher.doFinal(encryptedData), "UTF-8");
    }
}
