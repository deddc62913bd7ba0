package org.cydano.wallet.biometric;

import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Builds the crypto objects for a fingerprint check: an AES/CBC cipher over one key in the Android
 * key store that can only be used after the user authenticates. Purpose 1 encrypts (the cipher picks
 * the IV); any other purpose decrypts with the given URL_SAFE Base64 IV.
 */
public class CryptoObjectHelper {
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_NAME = "org.cydano.wallet.biometric.key";
    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;

    private final KeyStore mKeyStore;

    public CryptoObjectHelper() throws Exception {
        mKeyStore = KeyStore.getInstance(KEY_STORE);
        mKeyStore.load(null);
    }

    public FingerprintManager.CryptoObject buildCryptoObject(int purpose, String ivData) throws Exception {
        return new FingerprintManager.CryptoObject(createCipher(purpose, ivData));
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public BiometricPrompt.CryptoObject buildBiometricCryptoObject(int purpose, String ivData) throws Exception {
        return new BiometricPrompt.CryptoObject(createCipher(purpose, ivData));
    }

    private Cipher createCipher(int purpose, String ivData) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        if (purpose != 1) {
            cipher.init(Cipher.DECRYPT_MODE, (SecretKey) mKeyStore.getKey(KEY_NAME, null),
                    new IvParameterSpec(Base64.decode(ivData, Base64.URL_SAFE)));
            return cipher;
        }
        SecretKey key = (SecretKey) mKeyStore.getKey(KEY_NAME, null);
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key != null ? key : createKey());
        } catch (KeyPermanentlyInvalidatedException e) {
            // The enrolled fingerprints changed; content sealed with the old key cannot be read anyway.
            cipher.init(Cipher.ENCRYPT_MODE, createKey());
        }
        return cipher;
    }

    private SecretKey createKey() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .build());
        return generator.generateKey();
    }
}
