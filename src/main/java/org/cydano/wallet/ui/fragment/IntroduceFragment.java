/*
 * Shows details of an NFT collection passed in the fragment arguments under the key
 * introduce_info. These are two totals, floor price, protocol, contract address, minting token and
 * about text. It also fills a grid with an icon-and-link entry for each non-empty website or
 * social link. init writes straight into the bound views, so it relies on them being bound by the
 * time it runs. Tapping the contract address or the minting token copies that view's text to the
 * clipboard.
 */
package org.cydano.wallet.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.ResourceAdapter;
import org.cydano.wallet.entity.ResourceEntity;
import org.cydano.wallet.entity.rsponse.NftCollDetailResponse;

public class IntroduceFragment extends BaseFragment {


    @BindView(R.id.nftCollTotalSupply_tv)
    TextView nftCollTotalSupplyTv;
    @BindView(R.id.nftCollHolderTotal_tv)
    TextView nftCollHolderTotalTv;
    @BindView(R.id.minting_token_tv)
    TextView mintingTokenTv;
    @BindView(R.id.nftCollFloorPrice_tv)
    TextView nftCollFloorPriceTv;
    @BindView(R.id.nftCollProtocol_tv)
    TextView nftCollProtocolTv;
    @BindView(R.id.nftCollContractAddress_tv)
    TextView nftCollContractAddressTv;
    @BindView(R.id.about_tv)
    TextView aboutTv;
    @BindView(R.id.grid_lv)
    GridView gridLv;

    @Override
    protected void init() {

        Bundle bundle = getArguments();
        // When arguments or the entry are missing, every view keeps its layout default text
        // instead of failing.
        if (bundle != null) {
            NftCollDetailResponse.DataBean introduceInfo = (NftCollDetailResponse.DataBean) bundle
                    .getSerializable("introduce_info");
            if(introduceInfo != null){
                // String.valueOf turns the values into text; passing an int straight to setText
                // would instead look it up as a string resource id.
                nftCollTotalSupplyTv.setText(String.valueOf(introduceInfo.getNftCollTotalSupply()));
                nftCollHolderTotalTv.setText(String.valueOf(introduceInfo.getNftCollHolderTotal()));
                nftCollFloorPriceTv.setText(introduceInfo.getNftCollFloorPrice());
                nftCollProtocolTv.setText(introduceInfo.getNftCollProtocol());
                nftCollContractAddressTv.setText(introduceInfo.getNftCollContractAddress());
                mintingTokenTv.setText(introduceInfo.getMintTokenSymbol());

                aboutTv.setText(introduceInfo.getNftCollAbout());
                // Without a cover object no adapter is set, so the grid stays empty.
                if(introduceInfo.getNftCollCover() != null){
                    // Entries are added in a fixed order (website, email, Twitter, Telegram,
                    // Facebook, Medium, LinkedIn, Instagram), each only when its link is
                    // non-empty. For example, with just a website and a Telegram link the list
                    // holds two entries, website first.
                    List<ResourceEntity> mDatas = new ArrayList<>();
                    NftCollDetailResponse.DataBean.NftCollDetail nftCollCover = introduceInfo.getNftCollCover();
                    if(!TextUtils.isEmpty(nftCollCover.getWebsiteUrl())){
                        mDatas.add(new ResourceEntity(R.mipmap.icon_website, nftCollCover.getWebsiteUrl()));
                    }
                    if(!TextUtils.isEmpty(nftCollCover.getEmailUrl())){
                        mDatas.add(new ResourceEntity(R.mipmap.icon_email, nftCollCover.getEmailUrl()));
                    }
                    if(!TextUtils.isEmpty(nftCollCover.getTwitterUrl())){
                        mDatas.add(new ResourceEntity(R.mipmap.icon_twitter, nftCollCover.getTwitterUrl()));
                    }
                    if(!TextUtils.isEmpty(nftCollCover.getTelegramUrl())){
                        mDatas.add(new ResourceEntity(R.mipmap.icon_telegram, nftCollCover.getTelegramUrl()));
                    }
                    if(!TextUtils.isEmpty(nftCollCover.getFacebookUrl())){
                        mDatas.add(new ResourceEntity(R.mipmap.icon_facebook, nftCollCover.getFacebookUrl()));
                    }
                    if(!TextUtils.isEmpty(nftCollCover.getMediumUrl())){
                        mDatas.add(new ResourceEntity(R.mipmap.icon_medium, nftCollCover.getMediumUrl()));
                    }
                    if(!TextUtils.isEmpty(nftCollCover.getLinkinUrl())){
                        mDatas.add(new ResourceEntity(R.mipmap.icon_linkedin, nftCollCover.getLinkinUrl()));
                    }
                    if(!TextUtils.isEmpty(nftCollCover.getInstagramUrl())){
                        mDatas.add(new ResourceEntity(R.mipmap.icon_instagram, nftCollCover.getInstagramUrl()));
                    }
                    // The adapter is set even when no link passed the checks, in which case it
                    // gets an empty list.
                    ResourceAdapter adapter = new ResourceAdapter(getContext());
                    adapter.setData(mDatas);
                    gridLv.setAdapter(adapter);
                }

            }
        }
    }

    @Override
    protected void initListener() {
        // Copies whatever the view currently shows, which is the layout default if no argument
        // data arrived.
        nftCollContractAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardUtils.copyText(nftCollContractAddressTv.getText().toString());
                toast(R.string.copy_to_clipboard);
            }
        });
        mintingTokenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardUtils.copyText(mintingTokenTv.getText().toString());
                toast(R.string.copy_to_clipboard);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_introduce;
    }
}
