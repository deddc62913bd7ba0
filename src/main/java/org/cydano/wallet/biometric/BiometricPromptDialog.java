/*
 * A DialogFragment that shows fingerprint progress, with a use-password link and a cancel link.
 * Callers drive it through setState and hideUsePwdBtn. Both store the value first and touch the
 * views only if they exist, and onCreateView replays the stored values, so calling them before or
 * after the dialog is shown gives the same display. Closing by success, by the password link or by
 * cancel ends in onDismiss, which reports onDialogDismiss.
 */
package org.cydano.wallet.biometric;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cydano.wallet.R;

/**
 * Fingerprint prompt for API 23-27. The state may be set before the view exists; it is applied
 * when the view is made. State 1 waits, 2 is a failed match, 3 an error and 4 success, which closes
 * the dialog.
 */
public class BiometricPromptDialog extends DialogFragment {
    private OnBiometricPromptDialogActionCallback mCallback;
    private TextView mStateTv;
    private TextView mUsePwdTv;
    private boolean mHideUsePwd;
    private int mState = 1;

    public interface OnBiometricPromptDialogActionCallback {
        void onDialogDismiss();

        void onUsePassword();

        void onCancel();
    }

    public static BiometricPromptDialog newInstance() {
        return new BiometricPromptDialog();
    }

    public void setOnBiometricPromptDialogActionCallback(OnBiometricPromptDialogActionCallback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_biometric_prompt, container, false);
        mStateTv = view.findViewById(R.id.biometric_state_tv);
        mUsePwdTv = view.findViewById(R.id.biometric_use_password_tv);
        // onUsePassword is reported before the dismiss, so it arrives ahead of onDialogDismiss.
        mUsePwdTv.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onUsePassword();
            }
            dismissAllowingStateLoss();
        });
        // Cancelling the dialog reaches onCancel below, like the back key.
        view.findViewById(R.id.biometric_cancel_tv).setOnClickListener(v -> getDialog().cancel());
        // Applies the values that were stored while no view existed.
        hideUsePwdBtn(mHideUsePwd);
        setState(mState);
        return view;
    }

    public void hideUsePwdBtn(boolean hide) {
        mHideUsePwd = hide;
        if (mUsePwdTv != null) {
            mUsePwdTv.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    public void setState(int state) {
        mState = state;
        // Before onCreateView runs the view is null, so the state is only stored here and shown
        // later by the replay.
        if (mStateTv == null) {
            return;
        }
        if (state == 2) {
            mStateTv.setText(R.string.biometric_dialog_state_failed);
        } else if (state == 3) {
            mStateTv.setText(R.string.biometric_dialog_state_error);
        } else if (state == 4) {
            mStateTv.setText(R.string.biometric_dialog_state_succeeded);
        } else {
            mStateTv.setText(R.string.biometric_dialog_subtitle);
        }
        // The failed and error states are red. Waiting, success and any unknown number are gray,
        // and an unknown number shows the subtitle text, the same as state 1.
        mStateTv.setTextColor(state == 2 || state == 3 ? Color.RED : Color.GRAY);
        // isAdded keeps a fragment that is not attached from being dismissed. If state 4 was set
        // before showing, the replay in onCreateView closes the dialog then.
        if (state == 4 && isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel is followed by a dismiss, so the caller gets onCancel and then onDialogDismiss.
        super.onCancel(dialog);
        if (mCallback != null) {
            mCallback.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mCallback != null) {
            mCallback.onDialogDismiss();
        }
    }
}
