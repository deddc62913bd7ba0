/*
 * Supplies a ViewPager2 with exactly four pages, each a NodeServerRecordFragment built from its
 * page position (0 to 3). FragmentStateAdapter creates and restores these fragments as pages come
 * into view.
 */
package org.cydano.wallet.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.cydano.wallet.ui.fragment.NodeServerRecordFragment;

public class NodeServerAdapter extends FragmentStateAdapter {

    public NodeServerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        return NodeServerRecordFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
