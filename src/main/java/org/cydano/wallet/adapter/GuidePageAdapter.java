/*
 * Supplies a ViewPager2 with fragments taken by position from a list that the host activity passes
 * in; a null list yields zero pages.
 */
package org.cydano.wallet.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class GuidePageAdapter extends FragmentStateAdapter {

    private List<Fragment> welcomeList;

    public GuidePageAdapter(FragmentActivity fa, List<Fragment> welcomeList2) {
        super(fa);
        this.welcomeList = welcomeList2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one, so each position maps to one
        // fixed fragment.
        return welcomeList.get(position);
    }

    @Override
    public int getItemCount() {
        return welcomeList == null ? 0 : welcomeList.size();
    }
}
