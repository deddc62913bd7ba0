/*
 * Hosts three vote pages in a ViewPager2 with a tab strip above them. The titles my_vote, all_vote
 * and vote_statistics are paired by position with MyVoteFragment, VoteIncomeFragment and
 * VoteStatisticsFragment. init styles the toolbar in white on a transparent background, builds the
 * fragment list and gives it to VoteListAdapter. It then calls initIndicator, which creates the
 * tab titles and underline and ties the strip to the pager through ViewPagerHelper. Tab i is both
 * the title mTabList[i] and the fragment at list index i, so the two orders must be kept in step.
 * initData and initListener do nothing.
 */
package org.cydano.wallet.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.VoteListAdapter;
import org.cydano.wallet.ui.fragment.MyVoteFragment;
import org.cydano.wallet.ui.fragment.VoteIncomeFragment;
import org.cydano.wallet.ui.fragment.VoteStatisticsFragment;
import org.cydano.wallet.view.tabindicator.CommonNavigator;
import org.cydano.wallet.view.tabindicator.CommonNavigatorAdapter;
import org.cydano.wallet.view.tabindicator.IPagerIndicator;
import org.cydano.wallet.view.tabindicator.IPagerTitleView;
import org.cydano.wallet.view.tabindicator.LinePagerIndicator;
import org.cydano.wallet.view.tabindicator.MyIndicator;
import org.cydano.wallet.view.tabindicator.SimplePagerTitleView;
import org.cydano.wallet.view.tabindicator.ViewPagerHelper;

public class VoteListActivity extends BaseActivity {

    @BindView(R.id.tab_indicator)
    MyIndicator tabIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    /**
     * String resource ids for the tab titles. The array length sets the tab count, and entry i
     * labels page i.
     */
    private final static int[] mTabList = new int[]{
            R.string.my_vote,
            R.string.all_vote,
            R.string.vote_statistics
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_votelist);
    }

    @Override
    protected void init() {
        // Light mode off keeps the status bar icons white, matching the white title and back arrow
        // set just below.
        BarUtils.setStatusBarLightMode(this, false); // true 黑色  false 白色
        setTransparentStatusBarPadding(true);
        setTitle(R.string.vote_data);
        setToolTitleColor(R.color.white);
        setBackButtonImg(R.mipmap.arrow_left_white);
        setToolBarBackground(R.color.transition);

        // The order here must match mTabList: index 0 my_vote, 1 all_vote, 2 vote_statistics.
        List<Fragment> fragmentList = new ArrayList<>();
        MyVoteFragment myVoteFragment = new MyVoteFragment();
        VoteIncomeFragment voteIncomeFragment = new VoteIncomeFragment();
        VoteStatisticsFragment voteStatisticsFragment = new VoteStatisticsFragment();
        fragmentList.add(myVoteFragment);
        fragmentList.add(voteIncomeFragment);
        fragmentList.add(voteStatisticsFragment);
        viewPager.setAdapter(new VoteListAdapter(this, fragmentList));

        initIndicator();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @SuppressWarnings("AlibabaUndefineMagicConstant")
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 3, one tab per entry of mTabList.
                return mTabList == null ? 0 : mTabList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The navigator asks for indices from 0 to getCount() - 1, so index always stays
                // inside mTabList.
                simplePagerTitleView.setText(mTabList[index]);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                // 0x99FFFFFF is white with alpha 0x99 (153 of 255, about 60% opacity) for
                // unselected titles. The selected title uses full R.color.white.
                simplePagerTitleView.setNormalColor(0x99FFFFFF);
                simplePagerTitleView.setSelectedColor(getColor(R.color.white));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps straight to its page with smooth scrolling off, so
                        // the pages in between are not scrolled through.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The underline uses the same white as the selected title.
                indicator.setColors(getColor(R.color.white));
                return indicator;
            }
        });

        tabIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(tabIndicator, viewPager);

    }
}
