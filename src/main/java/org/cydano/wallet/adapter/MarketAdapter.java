/*
 * Pages through a caller-supplied list of fragments hosted inside a parent fragment rather than an
 * activity; a null list gives zero pages.
 */
package org.cydano.wallet.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class MarketAdapter extends FragmentStateAdapter {

    private List<Fragment> fragmentList;

    public MarketAdapter(@NonNull Fragment fa, List<Fragment> list) {
        super(fa);
        this.fragmentList = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

}
