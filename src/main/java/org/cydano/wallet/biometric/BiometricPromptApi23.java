/*
 * Runs fingerprint authentication through FingerprintManager behind a custom dialog. On success,
 * it uses the unlocked cipher to encrypt the stored content when the purpose is 1, or to decrypt
 * it otherwise. Callers set the purpose, IV and content before calling authenticate, which gets
 * the crypto object from CryptoObjectHelper using that purpose and IV. Sensor events change the
 * dialog state and are relayed to the manager's identify callback. Cancelling the signal dismisses
 * the dialog, and dismissing the dialog cancels the signal. The hardware and enrollment checks use
 * the FingerprintManager fetched in the constructor and report false when there is none.
 */
package org.cydano.wallet.biometric;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class BiometricPromptApi23 implements IBiometricPromptImpl {
    private static final String TAG = "BiometricPromptApi23";

    /**
     * Holds either the caller's signal or one created in authenticate; the dialog's dismiss
     * handler and the sensor request share it.
     */
    private CancellationSignal mCancellationSignal;
    private BiometricPromptManager.OnBiometricIdentifyCallback mManagerIdentifyCallback;
    private FingerprintManager mFingerprintManager;
    /**
     * One callback instance serves every authenticate call and reads the current purpose and
     * content only when a result arrives.
     */
    private FingerprintManager.AuthenticationCallback mFmAuthCallback = new FingerprintManageCallbackImpl();
    private Activity mActivity;

    private BiometricPromptDialog mDialog;
    /**
     * Read both when the crypto object is built and when a result arrives, so it must stay the
     * same between authenticate and the callback.
     */
    private int mPurpose;
    private String mIvData;
    /**
     * Holds plain text when the purpose is 1, and URL-safe Base64 cipher text to decrypt for any
     * other purpose.
     */
    private String mContent;


    public BiometricPromptApi23(Activity activity) {
        this.mActivity = activity;
        mFingerprintManager = getFingerprintManager(mActivity);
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
        // Stored before the dialog is shown so that the dialog's buttons and the sensor callbacks
        // can reach it.
        this.mManagerIdentifyCallback = callback;

        mDialog = BiometricPromptDialog.newInstance();
        mDialog.setOnBiometricPromptDialogActionCallback(new BiometricPromptDialog.OnBiometricPromptDialogActionCallback() {
            @Override
            public void onDialogDismiss() {
                // Dismissing the dialog stops a sensor request still in progress. When the
                // dismissal itself came from a cancel, isCanceled is already true, so the cancel
                // listener and this handler do not call each other again.
                if (mCancellationSignal != null && !mCancellationSignal.isCanceled()) {
                    mCancellationSignal.cancel();
                }
            }

            @Override
            public void onUsePassword() {
                if (mManagerIdentifyCallback != null) {
                    mManagerIdentifyCallback.onUsePassword();
                }
            }

            @Override
            public void onCancel() {
                if (mManagerIdentifyCallback != null) {
                    mManagerIdentifyCallback.onCancel();
                }
            }
        });
        mDialog.show(mActivity.getFragmentManager(), TAG);

        // purpose 1: encrypt new content, so the password fallback is hidden
        if (mPurpose == 1) {
            mDialog.hideUsePwdBtn(true);
        }

        // A null signal is replaced, so there is always a signal both to listen on and to cancel.
        mCancellationSignal = cancel;
        if (mCancellationSignal == null) {
            mCancellationSignal = new CancellationSignal();
        }

        // A cancel from the caller's own signal also closes the dialog.
        mCancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
                mDialog.dismiss();
            }
        });

        // If building the crypto object or starting the sensor throws, the dialog shows the error
        // state and onError is reported.
        try {
            CryptoObjectHelper objectHelper = new CryptoObjectHelper();
            getFingerprintManager(mActivity).authenticate(objectHelper.buildCryptoObject(mPurpose, mIvData),
                    mCancellationSignal, 0, mFmAuthCallback, null);
        } catch (Exception e) {
            e.printStackTrace();
            mDialog.setState(3);
            mManagerIdentifyCallback.onError(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, e.toString());
        }
    }

    private FingerprintManager getFingerprintManager(Context context) {
        // The service is looked up lazily and cached, so later calls reuse the same manager.
        if (mFingerprintManager == null) {
            mFingerprintManager = context.getSystemService(FingerprintManager.class);
        }
        return mFingerprintManager;
    }


    public boolean isHardwareDetected() {
        if (mFingerprintManager != null) {
            return mFingerprintManager.isHardwareDetected();
        }
        return false;
    }

    public boolean hasEnrolledFingerprints() {
        if (mFingerprintManager != null) {
            return mFingerprintManager.hasEnrolledFingerprints();
        }
        return false;
    }

    /**
     * Turns each sensor event into a dialog state and a manager callback; help messages are
     * reported the same way as a failed attempt.
     */
    private class FingerprintManageCallbackImpl extends FingerprintManager.AuthenticationCallback {

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);

            Log.d(TAG, "onAuthenticationError() called with: errorCode = [" + errorCode + "], errString = [" + errString + "]");

            mDialog.setState(3);
            mManagerIdentifyCallback.onError(errorCode, errString.toString());


        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            Log.d(TAG, "onAuthenticationFailed() called");

            mDialog.setState(2);
            mManagerIdentifyCallback.onFailed();
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            super.onAuthenticationHelp(helpCode, helpString);
            Log.d(TAG, "onAuthenticationHelp() called with: helpCode = [" + helpCode + "], helpString = [" + helpString + "]");

            mDialog.setState(2);
            mManagerIdentifyCallback.onFailed();
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);

            Log.i(TAG, "onAuthenticationSucceeded: ");

            // This cipher was set up by CryptoObjectHelper and became usable through the
            // successful authentication.
            Cipher cipher = result.getCryptoObject().getCipher();
            if (mPurpose == 1) {

                try {
                    // getBytes here and new String on decrypt both use the platform default
                    // charset, so the two directions match on the same device.
                    byte[] encrypted = cipher.doFinal(mContent.getBytes());
                    // The IV created during encryption is returned next to the cipher text, and
                    // decrypting needs it again.
                    byte[] iv = cipher.getIV();
                    // Both strings use the URL-safe Base64 alphabet, and the decrypt path decodes
                    // with the same flag.
                    String encryptedString = Base64.encodeToString(encrypted, Base64.URL_SAFE);
                    String ivString = Base64.encodeToString(iv, Base64.URL_SAFE);

                    mDialog.setState(4);
                    mManagerIdentifyCallback.onSucceeded(encryptedString, ivString);


                } catch (BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // Decrypting produces no new IV, so the second value passed to onSucceeded is
                    // empty.
                    byte[] decrypted = cipher.doFinal(Base64.decode(mContent, Base64.URL_SAFE));

                    mDialog.setState(4);
                    mManagerIdentifyCallback.onSucceeded(new String(decrypted), "");

                } catch (BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                    mDialog.setState(3);
                    mManagerIdentifyCallback.onError(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, e.toString());
                }
            }
        }
    }
}
