/*
 * Wires ReceivePaymentNFTActivity to its layout by looking up eight view fields and storing them
 * on the activity. The copy button and share text get debouncing click listeners that forward to
 * onViewClicked. unbind nulls every field, detaches both listeners and refuses a second call.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class ReceivePaymentNFTActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceivePaymentNFTActivity target;

  /**
   * Kept so unbind can remove the listener. shareTvView has no matching activity field and exists
   * only for that purpose.
   */
  private View copyAddressBtnView;

  private View shareTvView;

  @UiThread
  public ReceivePaymentNFTActivity_ViewBinding(ReceivePaymentNFTActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivePaymentNFTActivity_ViewBinding(final ReceivePaymentNFTActivity target, View source
  ) {
    super(target, source);

    this.target = target;

    // Lookups throw if the id is absent or the view is of another type, so a layout change that
    // drops one of these ids fails at bind time.
    target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);
    target.walletAddressTv = Utils.findRequiredViewAsType(source, R.id.wallet_address_tv, "field 'walletAddressTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.copy_address_btn, "field 'copyAddressBtn' and method 'onViewClicked'");
    target.copyAddressBtn = Utils.castView(view, R.id.copy_address_btn, "field 'copyAddressBtn'", Button.class);
    copyAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBgLl = Utils.findRequiredViewAsType(source, R.id.top_bg_ll, "field 'topBgLl'", LinearLayout.class);
    target.transferTv = Utils.findRequiredViewAsType(source, R.id.transfer_tv, "field 'transferTv'", TextView.class);
    target.transferTipsTv = Utils.findRequiredViewAsType(source, R.id.transfer_tips_tv, "field 'transferTipsTv'", TextView.class);
    // These two fields are bound only by this NFT binding, and initData fills them from the
    // collection extra.
    target.nftCollNameTv = Utils.findRequiredViewAsType(source, R.id.nft_coll_name_tv, "field 'nftCollNameTv'", TextView.class);
    target.headPortraitIv = Utils.findRequiredViewAsType(source, R.id.head_portrait_iv, "field 'headPortraitIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'onViewClicked'");
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking target into a local and nulling the field first means a repeated unbind throws rather
    // than clearing twice.
    ReceivePaymentNFTActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrIv = null;
    target.walletAddressTv = null;
    target.copyAddressBtn = null;
    target.topBgLl = null;
    target.transferTv = null;
    target.transferTipsTv = null;
    target.nftCollNameTv = null;
    target.headPortraitIv = null;

    copyAddressBtnView.setOnClickListener(null);
    copyAddressBtnView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;

    super.unbind();
  }
}
