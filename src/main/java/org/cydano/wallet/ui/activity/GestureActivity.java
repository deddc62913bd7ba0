package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;

/**
 * Sets up the gesture: the order in which at least 4 of the nine dots are tapped, entered twice.
 * A match is stored under "gesture_password" (the form GestureVerificationActivity checks), turns
 * the gesture switch on and posts 1000. Leaving by back posts 1001.
 */
public class GestureActivity extends BaseActivity {

    private final StringBuilder gesture = new StringBuilder();
    private String firstGesture;
    private ViewGroup dots;
    private TextView tipsTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture);
    }

    @Override
    protected void init() {
        setTitle(R.string.gesture_setting);
        dots = findViewById(R.id.gesture_dots);
        tipsTv = findViewById(R.id.gesture_tips_tv);
    }

    @Override
    protected void initListener() {
        setBackOnClickListener(v -> onBackPressed());
        for (int i = 0; i < dots.getChildCount(); i++) {
            final String dot = String.valueOf(i + 1);
            // A tapped dot is disabled, so each dot counts once until the next reset.
            dots.getChildAt(i).setOnClickListener(v -> {
                gesture.append(dot);
                v.setEnabled(false);
            });
        }
        findViewById(R.id.gesture_confirm_btn).setOnClickListener(v -> confirm());
    }

    @Override
    protected void initData() {
    }

    private void confirm() {
        if (firstGesture == null) {
            if (gesture.length() < 4) {
                toast(R.string.gesture_too_short);
            } else {
                firstGesture = gesture.toString();
                tipsTv.setText(R.string.gesture_draw_again);
            }
        } else if (firstGesture.equals(gesture.toString())) {
            SPUtils.getInstance().put("gesture_password", firstGesture);
            SPUtils.getInstance().put(Constant.KEY_GESTURE_SWITCH_ENABLE, true);
            EventUtils.post(new EventMessage(EventCode.GESTURE_SUCCESS));
            finish();
            return;
        } else {
            toast(R.string.gesture_mismatch);
            firstGesture = null;
            tipsTv.setText(R.string.gesture_draw_tips);
        }
        gesture.setLength(0);
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        EventUtils.post(new EventMessage(EventCode.GESTURE_CANCEL));
        super.onBackPressed();
    }
}
