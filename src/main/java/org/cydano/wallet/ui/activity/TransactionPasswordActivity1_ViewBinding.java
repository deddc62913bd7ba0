/*
 * Connects the password-entry screen's layout views to the activity's fields and routes
 * create-button clicks to its onViewClicked. Binding happens in the constructor, after the base
 * binding has run. unbind reverses it in a fixed order: it first releases the activity, then
 * clears the fields, then removes the click listener, and finally lets the base class clear its
 * own fields.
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

public class TransactionPasswordActivity1_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only while bound; unbind nulls it, so a second unbind fails the check there.
     */
    private TransactionPasswordActivity1 target;

    /**
     * Kept apart from target.createBtn so unbind can still reach the view after that field is
     * nulled and remove its listener.
     */
    private View createBtnView;

    public TransactionPasswordActivity1_ViewBinding(TransactionPasswordActivity1 target) {
        // The window's decor view is the search root, so setContentView must already have run or
        // every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public TransactionPasswordActivity1_ViewBinding(final TransactionPasswordActivity1 target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is absent from the layout or the view has another
        // type; the quoted text names the field in that error.
        target.transactionPwdEt = Utils.findRequiredViewAsType(source, R.id.transaction_pwd_et, "field 'transactionPwdEt'", TextInputEditText.class);
        target.transactionPwdTil = Utils.findRequiredViewAsType(source, R.id.transaction_pwd_til, "field 'transactionPwdTil'", TextInputLayout.class);
        target.repeatPwdEt = Utils.findRequiredViewAsType(source, R.id.repeat_pwd_et, "field 'repeatPwdEt'", TextInputEditText.class);
        target.repeatPwdTil = Utils.findRequiredViewAsType(source, R.id.repeat_pwd_til, "field 'repeatPwdTil'", TextInputLayout.class);
        target.walletStrongTv = Utils.findRequiredViewAsType(source, R.id.wallet_strong_tv, "field 'walletStrongTv'", TextView.class);
        target.walletStrongIv = Utils.findRequiredViewAsType(source, R.id.wallet_strong_iv, "field 'walletStrongIv'", ImageView.class);
        target.intputTipsTv = Utils.findRequiredViewAsType(source, R.id.intput_tips_tv, "field 'intputTipsTv'", TextView.class);

        View view;
        // One lookup serves both the field and the click binding, so the view is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.create_btn, "field 'createBtn' and method 'onViewClicked'");
        target.createBtn = Utils.castView(view, R.id.create_btn, "field 'createBtn'", Button.class);
        createBtnView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap triggers only one create.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransactionPasswordActivity1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so any repeated call is rejected by the check above.
        this.target = null;

        target.transactionPwdEt = null;
        target.transactionPwdTil = null;
        target.repeatPwdEt = null;
        target.repeatPwdTil = null;
        target.walletStrongTv = null;
        target.walletStrongIv = null;
        target.intputTipsTv = null;
        target.createBtn = null;

        // The anonymous listener captures the activity, so detaching it stops the view from
        // holding the activity after unbind.
        createBtnView.setOnClickListener(null);
        createBtnView = null;

        super.unbind();
    }
}
