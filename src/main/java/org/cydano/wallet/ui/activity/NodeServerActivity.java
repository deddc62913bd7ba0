/*
 * Shows node-server pages in a ViewPager2 with a four-tab title strip above it. NodeServerAdapter
 * supplies the pages. A CommonNavigator builds a title view for each entry in mTabList, plus a
 * line indicator. ViewPagerHelper.bind keeps the strip in step with the pager, and a tap on a
 * title jumps the pager to that page.
 */
package org.cydano.wallet.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.NodeServerAdapter;
import org.cydano.wallet.view.tabindicator.CommonNavigator;
import org.cydano.wallet.view.tabindicator.CommonNavigatorAdapter;
import org.cydano.wallet.view.tabindicator.IPagerIndicator;
import org.cydano.wallet.view.tabindicator.IPagerTitleView;
import org.cydano.wallet.view.tabindicator.LinePagerIndicator;
import org.cydano.wallet.view.tabindicator.MyIndicator;
import org.cydano.wallet.view.tabindicator.SimplePagerTitleView;
import org.cydano.wallet.view.tabindicator.ViewPagerHelper;

/**
 * 节点服务器
 */
public class NodeServerActivity extends BaseActivity {
    /**
     * String resource ids. Their order sets the tab order and the page index each title opens, so
     * it has to match the page order of NodeServerAdapter.
     */
    private static final int[] mTabList = new int[]{
            R.string.node_server_tab1,
            R.string.node_server_tab2,
            R.string.node_server_tab3,
            R.string.node_server_tab4};

    @BindView(R.id.tab_indicator)
    MyIndicator tabIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_servver);
    }

    @Override
    protected void init() {
        setTitle(R.string.node_server);
        // The adapter is set before the indicator is built and bound to this pager.
        viewPager.setAdapter(new NodeServerAdapter(this));
        initIndicator();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    private void initIndicator() {
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Always 4, because the array is a non-null static constant.
                return mTabList == null ? 0 : mTabList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // setText receives a string resource id, not literal text.
                simplePagerTitleView.setText(mTabList[index]);
                simplePagerTitleView.getPaint().setFakeBoldText(true);//是否加粗
                // Normal and selected colors are the same, so only the blue line indicator shows
                // which tab is current.
                simplePagerTitleView.setNormalColor(getColor(R.color.text_color));//未选中字体颜色
                simplePagerTitleView.setSelectedColor(getColor(R.color.text_color));//选中字体颜色
                simplePagerTitleView.setTextSize(15);//字体大小
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // false switches pages without the scroll animation, even across several
                        // pages, for example from tab 0 to tab 3.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the line to the title content rather than the full tab
                // width.
                lineIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                lineIndicator.setColors(getColor(R.color.blue));
                return lineIndicator;
            }
        });
        tabIndicator.setNavigator(mCommonNavigator);
        // Binding after setNavigator links page changes and title clicks in both directions.
        ViewPagerHelper.bind(tabIndicator, viewPager);

    }
}
