/*
 * Binds TransferDetailActivity's twelve fields to its layout and makes five of those views
 * clickable. The five are the sender address, recipient address, hash, copy-QR and visit-link
 * views, and all of them call onViewClicked(View). Each clickable view is also kept in a private
 * field here, so unbind can detach its listener after the activity's fields are nulled. The base
 * binding runs first on bind and last on unbind.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class TransferDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind, which uses that null to reject repeat calls.
     */
    private TransferDetailActivity target;

    /**
     * These five are exactly the views with listeners; unbind walks the same five.
     */
    private View fromAddressView;
    private View toAddressView;
    private View flowNumView;
    private View copyQrView;
    private View visitLinkView;

    public TransferDetailActivity_ViewBinding(TransferDetailActivity target) {
        // The decor view serves as the root, so setContentView must have run before this binding
        // is created.
        this(target, target.getWindow().getDecorView());
    }

    public TransferDetailActivity_ViewBinding(final TransferDetailActivity target, View source) {
        // The base binding runs before the subclass fields are filled.
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view is not a TextView, naming the field in the
        // message.
        target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tx_time_tv, "field 'timeTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);

        View view;
        // Found once, then used both for the fromAddressTv field and for the click handler.
        view = Utils.findRequiredView(source, R.id.from_address_tv, "field 'fromAddressTv' and method 'onViewClicked'");
        target.fromAddressTv = Utils.castView(view, R.id.from_address_tv, "field 'fromAddressTv'", TextView.class);
        fromAddressView = view;
        // Debounced, so repeated taps made while a click is still being handled are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.to_address_tv, "field 'toAddressTv' and method 'onViewClicked'");
        target.toAddressTv = Utils.castView(view, R.id.to_address_tv, "field 'toAddressTv'", TextView.class);
        toAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.flow_num_tv, "field 'flowNumTv' and method 'onViewClicked'");
        target.flowNumTv = Utils.castView(view, R.id.flow_num_tv, "field 'flowNumTv'", TextView.class);
        flowNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // qrIv has no listener; only the copy icon and the link text react to clicks.
        target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);

        // Cast to ImageView; a different view class at this id makes the cast throw.
        view = Utils.findRequiredView(source, R.id.copy_qr_iv, "field 'copyQrIv' and method 'onViewClicked'");
        target.copyQrIv = Utils.castView(view, R.id.copy_qr_iv, "field 'copyQrIv'", ImageView.class);
        copyQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The visit-link text opens the tag URL through the activity's handler.
        view = Utils.findRequiredView(source, R.id.visit_link_tv, "field 'visitLinkTv' and method 'onViewClicked'");
        target.visitLinkTv = Utils.castView(view, R.id.visit_link_tv, "field 'visitLinkTv'", TextView.class);
        visitLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The fee views are plain field bindings with no click behaviour.
        target.feeQuantityTv = Utils.findRequiredViewAsType(source, R.id.fee_quantity_tv, "field 'feeQuantityTv'", TextView.class);
        target.feePriceTv = Utils.findRequiredViewAsType(source, R.id.fee_price_tv, "field 'feePriceTv'", TextView.class);
        target.feeLl = Utils.findRequiredViewAsType(source, R.id.fee_ll, "field 'feeLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TransferDetailActivity target = this.target;
        // Without this check, a second unbind would fail on the nulled click views instead.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every bound field is nulled, so the activity no longer holds layout views.
        target.resultTv = null;
        target.timeTv = null;
        target.amountTv = null;
        target.fromAddressTv = null;
        target.toAddressTv = null;
        target.flowNumTv = null;
        target.qrIv = null;
        target.copyQrIv = null;
        target.visitLinkTv = null;
        target.feeQuantityTv = null;
        target.feePriceTv = null;
        target.feeLl = null;

        // Each anonymous listener captures the activity; removing them frees it from the views.
        fromAddressView.setOnClickListener(null);
        fromAddressView = null;
        toAddressView.setOnClickListener(null);
        toAddressView = null;
        flowNumView.setOnClickListener(null);
        flowNumView = null;
        copyQrView.setOnClickListener(null);
        copyQrView = null;
        visitLinkView.setOnClickListener(null);
        visitLinkView = null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
