/*
 * Fills each row with an NFT attribute's key, value and percent strings, taken unchanged from the
 * entity.
 */
package org.cydano.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.NftItemAttrEntity;

public class AttributeAdapter extends BaseQuickAdapter<NftItemAttrEntity, BaseViewHolder> {

    public AttributeAdapter() {
        super(R.layout.item_attribute);
    }

    @Override
    protected void convert(BaseViewHolder helper, NftItemAttrEntity nftItemAttrEntity) {
        helper.setText(R.id.ntf_name_tv,nftItemAttrEntity.getNftItemAttrKey());
        helper.setText(R.id.ntf_color_tv,nftItemAttrEntity.getNftItemAttrValue());
        helper.setText(R.id.ntf_percent_tv,nftItemAttrEntity.getNftItemAttrPercent());
    }
}
