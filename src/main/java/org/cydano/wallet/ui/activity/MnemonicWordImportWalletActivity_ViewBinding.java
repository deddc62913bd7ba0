/*
 * Binds the import screen's inputs, layouts, checkbox and buttons onto the activity's fields. Taps
 * on the scan icon and the confirm button both go to the single onViewClicked handler, which tells
 * them apart by view id. Both clickable views are kept in private fields so that unbind can remove
 * their listeners. A lookup throws when a required id is missing or has the wrong type. unbind
 * nulls every field and listener before releasing the base binding.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cydano.wallet.R;

/**
 * 助记词导入钱包
 */
public class MnemonicWordImportWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MnemonicWordImportWalletActivity target;

    private View qrScanIvView;
    private View confirmBtnView;

    public MnemonicWordImportWalletActivity_ViewBinding(MnemonicWordImportWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MnemonicWordImportWalletActivity_ViewBinding(MnemonicWordImportWalletActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mnemonicWordEt = Utils.findRequiredViewAsType(source, R.id.mnemonic_word_et, "field 'mnemonicWordEt'", AppCompatEditText.class);
        target.walletPwdEt = Utils.findRequiredViewAsType(source, R.id.wallet_pwd_et, "field 'walletPwdEt'", TextInputEditText.class);
        target.walletPwdTil = Utils.findRequiredViewAsType(source, R.id.wallet_pwd_til, "field 'walletPwdTil'", TextInputLayout.class);
        target.repeatPwdEt = Utils.findRequiredViewAsType(source, R.id.repeat_pwd_et, "field 'repeatPwdEt'", TextInputEditText.class);
        target.repeatPwdTil = Utils.findRequiredViewAsType(source, R.id.repeat_pwd_til, "field 'repeatPwdTil'", TextInputLayout.class);
        View view;
        // The view is fetched once as a plain View so the same object serves both the typed field
        // cast and the listener; the description string names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.qr_scan_iv, "field 'qrScanIv' and method 'onViewClicked'");
        target.qrScanIv = Utils.castView(view, R.id.qr_scan_iv, "field 'qrScanIv'", ImageView.class);
        qrScanIvView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not open the
        // scanner twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.keySaltCb = Utils.findRequiredViewAsType(source, R.id.key_salt_cb, "field 'keySaltCb'", AppCompatCheckBox.class);
        target.keySaltLl = Utils.findRequiredViewAsType(source, R.id.key_salt_ll, "field 'keySaltLl'", LinearLayout.class);
        target.walletIdentityTil = Utils.findRequiredViewAsType(source, R.id.wallet_identity_til, "field 'walletIdentityTil'", TextInputLayout.class);
        target.walletIdentityEt = Utils.findRequiredViewAsType(source, R.id.wallet_identity_et, "field 'walletIdentityEt'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        confirmBtnView = view;
        // Same handler as the scan icon; the debounce also keeps a double tap from pushing the
        // password screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MnemonicWordImportWalletActivity target = this.target;
        // A second unbind throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mnemonicWordEt = null;
        target.walletPwdEt = null;
        target.walletPwdTil = null;
        target.repeatPwdEt = null;
        target.repeatPwdTil = null;
        target.qrScanIv = null;
        target.keySaltCb = null;
        target.keySaltLl = null;
        target.walletIdentityTil = null;
        target.walletIdentityEt = null;
        target.confirmBtn = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into a released activity.
        qrScanIvView.setOnClickListener(null);
        qrScanIvView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        super.unbind();
    }
}
