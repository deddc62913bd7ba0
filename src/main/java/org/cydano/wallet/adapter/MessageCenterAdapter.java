/*
 * Backs a two-page ViewPager2 inside an activity, creating a fresh MessageCenterFragment for each
 * page with its position, 0 or 1, passed to newInstance.
 */
package org.cydano.wallet.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.cydano.wallet.ui.fragment.MessageCenterFragment;

public class MessageCenterAdapter extends FragmentStateAdapter {

    public MessageCenterAdapter(@NonNull FragmentActivity fa) {
        super(fa);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return MessageCenterFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
