/*
 * Screen where the user chooses to create a wallet, import one, or import data. The "is_add"
 * intent extra decides whether the back button or the data-import row is hidden, and the same flag
 * is passed on to every wallet screen opened from here. On the first visit an explanatory
 * permissions dialog is shown before storage and camera are requested; later visits request them
 * directly. The create and import rows open their bottom-sheet menus only when both permissions
 * are held, and otherwise ask for them again.
 */
package org.cydano.wallet.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.widgets.CreateWalletBottomDialog;
import org.cydano.wallet.widgets.ImportWalletBottomDialog;
import org.cydano.wallet.widgets.PermissionsDialog;

import pub.devrel.easypermissions.EasyPermissions;

public class CreateOrImportWalletActivity extends BaseActivity {

    @BindView(R.id.import_db_ll)
    LinearLayout importDbLl;
    /**
     * Read from the "is_add" extra in init and passed on unchanged as "is_add" to the next wallet
     * screens.
     */
    boolean isAddWallet;
    /**
     * Both entries must be granted, because EasyPermissions.hasPermissions in onViewClicked checks
     * the whole array before opening the create or import menu.
     */
    private String[] permissionList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_create_import_wallet);
    }

    @Override
    protected void init() {
        isAddWallet = getIntent().getBooleanExtra("is_add", false);
        // When not adding (the extra is missing or false), the back button is hidden. When adding,
        // the data-import row is set to GONE so it takes no space.
        if (!isAddWallet) {
            hideBackButton();
        } else {
            importDbLl.setVisibility(View.GONE);
        }
        setTitle(R.string.wallet_select);
        // The flag reads false until it has been stored once. Example: the first launch reads
        // false, shows the dialog and stores true; the second launch reads true and goes straight
        // to checkPermission.
        boolean is_permissions = SPUtils.getInstance().getBoolean("permissions_status");
        if (!is_permissions) {
            showPermissionsDialog();
            // The flag is stored right after the dialog is shown, whether or not its button is
            // pressed, so the dialog appears only on the first visit.
            SPUtils.getInstance().put("permissions_status", true);
        } else {
            checkPermission(permissionList);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The request waits for the dialog's click callback, so permissions are asked for only after
     * the user has seen the explanation.
     */
    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this);
        dialog.setOnclickListener((v, dlg) -> {
            checkPermission(permissionList);
        });
        dialog.show();
    }

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
    }

    /**
     * Shows a toast after the base failure handling. The user can retry by tapping the create or
     * import row, which requests the permissions again.
     */
    @Override
    protected void permissionFail() {
        super.permissionFail();
        toast(R.string.failed_to_obtain_permission);
    }

    @OnClick({R.id.import_db_ll, R.id.create_wallet_ll, R.id.import_wallet_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //创建钱包
            case R.id.create_wallet_ll:
                // Without both permissions the menu is not shown, and the request is repeated
                // instead.
                if (EasyPermissions.hasPermissions(this, permissionList)) {
                    CreateWalletBottomDialog createWalletBottomDialog = new CreateWalletBottomDialog(this);
                    createWalletBottomDialog.setMenuListener(new CreateWalletBottomDialog.DialogOnClickListener() {
                        @Override
                        public void onMenu1Click(View v, Dialog dialog) {
                            pushActivity(new Intent(CreateOrImportWalletActivity.this, CreateWalletActivity.class).putExtra("is_add", isAddWallet));
                        }

                        @Override
                        public void onMenu2Click(View v, Dialog dialog) {
                            pushActivity(new Intent(CreateOrImportWalletActivity.this, CreateWatchWalletActivity.class).putExtra("is_add", isAddWallet));
                        }

                        @Override
                        public void onMenu3Click(View v, Dialog dialog) {

                        }
                    });
                    createWalletBottomDialog.show();
                } else {
                    checkPermission(permissionList);
                }
                break;
            //导入钱包
            case R.id.import_wallet_ll:
                if (EasyPermissions.hasPermissions(this, permissionList)) {
                    ImportWalletBottomDialog importWalletBottomDialog = new ImportWalletBottomDialog(this);
                    importWalletBottomDialog.setMenuListener(new ImportWalletBottomDialog.DialogOnClickListener() {
                        @Override
                        public void onMenu1Click(View v, Dialog dialog) {
                            pushActivity(new Intent(CreateOrImportWalletActivity.this, MnemonicWordImportWalletActivity.class).putExtra("is_add", isAddWallet));
                        }

                        @Override
                        public void onMenu2Click(View v, Dialog dialog) {
                            //跳转导入钱包页面
                            pushActivity(new Intent(CreateOrImportWalletActivity.this, PersonalKeyImportWalletActivity.class).putExtra("is_add", isAddWallet));
                        }

                        @Override
                        public void onMenu3Click(View v, Dialog dialog) {

                        }
                    });
                    importWalletBottomDialog.show();
                } else {
                    checkPermission(permissionList);
                }
                break;
            // This row has no permission check and is hidden when isAddWallet is true, so it can
            // be reached only on the first-wallet path.
            case R.id.import_db_ll:
                pushActivity(DataImportActivity.class);
                break;
        }
    }
}
