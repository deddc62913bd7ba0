/*
 * Shows two tabs of lock positions in a ViewPager2 with a custom tab strip above it, and a
 * right-hand title that opens FreeLockTotalActivity. init sets the title bar, installs the page
 * adapter and then builds the strip; the strip's adapter reads the same static tab array for its
 * count and labels, and each label moves the pager to its own index. initData does nothing, and
 * initListener wires only the right-hand title.
 */
package org.cydano.wallet.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.LockPositionListAdapter;
import org.cydano.wallet.view.tabindicator.CommonNavigator;
import org.cydano.wallet.view.tabindicator.CommonNavigatorAdapter;
import org.cydano.wallet.view.tabindicator.IPagerIndicator;
import org.cydano.wallet.view.tabindicator.IPagerTitleView;
import org.cydano.wallet.view.tabindicator.LinePagerIndicator;
import org.cydano.wallet.view.tabindicator.LinePagerIndicator2;
import org.cydano.wallet.view.tabindicator.MyIndicator;
import org.cydano.wallet.view.tabindicator.SimplePagerTitleView;
import org.cydano.wallet.view.tabindicator.ViewPagerHelper;

public class LockPositionListActivity extends BaseActivity {

    @BindView(R.id.tab_indicator)
    MyIndicator tabIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    /**
     * String resource ids in tab order; tab i displays mTabList[i] and selects pager page i when
     * tapped.
     */
    private static final int[] mTabList = new int[] {R.string.my_lock_position, R.string.all_lock_position};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_position_list);
    }

    @Override
    protected void init() {
        setTitle(R.string.lockup_list);
        showRightTxt();
        setRightTitle(R.string.count_title);
        // The pager adapter is installed before initIndicator, so the pager already has pages when
        // it is bound to the strip.
        viewPager.setAdapter(new LockPositionListAdapter(this));
        initIndicator();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Debounced, so a fast double tap on the right-hand title pushes FreeLockTotalActivity
        // only once.
        setRightTitleOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                pushActivity(FreeLockTotalActivity.class);
            }
        });
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Zero padding lets the tab labels start flush with the strip edges; each label adds its
        // own spacing below.
        commonNavigator.setPadding(0, 0, 0, 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // mTabList is a non-null constant, so this returns 2; the null branch would yield
                // an empty strip.
                return mTabList == null ? 0 : mTabList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // 10dp converted to pixels on both left and right, giving 20dp between
                // neighbouring labels.
                simplePagerTitleView.setPadding(ConvertUtils.dp2px(10F), 0, ConvertUtils.dp2px(10F), 0);
                simplePagerTitleView.setText(mTabList[index]);
                // Unselected tabs use the secondary text colour and the selected tab the main text
                // colour, so the active tab stands out by colour.
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.text_sub_color));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.text_color));
                simplePagerTitleView.setTextSize(16F);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // true animates the page change; index is captured per label, so each
                        // label jumps to its own page.
                        viewPager.setCurrentItem(index,true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator2 linePagerIndicator = new LinePagerIndicator2(context);
                // MODE_WRAP_CONTENT is taken from LinePagerIndicator while the instance is a
                // LinePagerIndicator2, and the line is drawn in the main text colour.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.text_color));
                return linePagerIndicator;
            }
        });
        tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }
}
