/*
 * Binds ChooseTransferNFTActivity to its layout with ButterKnife, filling the grid and transfer
 * button fields on creation and nulling them on unbind; no click handlers are bound here.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

/**
 * Class ChooseTransferNFTActivity_ViewBinding
 * 描述： 页面视图
 */
public class ChooseTransferNFTActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which also guards against a second call.
     */
    private ChooseTransferNFTActivity target;

    @UiThread
    public ChooseTransferNFTActivity_ViewBinding(ChooseTransferNFTActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseTransferNFTActivity_ViewBinding(ChooseTransferNFTActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups throw if the layout lacks the id.
        target.nftLv = Utils.findRequiredViewAsType(source, R.id.nft_lv, "field 'nftLv'", RecyclerView.class);
        target.transferBtn = Utils.findRequiredViewAsType(source, R.id.transfer_btn, "field 'transferBtn'", Button.class);
    }

    public void unbind() {
        ChooseTransferNFTActivity target = this.target;
        if (target == null) {
            // A repeated unbind throws instead of clearing fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nftLv = null;
        target.transferBtn = null;

        super.unbind();
    }
}
