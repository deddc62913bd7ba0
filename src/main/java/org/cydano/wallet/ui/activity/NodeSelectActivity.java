/*
 * Shows a fixed two-row list of networks, "Mainnet" and "Testnet", with "Mainnet" marked as
 * selected. A tap on a row moves the selection mark through the adapter. Nothing here writes the
 * choice to preferences.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.NodeSelectAdapter;
import org.cydano.wallet.entity.NodeSelectEntity;

// 选择节点
public class NodeSelectActivity extends BaseActivity {

    @BindView(R.id.node_lv)
    RecyclerView nodeLv;
    private NodeSelectAdapter nodeSelectAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_select);
    }

    @Override
    protected void init() {
        setTitle(R.string.node_select);
        nodeLv.setLayoutManager(new LinearLayoutManager(this));
        // Created in init because both initData and initListener use this adapter.
        nodeSelectAdapter = new NodeSelectAdapter();
        nodeLv.setAdapter(nodeSelectAdapter);
    }

    @Override
    protected void initData() {
        // The loop builds exactly two entries: index 0 is "Mainnet" and starts selected, and index
        // 1 is "Testnet" and starts unselected.
        List<NodeSelectEntity> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            NodeSelectEntity nodeSelectEntity = new NodeSelectEntity();
            if (i == 0) {
                nodeSelectEntity.setSelect(true);
                nodeSelectEntity.setNodeName("Mainnet");
            } else {
                nodeSelectEntity.setNodeName("Testnet");
            }

            list.add(nodeSelectEntity);
        }
        // Replaces whatever the adapter held.
        nodeSelectAdapter.setNewData(list);
    }

    @Override
    protected void initListener() {
        nodeSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the highlighted row changes; the choice is not persisted here.
                nodeSelectAdapter.selectPosition(position);
            }
        });
    }
}
