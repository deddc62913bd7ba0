/*
 * Collects a wallet name and an optional key salt, validates them, and passes them to
 * TransactionPasswordActivity. The checkbox shows or hides the salt row, text watchers clear a
 * field's error once it has content, and the next button runs isValid before building the intent.
 * The "is_add" flag this screen received is passed on unchanged.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cydano.wallet.R;

/**
 * 创建钱包页面
 */
public class CreateWalletActivity extends BaseActivity {

    @BindView(R.id.wallet_identity_et)
    TextInputEditText walletIdentityEt;
    @BindView(R.id.wallet_identity_til)
    TextInputLayout walletIdentityTil;
    @BindView(R.id.key_salt_et)
    TextInputEditText keySaltEt;
    @BindView(R.id.key_salt_til)
    TextInputLayout keySaltTil;
    @BindView(R.id.key_salt_cb)
    AppCompatCheckBox keySaltCb;
    @BindView(R.id.key_salt_ll)
    LinearLayout keySaltLl;
    @BindView(R.id.repeat_et)
    TextInputEditText repeatEt;
    @BindView(R.id.repeat_til)
    TextInputLayout repeatTil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_wallet);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Hiding the row keeps any typed text. onViewClicked reads keySaltEt for "pwd"
        // only while the box is checked.
        keySaltCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    keySaltLl.setVisibility(View.VISIBLE);
                } else {
                    keySaltLl.setVisibility(View.GONE);
                }
            }
        });
        walletIdentityEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error is removed only when the text is non-empty. Clearing the field again
                // does not bring the error back; isValid sets it on the next tap.
                if (s.length() > 0) {
                    walletIdentityTil.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        keySaltEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    keySaltTil.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This watcher also clears the mismatch error that isValid sets on repeatTil as soon as
        // the user types in the repeat field.
        repeatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    repeatTil.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.next_btn})
    public void onViewClicked() {
        //跳转创建交易密码页面
        if (isValid()) {
            // Values are sent trimmed, the same form isValid compared. The "is_add" flag is read
            // from this screen's own intent and defaults to false.
            pushActivity(new Intent(CreateWalletActivity.this, TransactionPasswordActivity.class)
                    .putExtra("wallet_name", walletIdentityEt.getText().toString().trim())
                    .putExtra("pwd", keySaltCb.isChecked() ? keySaltEt.getText().toString().trim() : "")
                    .putExtra("is_add", getIntent().getBooleanExtra("is_add", false)));
        }
    }


    /**
     * Checks run in order and stop at the first failure, which sets one error: the name first,
     * then, only with the box checked, the salt, the repeat and whether they match. Example: with
     * the box checked, salt "abc" and repeat "abc " trim to equal strings and pass, while salt
     * "abc" and repeat "abd" set the mismatch error on repeatTil.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(walletIdentityEt.getText().toString().trim())) {
            walletIdentityTil.setError(getString(R.string.please_input_wallet_name));
            return false;
        }
        // With the box unchecked the salt fields are not checked at all, so leftover text in them
        // cannot block the next step.
        if (keySaltCb.isChecked()) {
            if (TextUtils.isEmpty(keySaltEt.getText().toString().trim())) {
                keySaltTil.setError("Key Salt");
                return false;
            }
            if (TextUtils.isEmpty(repeatEt.getText().toString().trim())) {
                repeatTil.setError("Repeat Key Salt");
                return false;
            }
            if (!keySaltEt.getText().toString().trim().equals(repeatEt.getText().toString().trim())) {
                repeatTil.setError(getString(R.string.two_password_inconsistencies));
                return false;
            }
        }
        return true;
    }

}
