/*
 * Binds the message center screen's tab indicator and ViewPager2 onto the activity's fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument one lets the base binding run first and then does its own lookups. unbind nulls
 * this class's fields before handing off to the base class.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import org.cydano.wallet.R;
import org.cydano.wallet.view.tabindicator.MyIndicator;

/**
 * 消息中心
 */
public class MessageCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageCenterActivity target;

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MyIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabIndicator = null;
        target.viewPager = null;

        super.unbind();
    }
}
