/*
 * Exports the app's database and shared-preferences file as a password-protected archive, then
 * offers to share it. An export click validates the key, shows progress and starts a worker thread
 * that copies both files into the backup directory, zips that directory into a timestamped .na
 * file and reports back through mHandler. The handler shows the result on the main thread, and
 * mDbFilePath carries the archive path from the worker to the share action.
 */
package org.cydano.wallet.ui.activity;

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

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.cydano.wallet.R;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.utils.PasswordUtils;
import org.cydano.wallet.utils.ZipUtil;
import org.cydano.wallet.widgets.DataExportSuccessDialog;

public class DataExportActivity extends BaseActivity {

    @BindView(R.id.file_location_tv)
    TextView fileLocationTv;
    @BindView(R.id.encryption_key_et)
    EditText encryptionKeyEt;

    /**
     * Holds the archive path, not the database path. It is set on the worker thread and read when
     * the user chooses to share.
     */
    private String mDbFilePath;
    /**
     * Message 0 shows the success dialog, 1 toasts the string in obj, and 2 hides the progress
     * dialog. The worker always sends 2 after 0 or 1, so progress is hidden in every outcome.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // 生成ZIP文件成功
                    showZipSuccessDialog();
                    break;
                case 1: // 生成ZIP文件异常
                    if (msg.obj != null) {
                        toast(msg.obj.toString());
                    }
                    break;
                case 2:
                    hideProcessDialog();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_export);
    }

    @Override
    protected void init() {
        setTitle(R.string.data_export);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The key is trimmed before checking, so spaces alone count as empty. The same trimmed text
     * later becomes the archive password.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(encryptionKeyEt.getText().toString().trim())) {
            toast(R.string.please_input_encryption_key);
            return false;
        }
        // Only a strength result of exactly 3 passes; any other value shows the error tip and
        // stops the export.
        if (PasswordUtils.checkPasswordStrong(
                encryptionKeyEt.getText().toString().trim()) != 3) {
            toast(R.string.password_error_tips);
            return false;
        }
        return true;
    }

    @OnClick(R.id.export_btn)
    public void onViewClicked() {
        if (isValid()) {
            showProcessDialog();
            exportFile();
        }
    }

    private void exportFile() {
        new Thread(() -> {
            String dbFilePath = getDatabasePath("nastation.db").getAbsolutePath();
            String spFilePath = getDataDir().getAbsolutePath() + File.separator + "shared_prefs" + File.separator + "spUtils.xml";
            // Both files go into the backup directory first because that whole directory is what
            // gets zipped.
            FileUtils.copy(dbFilePath, Constant.BACKUPDIR + File.separator + "nastation.db");
            FileUtils.copy(spFilePath, Constant.BACKUPDIR + File.separator + "spUtils.xml");
            // The name is nastation-data-backup-, then 14 digits for month, day, year, hour,
            // minute and second, then the .na extension that the import screen requires.
            mDbFilePath = Constant.DOWNLOADDIR + File.separator + "nastation-data-backup-" +
                    TimeUtils.getNowString(new SimpleDateFormat("MMddyyyyHHmmss", Locale.getDefault())) + ".na";
            if (new File(dbFilePath).exists()) {
                // A non-empty return from zip counts as success. Only then is the backup directory
                // emptied, so after a failed zip the copies stay in place.
                if (!TextUtils.isEmpty(ZipUtil.zip(Constant.BACKUPDIR, mDbFilePath, encryptionKeyEt.getText().toString().trim()))) {
                    FileUtils.deleteAllInDir(Constant.BACKUPDIR);
                    mHandler.sendEmptyMessage(0);
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = getString(R.string.data_export_error);
                    mHandler.sendMessage(msg);
                }
                mHandler.sendEmptyMessage(2);
            } else {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = getString(R.string.data_export_error_no_file);
                mHandler.sendMessage(msg);
                mHandler.sendEmptyMessage(2);
            }
        }).start();
    }

    private void showZipSuccessDialog() {
        DataExportSuccessDialog dialog = new DataExportSuccessDialog(this);
        dialog.setCancelable(false);
        dialog.setButtonClickListener(new DataExportSuccessDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSubmitClick(View view, Dialog dialog) {
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                // Exposes the archive through the FileProvider authority packageName.provider, so
                // the receiving app reads it through a content URI.
                Uri uri = FileProvider.getUriForFile(DataExportActivity.this, getPackageName() + ".provider", new File(mDbFilePath));
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.setType("application/x-zip-compressed");//设置分享内容的类型
                // setFlags replaces every flag set so far, including the read grant, which is why
                // the grant is added again on the next line.
                share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //创建分享的Dialog
                share_intent = Intent.createChooser(share_intent, "分享文件");
                startActivity(share_intent);
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
