/*
 * Connects TransferDetailBottomDialog's annotated fields and click method to the views in its
 * layout, in the form ButterKnife.bind looks up for that class. The constructor finds each id
 * under the source view, stores the views in the target's fields and routes clicks on the close
 * icon and the confirm button to onViewClicked. unbind reverses this once, nulling the fields and
 * removing the listeners.
 */
package org.cydano.wallet.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class TransferDetailBottomDialog_ViewBinding implements Unbinder{

    private TransferDetailBottomDialog target;

    /**
     * Kept only so unbind can remove their listeners; the confirm button has no field on the
     * target.
     */
    private View closeIvView;
    private View confirmBtnView;

    public TransferDetailBottomDialog_ViewBinding(TransferDetailBottomDialog target) {
        // A dialog has no root view of its own, so its window's decor view is searched; the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TransferDetailBottomDialog_ViewBinding(final TransferDetailBottomDialog target, View source) {
        this.target = target;

        View view;
        // The description text goes into the error ButterKnife raises when the id is missing or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        closeIvView = view;
        // Debouncing drops a repeat click that arrives before the first one is handled, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.quantityTv = Utils.findRequiredViewAsType(source, R.id.quantity_tv, "field 'quantityTv'", TextView.class);
        target.receivablesAddressTv = Utils.findRequiredViewAsType(source, R.id.receivables_address_tv, "field 'receivablesAddressTv'", TextView.class);
        target.paymentAddressTv = Utils.findRequiredViewAsType(source, R.id.payment_address_tv, "field 'paymentAddressTv'", TextView.class);
        target.feeQuantityTv = Utils.findRequiredViewAsType(source, R.id.fee_quantity_tv, "field 'feeQuantityTv'", TextView.class);
        target.feePriceTv = Utils.findRequiredViewAsType(source, R.id.fee_price_tv, "field 'feePriceTv'", TextView.class);
        target.paymentInfoTv = Utils.findRequiredViewAsType(source, R.id.payment_info_tv, "field 'paymentInfoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferDetailBottomDialog target = this.target;
        // A second unbind throws instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeIv = null;
        target.quantityTv = null;
        target.receivablesAddressTv = null;
        target.paymentAddressTv = null;
        target.feeQuantityTv = null;
        target.feePriceTv = null;
        target.paymentInfoTv = null;

        // Listeners are removed so the views can no longer call into the dialog after unbinding.
        closeIvView.setOnClickListener(null);
        closeIvView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
