/*
 * Fills the ViewHolder's logo and coin-name fields from a row view, failing if either id is
 * missing or has the wrong view type, and clears both fields again on unbind.
 */
package org.cydano.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class CurrencyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurrencyListAdapter.ViewHolder target;

  @UiThread
  public CurrencyListAdapter$ViewHolder_ViewBinding(CurrencyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.coinNameTv = Utils.findRequiredViewAsType(source, R.id.coin_name_tv, "field 'coinNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.coinNameTv = null;
  }
}
