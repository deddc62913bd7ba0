/*
 * Lets the user add a new node network (name, scan URL, node URL) or edit or delete an existing
 * one, and reports the outcome to the calling screen through the activity result. The caller's
 * Intent extras decide the mode in init, which also fills the form for editing and works out
 * whether the node is the one currently chosen in the "current_node_network" preference. Saving
 * first runs isValid, then writes through DaoUtils. A rename or delete of the current node also
 * updates that preference, and the result extras tell the caller whether to ask for an app
 * restart.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.NodeEntity;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.widgets.DeleteAddressDialog;

/**
 * 用于节点网络的设置
 */
public class NodeNetWorkAddActivity extends BaseActivity {

    /**
     * The three TextInputLayouts only show the validation errors set by isValid; the EditTexts
     * below hold the input, which is always read trimmed.
     */
    @BindView(R.id.networkname_til)
    TextInputLayout networknameTil;
    @BindView(R.id.scanurl_til)
    TextInputLayout scanurlTil;
    @BindView(R.id.nodeurl_til)
    TextInputLayout nodeurlTil;
    @BindView(R.id.networkname_et)
    TextInputEditText networknameEt;
    @BindView(R.id.scanurl_et)
    TextInputEditText scanurlEt;
    @BindView(R.id.nodeurl_et)
    TextInputEditText nodeurlEt;
    /**
     * Shown only in edit mode, because deleting needs an existing entity.
     */
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    // 是否编辑的节点
    private boolean isEdit;
    // 是否是当前选择的节点
    private boolean isSelect;
    /**
     * The entity passed in as "node_info". In edit mode it is changed in place and then handed to
     * updateNodeNetWork, so its fields hold the new values even if the update fails.
     */
    private NodeEntity mNodeEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_add);
    }

    @Override
    protected void init() {
        // The add path in NodeSwitchActivity passes neither extra, so isEdit is false and
        // mNodeEntity is null there.
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        mNodeEntity = (NodeEntity) getIntent().getSerializableExtra("node_info");
        showRightTxt();
        setRightTitle(R.string.save);
        // The form is filled only when both the flag and the entity are present; otherwise the add
        // layout is shown.
        if (isEdit && mNodeEntity != null) {
            // 编辑节点网络地址
            setTitle(R.string.node_edit_networkname_title);
            networknameEt.setText(mNodeEntity.getNetworkName());
            scanurlEt.setText(mNodeEntity.getScanUrl());
            nodeurlEt.setText(mNodeEntity.getNodeUrl());
            deleteBtn.setVisibility(View.VISIBLE);
            // 是否当前选择的节点
            if (SPUtils.getInstance().getString("current_node_network", "Mainnet").equals(mNodeEntity.getNetworkName())) {
                isSelect = true;
            }
        } else {
            // 添加节点网络地址
            setTitle(R.string.node_add_networkname_title);
            deleteBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Debounced so a quick double tap on Save does not insert the same node twice.
        setRightTitleOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                saveNode();
            }
        });

        deleteBtn.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                deleteNodeDialog();
            }
        });
    }

    /**
     * Errors are cleared first so a message from an earlier attempt does not linger. The fields
     * are checked in order and the check stops at the first empty one, so at most one error shows.
     * A name that already exists is rejected when adding. When editing, it passes only if the
     * match is this node: keeping the name "Testnet" while editing "Testnet" is accepted, but
     * renaming it to an existing "Mainnet" shows the toast.
     */
    private boolean isValid() {
        networknameTil.setError(null);
        scanurlTil.setError(null);
        nodeurlTil.setError(null);
        if (TextUtils.isEmpty(networknameEt.getText().toString().trim())) {
            networknameTil.setError(getString(R.string.node_add_networkname));
            return false;
        }
        if (TextUtils.isEmpty(scanurlEt.getText().toString().trim())) {
            scanurlTil.setError(getString(R.string.node_add_scanurl));
            return false;
        }
        if (TextUtils.isEmpty(nodeurlEt.getText().toString().trim())) {
            nodeurlTil.setError(getString(R.string.node_add_nodeurl));
            return false;
        }
        // Looked up by the trimmed name, the same value that is saved later.
        NodeEntity nodeInfoEntity = DaoUtils.getInstance().getNodeByName(networknameEt.getText().toString().trim());
        if (nodeInfoEntity != null) {
            if (!isEdit) {
                toast(getString(R.string.node_networkname_error, networknameEt.getText().toString().trim()));
                return false;
            } else {
                // 如果是编辑，则判断修改后的指定值是否在数据库中存在了
                if (!mNodeEntity.getNetworkName().equals(nodeInfoEntity.getNetworkName())) {
                    toast(getString(R.string.node_networkname_error, networknameEt.getText().toString().trim()));
                    return false;
                }
            }
        }
        return true;
    }

    private void saveNode() {
        if (isValid()) {
            if (isEdit) {
                // 编辑保存
                if (mNodeEntity != null) {
                    // Both flags must be computed before the setters below overwrite mNodeEntity;
                    // afterwards the comparisons would always find the values equal.
                    boolean networkNameChanged = !mNodeEntity.getNetworkName().equals(networknameEt.getText().toString().trim());
                    // 如果是当前选择的节点，并且信息发生了变化，则需要提示重新启动应用
                    boolean isShowDialog = false;
                    // Only a URL change on the selected node asks for a restart; renaming it alone
                    // does not.
                    if (isSelect && (!scanurlEt.getText().toString().trim().equals(mNodeEntity.getScanUrl()) || !nodeurlEt.getText().toString().trim().equals(mNodeEntity.getNodeUrl()))) {
                        isShowDialog = true;
                    }

                    mNodeEntity.setNetworkName(networknameEt.getText().toString().trim());
                    mNodeEntity.setScanUrl(scanurlEt.getText().toString().trim().endsWith("/") ? scanurlEt.getText().toString().trim().substring(0, scanurlEt.getText().toString().trim().lastIndexOf("/")) : scanurlEt.getText().toString().trim());
                    mNodeEntity.setNodeUrl(nodeurlEt.getText().toString().trim().endsWith("/") ? nodeurlEt.getText().toString().trim().substring(0, nodeurlEt.getText().toString().trim().lastIndexOf("/")) : nodeurlEt.getText().toString().trim());
                    if (DaoUtils.getInstance().updateNodeNetWork(mNodeEntity)) {
                        // 只有当前选择的节点改名时才更新当前节点网络
                        if (isSelect && networkNameChanged) {
                            SPUtils.getInstance().put("current_node_network", networknameEt.getText().toString().trim());
                        }
                        toast(R.string.node_save_success);
                        // 编辑指定节点后，如果数据没有变化，则不提示重新启动app
                        setResult(RESULT_OK, new Intent().putExtra("show_dialog", isShowDialog));
                        finish();
                    } else {
                        toast(R.string.save_failed);
                    }
                }
            } else {
                // 添加保存
                NodeEntity nodeInfo = new NodeEntity();
                nodeInfo.setNetworkName(networknameEt.getText().toString().trim());
                nodeInfo.setScanUrl(scanurlEt.getText().toString().trim().endsWith("/") ? scanurlEt.getText().toString().trim().substring(0, scanurlEt.getText().toString().trim().lastIndexOf("/")) : scanurlEt.getText().toString().trim());
                nodeInfo.setNodeUrl(nodeurlEt.getText().toString().trim().endsWith("/") ? nodeurlEt.getText().toString().trim().substring(0, nodeurlEt.getText().toString().trim().lastIndexOf("/")) : nodeurlEt.getText().toString().trim());
                if (DaoUtils.getInstance().saveNodeNetWork(nodeInfo)) {
                    toast(R.string.node_save_success);
                    // No extras, so the caller only reloads its list.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    toast(R.string.save_failed);
                }
            }
        }
    }

    // 删除节点网络地址
    private void deleteNodeDialog() {
        DeleteAddressDialog deleteAddressDialog = new DeleteAddressDialog(this);
        deleteAddressDialog.setButtonClickListener(new DeleteAddressDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog dialog) {

            }

            @Override
            public void onConfirmClick(View view, Dialog dialog) {
                // Null only in add mode, where the delete button is hidden.
                if (mNodeEntity != null) {
                    if (DaoUtils.getInstance().deleteNodeNetWork(mNodeEntity)) {
                        // 判断是否是删除的当前节点地址
                        if (SPUtils.getInstance().getString("current_node_network", "Mainnet").equals(mNodeEntity.getNetworkName())) {
                            toast(R.string.node_delete_success);
                            // 恢复主网
                            SPUtils.getInstance().put("current_node_network", "Mainnet");
                            setResult(RESULT_OK, new Intent().putExtra("isMainnet", true));
                            finish();
                        } else {
                            toast(R.string.node_delete_success);
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        toast(R.string.node_delete_failed);
                    }
                }
            }
        });
        deleteAddressDialog.show();
        deleteAddressDialog.setTips(getString(R.string.delete_node_tips));
    }
}
