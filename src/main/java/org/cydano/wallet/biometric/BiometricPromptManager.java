/*
 * Front for fingerprint checks that picks the implementation once, in the private constructor, by
 * API level: the API 28 prompt on P and above, the API 23 one below that. The purpose, IV and
 * content setters only pass their values on to that implementation. The capability checks query
 * the system managers directly and return false when a manager is unavailable.
 */
package org.cydano.wallet.biometric;

import android.app.Activity;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Entry point for fingerprint checks. Purpose 1 encrypts the content and reports (ciphertext, IV);
 * any other purpose decrypts the content with the stored IV and reports (plaintext, "").
 */
public class BiometricPromptManager {
    private final Activity mActivity;
    private final IBiometricPromptImpl mImpl;

    public interface OnBiometricIdentifyCallback {
        void onUsePassword();

        void onSucceeded(String data, String iv);

        void onFailed();

        void onError(int code, String reason);

        void onCancel();
    }

    public static BiometricPromptManager from(Activity activity) {
        return new BiometricPromptManager(activity);
    }

    private BiometricPromptManager(Activity activity) {
        mActivity = activity;
        mImpl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? new BiometricPromptApi28(activity) : new BiometricPromptApi23(activity);
    }

    public void setPurpose(int purpose) {
        mImpl.setPurpose(purpose);
    }

    public void setIvData(String ivData) {
        mImpl.setIvData(ivData);
    }

    public void setEncryptContent(String content) {
        mImpl.setEncryptContent(content);
    }

    public void authenticate(@NonNull OnBiometricIdentifyCallback callback) {
        // No cancellation signal is passed, and this class offers no way to cancel a running
        // check.
        mImpl.authenticate(null, callback);
    }

    public boolean isHardwareDetected() {
        // Checks only for a reader; isBiometricPromptEnable also requires an enrolled fingerprint.
        FingerprintManager manager = mActivity.getSystemService(FingerprintManager.class);
        return manager != null && manager.isHardwareDetected();
    }

    /**
     * True when a fingerprint is enrolled on hardware that can read it.
     */
    public boolean isBiometricPromptEnable() {
        FingerprintManager manager = mActivity.getSystemService(FingerprintManager.class);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public boolean isKeyguardSecure() {
        KeyguardManager manager = mActivity.getSystemService(KeyguardManager.class);
        return manager != null && manager.isKeyguardSecure();
    }
}
