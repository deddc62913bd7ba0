/*
 * Wires the next button of UseCurrencySelectActivity to its parameterless onViewClicked, and
 * unwires it on unbind before the base class clears its own bindings.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class UseCurrencySelectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UseCurrencySelectActivity target;

    /**
     * Held only so unbind can remove the listener, since the activity has no field for this
     * button.
     */
    private View nextBtnView;

    public UseCurrencySelectActivity_ViewBinding(UseCurrencySelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UseCurrencySelectActivity_ViewBinding(final UseCurrencySelectActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Required lookup: a layout without next_btn makes binding throw.
        view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the activity's handler takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UseCurrencySelectActivity target = this.target;
        if (target == null) {
            // A repeated unbind fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Detaching the listener releases its captured reference to the activity.
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;

        super.unbind();
    }
}
