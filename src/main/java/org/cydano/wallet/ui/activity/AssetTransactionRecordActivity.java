/*
 * Shows one token's balance, its fiat value and a four-tab pager of its transaction records, with
 * receive and transfer buttons in a bottom panel. The token comes from the "asset_info" extra, or
 * is filled in with the default coin when that extra is absent. initData shows the passed balance
 * first, then calls getAccountBalance, which replaces it with the server's balance for the current
 * wallet address. getAccountBalance runs again on each UPDATE_WALLET event. The fetched balance is
 * kept as the quantity view's tag, and the transfer button passes it on to TransferActivity.
 */
package org.cydano.wallet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.cydano.core.token.CoreTokenEnum;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.AssetsTransactionRecordAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.AccountBalanceResponse;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.CurrencyRateUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.view.tabindicator.CommonNavigator;
import org.cydano.wallet.view.tabindicator.CommonNavigatorAdapter;
import org.cydano.wallet.view.tabindicator.IPagerIndicator;
import org.cydano.wallet.view.tabindicator.IPagerTitleView;
import org.cydano.wallet.view.tabindicator.LinePagerIndicator;
import org.cydano.wallet.view.tabindicator.MyIndicator;
import org.cydano.wallet.view.tabindicator.SimplePagerTitleView;
import org.cydano.wallet.view.tabindicator.ViewPagerHelper;

/**
 * 资产交易记录
 */
public class AssetTransactionRecordActivity extends BaseActivity {

    @BindView(R.id.coin_icon_iv)
    ImageView coinIconIv;
    @BindView(R.id.coin_name_tv)
    TextView coinNameTv;

    @BindView(R.id.coin_layout)
    LinearLayout coinLayout;

