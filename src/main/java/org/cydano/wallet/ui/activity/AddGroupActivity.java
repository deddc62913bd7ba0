/*
 * Creates, renames or deletes a wallet group through DaoUtils. With no "group" extra the screen is
 * in add mode; with one, it edits that entity and shows the delete button. save validates the
 * trimmed name, rejects a name another group already has, then inserts or updates. Delete asks for
 * confirmation, moves the group's wallets out, and only then removes the group row.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.GroupEntity;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.widgets.CommonDialog;

/**
 * Adds a group, or renames or deletes the one passed as "group". Names must be non-empty and
 * unique. A deleted group's wallets move to the default group 0, since the wallet list shows only
 * wallets whose group exists. Every change ends with RESULT_OK.
 */
public class AddGroupActivity extends BaseActivity {

    TextInputLayout groupNameTil;
    TextInputEditText groupNameEt;
    Button deleteBtn;

    /**
     * Null means add mode; otherwise this is the group being edited, and its id is what the
     * duplicate check and the update rely on.
     */
    private GroupEntity group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group);
    }

    @Override
    protected void init() {
        group = (GroupEntity) getIntent().getSerializableExtra("group");
        setTitle(group == null ? R.string.add_group : R.string.edit_group);
        setRightTitle(R.string.save);
        showRightTxt();
        if (group != null) {
            groupNameEt.setText(group.getGroupName());
            deleteBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        setRightTitleOnClickListener(v -> save());
        deleteBtn.setOnClickListener(v -> showDeleteDialog());
    }

    @Override
    protected void initData() {
    }

    private void save() {
        // Trimming first makes a name of only spaces count as empty, and makes " A " and "A" clash
        // in the duplicate check.
        String name = groupNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            groupNameTil.setError(getString(R.string.please_input_group_name));
            return;
        }
        GroupEntity same = DaoUtils.getInstance().getGroupByName(name);
        // A match only counts as a clash if it is a different group. Renaming group 5 to its
        // current name finds group 5 and passes. Finding group 7 under that name shows the error
        // instead.
        if (same != null && (group == null || !same.getId().equals(group.getId()))) {
            groupNameTil.setError(getString(R.string.node_networkname_error, name));
            return;
        }
        boolean ok;
        if (group == null) {
            GroupEntity entity = new GroupEntity();
            entity.setGroupName(name);
            // The add time is stored as text in month-day-year order with a 24-hour clock,
            // formatted with the device locale.
            entity.setAddTime(TimeUtils.getNowString(new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.getDefault())));
            ok = DaoUtils.getInstance().saveGroup(entity);
        } else {
            group.setGroupName(name);
            ok = DaoUtils.getInstance().updateGroup(group);
        }
        if (ok) {
            setResult(RESULT_OK);
            finish();
        } else {
            // On failure the screen stays open with the typed name, so saving can be retried.
            toast(group == null ? R.string.add_failed : R.string.edit_failed);
        }
    }

    private void showDeleteDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setButtonClickListener(new CommonDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View v, Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSubmitClick(View v, Dialog dialog) {
                dialog.dismiss();
                // Each wallet in the group is set to group 0 and saved before the group itself is
                // deleted. If deleteGroup then fails, those wallets stay in group 0.
                for (WalletEntity wallet : DaoUtils.getInstance().getWalletListByGroupId(group.getId())) {
                    wallet.setGroupId(0);
                    DaoUtils.getInstance().updateWallet(wallet);
                }
                if (DaoUtils.getInstance().deleteGroup(group)) {
                    toast(R.string.delete_success);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    toast(R.string.delete_failed);
                }
            }
        });
        commonDialog.show();
        commonDialog.setDialogTitle(R.string.delete_group_tips);
    }
}
