/*
 * Looks up the eight views of IntroduceFragment by id, checks each one's type, and stores them in
 * the fragment's fields. unbind clears those fields once and hands off to the base binding. It
 * attaches no listeners; the fragment sets its clipboard handlers itself.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class IntroduceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IntroduceFragment target;

  public IntroduceFragment_ViewBinding(IntroduceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, and the
    // error names the field.
    target.nftCollTotalSupplyTv = Utils.findRequiredViewAsType(source, R.id.nftCollTotalSupply_tv, "field 'nftCollTotalSupplyTv'", TextView.class);
    target.nftCollHolderTotalTv = Utils.findRequiredViewAsType(source, R.id.nftCollHolderTotal_tv, "field 'nftCollHolderTotalTv'", TextView.class);
    target.mintingTokenTv = Utils.findRequiredViewAsType(source, R.id.minting_token_tv, "field 'mintingTokenTv'", TextView.class);
    target.nftCollFloorPriceTv = Utils.findRequiredViewAsType(source, R.id.nftCollFloorPrice_tv, "field 'nftCollFloorPriceTv'", TextView.class);
    target.nftCollProtocolTv = Utils.findRequiredViewAsType(source, R.id.nftCollProtocol_tv, "field 'nftCollProtocolTv'", TextView.class);
    target.nftCollContractAddressTv = Utils.findRequiredViewAsType(source, R.id.nftCollContractAddress_tv, "field 'nftCollContractAddressTv'", TextView.class);
    target.aboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutTv'", TextView.class);
    target.gridLv = Utils.findRequiredViewAsType(source, R.id.grid_lv, "field 'gridLv'", GridView.class);
  }

  @Override
  public void unbind() {
    IntroduceFragment target = this.target;
    // A repeated unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released view tree.
    target.nftCollTotalSupplyTv = null;
    target.nftCollHolderTotalTv = null;
    target.mintingTokenTv = null;
    target.nftCollFloorPriceTv = null;
    target.nftCollProtocolTv = null;
    target.nftCollContractAddressTv = null;
    target.aboutTv = null;
    target.gridLv = null;

    super.unbind();
  }
}
