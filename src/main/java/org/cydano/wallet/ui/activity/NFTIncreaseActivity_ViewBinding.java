/*
 * Connects NFTIncreaseActivity's annotated view fields and click handler to the views of its
 * layout, and detaches them again. The constructor first lets the base binding run. It then looks
 * up each id in the source view, cast to the field's type, and installs debouncing listeners on
 * confirm_btn and scan_iv that both forward to onViewClicked. unbind reverses this in the same
 * order and hands off to the base class last.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

/**
 * Binds NFTIncreaseActivity's annotated fields and click handlers. Every id must exist in the
 * inflated layout, or the find call throws naming the field or method.
 */
public class NFTIncreaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind clears it so a second unbind can be detected.
   */
  private NFTIncreaseActivity target;

  /**
   * Views with listeners are kept so unbind can remove those listeners later.
   */
  private View confirmBtnView;

  private View scanIvView;

  @UiThread
  public NFTIncreaseActivity_ViewBinding(NFTIncreaseActivity target) {
    // Searches the whole window's decor view, so each id may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NFTIncreaseActivity_ViewBinding(final NFTIncreaseActivity target, View source) {
    // Base class fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.nftSingleLl = Utils.findRequiredViewAsType(source, R.id.nft_single_ll, "field 'nftSingleLl'", LinearLayout.class);
    target.nftLv = Utils.findRequiredViewAsType(source, R.id.nft_lv, "field 'nftLv'", RecyclerView.class);
    target.coinNameTv = Utils.findRequiredViewAsType(source, R.id.coin_name_tv, "field 'coinNameTv'", TextView.class);
    target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    target.nftNameTv = Utils.findRequiredViewAsType(source, R.id.nft_name_tv, "field 'nftNameTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nftImgIv = Utils.findRequiredViewAsType(source, R.id.nft_img_iv, "field 'nftImgIv'", ImageView.class);
    target.tokenIdTv = Utils.findRequiredViewAsType(source, R.id.token_id_tv, "field 'tokenIdTv'", TextView.class);
    target.receivePaymentAddressEt = Utils.findRequiredViewAsType(source, R.id.receive_payment_address_et, "field 'receivePaymentAddressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    confirmBtnView = view;
    // Rapid repeated taps are suppressed, so onViewClicked is not run twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_iv, "method 'onViewClicked'");
    scanIvView = view;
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
    NFTIncreaseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nftSingleLl = null;
    target.nftLv = null;
    target.coinNameTv = null;
    target.protocolTv = null;
    target.nftNameTv = null;
    target.avatarIv = null;
    target.nftImgIv = null;
    target.tokenIdTv = null;
    target.receivePaymentAddressEt = null;

    // Removing the listeners breaks the view-to-activity reference held through the anonymous
    // listeners.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    scanIvView.setOnClickListener(null);
    scanIvView = null;

    // Required by @CallSuper; the base bindings are released after this class's own.
    super.unbind();
  }
}
