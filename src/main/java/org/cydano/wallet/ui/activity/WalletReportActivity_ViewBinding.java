/*
 * Attaches WalletReportActivity's report list to its layout by looking up the required
 * RecyclerView by id and type, and clears that reference on unbind. The one-argument constructor
 * searches the window's decor view, so the layout must already be set.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class WalletReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WalletReportActivity target;

    public WalletReportActivity_ViewBinding(WalletReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletReportActivity_ViewBinding(WalletReportActivity target, View source) {
        super(target, source);

        this.target = target;

        target.reportLv = Utils.findRequiredViewAsType(source, R.id.report_lv, "field 'reportLv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WalletReportActivity target = this.target;
        // Unbinding twice throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reportLv = null;

        super.unbind();
    }
}
