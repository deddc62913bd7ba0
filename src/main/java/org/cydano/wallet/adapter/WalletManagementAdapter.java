/*
 * Builds one WalletManagementFragment per group, passing that group's id and a select flag fixed
 * when the adapter is constructed. The page count follows the group list and is zero when the list
 * is null.
 */
package org.cydano.wallet.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import org.cydano.wallet.entity.GroupEntity;
import org.cydano.wallet.ui.fragment.WalletManagementFragment;

/**
 * 钱包管理的适配器。
 */
public class WalletManagementAdapter extends FragmentStateAdapter {
    private boolean isSelect;
    private List<GroupEntity> mGroupList;

    public WalletManagementAdapter(FragmentActivity fragmentActivity, List<GroupEntity> groups, boolean isSelect) {
        super(fragmentActivity);
        this.mGroupList = groups;
        this.isSelect = isSelect;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment is created for each request. The flag has no setter, so changing it needs
        // a new adapter.
        return WalletManagementFragment.newInstance(mGroupList.get(position).getId(), isSelect);
    }

    @Override
    public int getItemCount() {
        return mGroupList == null ? 0 : mGroupList.size();
    }
}
