/*
 * Supplies a ViewPager2 with transaction-record pages for one token, building each page from its
 * position and the same token, hash and two flags given to the constructor.
 */
package org.cydano.wallet.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.ui.fragment.AssetTransactionRecordFragment;

public class AssetsTransactionRecordAdapter extends FragmentStateAdapter {

    private TokenBalanceResponse.DataBean dataBean;
    private String hash;
    private boolean isHomeSend;
    private boolean isDeploy;

    public AssetsTransactionRecordAdapter(FragmentActivity fa,
                                          TokenBalanceResponse.DataBean dataBean, String hash, boolean isHomeSend, boolean isDeploy) {
        super(fa);
        this.dataBean = dataBean;
        this.hash = hash;
        this.isHomeSend = isHomeSend;
        this.isDeploy = isDeploy;

    }

    @Override
    public Fragment createFragment(int position) {
        // Every page gets identical arguments; only position tells the fragment which page it is.
        Fragment fragment = AssetTransactionRecordFragment.newInstance(position,
                dataBean, hash, isHomeSend, isDeploy);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The page count is always four, so positions 0 to 3 are passed to newInstance.
        return 4;
    }
}
