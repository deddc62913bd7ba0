/*
 * Connects a ReceivePaymentDialog to its views. The two-argument constructor looks up each
 * required view by id in the given root, stores it in the dialog's package-visible fields, and
 * gives the close and share views click handlers that forward to onViewClicked. The one-argument
 * constructor uses the dialog window's decor view as that root. unbind reverses the work by
 * clearing the fields and detaching both handlers, and it can succeed only once.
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

public class ReceivePaymentDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is what marks the binding as already cleared.
     */
    private ReceivePaymentDialog target;

    /**
     * The close and share views are kept here so unbind can detach their listeners after the
     * dialog's own fields are nulled.
     */
    private View view2131296417;
    private View view2131296918;

    public ReceivePaymentDialog_ViewBinding(ReceivePaymentDialog target) {
        // The decor view is the window's root, so it must be called after setContentView, or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ReceivePaymentDialog_ViewBinding(final ReceivePaymentDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view has another type, naming the field in the
        // message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleSubTv = Utils.findRequiredViewAsType(source, R.id.title_sub_tv, "field 'titleSubTv'", TextView.class);
        target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);
        target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qr_code_layout, "field 'qrCodeLayout'", LinearLayout.class);
        target.walletAddressTv = Utils.findRequiredViewAsType(source, R.id.wallet_address_tv, "field 'walletAddressTv'", TextView.class);
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        view2131296417 = view;
        // The debouncing listener ignores further clicks until the main thread resets it, so a
        // fast double tap runs one close or share.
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
        // Looked up last, after the click wiring; order does not matter because each lookup is
        // independent.
        target.qrSmallIv = Utils.findRequiredViewAsType(source, R.id.qr_small_iv, "field 'qrSmallIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReceivePaymentDialog target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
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

        // Detaching the listeners stops late clicks from calling into the released dialog.
        this.view2131296417.setOnClickListener(null);
        this.view2131296417 = null;
        this.view2131296918.setOnClickListener(null);
        this.view2131296918 = null;
    }
}
