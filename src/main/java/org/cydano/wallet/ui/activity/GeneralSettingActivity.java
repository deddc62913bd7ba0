/*
 * A settings hub: tapping a row opens that row's settings activity, except the node selection row,
 * which only shows a coming-soon toast. In init, the biometric entry and its companion view are
 * hidden when isHardwareDetected reports no fingerprint sensor. On such devices,
 * BiologicalCharacteristicSettingActivity cannot be reached from this screen.
 */
package org.cydano.wallet.ui.activity;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.cydano.wallet.R;

public class GeneralSettingActivity extends BaseActivity {

    @BindView(R.id.biological_characteristics_tv)
    TextView biologicalCharacteristicsTv;
    @BindView(R.id.biological_characteristics_view)
    View biologicalCharacteristicsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_setting);
    }

    @Override
    protected void init() {
        setTitle(R.string.general_setting);
        // The text row and the separate view bound alongside it are hidden together.
        if (!isHardwareDetected()) {
            biologicalCharacteristicsView.setVisibility(View.GONE);
            biologicalCharacteristicsTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves every row, and the tapped view's id selects what happens. An id listed
     * here without a matching case would be bound but do nothing.
     */
    @OnClick({R.id.international_language_tv, R.id.currency_unit_tv, R.id.node_network_tv, R.id.style_tv, R.id.node_select_tv, R.id.biological_characteristics_tv, R.id.notification_center_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.international_language_tv:
                pushActivity(LanguageSettingActivity.class);
                break;
            case R.id.currency_unit_tv:
                pushActivity(DenominationCurrencyActivity.class);
                break;
            case R.id.node_network_tv:
                pushActivity(NodeSwitchActivity.class);
                break;
            case R.id.style_tv:
                pushActivity(StyleSettingActivity.class);
                break;
            case R.id.node_select_tv:
                toast(R.string.coming_soon);
                break;
            case R.id.biological_characteristics_tv:
                pushActivity(BiologicalCharacteristicSettingActivity.class);
                break;
            case R.id.notification_center_tv:
                pushActivity(NotificationCenterActivity.class);
                break;
        }
    }

    /**
     * Fingerprint support is checked through FingerprintManager, which requires API 23 (M). Older
     * releases return false without querying it. A null service also counts as no hardware.
     */
    public boolean isHardwareDetected() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else {
            // Get an instance of FingerprintManager
            FingerprintManager mFingerprintManager = getSystemService(FingerprintManager.class);
            // Check if the fingerprint sensor is present
            if (mFingerprintManager != null && mFingerprintManager.isHardwareDetected()) {
                return true;
            } else {
                return false;
            }
        }
    }

}
