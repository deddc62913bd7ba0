/*
 * Finds NodeServerRecordFragment's record list and loading bar in the fragment's root view and
 * assigns them to its fields. A missing id or a view of the wrong type makes the lookup fail.
 * unbind clears both fields and then the base class's bindings.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class NodeServerRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NodeServerRecordFragment target;

  public NodeServerRecordFragment_ViewBinding(NodeServerRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.nodeLv = Utils.findRequiredViewAsType(source, R.id.node_lv, "field 'nodeLv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NodeServerRecordFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodeLv = null;
    target.progressBar = null;

    super.unbind();
  }
}
