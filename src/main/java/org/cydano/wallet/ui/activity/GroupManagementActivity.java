package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.GroupAdapter;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.GroupEntity;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.DaoUtils;

/**
 * Lists the wallet groups, the default group (id 0) first, each with its wallet count. The right
 * button adds a group and a row's modify button edits it, both in AddGroupActivity; any change is
 * announced with 1012 so WalletManagementActivity rebuilds its tabs.
 */
public class GroupManagementActivity extends BaseActivity {

    private static final int REQUEST_CODE_EDITGROUP = 1;

    private GroupAdapter groupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_management);
    }

    @Override
    protected void init() {
        setTitle(R.string.group_management);
        showRightButton();
        setRightButtonImg(R.mipmap.icon_add);
        groupAdapter = new GroupAdapter();
        RecyclerView groupLv = findViewById(R.id.group_lv);
        groupLv.setLayoutManager(new LinearLayoutManager(this));
        groupLv.setAdapter(groupAdapter);
    }

    @Override
    protected void initListener() {
        setRightImgOnClickListener(v -> pushActivityForResult(AddGroupActivity.class, REQUEST_CODE_EDITGROUP));
        // Row 0, the default group, has no modify button, so only stored groups reach here.
        groupAdapter.setOnItemChildClickListener((adapter, view, position) ->
                pushActivityForResult(new Intent(this, AddGroupActivity.class)
                        .putExtra("group", groupAdapter.getItem(position)), REQUEST_CODE_EDITGROUP));
    }

    @Override
    protected void initData() {
        List<GroupEntity> groups = DaoUtils.getInstance().getGroupDesc();
        GroupEntity defaultGroup = new GroupEntity();
        defaultGroup.setId(0L);
        defaultGroup.setGroupName(getString(R.string.group_default));
        groups.add(0, defaultGroup);
        for (GroupEntity group : groups) {
            group.setWalletCount(DaoUtils.getInstance().getWalletListByGroupId(group.getId()).size());
        }
        groupAdapter.setNewData(groups);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDITGROUP && resultCode == RESULT_OK) {
            initData();
            EventUtils.post(new EventMessage(EventCode.REFRESH_GROUP_LIST));
        }
    }
}
