/*
 * Connects CreateWalletNameActivity to its layout. The name field and its input layout are looked
 * up and stored in the activity, and clicks on the next button go to onViewClicked through a
 * debouncing listener that drops rapid repeat taps. unbind clears both fields and removes the
 * listener.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cydano.wallet.R;

public class CreateWalletNameActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CreateWalletNameActivity target;

    private View view7f0901e7;

    @UiThread
    public CreateWalletNameActivity_ViewBinding(CreateWalletNameActivity target) {
        // Without an explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateWalletNameActivity_ViewBinding(final CreateWalletNameActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing id or a view of another type throws here, with the quoted text naming the
        // field.
        target.walletNameEt = Utils.findRequiredViewAsType(source, R.id.wallet_name_et, "field 'walletNameEt'", TextInputEditText.class);
        target.walletNameTil = Utils.findRequiredViewAsType(source, R.id.wallet_name_til, "field 'walletNameTil'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
        view7f0901e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreateWalletNameActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.walletNameEt = null;
        target.walletNameTil = null;

        view7f0901e7.setOnClickListener(null);
        view7f0901e7 = null;

        super.unbind();
    }
}
