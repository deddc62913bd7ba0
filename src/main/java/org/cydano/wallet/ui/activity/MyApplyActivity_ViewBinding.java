/*
 * Looks up the candidate panel, its four text views and the tip text into the application screen's
 * fields, and nulls them again on unbind before the base binding is released. No click handlers
 * are bound here; the activity sets the hash copy listener itself.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

/**
 * 我的申请
 */
public class MyApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyApplyActivity target;

    public MyApplyActivity_ViewBinding(MyApplyActivity target) {
        // The decor view makes the whole window the root that the lookups search.
        this(target, target.getWindow().getDecorView());
    }

    public MyApplyActivity_ViewBinding(MyApplyActivity target, View source) {
        super(target, source);
        this.target = target;

        target.myCandidateLl = Utils.findRequiredViewAsType(source, R.id.my_candidate_ll, "field 'myCandidateLl'", LinearLayout.class);
        target.candidateAddressTv = Utils.findRequiredViewAsType(source, R.id.candidate_address_tv, "field 'candidateAddressTv'", TextView.class);
        target.applyHashTv = Utils.findRequiredViewAsType(source, R.id.apply_hash_tv, "field 'applyHashTv'", TextView.class);
        target.pledgeAmountTv = Utils.findRequiredViewAsType(source, R.id.pledge_amount_tv, "field 'pledgeAmountTv'", TextView.class);
        target.privateKeyTv = Utils.findRequiredViewAsType(source, R.id.private_key_tv, "field 'privateKeyTv'", TextView.class);
        target.tipsContentTv = Utils.findRequiredViewAsType(source, R.id.tips_content_tv, "field 'tipsContentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MyApplyActivity target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myCandidateLl = null;
        target.candidateAddressTv = null;
        target.applyHashTv = null;
        target.pledgeAmountTv = null;
        target.privateKeyTv = null;
        target.tipsContentTv = null;

        super.unbind();
    }
}
