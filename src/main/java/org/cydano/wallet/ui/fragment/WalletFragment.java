/*
 * Main wallet screen: a header with the current wallet's name, address and total assets, and a
 * two-page pager holding an AssetsFragment and an NFTFragment under a tab strip. Wallet details
 * come from the saved current_wallet_address and the local database in initData. Later EventBus
 * messages update them, along with the total and the currency unit, and reload both pages after an
 * instance change. The show_plaintext preference decides whether the total appears formatted or
 * masked; the checkbox writes it and broadcasts SHOW_PLAINTEXT. Header buttons open transfer,
 * receive, scan, token and wallet screens, and scan and instance-switch results return through
 * onActivityResult.
 */
package org.cydano.wallet.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.king.zxing.CameraScan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.MarketAdapter;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.ui.activity.AddTokenActivity;
import org.cydano.wallet.ui.activity.CrossInstanceTransferActivity;
import org.cydano.wallet.ui.activity.InstanceListActivity;
import org.cydano.wallet.ui.activity.InviteFriendActivity;
import org.cydano.wallet.ui.activity.QrScanActivity;
import org.cydano.wallet.ui.activity.ReceivePaymentActivity;
import org.cydano.wallet.ui.activity.TransferActivity;
import org.cydano.wallet.ui.activity.WalletEditActivity;
import org.cydano.wallet.ui.activity.WalletManagementActivity;
import org.cydano.wallet.utils.CurrencyRateUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.StringUtils;
import org.cydano.wallet.view.tabindicator.CommonNavigator;
import org.cydano.wallet.view.tabindicator.CommonNavigatorAdapter;
import org.cydano.wallet.view.tabindicator.IPagerIndicator;
import org.cydano.wallet.view.tabindicator.IPagerTitleView;
import org.cydano.wallet.view.tabindicator.LinePagerIndicator;
import org.cydano.wallet.view.tabindicator.LinePagerIndicator2;
import org.cydano.wallet.view.tabindicator.MyIndicator;
import org.cydano.wallet.view.tabindicator.SimplePagerTitleView;
import org.cydano.wallet.view.tabindicator.ViewPagerHelper;

/**
 * 钱包页面
 */
