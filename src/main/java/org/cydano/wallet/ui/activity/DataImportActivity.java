/*
 * Restores the app's database and shared-preferences file from a password-protected .na archive.
 * The user picks a file through the system content picker, whose result fills fileLocationTv, then
 * enters the key and taps the action button. A worker thread unzips the archive, copies the
 * restored files into the app's databases and shared_prefs directories, and reports through
 * mHandler. On success, a dialog offers to finish every tracked activity and end the process.
 */
package org.cydano.wallet.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import org.cydano.wallet.R;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.utils.ActivityManagerUtils;
import org.cydano.wallet.utils.ZipUtil;
import org.cydano.wallet.widgets.CommonDialog;

public class DataImportActivity extends BaseActivity {

    @BindView(R.id.file_location_tv)
    TextView fileLocationTv;
    @BindView(R.id.encryption_key_et)
    EditText encryptionKeyEt;

    /**
     * 0 hides progress and shows the success dialog; 1 hides progress and toasts obj. Each worker
     * run sends exactly one of them.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // 生成Import文件成功
                    hideProcessDialog();
                    showImportSuccessDialog();
                    break;
                case 1: // 生成Import文件异常
                    hideProcessDialog();
                    if (msg.obj != null) {
                        toast(msg.obj.toString());
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_import);
    }

    @Override
    protected void init() {
        setTitle(R.string.data_import);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Both the chosen path and the key must be non-empty after trimming. Unlike on export, the
     * key's strength is not checked.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(fileLocationTv.getText().toString().trim())) {
            toast(R.string.please_select_data_file);
            return false;
        }
        if (TextUtils.isEmpty(encryptionKeyEt.getText().toString().trim())) {
            toast(R.string.please_input_encryption_key);
            return false;
        }
        return true;
    }

    @OnClick({R.id.select_location_iv, R.id.export_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_location_iv:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");//设置类型
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Request code 1 is the one onActivityResult matches.
                startActivityForResult(intent, 1);
                break;
            // On this screen the button with id export_btn starts the import.
            case R.id.export_btn:
                if (isValid()) {
                    showProcessDialog();
                    importFile();
                }
                break;
        }
    }

    private void importFile() {
        new Thread(() -> {
            // The target paths are built under the app's data directory, using the same
            // nastation.db and spUtils.xml names that the export copies.
            String dbFilePath = getDataDir().getAbsolutePath() + File.separator +
                    "databases" + File.separator + "nastation.db";
            String spFilePath = getDataDir().getAbsolutePath() + File.separator + "shared_prefs" + File.separator + "spUtils.xml";
            try {
                ZipUtil.unzip(fileLocationTv.getText().toString().trim(), Constant.DOWNLOADDIR, encryptionKeyEt.getText().toString().trim());
                // A failed database copy is turned into an exception so it takes the same error
                // path as a failed unzip. The prefs copy result is not checked.
                if (!FileUtils.copy(Constant.BACKUPDIR + File.separator + "nastation.db", dbFilePath)) {
                    throw new Exception(getString(R.string.import_fail));
                }
                FileUtils.copy(Constant.BACKUPDIR + File.separator + "spUtils.xml", spFilePath);
                FileUtils.deleteAllInDir(Constant.BACKUPDIR);
                mHandler.sendEmptyMessage(0);
            } catch (Exception e) {
                // The exact message Wrong Password becomes the localized password error, any other
                // message is shown as is, and a null message becomes Error_Info_Empty.
                String error = e.getMessage();
                Message msg = new Message();
                msg.what = 1;
                if (error != null) {
                    if ("Wrong Password".equals(error)) {
                        msg.obj = getString(R.string.zip_pwd_error);
                        mHandler.sendMessage(msg);
                    } else {
                        msg.obj = error;
                        mHandler.sendMessage(msg);
                    }
                } else {
                    msg.obj = "Error_Info_Empty";
                    mHandler.sendMessage(msg);
                }
                e.printStackTrace();
            }
        }).start();
    }

    private void showImportSuccessDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setCancelable(false);
        dialog.setButtonClickListener(new CommonDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSubmitClick(View view, Dialog dialog) {
                dialog.dismiss();
                // Once the files are copied, this finishes every activity the manager tracks and
                // then ends the process with System.exit(0).
                ActivityManagerUtils.getAppManager().finishAllActivity();
                System.exit(0);
            }
        });
        dialog.show();
        dialog.setDialogTitle(R.string.import_file_success);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // 只接受 .na 备份文件
                Uri uri = data.getData();
                // Only paths ending in .na, the extension the export writes, are accepted. A null
                // URI or an unresolved path is silently ignored.
                if (uri != null) {
                    String path = org.cydano.wallet.utils.FileUtils.getRealFilePath(this, uri);
                    if (!TextUtils.isEmpty(path)) {
                        if (path.endsWith(".na")) {
                            fileLocationTv.setText(path);
                        } else {
                            toast(R.string.select_file_error);
                        }
                    }
                }
            }
        }
    }
}
