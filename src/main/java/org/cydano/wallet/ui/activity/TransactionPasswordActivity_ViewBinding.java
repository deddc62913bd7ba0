/*
 * Binds the same set of password views as the numbered variant, but onto
 * TransactionPasswordActivity, and sends create-button clicks to its onViewClicked(View). The
 * constructor runs the base binding first and then fills the subclass fields. unbind reverses
 * this: it drops the target, clears every field, detaches the listener and then calls the base
 * unbind last.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cydano.wallet.R;

public class TransactionPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * gone.
     */
    private TransactionPasswordActivity target;

    /**
     * Holds the create-button view so its listener can be removed even after the activity field is
     * cleared.
     */
    private View createBtnView;

    public TransactionPasswordActivity_ViewBinding(TransactionPasswordActivity target) {
        // Using the decor view means the lookups search the whole window content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public TransactionPasswordActivity_ViewBinding(final TransactionPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of the wrong class makes this throw with a message naming the
        // field.
        target.transactionPwdEt = Utils.findRequiredViewAsType(source, R.id.transaction_pwd_et, "field 'transactionPwdEt'", TextInputEditText.class);
        target.transactionPwdTil = Utils.findRequiredViewAsType(source, R.id.transaction_pwd_til, "field 'transactionPwdTil'", TextInputLayout.class);
        target.repeatPwdEt = Utils.findRequiredViewAsType(source, R.id.repeat_pwd_et, "field 'repeatPwdEt'", TextInputEditText.class);
        target.repeatPwdTil = Utils.findRequiredViewAsType(source, R.id.repeat_pwd_til, "field 'repeatPwdTil'", TextInputLayout.class);
        target.walletStrongTv = Utils.findRequiredViewAsType(source, R.id.wallet_strong_tv, "field 'walletStrongTv'", TextView.class);
        target.walletStrongIv = Utils.findRequiredViewAsType(source, R.id.wallet_strong_iv, "field 'walletStrongIv'", ImageView.class);
        target.intputTipsTv = Utils.findRequiredViewAsType(source, R.id.intput_tips_tv, "field 'intputTipsTv'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.create_btn, "field 'createBtn' and method 'onViewClicked'");
        target.createBtn = Utils.castView(view, R.id.create_btn, "field 'createBtn'", Button.class);
        createBtnView = view;
        // Debounced: while one click is being handled, taps that arrive before the main thread is
        // free again are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransactionPasswordActivity target = this.target;
        // Guards against a double unbind, which would otherwise hit the nulled createBtnView
        // below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.transactionPwdEt = null;
        target.transactionPwdTil = null;
        target.repeatPwdEt = null;
        target.repeatPwdTil = null;
        target.walletStrongTv = null;
        target.walletStrongIv = null;
        target.intputTipsTv = null;
        target.createBtn = null;

        // Removing the listener releases its captured reference to the activity.
        createBtnView.setOnClickListener(null);
        createBtnView = null;

        super.unbind();
    }
}
