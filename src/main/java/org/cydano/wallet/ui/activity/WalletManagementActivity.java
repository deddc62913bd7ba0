/*
 * Shows the wallets grouped into swipeable tabs. The tab list is the stored groups with a default
 * group (id 0) placed first, and both the tab indicator and the ViewPager2 adapter read that list.
 * The "is_select" extra picks a selection title or a management title; the management title adds a
 * right button that opens the popup menu. Event-bus events and new intents trigger a title-bar
 * reset, a wallet-list refresh, or a full rebuild of tabs and pages. The activity registers for
 * events in init and unregisters in onDestroy.
 */
package org.cydano.wallet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.WalletManagementAdapter;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.GroupEntity;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.view.tabindicator.CommonNavigator;
import org.cydano.wallet.view.tabindicator.CommonNavigatorAdapter;
import org.cydano.wallet.view.tabindicator.IPagerIndicator;
import org.cydano.wallet.view.tabindicator.IPagerTitleView;
import org.cydano.wallet.view.tabindicator.LinePagerIndicator;
import org.cydano.wallet.view.tabindicator.LinePagerIndicator2;
import org.cydano.wallet.view.tabindicator.MyIndicator;
import org.cydano.wallet.view.tabindicator.SimplePagerTitleView;
import org.cydano.wallet.view.tabindicator.ViewPagerHelper;

public class WalletManagementActivity extends BaseActivity {

    /**
     * Request codes passed to pushActivityForResult and matched in onActivityResult; only the edit
     * code together with RESULT_OK posts a wallet-list refresh there.
     */
    private static int REQUEST_CODE_CREATEWALLET = 1;
    private static int REQUEST_CODE_EDITWALLET = 2;
    private static int REQUEST_CODE_GROUPMANAGEMENT = 3;

    /**
     * Read once from the "is_select" extra in init and passed to every WalletManagementAdapter
     * this activity builds, including the one rebuilt on REFRESH_GROUP_LIST.
     */
    private boolean isSelect;
    /**
     * Tab source shared by the navigator adapter and the pager adapter; after initTabData, index 0
     * is the default group with id 0, followed by the stored groups in DAO order.
     */
    private List<GroupEntity> mTabList;

