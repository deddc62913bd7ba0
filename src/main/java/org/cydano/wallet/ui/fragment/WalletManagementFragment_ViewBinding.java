/*
 * Binds the wallet list RecyclerView into the management fragment after the base binding runs, and
 * clears that field before the base unbind. A second unbind throws because the target is already
 * null.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

/**
 * 钱包管理 View 注入
 */

public class WalletManagementFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WalletManagementFragment target;

  public WalletManagementFragment_ViewBinding(WalletManagementFragment target, View source) {
    super(target, source);

    this.target = target;

    target.walletLv = Utils.findRequiredViewAsType(source, R.id.wallet_lv, "field 'walletLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletLv = null;

    super.unbind();
  }
}
