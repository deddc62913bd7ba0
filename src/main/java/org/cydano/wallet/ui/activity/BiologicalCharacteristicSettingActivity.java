/*
 * Shows two switches, fingerprint and gesture, that mirror boolean flags in the default SPUtils
 * store. initData loads each switch from its key, and a missing key reads as false.
 * onCheckedChanged writes every later change straight back, so the stored flag follows the switch.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.cydano.wallet.R;

/**
 * 生物特征设置页面
 */
public class BiologicalCharacteristicSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_fingerprint)
    SwitchMaterial switchFingerprint;
    @BindView(R.id.switch_gesture)
    SwitchMaterial switchGesture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biological_characteristic_setting);
    }

    @Override
    protected void init() {
        setTitle(R.string.biological_characteristics);
    }

    @Override
    protected void initListener() {
        // One listener serves both switches, and onCheckedChanged tells them apart by view id.
        switchFingerprint.setOnCheckedChangeListener(this);
        switchGesture.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // If the listener is already attached, setChecked here fires onCheckedChanged, which only
        // writes back the value just read.
        switchFingerprint.setChecked(SPUtils.getInstance().getBoolean("key_biometric_switch_enable"));
        switchGesture.setChecked(SPUtils.getInstance().getBoolean("key_gesture_switch_enable"));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each change is saved immediately; a change from any other view is ignored.
        if (buttonView.getId() == R.id.switch_fingerprint) {
            SPUtils.getInstance().put("key_biometric_switch_enable", isChecked);
        } else if (buttonView.getId() == R.id.switch_gesture) {
            SPUtils.getInstance().put("key_gesture_switch_enable", isChecked);
        }
    }
}
