/*
 * Connects a ReceivePaymentNFTDialog to its views. The two-argument constructor finds each
 * required view by id, assigns it to the dialog's fields, and routes close and share clicks to
 * onViewClicked through debouncing listeners. The one-argument constructor searches the dialog's
 * window decor view. unbind clears every field and removes both listeners, and it throws if called
 * a second time.
 */
package org.cydano.wallet.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class ReceivePaymentNFTDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private ReceivePaymentNFTDialog target;

    /**
     * The close and share views are held separately so their listeners can still be removed after
     * the target's fields are nulled.
     */
    private View view2131296417;
    private View view2131296918;

    public ReceivePaymentNFTDialog_ViewBinding(ReceivePaymentNFTDialog target) {
        // Needs setContentView to have run, since views are searched from the window's root decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public ReceivePaymentNFTDialog_ViewBinding(final ReceivePaymentNFTDialog target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the id is missing or the type does not
        // match.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleSubTv = Utils.findRequiredViewAsType(source, R.id.title_sub_tv, "field 'titleSubTv'", TextView.class);
        target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);
        target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qr_code_layout, "field 'qrCodeLayout'", LinearLayout.class);
        target.walletAddressTv = Utils.findRequiredViewAsType(source, R.id.wallet_address_tv, "field 'walletAddressTv'", TextView.class);
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        view2131296417 = view;
        // Repeated clicks are ignored until the main thread re-enables the listener, so one burst
        // of taps saves at most one image.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onViewClicked'");
        target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
        view2131296918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound after the click wiring; each lookup is independent, so the order has no effect.
        target.qrSmallIv = Utils.findRequiredViewAsType(source, R.id.qr_small_iv, "field 'qrSmallIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReceivePaymentNFTDialog target = this.target;
        // Guards against a double unbind, which would otherwise dereference the cleared views.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        target.titleTv = null;
        target.titleSubTv = null;
        target.qrIv = null;
        target.qrCodeLayout = null;
        target.walletAddressTv = null;
        target.logoIv = null;
        target.closeIv = null;
        target.shareIv = null;
        target.qrSmallIv = null;

        // Removing the listeners keeps stray clicks from reaching the dialog after release.
        this.view2131296417.setOnClickListener(null);
        this.view2131296417 = null;
        this.view2131296918.setOnClickListener(null);
        this.view2131296918 = null;
    }
}
