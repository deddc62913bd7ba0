/*
 * Binds the transfer form's views onto TransferActivity's fields and registers click listeners on
 * the send, next and scan views. All three listeners call the same onViewClicked(View), so the
 * activity must tell them apart by view id. The constructor runs the base binding first. unbind
 * then drops the target, nulls the fields, detaches the three listeners and calls the base unbind
 * last.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;

import org.cydano.wallet.R;

public class TransferActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only between construction and unbind.
     */
    private TransferActivity target;

    /**
     * These three views are held only so unbind can detach their listeners; scan has no activity
     * field at all.
     */
    private View sendBtnView;
    private View nextBtnView;
    private View scanIvView;

    public TransferActivity_ViewBinding(TransferActivity target) {
        // The decor view is the lookup root, so the layout must be set before this binding is
        // created.
        this(target, target.getWindow().getDecorView());
    }

    public TransferActivity_ViewBinding(final TransferActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is missing or the view's class does not match; the
        // quoted text identifies the field in that error.
        target.inputQuantityLl = Utils.findRequiredViewAsType(source, R.id.input_quantity_ll, "field 'inputQuantityLl'", LinearLayout.class);
        target.sendAllCb = Utils.findRequiredViewAsType(source, R.id.send_all_cb, "field 'sendAllCb'", MaterialCheckBox.class);
        target.moreAccountTipsTv = Utils.findRequiredViewAsType(source, R.id.more_account_tips_tv, "field 'moreAccountTipsTv'", TextView.class);
        target.transferNameTv = Utils.findRequiredViewAsType(source, R.id.transfer_name_tv, "field 'transferNameTv'", TextView.class);
        target.availableTv = Utils.findRequiredViewAsType(source, R.id.available_tv, "field 'availableTv'", TextView.class);
        target.receivePaymentAddressEt = Utils.findRequiredViewAsType(source, R.id.receive_payment_address_et, "field 'receivePaymentAddressEt'", EditText.class);
        target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
        target.unitQuantityEt = Utils.findRequiredViewAsType(source, R.id.unit_quantity_et, "field 'unitQuantityEt'", EditText.class);
        target.converPriceTv = Utils.findRequiredViewAsType(source, R.id.conver_price_tv, "field 'converPriceTv'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
        // The send view is cast to TextView, so the layout element only needs to be a TextView or
        // one of its subclasses.
        target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
        sendBtnView = view;
        // Debounced so that a burst of taps reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // No cast: sendAllLine is bound as a plain View, so any view type passes.
        target.sendAllLine = Utils.findRequiredView(source, R.id.send_all_line, "field 'sendAllLine'");
        target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
        target.feeQuantityTv = Utils.findRequiredViewAsType(source, R.id.fee_quantity_tv, "field 'feeQuantityTv'", TextView.class);
        target.feePriceTv = Utils.findRequiredViewAsType(source, R.id.fee_price_tv, "field 'feePriceTv'", TextView.class);

        // The same local variable is reused for each clickable view; its value is copied into the
        // held field before it is overwritten.
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Only the click is bound here, because the activity has no field for the scan view.
        view = Utils.findRequiredView(source, R.id.scan_iv, "method 'onViewClicked'");
        scanIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferActivity target = this.target;
        // A second unbind fails here rather than on the already-nulled views below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields keeps the activity from holding layout views after unbind.
        target.inputQuantityLl = null;
        target.sendAllCb = null;
        target.moreAccountTipsTv = null;
        target.transferNameTv = null;
        target.availableTv = null;
        target.receivePaymentAddressEt = null;
        target.unitTv = null;
        target.unitQuantityEt = null;
        target.converPriceTv = null;
        target.sendBtn = null;
        target.sendAllLine = null;
        target.remarkEt = null;
        target.feeQuantityTv = null;
        target.feePriceTv = null;
        target.nextBtn = null;

        // Each listener captures the activity, so all three are detached before the held views are
        // dropped.
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        scanIvView.setOnClickListener(null);
        scanIvView = null;

        // The base unbind runs last, after this class has cleared its own bindings.
        super.unbind();
    }
}
