/*
 * Connects CreateWalletSuccessActivity to its layout. The tips text view is looked up and stored
 * in the activity, and taps on the enter-wallet button call onViewClicked through a debouncing
 * listener that drops rapid repeat taps. unbind nulls the field and removes the listener.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class CreateWalletSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CreateWalletSuccessActivity target;

    private View view7f0900fe;

    @UiThread
    public CreateWalletSuccessActivity_ViewBinding(CreateWalletSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateWalletSuccessActivity_ViewBinding(final CreateWalletSuccessActivity target,
                                                   View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a TextView, naming the field in the
        // message.
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.enter_wallet_btn, "method 'onViewClicked'");
        view7f0900fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreateWalletSuccessActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipsTv = null;

        view7f0900fe.setOnClickListener(null);
        view7f0900fe = null;

        super.unbind();
    }
}