    @BindView(R.id.tab_indicator)
    MyIndicator tabIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_management);

    }

    @Override
    protected void init() {

        // Registered first so that group and transaction events reach this activity; the matching
        // unregister is in onDestroy.
        EventUtils.register(this);

        // Must run before initIndicator and the adapter below, because both read mTabList.
        initTabData();

        isSelect = getIntent().getBooleanExtra("is_select", false);
        // Selection mode sets only a title; management mode also shows the right image button,
        // whose click opens the popup menu wired in initListener.
        if (isSelect) {
            setTitle(R.string.wallet_select);
        } else {
            setTitle(R.string.wallet_manage);
            showRightButton();
            setRightButtonImg(R.mipmap.icon_item);
        }

        initIndicator();
        viewPager.setAdapter(new WalletManagementAdapter(this, mTabList, isSelect));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        setRightImgOnClickListener(view -> {
            showMenu(view);
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {

            // Adding a wallet posts a list refresh, then an UPDATE_WALLET for the wallet whose
            // address is stored under "current_wallet_address"; the second event is skipped when
            // no stored wallet matches that address.
            boolean addWallet = intent.getBooleanExtra("add_wallet", false);
            if (addWallet) {
                EventUtils.post(new EventMessage<>(EventCode.REFRESH_WALLET_LIST));
                WalletEntity currentWallet = DaoUtils.getInstance().getWalletInfoByAddress(SPUtils.getInstance().getString("current_wallet_address"));
                if (currentWallet != null) {
                    EventUtils.post(new EventMessage<WalletEntity>(EventCode.UPDATE_WALLET, currentWallet));
                }
            }

            // Switches the title bar to Cancel and Select all text and asks the pages to reload,
            // the same steps as the REFRESH_TRANSACTION event.
            if (intent.getBooleanExtra("refresh", false)) {
                showBackButton();
                showRightButton();
                hideLeftTxt();
                hideRightTxt();
                setLeftTitle(R.string.cancel);
                setRightTitle(R.string.select_all);

                EventUtils.post(new EventMessage<>(EventCode.REFRESH_WALLET_LIST));
            }

        }
    }

    /**
     * Prepends a default group (id 0) to the DAO's groups, so stored groups A and B become the
     * tabs default, A, B; add(0, ...) writes into the list returned by getGroup, so that list must
     * be modifiable.
     */
    private void initTabData() {
        List<GroupEntity> group = DaoUtils.getInstance().getGroup();
        GroupEntity groupEntity = new GroupEntity();
        groupEntity.setId(0L);
        groupEntity.setGroupName(getString(R.string.group_default));
        group.add(0, groupEntity);
        mTabList = group;
    }

    private void initIndicator() {

        // A new navigator is built on each call, so after a group refresh the old tab views are
        // replaced rather than updated.
        final CommonNavigator navigator = new CommonNavigator(this);
        navigator.setPadding(0, 0, 0, 0);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs when mTabList has not been built yet.
                return mTabList == null ? 0 : mTabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setPadding(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
                // index is the tab's position in mTabList, so clicking tab 2 in the default, A, B
                // example scrolls the pager smoothly to page 2, group B.
                simplePagerTitleView.setText(mTabList.get(index).getGroupName());

                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.text_sub_color));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.text_color));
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
                LinePagerIndicator2 linePagerIndicator = new LinePagerIndicator2(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);

                // The underline uses the same color as the selected title text, so the active tab
                // reads as one color.
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.text_color));
                return linePagerIndicator;
            }
        });

        tabIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }


    private void showMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu_wallet, popupMenu.getMenu());
        // Every branch, including an unmatched item id, returns true, so the click always counts
        // as handled.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Create opens CreateOrImportWalletActivity with "is_add" set and group management
                // starts for a result; report, migration and batch creation are plain launches.
                if (item.getItemId() == R.id.create_item) {
                    //创建钱包
                    pushActivityForResult(new Intent(WalletManagementActivity.this, CreateOrImportWalletActivity.class).putExtra("is_add", true), REQUEST_CODE_CREATEWALLET);
                } else if (item.getItemId() == R.id.group_management_item) {
                    //分组管理
                    pushActivityForResult(GroupManagementActivity.class, REQUEST_CODE_GROUPMANAGEMENT);
                } else if (item.getItemId() == R.id.report_item) {
                    //钱包报表
                    pushActivity(WalletReportActivity.class);
                } else if (item.getItemId() == R.id.wallet_migration_item) {
                    //钱包迁移
                    pushActivity(DataExportActivity.class);
                } else if (item.getItemId() == R.id.batch_create_item) {
                    //批量创建钱包
                    pushActivity(BatchCreateWalletActivity.class);
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Delivered on the main thread because both branches touch views; the two codes are checked
     * independently, not as else-if.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        int code = eventMessage.getCode();
        if (code == EventCode.REFRESH_TRANSACTION) {
            showBackButton();
            showRightButton();
            hideLeftTxt();
            hideRightTxt();
            setLeftTitle(R.string.cancel);
            setRightTitle(R.string.select_all);

            EventUtils.post(new EventMessage<>(EventCode.REFRESH_WALLET_LIST));
        }
        // Rebuilds the tab list, a new navigator and a new adapter together, since both read
        // mTabList and must agree on tab count and order.
        if (code == EventCode.REFRESH_GROUP_LIST) {
            // 刷新页面
            initTabData();
            initIndicator();
            viewPager.setAdapter(new WalletManagementAdapter(this, mTabList, isSelect));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an edit result with RESULT_OK posts a wallet-list refresh; the other request codes
        // take no action here.
        if (requestCode == REQUEST_CODE_CREATEWALLET) {

        } else if (requestCode == REQUEST_CODE_EDITWALLET && resultCode == RESULT_OK) {
            EventUtils.post(new EventMessage<>(EventCode.REFRESH_WALLET_LIST));
        } else if (requestCode == REQUEST_CODE_GROUPMANAGEMENT) {

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no further events are delivered to an activity
        // that is being destroyed.
        EventUtils.unregister(this);
        super.onDestroy();
    }

}
