/*
 * Connects WalletManagementActivity to its layout. It finds the tab indicator and the pager by id,
 * checks that each exists and has the expected type, and assigns them to the activity's fields;
 * unbind clears them and then unbinds the base. The one-argument constructor searches the window's
 * decor view, so setContentView must already have run.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import org.cydano.wallet.R;
import org.cydano.wallet.view.tabindicator.MyIndicator;

public class WalletManagementActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WalletManagementActivity target;

    public WalletManagementActivity_ViewBinding(WalletManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletManagementActivity_ViewBinding(WalletManagementActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MyIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        WalletManagementActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabIndicator = null;
        target.viewPager = null;

        super.unbind();
    }
}
