/*
 * Shows the NFTs of one collection held by the current wallet in a three-column grid, and lets the
 * user select some or all of them for transfer. Pages are fetched with OkGo for the collection
 * from the launch extra. Each successful page is appended and advances mPageNum, and the adapter's
 * load-more callback requests the next one. Select-all and per-item taps keep the transfer
 * button's count and enabled state and the right-hand title in step with the adapter's selection.
 * The screen joins the event bus in init, closes on FINISH_ACTIVITY and leaves the bus in
 * onDestroy.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.SelectNftAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.NftItemEntity;
import org.cydano.wallet.entity.rsponse.NftCollDetailListResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.view.SpaceItemDecoration2;

/**
 * des 选择转账NFT页面
 */

public class ChooseTransferNFTActivity extends BaseActivity {
    @BindView(R.id.nft_lv)
    RecyclerView nftLv;
    @BindView(R.id.transfer_btn)
    Button transferBtn;


    private SelectNftAdapter selectNftAdapter;

    private NftItemEntity mNftItemInfo;
    /**
     * Next page to request, counting from 1; it is advanced only in setData after a successful
     * page.
     */
    private int mPageNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_transfer_nft);
    }

    @Override
    protected void init() {
        EventUtils.register(this);
        // If this extra is absent, initData loads nothing.
        mNftItemInfo = (NftItemEntity) getIntent().getSerializableExtra("nft_item_info");
        BarUtils.setStatusBarLightMode(this, false);
        showRightTxt();


        nftLv.addItemDecoration(new SpaceItemDecoration2());
        nftLv.setLayoutManager(new GridLayoutManager(this, 3));

        selectNftAdapter = new SelectNftAdapter();
        nftLv.setAdapter(selectNftAdapter);

        // Shows the starting selection count, for example "(0)" before anything is chosen.
        transferBtn.setText(getString(R.string.transfer) + "(" + selectNftAdapter.getSelectCount() + ")");
    }

    @Override
    protected void initListener() {
        setRightTitleOnClickListener(view -> {
            // The current right-hand text serves as the toggle state: "select all" selects
            // everything, and the other label clears the selection.
            if (getRightText().getText().toString().equals(getString(R.string.select_all_nft))) {
                setRightTitle(R.string.no_select_all_nft);
                selectNftAdapter.selectAll(true);
                transferBtn.setText(getString(R.string.transfer) + "(" + selectNftAdapter.getSelectCount() + ")");
                transferBtn.setEnabled(true);
            } else {
                setRightTitle(R.string.select_all_nft);
                selectNftAdapter.selectAll(false);
                transferBtn.setText(getString(R.string.transfer) + "(" + selectNftAdapter.getSelectCount() + ")");
                transferBtn.setEnabled(false);
            }

        });

        selectNftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看大图
                pushActivity(new Intent(ChooseTransferNFTActivity.this, ViewImageActivity.class).putExtra("img_info", (Serializable) selectNftAdapter.getItem(position)));
            }
        });

        selectNftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.select_item_iv:
                        // The adapter updates the tapped item's selection, and the count is then
                        // read back from it.
                        selectNftAdapter.selectByPosition(position);

                        int selectCount = selectNftAdapter.getSelectCount();

                        transferBtn.setText(getString(R.string.transfer) + "(" + selectCount + ")");

                        // Transfer is enabled only while at least one item is selected.
                        if (selectCount > 0) {
                            transferBtn.setEnabled(true);
                        } else {
                            transferBtn.setEnabled(false);
                        }

                        // When every loaded item is selected, the title switches to offer
                        // deselect-all.
                        if (selectCount == selectNftAdapter.getItemCount()) {
                            setRightTitle(R.string.no_select_all_nft);
                        } else {
                            setRightTitle(R.string.select_all_nft);
                        }
                        break;
                }
            }
        });

        //加载更多
        selectNftAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Requests the page numbered by mPageNum.
                getNtfitemList();
            }
        }, nftLv);


        //转赠
        transferBtn.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Passes the adapter's selected list and the collection's cover icon on to the
                // transfer screen.
                pushActivity(new Intent(ChooseTransferNFTActivity.this, NFTIncreaseActivity.class).putExtra("nft_item_info", selectNftAdapter.getSelectList()).putExtra("coverIcon", mNftItemInfo.getCoverIcon()));
            }
        });
    }

    @Override
    protected void initData() {
        // The first page is requested only when a collection was passed in.
        if (mNftItemInfo != null) {
            getNtfitemList();
        }
    }

    /**
     * 获取NFT资产合约 列表信息(选择转账 获取列表)
     */
    public void getNtfitemList() {
        //当前钱包地址
        String address = SPUtils.getInstance().getString("current_wallet_address");

        // The query sends instance, wallet address, page number and collection token id; the
        // request is tagged with this activity.
        OkGo.<NftCollDetailListResponse>get(Urls.GET_NTFITEM_LIST)
                .params("instanceId", mNftItemInfo.getInstanceId())
                .params("walletAddress", address)
                .params("pageNum", mPageNum)
                .params("collTokenId", mNftItemInfo.getNftItemTokenId())
                .tag(this)
                .execute(new ResultCallback<NftCollDetailListResponse>() {

                    @Override
                    public void onFinish() {
                        // Runs after both success and error; the load-more footer completes on a
                        // page and fails otherwise.
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<NftCollDetailListResponse> response) {
                        try {
                            NftCollDetailListResponse body = response.body();
                            // A false flag toasts the server message and marks the load-more
                            // footer as failed; any exception while handling the body is only
                            // printed.
                            if (body.isFlag()) {
                                setData(body);
                                selectNftAdapter.loadMoreComplete();
                            } else {
                                toast(body.getMessage());
                                selectNftAdapter.loadMoreFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<NftCollDetailListResponse> response) {
                        toastError(response.getException());
                        selectNftAdapter.loadMoreFail();
                    }
                });
    }

    private void setData(NftCollDetailListResponse response) {

        List<NftItemEntity> dataList = response.getData().getContent();
        // A null content list counts as an empty page.
        int size = dataList == null ? 0 : dataList.size();


        // The counter moves forward even for an empty page, so the next request asks for the
        // following page.
        mPageNum++;

        if (size > 0) {
            selectNftAdapter.addData(dataList);
        }

        // After page 1 of 1 is loaded, mPageNum becomes 2, and 2 > 1 ends loading; with 3 pages,
        // loading ends after the third.
        if (mPageNum > response.getData().getTotalPages()) {
            selectNftAdapter.loadMoreEnd(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Lets another screen, for example the broadcast result screen, close this one.
        if (message.getCode() == EventCode.FINISH_ACTIVITY) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the event bus so the destroyed activity stops receiving events.
        EventUtils.unregister(this);
    }
}
