/*
 * Binds the watch-wallet screen's views to CreateWatchWalletActivity's fields and sends clicks
 * from two views to its onViewClicked(View); unbind undoes all of it. The clickable views are also
 * kept in this class's fields so that unbind can remove their listeners.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cydano.wallet.R;

public class CreateWatchWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only from construction until the first unbind, which uses it to detect a second
     * call.
     */
    private CreateWatchWalletActivity target;

    private View view7f0900b3;
    private View view7f09023d;

    public CreateWatchWalletActivity_ViewBinding(CreateWatchWalletActivity target) {
        // Uses the window's decor view as the root, so every id must be present somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public CreateWatchWalletActivity_ViewBinding(final CreateWatchWalletActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.walletAddressEt = Utils.findRequiredViewAsType(source, R.id.wallet_address_et, "field 'walletAddressEt'", AppCompatEditText.class);
        target.walletIdentityTil = Utils.findRequiredViewAsType(source, R.id.wallet_identity_til, "field 'walletIdentityTil'", TextInputLayout.class);
        target.walletIdentityEt = Utils.findRequiredViewAsType(source, R.id.wallet_identity_et, "field 'walletIdentityEt'", TextInputEditText.class);
        // The confirm button is both a field and a click source, so it is looked up once and then
        // cast to Button.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        view7f0900b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view gets a listener but no field on the target. Both clicks reach the same
        // onViewClicked, which has to tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.qr_scan_iv, "method 'onViewClicked'");
        view7f09023d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateWatchWalletActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.walletAddressEt = null;
        target.walletIdentityTil = null;
        target.walletIdentityEt = null;
        target.confirmBtn = null;

        // Removing each listener drops the anonymous class's reference to the activity.
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
        view7f09023d.setOnClickListener(null);
        view7f09023d = null;

        super.unbind();
    }
}
