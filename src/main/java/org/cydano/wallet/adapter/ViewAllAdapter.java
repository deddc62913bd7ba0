/*
 * Supplies a ViewPager2 with fragments taken by position from a caller-supplied list, so the pages
 * and their order are exactly those of that list.
 */
package org.cydano.wallet.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 查看所有页面的适配器。
 */
public class ViewAllAdapter extends FragmentStateAdapter {
    private List<Fragment> fragmentList;

    public ViewAllAdapter(@NonNull FragmentActivity fragmentActivity
            , List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own fragment instead of creating one; the position is always below
        // the count reported by getItemCount.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages, so createFragment is never asked for a page in that case.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
