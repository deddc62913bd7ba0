/*
 * Shows the wallets just created in a batch, passed in the walletList extra, and makes the user go
 * through a fixed sequence before leaving. Back navigation from the toolbar or the hardware key is
 * refused with a toast until environmentWarnCb is ticked, and the copy button is enabled only
 * while it is ticked. Copying puts every name, address and mnemonic on the clipboard and opens a
 * dialog whose confirmation sets isCopy. Only after that does the home button return to
 * WalletManagementActivity.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;

import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.BatchWalletAdapter;
import org.cydano.wallet.entity.BatchWalletInfoEntity;
import org.cydano.wallet.widgets.CommonSingleDialog;

public class BatchCreateWalletResultActivity extends BaseActivity {

    @BindView(R.id.result_tv)
    TextView resultTv;
    @BindView(R.id.wallet_lv)
    RecyclerView walletLv;
    @BindView(R.id.environment_warn_cb)
    AppCompatCheckBox environmentWarnCb;
    @BindView(R.id.copy_wallet_data_btn)
    Button copyWalletDataBtn;
    @BindView(R.id.back_home_btn)
    Button backHomeBtn;

    private BatchWalletAdapter batchWalletAdapter;
    private List<BatchWalletInfoEntity> mBatchWalletInfoList;
    /**
     * Set only when the copy dialog is confirmed; it gates the home button.
     */
    private boolean isCopy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_create_wallet_result);
    }

    @Override
    protected void init() {
        setTitle(R.string.operation_tips_title);

        // The adapter must exist before initData fills it.
        batchWalletAdapter = new BatchWalletAdapter();
        walletLv.setLayoutManager(new LinearLayoutManager(this));
        walletLv.setAdapter(batchWalletAdapter);
    }

    @Override
    protected void initListener() {
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving is allowed only after the user ticks the warning checkbox.
                if (environmentWarnCb.isChecked()) {
                    finish();
                } else {
                    toast(R.string.safety_tips);
                }
            }
        });

        // Keeps the copy button's enabled state equal to the checkbox state.
        environmentWarnCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    copyWalletDataBtn.setEnabled(true);
                } else {
                    copyWalletDataBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // If the extra is missing or empty, the header text and the list keep their layout
        // defaults.
        mBatchWalletInfoList = (List<BatchWalletInfoEntity>) getIntent().getSerializableExtra("walletList");
        if (mBatchWalletInfoList != null && mBatchWalletInfoList.size() > 0) {
            resultTv.setText(getString(R.string.operation_tips, mBatchWalletInfoList.size()));
            batchWalletAdapter.setNewData(mBatchWalletInfoList);
        }
    }

    @OnClick({R.id.back_home_btn, R.id.copy_wallet_data_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_home_btn:
                // Going home needs a confirmed copy. CLEAR_TOP with SINGLE_TOP brings an existing
                // WalletManagementActivity back to the top, finishing the activities above it, and
                // hands it this intent with refresh set to true.
                if (isCopy) {
                    Intent intent = new Intent(this, WalletManagementActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("refresh", true);
                    pushActivity(intent);
                } else {
                    toast(R.string.back_home_tips);
                }
                break;
            case R.id.copy_wallet_data_btn:
                if (mBatchWalletInfoList != null && mBatchWalletInfoList.size() > 0) {
                    int total = mBatchWalletInfoList.size();
                    StringBuffer stringBuffer = new StringBuffer();
                    BatchWalletInfoEntity entity;
                    // Each wallet becomes three labelled lines (name, address and mnemonic)
                    // followed by a blank line, so two wallets give six labelled lines.
                    for (int i = 0; i < total; i++) {
                        entity = mBatchWalletInfoList.get(i);
                        stringBuffer.append(getString(R.string.batch_create_name) + entity.getWalletName());
                        stringBuffer.append("\n");
                        stringBuffer.append(getString(R.string.batch_create_address) + entity.getWalletAddress());
                        stringBuffer.append("\n");
                        stringBuffer.append(getString(R.string.batch_create_mnemonic) + entity.getMnemonic());
                        stringBuffer.append("\n\n");
                    }
                    // The home button is enabled as soon as copying runs, but its click handler
                    // still waits for isCopy.
                    backHomeBtn.setEnabled(true);

                    ClipboardUtils.copyText(stringBuffer.toString());

                    CommonSingleDialog commonSingleDialog = new CommonSingleDialog(this);
                    // setCancelable(false) stops the back key from dismissing the dialog, so the
                    // way out is the submit button, which sets isCopy.
                    commonSingleDialog.setCancelable(false);
                    commonSingleDialog.setButtonClickListener(new CommonSingleDialog.DialogOnClickListener() {
                        @Override
                        public void onSubmitClick(View view, Dialog dialog) {
                            isCopy = true;
                            dialog.dismiss();
                        }
                    });
                    commonSingleDialog.show();
                    commonSingleDialog.setDialogTitle(R.string.copyed_toast_tips);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //Android物理返回按钮
            case KeyEvent.KEYCODE_BACK:
                // The back key is always consumed. The activity finishes only when the warning
                // checkbox is ticked; otherwise a toast is shown. Other keys go to the default
                // handling.
                if (environmentWarnCb.isChecked()) {
                    finish();
                } else {
                    toast(R.string.safety_tips);
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
