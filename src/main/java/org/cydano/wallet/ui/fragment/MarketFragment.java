/*
 * Hosts two swipeable pages, a quote page and an exchange page, in a ViewPager2, with a tab strip
 * above them. The starting page comes from the TAB_INDEX argument, which is read in onCreate and
 * applied in init. initIndicator builds the tab titles from mTabList, and a title's position in
 * that array has to match its page's position in the list passed to MarketAdapter. toTabByIndex
 * lets outside callers switch pages later.
 */
package org.cydano.wallet.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.MarketAdapter;
import org.cydano.wallet.view.tabindicator.CommonNavigator;
import org.cydano.wallet.view.tabindicator.CommonNavigatorAdapter;
import org.cydano.wallet.view.tabindicator.IPagerIndicator;
import org.cydano.wallet.view.tabindicator.IPagerTitleView;
import org.cydano.wallet.view.tabindicator.LinePagerIndicator;
import org.cydano.wallet.view.tabindicator.MyIndicator;
import org.cydano.wallet.view.tabindicator.SimplePagerTitleView;
import org.cydano.wallet.view.tabindicator.ViewPagerHelper;

public class MarketFragment extends BaseFragment {

    /**
     * Argument key for the page to open first; 0 shows quotes and 1 shows exchange.
     */
    public static final String TAB_INDEX = "tab_index";

    /**
     * Tab title resources in page order, so index 0 labels QuoteFragment and index 1 labels
     * ExchangeFragment.
     */
    private static final int[] mTabList = {R.string.quotation, R.string.exchange};

    @BindView(R.id.tab_indicator_ll)
    LinearLayout tabIndicatorLl;
    @BindView(R.id.tab_indicator)
    MyIndicator tabIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    /**
     * Page to show when the view is created; it stays 0 if no arguments were set.
     */
    private int mPageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing, so an argument bundle without
            // TAB_INDEX also opens the first page.
            mPageIndex = getArguments().getInt(TAB_INDEX);
        }
    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_market;
    }

    @Override
    protected void init() {
        //顶部留出状态栏高度
        int statusBarHeight = BarUtils.getStatusBarHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabIndicatorLl.getLayoutParams();
        // Pushes the tab row down by the status bar height so the titles are not drawn under it.
        params.topMargin = statusBarHeight;
        // The order of this list decides each page's index and must stay in step with mTabList.
        List<Fragment> list = new ArrayList<>();
        QuoteFragment quoteFragment = new QuoteFragment();
        ExchangeFragment exchangeFragment = new ExchangeFragment();
        list.add(quoteFragment);
        list.add(exchangeFragment);
        viewPager.setAdapter(new MarketAdapter(this, list));
        // Jumps straight to the requested page without a scroll animation; this has to run after
        // setAdapter so the index refers to an existing page.
        viewPager.setCurrentItem(mPageIndex, false);
        initIndicator();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows mTabList, so adding a tab also needs a matching page in init.
                return mTabList == null ? 0 : mTabList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTabList[index]);
                simplePagerTitleView.getPaint().setFakeBoldText(true);

                simplePagerTitleView.setNormalColor(getContext().getColor(R.color.text_sub_color));
                simplePagerTitleView.setSelectedColor(getContext().getColor(R.color.text_color));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title jumps straight to the page at the same index.
                        viewPager.setCurrentItem(index, false);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getContext().getColor(R.color.text_color));
                return indicator;
            }
        });
        // Attaches the navigator to the indicator, then hands both the indicator and the pager to
        // ViewPagerHelper.bind.
        tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }

    /**
     * 根据tab index切换
     */
    public void toTabByIndex(int pageIndex) {
        // viewPager is null until the views are bound and again after unbind, so calls made
        // outside that window do nothing.
        if (viewPager != null) {
            viewPager.setCurrentItem(pageIndex, false);
        }
    }

}
