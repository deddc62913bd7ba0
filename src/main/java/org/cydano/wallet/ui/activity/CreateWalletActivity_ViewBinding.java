/*
 * Connects CreateWalletActivity to its layout. Each text field, input layout, the checkbox and the
 * salt row are looked up by id, checked against their expected types and stored in the activity's
 * fields. Clicks on the next button go to onViewClicked through a debouncing listener that drops
 * rapid repeat taps. unbind reverses this by nulling the fields and removing the listener, so the
 * activity is no longer referenced.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cydano.wallet.R;

public class CreateWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CreateWalletActivity target;

    private View view7f0901e7;

    @UiThread
    public CreateWalletActivity_ViewBinding(CreateWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateWalletActivity_ViewBinding(final CreateWalletActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, with the quoted
        // text naming the field, so a layout missing any of these ids fails here rather than later
        // in the activity.
        target.keySaltLl = Utils.findRequiredViewAsType(source, R.id.key_salt_ll, "field 'keySaltLl'", LinearLayout.class);
        target.keySaltCb = Utils.findRequiredViewAsType(source, R.id.key_salt_cb, "field 'keySaltCb'", AppCompatCheckBox.class);
        target.walletIdentityEt = Utils.findRequiredViewAsType(source, R.id.wallet_identity_et, "field 'walletIdentityEt'", TextInputEditText.class);
        target.walletIdentityTil = Utils.findRequiredViewAsType(source, R.id.wallet_identity_til, "field 'walletIdentityTil'", TextInputLayout.class);
        target.keySaltEt = Utils.findRequiredViewAsType(source, R.id.key_salt_et, "field 'keySaltEt'", TextInputEditText.class);
        target.keySaltTil = Utils.findRequiredViewAsType(source, R.id.key_salt_til, "field 'keySaltTil'", TextInputLayout.class);
        target.repeatEt = Utils.findRequiredViewAsType(source, R.id.repeat_et, "field 'repeatEt'", TextInputEditText.class);
        target.repeatTil = Utils.findRequiredViewAsType(source, R.id.repeat_til, "field 'repeatTil'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
        view7f0901e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because onViewClicked takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreateWalletActivity target = this.target;
        // Unbinding twice throws, because target is cleared first and any later call hits this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keySaltLl = null;
        target.keySaltCb = null;
        target.walletIdentityEt = null;
        target.walletIdentityTil = null;
        target.keySaltEt = null;
        target.keySaltTil = null;
        target.repeatEt = null;
        target.repeatTil = null;

        view7f0901e7.setOnClickListener(null);
        view7f0901e7 = null;

        super.unbind();
    }
}
