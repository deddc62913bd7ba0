/*
 * Lets the user pick one currency to send and one to receive, swap the two, and see the
 * NAC-to-USDN rate. initData builds the rate text, and it runs again whenever a sticky
 * UPDATE_MARKET event arrives. The fragment registers on the event bus in init and unregisters in
 * onDestroyView. Each side's chosen coin index lives in the tag of its name TextView; the popup
 * reads these tags to keep both sides from holding the same coin, and the swap button moves the
 * tags along with icon and text. The confirm button only shows a coming-soon toast.
 */
package org.cydano.wallet.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.CurrencyListAdapter;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.CurrencyEntity;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.ConvertUtils;

public class ExchangeFragment extends BaseFragment {
    @BindView(R.id.transfer_out_logo_iv)
    ImageView transferOutLogoIv;
    @BindView(R.id.transfer_out_name_tv)
    TextView transferOutNameTv;
    @BindView(R.id.receive_logo_iv)
    ImageView receiveLogoIv;
    @BindView(R.id.receive_name_tv)
    TextView receiveNameTv;
    @BindView(R.id.exchange_rate_tv)
    TextView exchangeRateTv;

    private CurrencyListAdapter currencyListAdapter;

    @Override
    protected int layoutResource() {
        return R.layout.fragment_exchange;
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroyView. Because the subscription is sticky, the
        // latest UPDATE_MARKET posted before registration is delivered right away.
        EventUtils.register(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Prices 1.0 of the default coin through ConvertUtils, formats the result and shows it as
        // the USDN amount.
        exchangeRateTv.setText("1 NAC ≈ " + ConvertUtils.getPriceFormat(ConvertUtils.getPrice(Constant.DEFAULT_COIN_NAME, 1.0)) + " USDN");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // The handler runs on the main thread, so initData can set text directly. Other event
        // codes are ignored.
        if (msg.getCode() == EventCode.UPDATE_MARKET) {
            initData();
        }
    }

    /**
     * Builds a fresh adapter and popup on each tap, replacing currencyListAdapter. List positions
     * 0, 1 and 2 are NAC, NOMC and USDN, the same numbers stored in the name tags.
     */
    private ListPopupWindow initializeListPopupMenu(View anchorView) {
        CurrencyEntity naCoinInfo = new CurrencyEntity();
        naCoinInfo.setCoinName("NAC");
        naCoinInfo.setCoinIcon(R.mipmap.nac_icon);
        CurrencyEntity nomcCoinInfo = new CurrencyEntity();
        nomcCoinInfo.setCoinName("NOMC");
        nomcCoinInfo.setCoinIcon(R.mipmap.nomc_icon);
        CurrencyEntity usdnCoinInfo = new CurrencyEntity();
        usdnCoinInfo.setCoinName("USDN");
        usdnCoinInfo.setCoinIcon(R.mipmap.usdn_icon);
        List<CurrencyEntity> list = new ArrayList<>();
        list.add(naCoinInfo);
        list.add(nomcCoinInfo);
        list.add(usdnCoinInfo);
        currencyListAdapter = new CurrencyListAdapter(getContext(), list);
        ListPopupWindow menuPopupWindow = new ListPopupWindow(getContext(), null, R.attr.listPopupWindowStyle);
        menuPopupWindow.setAdapter(currencyListAdapter);
        menuPopupWindow.setAnchorView(anchorView);
        menuPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            CurrencyEntity data = (CurrencyEntity) currencyListAdapter.getItem(position);
            if (anchorView.getId() == R.id.transfer_out_ll) {
                // Example: when sending NAC (tag 0) and receiving USDN (tag 2), picking USDN for
                // the send side matches the receive tag, so nothing changes and the popup just
                // closes. getTag().toString() is called on both tags, so both must be set before
                // the first pick.
                if (position != Integer.parseInt(receiveNameTv.getTag().toString())) {
                    transferOutLogoIv.setImageResource(data.getCoinIcon());
                    transferOutNameTv.setText(data.getCoinName());
                    // The tag is stored as an Integer here, but a swap may move a String in.
                    // Reading the tags through toString() handles both.
                    transferOutNameTv.setTag(position);
                }
            } else if (anchorView.getId() == R.id.receive_ll) {
                if (position != Integer.parseInt(transferOutNameTv.getTag().toString())) {
                    receiveLogoIv.setImageResource(data.getCoinIcon());
                    receiveNameTv.setText(data.getCoinName());
                    receiveNameTv.setTag(position);
                }
            }
            menuPopupWindow.dismiss();
        });
        return menuPopupWindow;
    }

    @OnClick({R.id.transfer_out_ll, R.id.receive_ll, R.id.change_iv, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transfer_out_ll:
            case R.id.receive_ll:
                initializeListPopupMenu(view).show();
                break;
            case R.id.change_iv:
                Drawable drawable = transferOutLogoIv.getDrawable();
                String name = transferOutNameTv.getText().toString();
                // The send side's tag is read as a String and written to the receive side, while
                // the receive side's tag object moves across unchanged.
                String position = transferOutNameTv.getTag().toString();
                transferOutLogoIv.setImageDrawable(receiveLogoIv.getDrawable());
                transferOutNameTv.setText(receiveNameTv.getText().toString());
                transferOutNameTv.setTag(receiveNameTv.getTag());
                receiveLogoIv.setImageDrawable(drawable);
                receiveNameTv.setText(name);
                receiveNameTv.setTag(position);
                break;
            case R.id.ok_btn:
                toast(R.string.coming_soon);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in init, so the fragment stops receiving events once its
        // views are gone.
        EventUtils.unregister(this);
        super.onDestroyView();
    }

}
