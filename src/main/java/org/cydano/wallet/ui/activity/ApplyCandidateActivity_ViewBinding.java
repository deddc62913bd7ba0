/*
 * Binds ApplyCandidateActivity's three views and its submit button from a root view, and sends
 * debounced submit clicks to onViewClicked. unbind clears the fields and the listener, and it may
 * run only once.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class ApplyCandidateActivity_ViewBinding extends BaseActivity_ViewBinding {
	private ApplyCandidateActivity target;

	private View view7f09010e;

	public ApplyCandidateActivity_ViewBinding(ApplyCandidateActivity target) {
		// Uses the window's decor view as the root for the lookups.
		this(target, target.getWindow().getDecorView());
	}

	public ApplyCandidateActivity_ViewBinding(final ApplyCandidateActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// A missing or wrongly typed view throws an exception whose message names the field.
		target.pledgeQuantitytv = Utils.findRequiredViewAsType(source, R.id.pledge_quantity_tv, "field 'pledgeQuantitytv'", TextView.class);
		target.coinIv = Utils.findRequiredViewAsType(source, R.id.coin_iv, "field 'coinIv'", ImageView.class);
		target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
		view7f09010e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	public void unbind() {
		ApplyCandidateActivity target = this.target;
		// A second call fails here because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pledgeQuantitytv = null;
		target.coinIv = null;
		target.nameTv = null;

		view7f09010e.setOnClickListener(null);
		view7f09010e = null;

		super.unbind();
	}
}
