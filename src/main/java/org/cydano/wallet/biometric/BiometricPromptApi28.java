/*
 * Runs the same encrypt-or-decrypt flow as the fingerprint version, but through the system
 * BiometricPrompt on Android P and later, so no custom dialog is shown. Callers set the purpose,
 * IV and content first. authenticate builds a prompt whose negative button either cancels or falls
 * back to the password, gets a crypto object from CryptoObjectHelper, and passes the unlocked
 * cipher's result to the manager's callback. Authentication errors and decryption failures all
 * reach the manager as onCancel. The class also holds keystore helpers that create, load and sign
 * with an EC key under a given alias.
 */
package org.cydano.wallet.biometric;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import org.cydano.wallet.R;

@RequiresApi(api = Build.VERSION_CODES.P)
public class BiometricPromptApi28 implements IBiometricPromptImpl {
    private final static String KEY_NAME = "BiometricPromptApi28";
    /**
     * Kept in a field because the negative button handler and the error and success handlers all
     * cancel it once they are done.
     */
    private CancellationSignal mCancellationSignal;
    private BiometricPrompt mBiometricPrompt;

    private BiometricPromptManager.OnBiometricIdentifyCallback mManagerIdentifyCallback;

    private int mPurpose;
    private String mIvData;
    private String mContent;
    private Activity mActivity;

    public BiometricPromptApi28(Activity activity) {
        this.mActivity = activity;
    }

    public void setPurpose(int purpose) {
        this.mPurpose = purpose;
    }

    public void setIvData(String ivData) {
        this.mIvData = ivData;
    }

    public void setEncryptContent(String content) {
        this.mContent = content;
    }

    @Override
    public void authenticate(CancellationSignal cancel,
                             @NonNull BiometricPromptManager.OnBiometricIdentifyCallback callback) {
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(mActivity);
        builder.setTitle(mActivity.getResources().getString(R.string.biometric_dialog_title));
        builder.setDescription(mActivity.getResources().getString(R.string.biometric_dialog_subtitle));
        // purpose 1 (encrypt) offers only cancel; otherwise the button falls back to the password
        builder.setNegativeButton(mPurpose == 1
                        ? mActivity.getResources().getString(R.string.cancel)
                        : mActivity.getResources().getString(R.string.biometric_dialog_use_password)
                , mActivity.getMainExecutor(), (dialog, which) -> {
                    // Tells the manager which choice was made, then cancels the signal to end the
                    // pending authentication.
                    if (mManagerIdentifyCallback != null) {
                        if (mPurpose == 1) {
                            mManagerIdentifyCallback.onCancel();
                        } else {
                            mManagerIdentifyCallback.onUsePassword();
                        }
                    }
                    // The field is read only when the button is tapped, and authenticate has
                    // assigned it further down by then.
                    mCancellationSignal.cancel();
                });

        mBiometricPrompt = builder.build();

        this.mManagerIdentifyCallback = callback;

        mCancellationSignal = cancel;
        if (mCancellationSignal == null) {
            mCancellationSignal = new CancellationSignal();
        }

        // The listener does nothing, because cancelling already ends the system prompt and there
        // is no dialog of its own to close.
        mCancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });

        // If building the crypto object or starting the prompt throws, the error is printed
        // and the caller is told of a cancel.
        try {
            CryptoObjectHelper objectHelper = new CryptoObjectHelper();
            // Callbacks are delivered on the activity's main executor, so they reach the manager's
            // callback on the UI thread.
            mBiometricPrompt.authenticate(objectHelper.buildBiometricCryptoObject(mPurpose, mIvData), mCancellationSignal,
                    mActivity.getMainExecutor(), new BiometricPromptCallbackImpl());
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCancel();
        }
    }

    /**
     * Only errors and successes are reported. Failed attempts and help messages are left to the
     * system prompt, which lets the user try again.
     */
    private class BiometricPromptCallbackImpl extends BiometricPrompt.AuthenticationCallback {

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            // Every error code is passed on as a plain onCancel, so the manager receives neither
            // the error code nor the message.
            mCancellationSignal.cancel();
            if (mManagerIdentifyCallback != null) {
                mManagerIdentifyCallback.onCancel();
            }

        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            super.onAuthenticationHelp(helpCode, helpString);

        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            Cipher cipher = result.getCryptoObject().getCipher();
            if (mPurpose == 1) {
                try {
                    // getBytes uses the platform default charset, and the decrypt path rebuilds
                    // the String with that same default.
                    byte[] encrypted = cipher.doFinal(mContent.getBytes());
                    // The IV from encryption is handed back with the cipher text as the second
                    // result.
                    byte[] iv = cipher.getIV();
                    String encryptedString = Base64.encodeToString(encrypted, Base64.URL_SAFE);
                    String ivString = Base64.encodeToString(iv, Base64.URL_SAFE);
                    mManagerIdentifyCallback.onSucceeded(encryptedString, ivString);
                } catch (BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // The content is decoded with the same URL-safe flag used when it was
                    // encrypted. No IV is returned on this path.
                    byte[] decrypted = cipher.doFinal(Base64.decode(mContent, Base64.URL_SAFE));
                    mManagerIdentifyCallback.onSucceeded(new String(decrypted), "");

                } catch (BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                    mManagerIdentifyCallback.onCancel();
                }
            }
            // The signal is cancelled after either purpose, ending the session once its result has
            // been used.
            mCancellationSignal.cancel();
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();

        }
    }

    /**
     * Creates an EC key pair on the secp256r1 curve inside the Android keystore, usable only for
     * signing with SHA-256, SHA-384 or SHA-512 digests. Every use of the key needs user
     * authentication. The flag decides whether enrolling a new biometric makes the key invalid.
     */
    private KeyPair generateKeyPair(String name,
                                    boolean invalidatedByBiometricEnrollment) throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");

        KeyGenParameterSpec.Builder builder;
        builder = new KeyGenParameterSpec.Builder(name, KeyProperties.PURPOSE_SIGN)
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256,
                        KeyProperties.DIGEST_SHA384,
                        KeyProperties.DIGEST_SHA512)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);

        KeyGenParameterSpec keySpec = builder.build();
        kpg.initialize(keySpec);
        return kpg.generateKeyPair();
    }

    /**
     * Loads the Android keystore and rebuilds the pair under the alias: the public key comes from
     * the stored certificate, and the private key is fetched with no password. Returns null when
     * the alias does not exist, without creating a key.
     */
    private KeyPair getKeyPair(String name) throws Exception {
        KeyPair keyPair;
        KeyStore ks;
        PrivateKey privateKey;
        PublicKey publicKey;

        ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);

        if (ks.containsAlias(name)) {
            Certificate cert = ks.getCertificate(name);
            publicKey = cert.getPublicKey();

            privateKey = (PrivateKey) ks.getKey(name, null);
            keyPair = new KeyPair(publicKey, privateKey);
        } else {
            keyPair = null;
        }

        return keyPair;
    }

    /**
     * Returns a SHA256withECDSA signature set up for signing with the stored private key, or null
     * when getKeyPair finds no key under the name.
     */
    private Signature initSignature(String name) throws Exception {
        KeyPair keyPair = getKeyPair(name);

        if (keyPair != null) {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(keyPair.getPrivate());
            return signature;
        } else {
            return null;
        }
    }

}
