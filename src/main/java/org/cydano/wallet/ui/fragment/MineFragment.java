/*
 * Shows the current wallet's name and address in a header, with menu rows that open wallet
 * management, invite, settings, address book, help, about and message center screens. init
 * registers with the event bus and sizes the header. initData fills the header from stored
 * preferences and the database, and UPDATE_WALLET events refresh it afterwards. The registration
 * made in init is released in onDestroyView. Both fill paths apply the same watch wallet labelling
 * and should be kept in step.
 */
package org.cydano.wallet.ui.fragment;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.cydano.wallet.R;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.ui.activity.AboutUsActivity;
import org.cydano.wallet.ui.activity.AddressBookListActivity;
import org.cydano.wallet.ui.activity.GeneralSettingActivity;
import org.cydano.wallet.ui.activity.HelpAndSupportActivity;
import org.cydano.wallet.ui.activity.InviteFriendActivity;
import org.cydano.wallet.ui.activity.MessageCenterActivity;
import org.cydano.wallet.ui.activity.WalletManagementActivity;
import org.cydano.wallet.utils.DaoUtils;

public class MineFragment extends BaseFragment {


    @BindView(R.id.read_status_iv)
    ImageView readStatusIv;
    @BindView(R.id.msg_rl)
    RelativeLayout msgRl;
    @BindView(R.id.my_head_iv)
    CircleImageView myHeadIv;
    @BindView(R.id.wallet_name_tv)
    TextView walletNameTv;
    @BindView(R.id.wallet_address_tv)
    TextView walletAddressTv;
    @BindView(R.id.wallet_address_ll)
    LinearLayout walletAddressLl;
    @BindView(R.id.top_bg_rl)
    RelativeLayout topBgRl;

    @Override
    protected int layoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        // Passes true to the BaseFragment helper setTransparentStatusBarPadding.
        setTransparentStatusBarPadding(true);
        // Registers here so the subscriber method receives events; onDestroyView unregisters.
        EventUtils.register(this);
        if (Build.VERSION.SDK_INT >= 19) {
            //设置view高度
            int statusBarHeight = BarUtils.getStatusBarHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topBgRl.getLayoutParams();
            // The header covers the status bar plus 180 dp, so a 24 dp status bar gives a 204 dp
            // header.
            params.height = statusBarHeight + ConvertUtils.dp2px(180);
        }
    }

    @Override
    protected void initData() {
        // The stored address is the lookup key; if no matching wallet is found, the header keeps
        // its layout text.
        String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");
        WalletEntity walletInfoByAddress = DaoUtils.getInstance().getWalletInfoByAddress(currentWalletAddress);
        if (walletInfoByAddress != null) {
            walletNameTv.setText(walletInfoByAddress.getName());
            // Type 1 replaces the plain name set just above, so a wallet named Main shows as "Main
            // [" plus the watch_wallet text plus "]".
            if (walletInfoByAddress.getWalletType() == 1){
                //观察钱包
                walletNameTv.setText(walletInfoByAddress.getName()+"  [" + getString(R.string.watch_wallet)+"]");
            }
            walletAddressTv.setText(walletInfoByAddress.getAddress());
        }
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.copy_iv, R.id.wallet_manage_tv, R.id.share_tv, R.id.setting_tv, R.id.help_tv, R.id.about_tv, R.id.notebook_tv, R.id.msg_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.msg_rl:
                pushActivity(MessageCenterActivity.class);
                break;
            case R.id.copy_iv:
                // Copies whatever the address view shows, including layout text when no wallet was
                // loaded.
                ClipboardUtils.copyText(walletAddressTv.getText().toString());
                toast(R.string.copy_to_clipboard);
                break;
            case R.id.wallet_manage_tv: //钱包管理
                pushActivity(WalletManagementActivity.class);
                break;
            case R.id.share_tv: //邀请
                pushActivity(InviteFriendActivity.class);
                break;
            case R.id.setting_tv: //设置

                pushActivity(GeneralSettingActivity.class);
                break;
            case R.id.notebook_tv: //地址簿

                pushActivity(AddressBookListActivity.class);
                break;
            case R.id.help_tv: //帮助


                pushActivity(HelpAndSupportActivity.class);
                break;
            case R.id.about_tv: //关于

                pushActivity(AboutUsActivity.class);
                break;
        }
    }

    /**
     * 消息接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Codes other than UPDATE_WALLET are ignored.
        switch (event.getCode()) {
            case EventCode.UPDATE_WALLET:
                // The data is cast to WalletEntity without a type check, so UPDATE_WALLET events
                // must carry that type.
                if (event.getData() != null) {
                    WalletEntity walletEntity = (WalletEntity) event.getData();
                    walletNameTv.setText(walletEntity.getName());
                    // Same labelling as initData: type 1 appends the watch wallet tag.
                    if (walletEntity.getWalletType() == 1){
                        //观察钱包
                        walletNameTv.setText(walletEntity.getName()+"  [" + getString(R.string.watch_wallet)+"]");
                    }
                    walletAddressTv.setText(walletEntity.getAddress());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is destroyed so events no longer reach views that are being
        // torn down.
        EventUtils.unregister(this);
        super.onDestroyView();
    }
}
