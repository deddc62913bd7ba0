package org.cydano.wallet.biometric;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One way of asking for a fingerprint; {@link BiometricPromptManager} picks it by API level.
 */
public interface IBiometricPromptImpl {

    void setPurpose(int purpose);

    void setIvData(String ivData);

    void setEncryptContent(String content);

    void authenticate(@Nullable CancellationSignal cancel,
                      @NonNull BiometricPromptManager.OnBiometricIdentifyCallback callback);
}
