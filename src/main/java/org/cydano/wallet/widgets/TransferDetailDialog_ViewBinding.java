/*
 * Connects TransferDetailDialog's annotated fields and click method to views in its layout, in the
 * form ButterKnife.bind looks up for that class. The constructor resolves each id under the source
 * view and assigns the target's fields. It routes clicks on both addresses, the remark and the two
 * buttons to onViewClicked. unbind may run once: it nulls the fields and removes every listener it
 * added.
 */
package org.cydano.wallet.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class TransferDetailDialog_ViewBinding implements Unbinder{

    private TransferDetailDialog target;

    /**
     * One reference per clickable view so unbind can remove each listener; the two buttons have no
     * field on the target.
     */
    private View receivablesAddressView;
    private View paymentAddressView;
    private View remarkView;
    private View dialogBtn1View;
    private View dialogBtn2View;

    public TransferDetailDialog_ViewBinding(TransferDetailDialog target) {
        // The dialog's decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TransferDetailDialog_ViewBinding(final TransferDetailDialog target, View source) {
        this.target = target;

        View view;
        // Display-only fields are found and type-checked in one call; clickable ones need the view
        // kept for the listener.
        target.quantityTv = Utils.findRequiredViewAsType(source, R.id.quantity_tv, "field 'quantityTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.receivables_address_tv, "field 'receivablesAddressTv' and method 'onViewClicked'");
        target.receivablesAddressTv = Utils.castView(view, R.id.receivables_address_tv, "field 'receivablesAddressTv'", TextView.class);
        receivablesAddressView = view;
        // Debouncing drops a repeat tap that arrives before the first is handled, so one copy and
        // one toast follow a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_address_tv, "field 'paymentAddressTv' and method 'onViewClicked'");
        target.paymentAddressTv = Utils.castView(view, R.id.payment_address_tv, "field 'paymentAddressTv'", TextView.class);
        paymentAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.feeQuantityTv = Utils.findRequiredViewAsType(source, R.id.fee_quantity_tv, "field 'feeQuantityTv'", TextView.class);
        target.feePriceTv = Utils.findRequiredViewAsType(source, R.id.fee_price_tv, "field 'feePriceTv'", TextView.class);
        target.paymentInfoTv = Utils.findRequiredViewAsType(source, R.id.payment_info_tv, "field 'paymentInfoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.remark_tv, "field 'remarkTv' and method 'onViewClicked'");
        // The layout must supply an EditText here, or the cast fails with ButterKnife's error
        // naming this field.
        target.remarkTv = Utils.castView(view, R.id.remark_tv, "field 'remarkTv'", EditText.class);
        remarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The buttons are bound only for the method, so just the view reference is kept.
        view = Utils.findRequiredView(source, R.id.dialog_btn1, "method 'onViewClicked'");
        dialogBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_btn2, "method 'onViewClicked'");
        dialogBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferDetailDialog target = this.target;
        // A second unbind throws instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.quantityTv = null;
        target.receivablesAddressTv = null;
        target.paymentAddressTv = null;
        target.feeQuantityTv = null;
        target.feePriceTv = null;
        target.paymentInfoTv = null;
        target.remarkTv = null;

        // After this the views can no longer call into the dialog.
        receivablesAddressView.setOnClickListener(null);
        receivablesAddressView = null;
        paymentAddressView.setOnClickListener(null);
        paymentAddressView = null;
        remarkView.setOnClickListener(null);
        remarkView = null;
        dialogBtn1View.setOnClickListener(null);
        dialogBtn1View = null;
        dialogBtn2View.setOnClickListener(null);
        dialogBtn2View = null;
    }
}
