/*
 * Provides a ViewPager2 with exactly two pages, each a new LockPositionListFragment created with
 * its page position, 0 or 1, as the argument.
 */
package org.cydano.wallet.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.cydano.wallet.ui.fragment.LockPositionListFragment;

public class LockPositionListAdapter extends FragmentStateAdapter {

    public LockPositionListAdapter(@NonNull FragmentActivity fa) {
        super(fa);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return LockPositionListFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
