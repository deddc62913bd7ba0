/*
 * Sets up the biometric screen with status-bar light mode turned off and transparent status-bar
 * padding. The start button opens FingerVerificationDialog with a tips title. Clicks on start and
 * cancel share onViewClicked, which switches on the view id.
 */
package org.cydano.wallet.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.widgets.FingerVerificationDialog;

//生物特征验证
public class BiologicalCharacteristicsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biological_characteristics);
    }

    @Override
    protected void init() {
        setTitle(R.string.biological_characteristics);
        // Turns status-bar light mode off and asks BaseActivity for transparent status-bar
        // padding.
        BarUtils.setStatusBarLightMode(this, false);
        setTransparentStatusBarPadding(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Resource ids are not compile-time constants in library modules, so using them as switch
     * cases triggers a lint warning that this annotation silences.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.start_btn, R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_btn:
                // A new dialog is built on every tap, and its title is set after show().
                FingerVerificationDialog fingerVerificationDialog = new FingerVerificationDialog(this);
                fingerVerificationDialog.show();
                fingerVerificationDialog.setTitle(getString(R.string.biological_characteristics_tips3));
                break;
            case R.id.cancel_btn:

                break;
        }
    }
}
