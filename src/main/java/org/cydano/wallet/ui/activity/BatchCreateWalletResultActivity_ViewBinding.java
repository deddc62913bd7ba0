/*
 * Connects BatchCreateWalletResultActivity to its layout. It finds the result text, the list, the
 * checkbox and both buttons in the given view tree. It sends clicks on the two buttons to the same
 * onViewClicked, which tells them apart by view id. unbind clears the fields and removes both
 * listeners, and it can succeed only once.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class BatchCreateWalletResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BatchCreateWalletResultActivity target;

  private View view7f0900c5;

  private View view7f09006f;

  public BatchCreateWalletResultActivity_ViewBinding(BatchCreateWalletResultActivity target) {
    // Uses the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BatchCreateWalletResultActivity_ViewBinding(final BatchCreateWalletResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
    target.walletLv = Utils.findRequiredViewAsType(source, R.id.wallet_lv, "field 'walletLv'", RecyclerView.class);
    target.environmentWarnCb = Utils.findRequiredViewAsType(source, R.id.environment_warn_cb, "field 'environmentWarnCb'", AppCompatCheckBox.class);
    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type. This one
    // view serves as both the copyWalletDataBtn field and a click source.
    view = Utils.findRequiredView(source, R.id.copy_wallet_data_btn, "field 'copyWalletDataBtn' and method 'onViewClicked'");
    target.copyWalletDataBtn = Utils.castView(view, R.id.copy_wallet_data_btn, "field 'copyWalletDataBtn'", Button.class);
    view7f0900c5 = view;
    // The clicked view p0 is passed on so onViewClicked can switch on its id. The debouncing
    // listener drops taps that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home_btn, "field 'backHomeBtn' and method 'onViewClicked'");
    target.backHomeBtn = Utils.castView(view, R.id.back_home_btn, "field 'backHomeBtn'", Button.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchCreateWalletResultActivity target = this.target;
    // A second unbind throws IllegalStateException because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultTv = null;
    target.walletLv = null;
    target.environmentWarnCb = null;
    target.copyWalletDataBtn = null;
    target.backHomeBtn = null;

    // Removing the listeners drops their references to the activity.
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;

    super.unbind();
  }
}
