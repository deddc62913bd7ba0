/*
 * Shows the unlock switch and reacts only to the user's own taps on it: turning it on opens
 * GestureActivity, and turning it off asks for confirmation in a CommonDialog. The screen
 * registers with the event bus in init and unregisters in onDestroy. While it is registered, a
 * GESTURE_CANCEL event turns the switch back off.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.cydano.wallet.R;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.widgets.CommonDialog;

/**
 * 安全设置
 */
public class SecuritySettingActivity extends BaseActivity {
    @BindView(R.id.unlock_st)
    SwitchCompat unlockSt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting);
    }

    @Override
    protected void init() {
        setTitle(getString(R.string.safe_setting));
        EventUtils.register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        unlockSt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked calls made from code (dialog cancel, bus event) also fire this
                // listener, but the switch is not pressed then. Because of this check they do not
                // reopen GestureActivity or the dialog.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        pushActivity(GestureActivity.class);
                    } else {
                        showCloseGestureDialog();
                    }
                }
            }
        });
    }

    private void showCloseGestureDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setButtonClickListener(new CommonDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View btn, Dialog dialog) {
                // Cancelling puts the switch back on. The listener this fires is ignored by the
                // isPressed check.
                unlockSt.setChecked(true);
                dialog.dismiss();
            }

            @Override
            public void onSubmitClick(View btn, Dialog dialog) {
                // Confirming only closes the dialog, and the switch stays off as the user left it.
                dialog.dismiss();
            }
        });
        commonDialog.show();
        commonDialog.setDialogTitle(R.string.close_guesture);
    }

    @Override
    protected void onDestroy() {
        // Unregistering in onDestroy ends event delivery to the activity.
        EventUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        if (msg.getCode() == EventCode.GESTURE_CANCEL) {
            // A GESTURE_CANCEL event on the main thread undoes a switch-on.
            unlockSt.setChecked(false);
        }
    }
}
