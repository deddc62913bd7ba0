/*
 * Shows a message centre with two pages, transfer notifications and system messages, in a
 * ViewPager2 under a tab strip that fills the width. init sets the title and a right-hand title,
 * installs the page adapter and builds the strip; the strip reads the static tab array for its
 * count and labels, and tapping a label jumps the pager to that index. initData and initListener
 * are empty.
 */
package org.cydano.wallet.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.MessageCenterAdapter;
import org.cydano.wallet.view.tabindicator.CommonNavigator;
import org.cydano.wallet.view.tabindicator.CommonNavigatorAdapter;
import org.cydano.wallet.view.tabindicator.IPagerIndicator;
import org.cydano.wallet.view.tabindicator.IPagerTitleView;
import org.cydano.wallet.view.tabindicator.LinePagerIndicator;
import org.cydano.wallet.view.tabindicator.MyIndicator;
import org.cydano.wallet.view.tabindicator.SimplePagerTitleView;
import org.cydano.wallet.view.tabindicator.ViewPagerHelper;

public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.tab_indicator)
    MyIndicator tabIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    /**
     * String resource ids in tab order; tab i shows mTabList[i] and maps to pager page i.
     */
    private static final int[] mTabList = new int[] {R.string.transfer_notification, R.string.system_message};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
    }

    @Override
    protected void init() {
        setTitle(R.string.message_center);
        showRightTxt();
        setRightTitle(R.string.read_all);
        // The adapter is installed before initIndicator, so the pager has pages when the strip is
        // bound to it.
        viewPager.setAdapter(new MessageCenterAdapter(this));
        initIndicator();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode lets the two labels share the full strip width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTabList == null ? 0 : mTabList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTabList[index]);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                // Both states use the same text colour, so only the indicator line marks the
                // selected tab.
                simplePagerTitleView.setNormalColor(getColor(R.color.text_color));
                simplePagerTitleView.setSelectedColor(getColor(R.color.text_color));
                simplePagerTitleView.setTextSize(15F);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // false switches pages with no animation, unlike the lock position list,
                        // which animates.
                        viewPager.setCurrentItem(index,false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The blue line sized to the label width is the only visual cue for the current
                // tab.
                linePagerIndicator.setColors(getColor(R.color.blue));
                return linePagerIndicator;
            }
        });
        tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }
}
