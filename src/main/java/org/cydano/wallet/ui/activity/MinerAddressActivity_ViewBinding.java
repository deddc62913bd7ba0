/*
 * Wires the miner address screen: the QR image and address text are looked up into the activity's
 * fields, and the copy button's clicks go to onViewClicked through a debouncing listener. The
 * button view is kept in a field so that unbind can detach its listener and drop every reference
 * before the base binding is released.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

/**
 * 矿工地址
 */
public class MinerAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MinerAddressActivity target;

    /**
     * Held only so that unbind can remove the click listener; the activity has no field for this
     * button.
     */
    private View copyAddressBtn;

    public MinerAddressActivity_ViewBinding(MinerAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MinerAddressActivity_ViewBinding(MinerAddressActivity target, View source) {
        super(target, source);
        this.target = target;

        target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);
        target.minerAddressTv = Utils.findRequiredViewAsType(source, R.id.miner_address_tv, "field 'minerAddressTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.copy_address_btn, "method 'onViewClicked'");
        copyAddressBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MinerAddressActivity target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qrIv = null;
        target.minerAddressTv = null;

        copyAddressBtn.setOnClickListener(null);
        copyAddressBtn = null;

        super.unbind();
    }
}
