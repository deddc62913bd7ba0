/*
 * Main screen that switches among wallet, market, discovery and mine fragments using a bottom
 * radio group, keeping each fragment alive and toggling it with hide and show. On start it checks
 * the wallet button, which opens the first tab through onCheckedChanged once initListener has
 * attached the listener, and then fires three network calls tagged with this activity: a version
 * check, a currency-rate fetch cached through DaoUtils, and an online record. The update path goes
 * through the upgrade dialog, a progress dialog and a file download, and the file is installed
 * only after its package name matches this app. An event-bus subscription closes the screen when a
 * new wallet is created, and onDestroy unregisters it and resets the shared instance constants.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.cydano.wallet.R;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.CurrencyRateResponse;
import org.cydano.wallet.entity.rsponse.VersionInfoResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.ui.fragment.DiscoveryFragment;
import org.cydano.wallet.ui.fragment.MineFragment;
import org.cydano.wallet.ui.fragment.QuoteFragment;
import org.cydano.wallet.ui.fragment.WalletFragment;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Logger;
import org.cydano.wallet.widgets.UpgradeDialog;
import org.cydano.wallet.widgets.WarnMinerAddressDialog;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.menu_wallet_rb)
    RadioButton menuWalletRb;
    @BindView(R.id.menu_market_rb)
    RadioButton menuMarketRb;
    @BindView(R.id.menu_discovery_rb)
    RadioButton menuDiscoveryRb;
    @BindView(R.id.menu_mine_rb)
    RadioButton menuMineRb;
    @BindView(R.id.meun_rg)
    RadioGroup meunRg;

    /**
     * Tag of the fragment now shown, equal to its class's simple name; it is replaced on every tab
     * switch.
     */
    private String mCurrentFragmentTag = null;
    private int mTransactionIndex = 0;
    /**
     * Created only by showDownloadDialog and set back to null in onFinish, so a later download
     * builds a new dialog.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Time of the last back press in milliseconds; starting at 0 means the first press always
     * shows the toast.
     */
    private long mLastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(this);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void init() {
        EventUtils.register(this);
    }

    @Override
    protected void initListener() {
        meunRg.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        menuWalletRb.setChecked(true);
        checkVersion();
        getCurrencyRate();
        postInfo();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(mCurrentFragmentTag);
        // The old fragment is hidden, not removed, so its view and state are still there when its
        // tab is chosen again.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        Fragment targetFragment = null;
        String targetTag = null;
        switch (checkedId) {
            case R.id.menu_wallet_rb:
                targetTag = WalletFragment.class.getSimpleName();
                targetFragment = getSupportFragmentManager().findFragmentByTag(targetTag);
                // Reselecting the wallet tab asks the existing fragment to reload token balances
                // and the NFT collection list; the first visit only creates it.
                if (targetFragment != null) {
                    WalletFragment walletFragment = (WalletFragment) targetFragment;
                    walletFragment.getAllTokenBalance();
                    walletFragment.getNftCollList();
                }else {
                    targetFragment = new WalletFragment();
                }
                // Status bar light mode is off for the wallet and mine tabs and on for the market
                // and discovery tabs.
                BarUtils.setStatusBarLightMode(this, false);
                break;
            case R.id.menu_market_rb:
                targetTag = QuoteFragment.class.getSimpleName();
                targetFragment = getSupportFragmentManager().findFragmentByTag(targetTag);
                if (targetFragment == null) {
                    targetFragment = new QuoteFragment();
                }
                BarUtils.setStatusBarLightMode(this, true);
                break;
            case R.id.menu_discovery_rb:
                targetTag = DiscoveryFragment.class.getSimpleName();
                targetFragment = getSupportFragmentManager().findFragmentByTag(targetTag);
                if (targetFragment == null) {
                    targetFragment = new DiscoveryFragment();
                }
                BarUtils.setStatusBarLightMode(this, true);
                break;
            case R.id.menu_mine_rb:
                targetTag = MineFragment.class.getSimpleName();
                targetFragment = getSupportFragmentManager().findFragmentByTag(targetTag);
                if (targetFragment == null) {
                    targetFragment = new MineFragment();
                }
                BarUtils.setStatusBarLightMode(this, false);
                break;
            default:
                break;
        }
        // A fragment already in the manager is shown; a new one is added to main_container under
        // targetTag so later findFragmentByTag calls find it.
        if (targetFragment != null && targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            transaction.add(R.id.main_container, targetFragment, targetTag);
        }
        mCurrentFragmentTag = targetTag;
        mTransactionIndex = 0;
        // commit schedules the transaction, so the new fragment is not visible until the main
        // thread processes it.
        transaction.commit();
    }

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<VersionInfoResponse>get("https://www.walletvendor.example/api/appVersionCheck?type=android")
                .tag(this)
                .execute(new ResultCallback<VersionInfoResponse>() {
                    @Override
                    public void onSuccess(Response<VersionInfoResponse> response) {
                        if (response.body().isFlag()) {
                            // The dialog appears only if the response flag is set and the server's
                            // version number exceeds the installed version code, e.g. 12 against
                            // 11 shows it, 11 against 11 does not.
                            if (response.body().getData().getVersionNumber() > AppUtils.getAppVersionCode()) {
                                UpgradeDialog upgradeDialog = new UpgradeDialog(response.body(), MainActivity.this);
                                // The upgrade dialog closes and the progress dialog opens before
                                // the download starts, so downloadProgress has a dialog to update.
                                upgradeDialog.setOnclickListener((v, dialog) -> {
                                    dialog.dismiss();
                                    showDownloadDialog();
                                    downloadApp(response.body());
                                });
                                upgradeDialog.show();
                            }
                        }
                    }
                });
    }

    /**
     * 下载APP
     */
    private void downloadApp(VersionInfoResponse versionInfoResponse) {
        OkGo.<File>get(versionInfoResponse.getData().getAppUrl())
                .tag(this)
                .execute(new FileCallback(Constant.DOWNLOADDIR, "CydanoWallet.apk") {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        File apkFile = response.body();
                        // A file whose archive package name differs from this app's is deleted and
                        // reported as an error instead of being handed to the installer.
                        if (isOwnPackage(apkFile)) {
                            AppUtils.installApp(apkFile);
                        } else {
                            if (apkFile != null) {
                                apkFile.delete();
                            }
                            toastError(new IllegalStateException("Invalid installation package"));
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        toastError(response.getException());
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            // fraction runs from 0 to 1 and is scaled to the dialog's maximum of
                            // 100 with truncation, e.g. 0.374 becomes 37.
                            mProgressDialog.setProgress((int) (progress.fraction * 100));
                        }
                    }
                });
    }

    /**
     * 校验安装包是否为本应用的更新包（系统会校验同包名应用的签名一致性）
     */
    private boolean isOwnPackage(File apkFile) {
        // A null result or a path that is not a regular file is rejected before the package
        // manager is asked.
        if (apkFile == null || !apkFile.isFile()) {
            return false;
        }
        // getPackageArchiveInfo returns null for a file it cannot parse, which this method treats
        // as not our package.
        PackageInfo info = getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
        return info != null && getPackageName().equals(info.packageName);
    }

    /**
     * 显示下载对话框
     */
    private void showDownloadDialog() {
        // If a dialog already exists no second one is created, and the existing one is not shown
        // again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setTitle(getString(R.string.download_tips));
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.show();
        }
    }

    /**
     * 获取法币汇率
     */
    private void getCurrencyRate() {
        OkGo.<CurrencyRateResponse>get("https://www.walletvendor.example/api/currencyRate")
                .tag(this)
                .execute(new ResultCallback<CurrencyRateResponse>() {
                    @Override
                    public void onSuccess(Response<CurrencyRateResponse> response) {
                        // Rates are saved only when the flag is set and the list is non-null and
                        // non-empty; otherwise the stored rates are left as they were.
                        if (response.body().isFlag() &&
                                null != response.body().getData() && response.body().getData().size() > 0) {
                            DaoUtils.getInstance().saveCurrencyRate(response.body().getData());
                        }
                    }
                });
    }

    /**
     * 查询是否存在矿工地址
     */
    private void isExistMinerAddress() {
        // The wallet is found by the address saved under current_wallet_address; if none matches,
        // no warning is shown.
        String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
        WalletEntity entity = DaoUtils.getInstance().getWalletInfoByAddress(walletAddress);
        if (null != entity) {
            if (TextUtils.isEmpty(entity.getMinerAddress())) {
                showWarnDialog();
            }
        }
    }

    /**
     * 显示警告框
     */
    private void showWarnDialog() {
        WarnMinerAddressDialog dialog = new WarnMinerAddressDialog(this);
        dialog.setButtonClickListener(new WarnMinerAddressDialog.DialogOnClickListener() {
            @Override
            public void onConfirmClick(View view, Dialog dialog) {
                // Confirm copies a fixed web address to the clipboard and shows a toast; cancel
                // does nothing.
                ClipboardUtils.copyText("https://www.walletvendor.example/app");
                toast(R.string.copy_to_clipboard);
            }

            @Override
            public void onCancelClick(View view, Dialog dialog) {
            }
        });
        dialog.show();
    }

    /**
     * Delivered on the main thread, so finish() is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        if (eventMessage.getCode() == EventCode.CREATE_NEW_WALLET) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long time = System.currentTimeMillis();
            // A second back press within 2000 ms ends the process, e.g. presses at 10000 and 11500
            // ms exit, but a press at 13000 ms after 10000 only shows the toast again and resets
            // the timer.
            if (time - mLastTime > 2000) {
                toast(R.string.press_the_exit_procedure_again);
                mLastTime = time;
                // Returning true consumes the first press, so the activity is not closed by the
                // default back handling.
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void toTransaction() {
        mTransactionIndex = 1;
        // Checking the market button calls onCheckedChanged, which switches to the quote fragment.
        menuMarketRb.setChecked(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
        // These are static values shared across the app; they go back to their defaults when this
        // screen is destroyed.
        Constant.CURRENT_INSTANCE_ID = Constant.DEFAULT_INSTANCEID;
        Constant.CURRENT_INSTANCE_NAME = Constant.DEFAULT_INSTANCENAME;
    }

    /**
     * 提交信息
     */
    private void postInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            List<WalletEntity> walletList = DaoUtils.getInstance().getWalletList();
            StringBuilder json = new StringBuilder();
            // Builds a comma-separated address list, prefixing wallets of type 1 with "m-", e.g. a
            // type-1 wallet A followed by wallet B gives "m-A,B"; no wallets gives "".
            for (int i = 0; i < walletList.size(); i++) {
                WalletEntity walletEntity = walletList.get(i);
                if (walletEntity.getWalletType() == 1) {
                    json.append("m-" + walletEntity.getAddress());
                } else {
                    json.append(walletEntity.getAddress());
                }
                if (i != walletList.size() - 1) {
                    json.append(",");
                }
            }
            // If any step in the try block throws, the trace is printed and the object is still
            // posted with whatever fields were set before the failure.
            jsonObject.put("productId", 2);
            jsonObject.put("uuid", DeviceUtils.getUniqueDeviceId());
            jsonObject.put("version", AppUtils.getAppVersionCode());
            jsonObject.put("json", json.toString());
            jsonObject.put("action", "online");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response is only logged; a failure here changes nothing in the UI.
        OkGo.<String>post("https://trace.walletvendor.example/api/v1/trace")
                .upJson(jsonObject)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("post_info", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("post_info", "error:" + response.getException().getMessage());
                    }
                });
    }
}
