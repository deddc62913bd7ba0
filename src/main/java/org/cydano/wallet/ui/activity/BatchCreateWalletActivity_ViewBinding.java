/*
 * Connects BatchCreateWalletActivity to its layout. The constructor finds the four input fields
 * and the create button in the given view tree and routes button clicks to onViewClicked, and
 * unbind undoes all of this. The one-argument constructor searches the window's decor view.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class BatchCreateWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BatchCreateWalletActivity target;

  private View view7f0900c7;

  public BatchCreateWalletActivity_ViewBinding(BatchCreateWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatchCreateWalletActivity_ViewBinding(final BatchCreateWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing from the
    // layout or the view has a different type.
    target.batchNameEt = Utils.findRequiredViewAsType(source, R.id.batch_name_et, "field 'batchNameEt'", AppCompatEditText.class);
    target.walletPwdEt = Utils.findRequiredViewAsType(source, R.id.wallet_pwd_et, "field 'walletPwdEt'", AppCompatEditText.class);
    target.walletPwdAgainEt = Utils.findRequiredViewAsType(source, R.id.wallet_pwd_again_et, "field 'walletPwdAgainEt'", AppCompatEditText.class);
    target.maxQuantityEt = Utils.findRequiredViewAsType(source, R.id.max_quantity_et, "field 'maxQuantityEt'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.create_btn, "method 'onViewClicked'");
    view7f0900c7 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, which helps keep a quick double tap from starting two creation runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BatchCreateWalletActivity target = this.target;
    // A second unbind throws because target is cleared here. The fields and the click listener are
    // then released so nothing keeps referencing the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batchNameEt = null;
    target.walletPwdEt = null;
    target.walletPwdAgainEt = null;
    target.maxQuantityEt = null;

    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;

    super.unbind();
  }
}
