/*
 * Lists the wallets of one group in a RecyclerView, fetches their token balances from the server
 * and shows each balance with a price-based total. Arguments from newInstance set the group and
 * whether the list is a picker. init builds the adapter, initListener attaches tap handling, and
 * initData loads wallets from the local DAO and then requests balances. In picker mode, tapping a
 * wallet stores its address as the current wallet, posts UPDATE_WALLET if it changed and closes
 * the activity; otherwise a tap opens the edit screen. A REFRESH_WALLET_LIST event reloads the
 * list while the bus registration from onCreate lasts, until onDestroy releases it.
 */
package org.cydano.wallet.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.cydano.core.token.CoreTokenEnum;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.WalletAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.AccountBalanceResponse;
import org.cydano.wallet.entity.rsponse.QuoteResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.ui.activity.WalletEditActivity;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.view.ItemDecorationWallet;
import org.cydano.wallet.widgets.QrDialog;

public class WalletManagementFragment extends BaseFragment {

    @BindView(R.id.wallet_lv)
    RecyclerView walletLv;

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String GROUP_ID = "group_id";
    private static final String SELECT = "is_select";

    /**
     * Request code sent with the intent that opens the edit screen.
     */
    private static int REQUEST_CODE_EDITWALLET = 2;

    private View notDataView;

    private long mGroupId;
    private WalletAdapter walletAdapter;
    /**
     * True when the list was opened to pick a wallet rather than to manage wallets.
     */
    private boolean isSelect;

    /**
     * Stores the group id and picker flag as fragment arguments, so onCreate reads them back,
     * including when the fragment is recreated.
     */
    public static WalletManagementFragment newInstance(long groupId, boolean select) {

        Bundle args = new Bundle();

        args.putLong(GROUP_ID, groupId);
        args.putBoolean(SELECT, select);

        WalletManagementFragment fragment = new WalletManagementFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Registering here lets events arrive for the whole fragment lifetime, up to the matching
        // unregister in onDestroy.
        EventUtils.register(this);

        // Without arguments, the group id stays 0 and the picker flag stays false.
        if (getArguments() != null) {

            mGroupId = getArguments().getLong(GROUP_ID);

            isSelect = getArguments().getBoolean(SELECT);
        }
    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_wallet_management;
    }

    @Override
    protected void init() {

        // Inflated against the list's parent only for its layout parameters and not attached; the
        // adapter shows it whenever its data is empty.
        notDataView = getLayoutInflater().inflate(R.layout.no_data_layout, (ViewGroup) walletLv.getParent(), false);

        walletLv.addItemDecoration(new ItemDecorationWallet(10));
        walletLv.setLayoutManager(new LinearLayoutManager(getContext()));

        walletAdapter = new WalletAdapter();
        walletAdapter.setEmptyView(notDataView);
        walletLv.setAdapter(walletAdapter);
    }

