/*
 * Binds MainActivity's four menu radio buttons and their radio group from the view tree and clears
 * those fields on unbind.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks up ids under the window's decor view, so they can be anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or of another class, so a layout without all five
    // views fails when the binding is created.
    target.menuWalletRb = Utils.findRequiredViewAsType(source, R.id.menu_wallet_rb, "field 'menuWalletRb'", RadioButton.class);
    target.menuMarketRb = Utils.findRequiredViewAsType(source, R.id.menu_market_rb, "field 'menuMarketRb'", RadioButton.class);
    target.menuDiscoveryRb = Utils.findRequiredViewAsType(source, R.id.menu_discovery_rb, "field 'menuDiscoveryRb'", RadioButton.class);
    target.menuMineRb = Utils.findRequiredViewAsType(source, R.id.menu_mine_rb, "field 'menuMineRb'", RadioButton.class);
    target.meunRg = Utils.findRequiredViewAsType(source, R.id.meun_rg, "field 'meunRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuWalletRb = null;
    target.menuMarketRb = null;
    target.menuDiscoveryRb = null;
    target.menuMineRb = null;
    target.meunRg = null;

    // Called last, after this class's own fields are null.
    super.unbind();
  }
}
