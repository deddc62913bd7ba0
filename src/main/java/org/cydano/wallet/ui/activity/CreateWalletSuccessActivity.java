/*
 * Final wallet-setup screen. It hides the back button, consumes the back key and replaces its tips
 * text with the "title" extra when one is given. Its button opens MainActivity and then asks
 * ActivityManagerUtils to finish all activities.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.cydano.wallet.R;
import org.cydano.wallet.utils.ActivityManagerUtils;

/**
 * create wallet success
 */
public class CreateWalletSuccessActivity extends BaseActivity {

    @BindView(R.id.tips_tv)
    TextView tipsTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_wallet_success);
    }

    @Override
    protected void init() {
        hideBackButton();
        setTitle(R.string.add_wallet);
        String title = getIntent().getStringExtra("title");
        // A missing or empty extra keeps the layout's own text. CreateWalletNameActivity sends the
        // import-success string here.
        if (!TextUtils.isEmpty(title)) {
            tipsTv.setText(title);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.enter_wallet_btn)
    public void onViewClicked() {
        //跳转钱包首页
        pushActivity(MainActivity.class);
        ActivityManagerUtils.getAppManager().finishAllActivity();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the only way to leave this screen is the
        // button. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