public class WalletFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.tab_indicator)
    MyIndicator tabIndicator;
    @BindView(R.id.wallet_name_tv)
    TextView walletNameTv;
    @BindView(R.id.wallet_address_tv)
    TextView walletAddressTv;
    @BindView(R.id.show_text_cb)
    MaterialCheckBox showTextCb;
    @BindView(R.id.unit_tv)
    TextView unitTv;
    @BindView(R.id.total_assets_tv)
    TextView totalAssetsTv;
    @BindView(R.id.top_bg_rl)
    RelativeLayout topBgRl;

    /**
     * Kept so header actions can read the native coin balance and price from the assets page and
     * reload both pages. Both stay null until init runs, which getAllTokenBalance and
     * getNftCollList check.
     */
    private AssetsFragment assetsFragment;
    private NFTFragment nftFragment;
    /**
     * Latest total from UPDATE_TOTALASSETS, held as text and starting at "0.00", so the checkbox
     * can redraw it in either form without a new fetch.
     */
    private String totalAssets = "0.00";

    /**
     * Request codes that tell onActivityResult whether a result came from the QR scanner or from
     * the instance list.
     */
    private static final int REQUEST_CODE_QRSCAN = 1;
    private static final int REQUEST_CODE_SWITCHINSTANCE = 2;

    /**
     * Tab titles, in the same order as the pages added in init, so tab index i selects page i.
     */
    private static final int[] mTabList = {R.string.assets, R.string.nft};

    @Override
    protected void init() {
        //设置标题
        setTitle(Constant.CURRENT_INSTANCE_NAME);

        // Paired with the unregister call in onDestroyView.
        EventUtils.register(this);
        setTransparentStatusBarPadding(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = BarUtils.getStatusBarHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topBgRl.getLayoutParams();
            // The header background height becomes the status bar height plus 220dp, set on the
            // existing params object; e.g. a 63px status bar at density 3 gives 63 + 660 = 723px.
            params.height = statusBarHeight + ConvertUtils.dp2px(220);
        }

        List<Fragment> fragmentList = new ArrayList<>();
        assetsFragment = new AssetsFragment();
        nftFragment = new NFTFragment();

        fragmentList.add(assetsFragment);
        fragmentList.add(nftFragment);

        viewPager.setAdapter(new MarketAdapter(this, fragmentList));
        // Page 0 is the assets page; add_coin_iv acts only while that index is current.
        viewPager.setCurrentItem(0, false);

        initIndicator();

        // Unit symbol at start; the EXCHANGE_UNIT event replaces it later.
        unitTv.setText(CurrencyRateUtils.getCurrentCurrencySymbol());
    }

    @Override
    protected void initListener() {
        //切换连接
        getToolbarTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换连接
                pushActivityForResult(new Intent(getContext(), InstanceListActivity.class), REQUEST_CODE_SWITCHINSTANCE);
            }
        });

        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //钱包选择
                pushActivity(new Intent(getContext(), WalletManagementActivity.class).putExtra("is_select", true));
            }
        });

        //扫码
        setRightImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushActivityForResult(QrScanActivity.class, REQUEST_CODE_QRSCAN);
                // The fade transition is applied right after the scanner is launched.
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        //显示 | 隐藏
        showTextCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the unit and the formatted amount; unchecked hides the unit and
                // shows the masked text from getEncryptChar.
                if (isChecked) {
                    unitTv.setVisibility(View.VISIBLE);
                    totalAssetsTv.setText(CurrencyRateUtils.getMoney(totalAssets));
                } else {
                    unitTv.setVisibility(View.GONE);
                    totalAssetsTv.setText(StringUtils.getEncryptChar(totalAssets));
                }
                // The new state is both broadcast and saved, so other subscribers follow it and
                // initData and later UPDATE_TOTALASSETS events read it back.
                EventUtils.post(new EventMessage(EventCode.SHOW_PLAINTEXT, isChecked));
                SPUtils.getInstance().put("show_plaintext", isChecked);
            }
        });
    }

    @Override
    protected void initData() {
        // If no wallet matches the saved address, the name and address views keep their previous
        // text.
        String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");
        WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(currentWalletAddress);
        if (walletEntity != null) {
            walletNameTv.setText(walletEntity.getName());
            // Wallet type 1 gets the watch_wallet label appended in brackets after two spaces,
            // e.g. name "Main" becomes "Main  [label]".
            if (walletEntity.getWalletType() == 1) {
                walletNameTv.setText(walletEntity.getName() + "  [" + getString(R.string.watch_wallet) + "]");
            }
            walletAddressTv.setText(walletEntity.getAddress());
        }

        // is_ciphertext holds the show_plaintext preference, default true; true means the
        // formatted amount with its unit.
        boolean is_ciphertext = SPUtils.getInstance().getBoolean("show_plaintext", true);
        if (is_ciphertext) {
            unitTv.setVisibility(View.VISIBLE);
            totalAssetsTv.setText(CurrencyRateUtils.getMoney(totalAssets));
        } else {
            unitTv.setVisibility(View.GONE);
            totalAssetsTv.setText(StringUtils.getEncryptChar(totalAssets));
        }
        showTextCb.setChecked(is_ciphertext);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setPadding(0, 0, 0, 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabList == null ? 0 : mTabList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Each title gets 10dp horizontal padding, and tapping it scrolls the pager to the
                // same index with animation.
                simplePagerTitleView.setPadding(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
                simplePagerTitleView.setText(mTabList[index]);
                simplePagerTitleView.setNormalColor(getContext().getColor(R.color.text_sub_color));
                simplePagerTitleView.setSelectedColor(getContext().getColor(R.color.text_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index, true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator2 indicator = new LinePagerIndicator2(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getContext().getColor(R.color.text_color));
                return indicator;
            }
        });
        tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled for both codes. A scan opens a transfer; an instance switch
        // refreshes the title and reloads balances and NFTs, the same steps as the
        // UPDATE_INSTANCE_BALANCES event.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_QRSCAN) {
                //扫码
                if (data != null) {
                    // The camera result is tried first; if it is empty, the photo_scan_result
                    // extra is used instead.
                    String scanResult = CameraScan.parseScanResult(data);
                    if (TextUtils.isEmpty(scanResult)) {
                        scanResult = data.getStringExtra("photo_scan_result");
                    }
                    // The scanned text becomes the transfer's to-address for the default coin,
                    // with the balance read from the assets page; unlike send_tv, no price is set.
                    TokenBalanceResponse.DataBean dataBean = new TokenBalanceResponse.DataBean();
                    dataBean.setTokenId(Constant.DEFAULT_COIN_ID + "");
                    dataBean.setTokenName(Constant.DEFAULT_COIN_NAME);
                    dataBean.setTokenBalance(assetsFragment.getNacTokenBalance());
                    dataBean.setToAddress(scanResult);
                    pushActivity(new Intent(getContext(), TransferActivity.class).putExtra("asset_info", dataBean).putExtra("home_send", true));
                }
            } else if (requestCode == REQUEST_CODE_SWITCHINSTANCE) {
                //切换连接
                setTitle(Constant.CURRENT_INSTANCE_NAME);
                //重新初始化数据
                getAllTokenBalance();
                getNftCollList();
            }
        }
    }

    @OnClick({R.id.more_iv, R.id.copy_iv, R.id.send_tv, R.id.receive_tv, R.id.add_coin_iv, R.id.exchange_tv, R.id.invite_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_iv:
                // Passes the address currently shown in the header, so it follows the latest
                // UPDATE_WALLET event.
                pushActivity(new Intent(getContext(), WalletEditActivity.class).putExtra("wallet_address", walletAddressTv.getText().toString()));
                break;
            case R.id.copy_iv:
                ClipboardUtils.copyText(walletAddressTv.getText().toString());
                toast(R.string.copy_to_clipboard);
                break;
            case R.id.send_tv:
                //NAC主币信息
                TokenBalanceResponse.DataBean dataBean = new TokenBalanceResponse.DataBean();
                // The native coin's entry is built from Constant defaults plus the balance and
                // price read from the assets page, with the home_send flag set.
                dataBean.setTokenId(Constant.DEFAULT_COIN_ID + "");
                dataBean.setTokenName(Constant.DEFAULT_COIN_NAME);
                dataBean.setTokenBalance(assetsFragment.getNacTokenBalance());
                dataBean.setPrice(assetsFragment.getNacTokenPrice());
                pushActivity(new Intent(getContext(), TransferActivity.class).putExtra("asset_info", dataBean).putExtra("home_send", true));
                break;
            case R.id.receive_tv:
                // Receive needs only the coin id and name, with no balance or price.
                TokenBalanceResponse.DataBean data = new TokenBalanceResponse.DataBean();
                data.setTokenId(Constant.DEFAULT_COIN_ID + "");
                data.setTokenName(Constant.DEFAULT_COIN_NAME);
                pushActivity(new Intent(getContext(), ReceivePaymentActivity.class).putExtra("asset_info", data));
                break;
            case R.id.add_coin_iv:
                // Adding a token opens only while the assets page is current; on the NFT page the
                // tap does nothing.
                if (viewPager.getCurrentItem() == 0) {
                    pushActivity(AddTokenActivity.class);
                }
                break;
            case R.id.exchange_tv:
                pushActivity(CrossInstanceTransferActivity.class);
                break;
            case R.id.invite_tv:
                pushActivity(InviteFriendActivity.class);
                break;
        }
    }

    /**
     * 查询所有的代币余额
     */
    public void getAllTokenBalance() {
        // Public so other code can trigger a reload; it does nothing while assetsFragment is still
        // null.
        if (assetsFragment != null) {
            assetsFragment.getAllTokenBalance(false);
        }
    }

    public void getNftCollList() {
        if (nftFragment != null) {
            // refresh runs before the fetch, which is then called with false, as in the balance
            // reload.
            nftFragment.refresh();
            nftFragment.getNtfCollList(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Each code is tested separately, so every message is matched against all four.
        // UPDATE_WALLET and UPDATE_TOTALASSETS are ignored when they carry no data.
        if (eventMessage.getCode() == EventCode.UPDATE_WALLET && eventMessage.getData() != null) {
            WalletEntity w = (WalletEntity) eventMessage.getData();
            walletNameTv.setText(w.getName());
            if (w.getWalletType() == 1) {
                walletNameTv.setText(w.getName() + "  [" + getString(R.string.watch_wallet) + "]");
            }
            walletAddressTv.setText(w.getAddress());
        }

        if (eventMessage.getCode() == EventCode.UPDATE_TOTALASSETS && eventMessage.getData() != null) {
            // Stored as text so the checkbox listener can redraw it later. The preference is read
            // again here, and unit visibility is left as it was.
            totalAssets = eventMessage.getData().toString();
            boolean is_ciphertext = SPUtils.getInstance().getBoolean("show_plaintext", true);
            if (is_ciphertext) {
                totalAssetsTv.setText(CurrencyRateUtils.getMoney(totalAssets));
            } else {
                totalAssetsTv.setText(StringUtils.getEncryptChar(totalAssets));
            }
        }

        // Same reload as returning from the instance list: title, balances and NFT list.
        if (eventMessage.getCode() == EventCode.UPDATE_INSTANCE_BALANCES) {
            setTitle(Constant.CURRENT_INSTANCE_NAME);
            getAllTokenBalance();
            getNftCollList();
        }

        if (eventMessage.getCode() == EventCode.EXCHANGE_UNIT) {
            unitTv.setText(CurrencyRateUtils.getCurrentCurrencySymbol());
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in init.
        EventUtils.unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_wallet;
    }
}
