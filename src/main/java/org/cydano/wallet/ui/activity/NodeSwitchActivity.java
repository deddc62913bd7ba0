/*
 * Lists the saved node networks and lets the user switch, add or edit them. The list comes from
 * DaoUtils, and the row matching the "current_node_network" preference is marked. If the database
 * is empty, a default node is created first. Add and edit both open NodeNetWorkAddActivity under
 * one request code. On return the list is reloaded, and the result extras may trigger the restart
 * dialog. Choosing a different network also shows that dialog, and confirming it finishes every
 * activity and ends the process.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.NodeAdapter;
import org.cydano.wallet.entity.NodeEntity;
import org.cydano.wallet.utils.ActivityManagerUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.view.ItemDecorationWallet;
import org.cydano.wallet.widgets.CommonDialog;

/**
 * 切换节点
 */
public class NodeSwitchActivity extends BaseActivity {

    @BindView(R.id.node_lv)
    RecyclerView nodeLv;

    private NodeAdapter nodeAdapter;

    /**
     * Used for both add and edit, so onActivityResult handles both results the same way.
     */
    private static int REQUEST_CODE_EDIT_NODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_switch);
    }

    @Override
    protected void init() {
        setTitle(R.string.node_switch);
        showRightButton();
        setRightButtonImg(R.mipmap.icons_add);
        nodeLv.addItemDecoration(new ItemDecorationWallet(10));
        nodeLv.setLayoutManager(new LinearLayoutManager(this));
        nodeAdapter = new NodeAdapter();
        nodeLv.setAdapter(nodeAdapter);
    }

    @Override
    protected void initData() {
        initNodeData();
    }

    /**
     * Called at start and after every successful add, edit or delete, so the list always reflects
     * the database.
     */
    private void initNodeData() {
        // 当前选择的节点网络
        String currentNodeNetwork = SPUtils.getInstance().getString("current_node_network", "Mainnet");
        // 从数据库中查询出所有网络节点信息
        List<NodeEntity> nodeNetWorkList = DaoUtils.getInstance().getNodeNetWork();
        // The default node takes the current preference name, "Mainnet" if none is stored. It is
        // added to the list only if the insert succeeds, so a failed save leaves the list empty.
        if (nodeNetWorkList.size() < 1) {
            // 如果没有查询到，则读入默认配置网络
            NodeEntity nodeEntity = new NodeEntity();
            nodeEntity.setNetworkName(currentNodeNetwork);
            nodeEntity.setScanUrl("https://scan.nodehost.example");
            nodeEntity.setNodeUrl("https://node.nodehost.example");
            nodeEntity.setSelectNode(currentNodeNetwork);
            if (DaoUtils.getInstance().saveNodeNetWork(nodeEntity)) {
                nodeNetWorkList.add(nodeEntity);
            }
        }
        // The current name is set before the data so rows are marked correctly as soon as they are
        // drawn.
        nodeAdapter.setNodeNetwork(currentNodeNetwork);
        nodeAdapter.setNewData(nodeNetWorkList);
    }

    @Override
    protected void initListener() {
        setRightImgOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // 添加节点网络
                pushActivityForResult(NodeNetWorkAddActivity.class, REQUEST_CODE_EDIT_NODE);
            }
        });
        nodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 判断和当前默认的节点网络地址一样不用提示，否则需要提示选择节点需要关闭app
                if (!SPUtils.getInstance().getString("current_node_network", "Mainnet").equals(nodeAdapter.getItem(position).getNetworkName())) {
                    nodeAdapter.selectByName(nodeAdapter.getItem(position).getNetworkName());
                    // 提示需要重新启动app
                    showNodeSelectDialog();
                }
            }
        });

        nodeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 can never be edited. Only the "modify" child view opens the edit
                // form, and the entity is passed as a Serializable extra.
                if (view.getId() == R.id.modify_tv && position != 0) {
                    // 编辑节点网络
                    pushActivityForResult(new Intent(NodeSwitchActivity.this, NodeNetWorkAddActivity.class).putExtra("is_edit", true)
                            .putExtra("node_info", (Serializable) nodeAdapter.getItem(position)), REQUEST_CODE_EDIT_NODE);
                }
            }
        });
    }

    // 选择节点提示框
    private void showNodeSelectDialog() {
        CommonDialog nodeSelectDialog = new CommonDialog(this);
        // Not cancelable, so back and outside taps cannot close it; the user must choose one of
        // the two buttons.
        nodeSelectDialog.setCancelable(false);
        nodeSelectDialog.setButtonClickListener(new CommonDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSubmitClick(View view, Dialog dialog) {
                dialog.dismiss();
                // All activities are finished before System.exit(0) ends the process, so the new
                // node is picked up on the next launch.
                ActivityManagerUtils.getAppManager().finishAllActivity();
                System.exit(0);
            }
        });
        nodeSelectDialog.show();
        nodeSelectDialog.setDialogTitle(R.string.node_select_tips2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or back-pressed form returns a code other than RESULT_OK, so the list is not
        // reloaded.
        if (resultCode == RESULT_OK) {
            // 返回刷新当前节点列表
            if (requestCode == REQUEST_CODE_EDIT_NODE) {
                initNodeData();
                if (data != null) {
                    // 如果是删除当前网络的地址，则需要提示重新启动app
                    if (data.getBooleanExtra("isMainnet", false)) {
                        showNodeSelectDialog();
                    }
                    // 编辑指定节点后，如果数据没有变化，则不提示重新启动app
                    if (data.getBooleanExtra("show_dialog", false)) {
                        showNodeSelectDialog();
                    }
                }
            }
        }
    }
}
