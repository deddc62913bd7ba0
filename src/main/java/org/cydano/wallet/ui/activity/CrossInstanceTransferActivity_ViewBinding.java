/*
 * Attaches the cross-instance transfer screen's views to CrossInstanceTransferActivity and wires
 * four of them to its onViewClicked(View). The from/to instance and from/to token text views are
 * each stored as a field and given a debounced listener, and each view is also kept here so unbind
 * can detach it. The amount field, the unit and fee texts and the two buttons are stored without
 * listeners. unbind clears every field it set, then every listener, then the base bindings.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class CrossInstanceTransferActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only between construction and the first unbind.
     */
    private CrossInstanceTransferActivity target;

    private View view7f090126;
    private View view7f0902fa;
    private View view7f090127;
    private View view7f0902fb;

    public CrossInstanceTransferActivity_ViewBinding(CrossInstanceTransferActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public CrossInstanceTransferActivity_ViewBinding(final CrossInstanceTransferActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so the layout must contain all nine bound
        // views.
        view = Utils.findRequiredView(source, R.id.from_instance_tv, "field 'fromInstanceTv' and method 'onViewClicked'");
        target.fromInstanceTv = Utils.castView(view, R.id.from_instance_tv, "field 'fromInstanceTv'", TextView.class);
        view7f090126 = view;
        // All four listeners call the same method. The activity can tell them apart only by the
        // view passed in; a tap on the to-token view, for example, arrives as that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_instance_tv, "field 'toInstanceTv' and method 'onViewClicked'");
        target.toInstanceTv = Utils.castView(view, R.id.to_instance_tv, "field 'toInstanceTv'", TextView.class);
        view7f0902fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.from_token_tv, "field 'fromTokenTv' and method 'onViewClicked'");
        target.fromTokenTv = Utils.castView(view, R.id.from_token_tv, "field 'fromTokenTv'", TextView.class);
        view7f090127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_token_tv, "field 'toTokenTv' and method 'onViewClicked'");
        target.toTokenTv = Utils.castView(view, R.id.to_token_tv, "field 'toTokenTv'", TextView.class);
        view7f0902fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.crossAmountEt = Utils.findRequiredViewAsType(source, R.id.cross_amount_et, "field 'crossAmountEt'", EditText.class);
        target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
        target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
        // No click listener is set for submitBtn or sendBtn here; they are bound only as fields.
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
        target.sendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'sendBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        CrossInstanceTransferActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fromInstanceTv = null;
        target.toInstanceTv = null;
        target.fromTokenTv = null;
        target.toTokenTv = null;
        target.crossAmountEt = null;
        target.unitTv = null;
        target.feeTv = null;
        target.submitBtn = null;
        target.sendBtn = null;

        view7f090126.setOnClickListener(null);
        view7f090126 = null;
        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
        view7f090127.setOnClickListener(null);
        view7f090127 = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;

        // The base bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }
}