    @BindView(R.id.coin_quantity_tv)
    TextView coinQuantityTv;
    @BindView(R.id.coin_money_tv)
    TextView coinMoneyTv;
    @BindView(R.id.tab_indicator)
    MyIndicator tabIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.bottom_panel_ll)
    LinearLayout bottomPanelLl;

    /**
     * Titles of the four tabs. Tab index i moves the pager to page i, so this order must match the
     * pages that AssetsTransactionRecordAdapter builds.
     */
    private static final int[] mTabList = {
            R.string.all,
            R.string.transfer_out,
            R.string.transfer_in,
            R.string.tab_failure};
    /**
     * The token shown on this screen. It is null between init and initData when no "asset_info"
     * extra was passed, and non-null after initData. The balance fetch, the icon choice and both
     * buttons all read it.
     */
    private TokenBalanceResponse.DataBean assetsEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_transaction_records);
    }

    @Override
    protected void init() {
        // Registers for onReceiveEvent. onDestroy unregisters, so the bus keeps no reference to a
        // finished activity.
        EventUtils.register(this);

        // Null when the caller passed no "asset_info". initData then replaces it with the default
        // coin.
        assetsEntity = (TokenBalanceResponse.DataBean) getIntent().getSerializableExtra("asset_info");
        setTitle(R.string.transactions);

        showRightButton();
        setRightButtonImg(R.mipmap.icon_browser);

        initIndicator();

        // The current wallet is looked up by the address saved in SPUtils. For wallet type 1 the
        // receive and transfer panel is hidden. A later successful balance fetch sets the panel's
        // visibility again from the token's NFT flag.
        WalletEntity walletInfoByAddress = DaoUtils.getInstance().getWalletInfoByAddress(SPUtils.getInstance().getString("current_wallet_address"));
        if (walletInfoByAddress != null) {
            int walletType = walletInfoByAddress.getWalletType();
            if (walletType == 1) {
                bottomPanelLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {
        setRightImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guarded because this listener can fire before initData has filled in a default.
                // The token id string is parsed to a long for the "token_id" extra.
                if (assetsEntity != null) {
                    pushActivity(new Intent(AssetTransactionRecordActivity.this, PendingHistoryRecordActivity.class).putExtra("token_id", Long.parseLong(assetsEntity.getTokenId())));
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (assetsEntity != null) {
            coinNameTv.setText(assetsEntity.getTokenName());
            // Shows the balance passed in with the extra until the server replies. Without a
            // balance string, the amount views keep their layout text.
            if (!TextUtils.isEmpty(assetsEntity.getTokenBalance())) {
               coinQuantityTv.setText(ConvertUtils.getFourFormat(Double.parseDouble(assetsEntity.getTokenBalance())));
                // Fiat value is balance times unit price, e.g. "2.5" at price 4.0 gives 10.0,
                // which is formatted and then converted by CurrencyRateUtils.
                coinMoneyTv.setText("≈ " + CurrencyRateUtils.getCurrentCurrencySymbol() + " " + CurrencyRateUtils.getMoney(ConvertUtils.getPriceFormat(Double.parseDouble(assetsEntity.getTokenBalance()) * assetsEntity.getPrice())));
            }
        } else {
            // The default coin's name and id are set, so the pages and the icon can read the id.
            assetsEntity = new TokenBalanceResponse.DataBean();
            assetsEntity.setTokenName(Constant.DEFAULT_COIN_NAME);
            assetsEntity.setTokenId(Constant.DEFAULT_COIN_ID + "");
        }

        // Picks the icon by comparing the numeric token id with the three core token ids. Any
        // other id gets the generic coin icon.
        if (CoreTokenEnum.NAC.id == Long.parseLong(assetsEntity.getTokenId())) {
            coinIconIv.setImageResource(R.mipmap.nac_icon);
        } else if (CoreTokenEnum.NOMC.id == Long.parseLong(assetsEntity.getTokenId())) {
            coinIconIv.setImageResource(R.mipmap.nomc_icon);
        } else if (CoreTokenEnum.USDN.id == Long.parseLong(assetsEntity.getTokenId())) {
            coinIconIv.setImageResource(R.mipmap.usdn_icon);
        } else {

            coinIconIv.setImageResource(R.mipmap.other_coin_icon);
        }

        // The pages receive the token plus the optional "hash" extra and the "home_send" and
        // "isDeploy" flags, which default to false.
        viewPager.setAdapter(new AssetsTransactionRecordAdapter(this, assetsEntity, getIntent().getStringExtra("hash"), getIntent().getBooleanExtra("home_send", false), getIntent().getBooleanExtra("isDeploy", false)));
        // Must run after the default above, because getAccountBalance dereferences assetsEntity
        // with no null check.
        getAccountBalance();
    }

    /**
     * Runs on the main thread, so it can touch views. Only UPDATE_WALLET triggers a refresh, and
     * only once a token is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {

        int code = event.getCode();

        if (code == EventCode.UPDATE_WALLET) {

            if (assetsEntity != null) {
                getAccountBalance();
            }
        }
    }

    /**
     * 获得账户余额
     */
    private void getAccountBalance() {
        long getTokenId;

        // The three core token names map straight to their enum ids. For any other name the id
        // stored on the token is parsed instead.
        if ("NAC".equals(assetsEntity.getTokenName())) {
            getTokenId = CoreTokenEnum.NAC.id;
        } else if ("NOMC".equals(assetsEntity.getTokenName())) {
            getTokenId = CoreTokenEnum.NOMC.id;
        } else if ("USDN".equals(assetsEntity.getTokenName())) {
            getTokenId = CoreTokenEnum.USDN.id;
        } else {
            getTokenId = Long.parseLong(assetsEntity.getTokenId());
        }


        // Asks for the balances of this token at the current wallet address. The request is tagged
        // with this activity, so OkGo can find it by that tag.
        OkGo.<AccountBalanceResponse>get(Urls.GET_ACCOUNT_BALANCE_LIST)
                .params("instanceId", Constant.CURRENT_INSTANCE_ID)
                .params("tokenId", getTokenId)
                .params("addressArray", SPUtils.getInstance().getString("current_wallet_address"))
                .tag(this)
                .execute(new ResultCallback<AccountBalanceResponse>() {
                    @Override
                    public void onSuccess(Response<AccountBalanceResponse> response) {
                        try {
                            AccountBalanceResponse accountBalanceResponse = response.body();
                            // When the response flag is false, the screen keeps what it already
                            // shows.
                            if (accountBalanceResponse.isFlag()) {
                                for (int i = 0; i < accountBalanceResponse.getData().size(); i++) {

                                    // Matches on token name, not id, and stops at the first entry
                                    // with that name.
                                    if (assetsEntity.getTokenName().equals(accountBalanceResponse.getData().get(i).getTokenName())) {
                                        coinQuantityTv.setText(ConvertUtils.getFourFormat(Double.parseDouble(accountBalanceResponse.getData().get(i).getTokenBalance())));
                                        // The raw double is kept as the tag, so onViewClicked can
                                        // hand the unformatted balance to TransferActivity.
                                        coinQuantityTv.setTag(Double.parseDouble(accountBalanceResponse.getData().get(i).getTokenBalance()));
                                        // Unlike initData, the fiat value here comes from
                                        // ConvertUtils.getPrice using the token name, not from the
                                        // price on the passed entity.
                                        coinMoneyTv.setText("≈ " + CurrencyRateUtils.getCurrentCurrencySymbol() + " " + CurrencyRateUtils.getMoney(ConvertUtils.getPriceFormat(ConvertUtils.getPrice(assetsEntity.getTokenName(), Double.parseDouble(accountBalanceResponse.getData().get(i).getTokenBalance())))));
                                        // The panel is hidden for NFT tokens and shown for others.
                                        // This replaces whatever init chose from the wallet type.
                                        if (accountBalanceResponse.getData().get(i).isNftToken()) {
                                            bottomPanelLl.setVisibility(View.GONE);
                                        } else {
                                            bottomPanelLl.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A null body or data, or a balance that does not parse, ends up here.
                            // The views keep their earlier values.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<AccountBalanceResponse> response) {
                        // Network or parse failures from OkGo are shown to the user as a toast.
                        toastError(response.getException());
                    }
                });

    }

    private void initIndicator() {

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mTabList is a constant array, so this always returns 4.
                return mTabList == null ? 0 : mTabList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTabList[index]);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(getColor(R.color.text_color));
                // Normal and selected colours are the same, so only the underline shows which tab
                // is selected.
                simplePagerTitleView.setSelectedColor(getColor(R.color.text_color));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Jumps to the page without a smooth scroll.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getColor(R.color.blue));
                return indicator;
            }
        });

        tabIndicator.setNavigator(commonNavigator);
        // Links the indicator and the pager, so swiping also moves the underline.
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }

    @OnClick({R.id.receive_payment_btn, R.id.transfer_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.receive_payment_btn:
                pushActivity(new Intent(this, ReceivePaymentActivity.class).putExtra("asset_info", assetsEntity));
                break;
            case R.id.transfer_btn:
                // The tag is set only after a successful fetch. Until then the balance from the
                // intent is sent unchanged.
                if (coinQuantityTv.getTag() != null) {
                    // Writes the fetched balance into the shared entity, e.g. tag 12.5 becomes
                    // "12.5". The same object is later reused by the receive button and the pages.
                    assetsEntity.setTokenBalance(coinQuantityTv.getTag().toString());
                }
                pushActivity(new Intent(this, TransferActivity.class).putExtra("asset_info", assetsEntity));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the register call in init.
        EventUtils.unregister(this);
        super.onDestroy();
    }
}