    @Override
    protected void initListener() {

        walletAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // In multi-select mode a tap only toggles the row and updates the title. With 3
                // wallets and all 3 selected, the right title offers to cancel select-all; with
                // fewer selected it offers select-all.
                if (walletAdapter.isShowSelectMode()) {
                    walletAdapter.selectByPosition(position);

                    if (walletAdapter.getSelectList().size() == walletAdapter.getData().size()) {
                        setRightTitle(R.string.select_all_cancel);
                    } else {
                        setRightTitle(R.string.select_all);
                    }

                } else {

                    WalletEntity walletEntity = walletAdapter.getItem(position);

                    if (isSelect) {

                        // The address is stored and UPDATE_WALLET posted only when the picked
                        // wallet differs from the current one; the activity closes either way.
                        if (!SPUtils.getInstance().getString("current_wallet_address").equals(walletEntity.getAddress())) {

                            SPUtils.getInstance().put("current_wallet_address", walletEntity.getAddress());

                            EventUtils.post(new EventMessage<>(EventCode.UPDATE_WALLET, walletEntity));
                        }
                        getActivity().finish();

                    } else {
                        // The edit screen receives the wallet's address under "wallet_address";
                        // the fade transition applies to this switch, and the current activity is
                        // then finished.
                        pushActivityForResult(new Intent(getContext(), WalletEditActivity.class).putExtra("wallet_address", walletEntity.getAddress()), REQUEST_CODE_EDITWALLET);
                        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        getActivity().finish();
                    }
                }
            }
        });

        walletAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Same toggle as a row tap. Returning early keeps child views such as the QR icon
                // from acting while rows are being selected.
                if (walletAdapter.isShowSelectMode()) {
                    walletAdapter.selectByPosition(position);

                    if (walletAdapter.getSelectList().size() == walletAdapter.getData().size()) {
                        setRightTitle(R.string.select_all_cancel);
                    } else {
                        setRightTitle(R.string.select_all);
                    }
                    return;
                }

                if (isSelect) {

                    switch (view.getId()) {

                        case R.id.receive_code_iv:

                            // The dialog is shown before its address is set.
                            QrDialog qrDialog = new QrDialog(getContext());
                            qrDialog.show();
                            qrDialog.setAddress(walletAdapter.getItem(position).getAddress());

                            break;

                        case R.id.wallet_address_tv:
                            ClipboardUtils.copyText(walletAdapter.getItem(position).getAddress());
                            toast(R.string.copy_to_clipboard);

                            break;

                        // Any other child view in picker mode acts like tapping the row: it
                        // selects the wallet and closes the activity.
                        default:
                            WalletEntity walletEntity = walletAdapter.getItem(position);

                            if (!SPUtils.getInstance().getString("current_wallet_address").equals(walletEntity.getAddress())) {

                                SPUtils.getInstance().put("current_wallet_address", walletEntity.getAddress());

                                EventUtils.post(new EventMessage<>(EventCode.UPDATE_WALLET, walletEntity));
                            }
                            getActivity().finish();
                            break;
                    }

                } else {

                    switch (view.getId()) {

                        case R.id.receive_code_iv:
                            QrDialog qrDialog = new QrDialog(getContext());
                            qrDialog.show();
                            qrDialog.setAddress(walletAdapter.getItem(position).getAddress());

                            break;

                        case R.id.wallet_address_tv:
                            ClipboardUtils.copyText(walletAdapter.getItem(position).getAddress());
                            toast(R.string.copy_to_clipboard);

                            break;

                        // Outside picker mode, only the QR icon and the address text react to
                        // taps.
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

        // Replaces the adapter's data with the group's wallets; an empty result brings up the
        // empty view.
        List<WalletEntity> walletEntities = DaoUtils.getInstance().getWalletListByGroupId(mGroupId);

        walletAdapter.setNewData(walletEntities);

        // Balances are requested only for a non-empty list, because for an empty list
        // getAddressList finds no comma, lastIndexOf returns -1 and substring throws.
        if (walletEntities.size() > 0) {
            String addressList = getAddressList(walletEntities);
            getAccountBalance(addressList);
        }
    }

    /**
     * Delivered on the main thread, where initData can update the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {

        if (eventMessage.getCode() == EventCode.REFRESH_WALLET_LIST) {
            initData();
        }
    }

    /**
     * 获取资产 账户
     */
    private void getAccountBalance(String addressList) {

        // One GET request asks for the NAC token balance of every address at once; the tag ties
        // the request to this fragment so OkGo can cancel it by tag.
        OkGo.<AccountBalanceResponse>get(Urls.GET_ACCOUNT_BALANCE_LIST)
                .params("instanceId", Constant.CURRENT_INSTANCE_ID)
                .params("tokenId", CoreTokenEnum.NAC.id)
                .params("addressArray", addressList)
                .tag(this)
                .execute(new ResultCallback<AccountBalanceResponse>() {

                    @Override
                    public void onSuccess(Response<AccountBalanceResponse> response) {
                        // A failure while reading the body or parsing a balance is only logged.
                        // Rows updated before the failure keep their new values, but the list is
                        // not redrawn because notifyDataSetChanged is skipped.
                        try {
                            handleData(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<AccountBalanceResponse> response) {
                        // Network or server errors are shown as a toast.
                        toastError(response.getException());
                    }
                });
    }

    /**
     * 获取地址列表
     */
    private String getAddressList(List<WalletEntity> walletEntities) {

        // Joins the addresses with commas. For ["a1", "b2"] the buffer becomes "a1,b2,",
        // lastIndexOf(",") is 5, and substring(0, 5) gives "a1,b2".
        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < walletEntities.size(); i++) {
            stringBuffer.append(walletEntities.get(i).getAddress());
            stringBuffer.append(",");
        }

        String addressList = stringBuffer.toString();

        return addressList.substring(0, addressList.lastIndexOf(","));
    }

    /**
     * 处理获取到的资产
     */
    private void handleData(AccountBalanceResponse response) throws Exception {

        // Each wallet row is matched against the response by address in a nested loop. Only the
        // first matching entry is used, and rows without a match keep their earlier totals.
        List<AccountBalanceResponse.DataBean> dataList = response.getData();

        for (int i = 0; i < walletAdapter.getData().size(); i++) {

            WalletEntity walletEntity = walletAdapter.getItem(i);

            for (int j = 0; j < dataList.size(); j++) {

                AccountBalanceResponse.DataBean dataBean = dataList.get(j);

                if (walletEntity.getAddress().equals(dataBean.getAddress())) {

                    // The balance arrives as a string; a non-numeric value throws
                    // NumberFormatException, which the caller's catch absorbs.
                    walletEntity.setTotalAsset(Double.parseDouble(dataBean.getTokenBalance()));

                    // cached quote response, keyed by its request URL
                    CacheEntity cacheEntity = CacheManager.getInstance().get("https://service.wallet.example/api/v1/getPrice");

                    // Without a cached quote, totalPrice is left unchanged, so the price total
                    // depends on a quote already being in OkGo's cache.
                    if (null != cacheEntity) {

                        QuoteResponse quoteResponse = (QuoteResponse) cacheEntity.getData();

                        for (int a = 0; a < quoteResponse.getData().size(); a++) {

                            QuoteResponse.DataBean dataBean1 = quoteResponse.getData().get(a);

                            if (Constant.DEFAULT_COIN_NAME.equals(dataBean1.getCoinName())) {

                                // The price total is the balance times the default coin's price: a
                                // balance of 2.5 at a price of 0.4 gives 1.0. The first coin with
                                // the default name wins.
                                walletEntity.setTotalPrice(walletEntity.getTotalAsset() * dataBean1.getCoinPrice());

                                break;
                            }
                        }
                    }

                    break;
                }
            }
        }

        // The list is redrawn once, after all rows are updated.
        walletAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pairs with the register call in onCreate so the bus stops delivering events to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
    }
}
