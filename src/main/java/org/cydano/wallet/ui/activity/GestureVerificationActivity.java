package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;

/**
 * Asks for the gesture (the order in which the nine dots are tapped) stored under
 * "gesture_password" before the app goes on. A match posts 1000 and closes the screen; a wrong
 * gesture starts over. Back is swallowed.
 */
public class GestureVerificationActivity extends BaseActivity {

    private final StringBuilder gesture = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_verification);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initListener() {
        ViewGroup dots = findViewById(R.id.gesture_dots);
        for (int i = 0; i < dots.getChildCount(); i++) {
            final int dot = i + 1;
            dots.getChildAt(i).setOnClickListener(v -> onDot(dot));
        }
    }

    @Override
    protected void initData() {
    }

    private void onDot(int dot) {
        String stored = SPUtils.getInstance().getString("gesture_password");
        gesture.append(dot);
        if (gesture.length() < stored.length()) {
            return;
        }
        if (gesture.toString().equals(stored)) {
            EventUtils.post(new EventMessage(EventCode.GESTURE_SUCCESS));
            finish();
        } else {
            toast(R.string.gesture_error);
        }
        gesture.setLength(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
