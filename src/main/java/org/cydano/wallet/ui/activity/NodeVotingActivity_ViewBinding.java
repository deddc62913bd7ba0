/*
 * Binds the node-voting screen's views to fields of the target activity and sends taps on the
 * voting-address row, the apply-candidate text and the submit button to its single onViewClicked
 * method. The constructor runs the base binding first, then looks up each view and stores it on
 * the target. The views that carry listeners are also kept here so unbind can detach them. unbind
 * reverses the work: it clears the target's fields, removes the three listeners and then calls the
 * base unbind. Calling unbind a second time throws.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class NodeVotingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private NodeVotingActivity target;

  /**
   * This field and the next two hold the clickable views so unbind can remove their listeners; the
   * submit button is never stored on the target, so these fields are the only way to reach it.
   */
  private View view7f09035c;

  private View view7f090060;

  private View view7f0902c9;

  @UiThread
  public NodeVotingActivity_ViewBinding(NodeVotingActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NodeVotingActivity_ViewBinding(final NodeVotingActivity target, View source) {
    // The base binding runs first, so its own views are bound before this screen's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException whose message includes this description if
    // the id is absent from the layout, so a changed layout fails at bind time rather than later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.voting_address_rl, "field 'votingAddressRl' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout.
    target.votingAddressRl = Utils.castView(view, R.id.voting_address_rl, "field 'votingAddressRl'", RelativeLayout.class);
    view7f09035c = view;
    // The debouncing listener drops a second tap that arrives while the first one is still being
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_candidate_tv, "field 'applyCandidateTv' and method 'onViewClicked'");
    target.applyCandidateTv = Utils.castView(view, R.id.apply_candidate_tv, "field 'applyCandidateTv'", TextView.class);
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coinIv = Utils.findRequiredViewAsType(source, R.id.coin_iv, "field 'coinIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.votingAddressTv = Utils.findRequiredViewAsType(source, R.id.voting_address_tv, "field 'votingAddressTv'", TextView.class);
    target.votingQuantityEt = Utils.findRequiredViewAsType(source, R.id.voting_quantity_et, "field 'votingQuantityEt'", AppCompatEditText.class);
    // The submit button is bound only for its click and has no field on the target.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NodeVotingActivity target = this.target;
    // Fails loudly instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.votingAddressRl = null;
    target.applyCandidateTv = null;
    target.coinIv = null;
    target.nameTv = null;
    target.votingAddressTv = null;
    target.votingQuantityEt = null;

    // Removing each listener breaks the reference from the view back to the target that the
    // anonymous listener captured.
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;

    super.unbind();
  }
}
