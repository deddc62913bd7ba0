/*
 * Builds the Discovery tab: a search bar at the top, an auto-scrolling banner tied to an indicator
 * view, and a fixed list of feature entries. init sets up the views and the banner, initListener
 * wires scanning, search and entry clicks, and initData fills the list. Each entry's click action
 * is chosen by its list position, so the order of list.add calls in initData must match the
 * position checks in the click listener. A QR scan started from the scan icon comes back through
 * onActivityResult and opens the decoded text in WebActivity.
 */
package org.cydano.wallet.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.king.zxing.CameraScan;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.BannerAdapter;
import org.cydano.wallet.adapter.RecommendAdapter;
import org.cydano.wallet.entity.RecommendEntity;
import org.cydano.wallet.ui.activity.CrossInstanceTransferActivity;
import org.cydano.wallet.ui.activity.DeployTokenActivity;
import org.cydano.wallet.ui.activity.LockPositionActivity;
import org.cydano.wallet.ui.activity.NaScanDataActivity;
import org.cydano.wallet.ui.activity.NodeServerActivity;
import org.cydano.wallet.ui.activity.NodeVotingActivity;
import org.cydano.wallet.ui.activity.QrScanActivity;
import org.cydano.wallet.ui.activity.SearchWebActivity;
import org.cydano.wallet.ui.activity.WebActivity;
import org.cydano.wallet.view.viewpager.BannerViewPager;

public class DiscoveryFragment extends BaseFragment {
    /**
     * Request code used to start QrScanActivity and to recognise its result in onActivityResult.
     */
    private static final int REQUEST_CODE_QRSCAN = 1;

    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.scan_iv)
    ImageView scanIv;
    @BindView(R.id.top_banner)
    BannerViewPager topBanner;
    @BindView(R.id.indicator_view)
    IndicatorView indicatorView;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.recommend_lv)
    RecyclerView recommendLv;

    private RecommendAdapter recommendAdapter;

    @Override
    protected int layoutResource() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected void init() {
        // Content is laid out under a transparent status bar, so the next line pushes the search
        // bar down by the status bar height.
        setTransparentStatusBarPadding(true);
        BarUtils.addMarginTopEqualStatusBarHeight(searchLl);
        hideBackButton();
        initBanner();
        recommendAdapter = new RecommendAdapter();
        recommendLv.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendLv.setAdapter(recommendAdapter);
    }

    @Override
    protected void initListener() {
        scanIv.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The listener is debounced so rapid taps do not start the scanner twice. The fade
                // animation replaces the default transition into the scanner.
                pushActivityForResult(QrScanActivity.class, REQUEST_CODE_QRSCAN);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions follow the add order in initData: 0 lock, 1 deploy token, 2
            // cross-instance, 3 node voting, 4 node server, 5 NA scan. Positions 6 and 7 (DNS and
            // DFS) only show a coming-soon toast, and any higher position does nothing.
            if (position == 0) {
                pushActivity(LockPositionActivity.class);
            } else if (position == 1) {
                pushActivity(DeployTokenActivity.class);
            } else if (position == 2) {
                pushActivity(CrossInstanceTransferActivity.class);
            } else if (position == 3) {
                pushActivity(NodeVotingActivity.class);
            } else if (position == 4) {
                pushActivity(NodeServerActivity.class);
            } else if (position == 5) {
                pushActivity(NaScanDataActivity.class);
            } else if (position == 6) {
                toast(R.string.coming_soon);
            } else if (position == 7) {
                toast(R.string.coming_soon);
            }
        });
        searchTv.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                pushActivity(SearchWebActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

        // Each entry gets a localized title, a description and an icon. The order of declaration
        // does not matter; only the add order below does.
        List<RecommendEntity> list = new ArrayList<>();
        RecommendEntity free_lock = new RecommendEntity();
        free_lock.setTitle(getString(R.string.lock_position));
        free_lock.setContent(getString(R.string.free_lock_tips));
        free_lock.setLogo(R.mipmap.free_lock_icon);

        RecommendEntity create_token = new RecommendEntity();
        create_token.setTitle(getString(R.string.deploy_token));
        create_token.setContent(getString(R.string.deploy_token_desc));
        create_token.setLogo(R.mipmap.deploy_token_icon);

        RecommendEntity cross_instance = new RecommendEntity();
        cross_instance.setTitle(getString(R.string.cross_instance));
        cross_instance.setContent(getString(R.string.cross_instance_desc));
        cross_instance.setLogo(R.mipmap.cross_instance_transfer_icon);

        RecommendEntity node_server = new RecommendEntity();
        node_server.setTitle(getString(R.string.node_server));
        node_server.setContent(getString(R.string.node_server_desc));
        node_server.setLogo(R.mipmap.node_server_icon);

        RecommendEntity na_scan = new RecommendEntity();
        na_scan.setTitle(getString(R.string.na_scan));
        na_scan.setContent(getString(R.string.node_voting_desc_four));
        na_scan.setLogo(R.mipmap.nascan_icon);

        RecommendEntity node_voting = new RecommendEntity();
        node_voting.setTitle(getString(R.string.node_voting));
        node_voting.setContent(getString(R.string.node_voting_desc_one));
        node_voting.setLogo(R.mipmap.vote_icon);

        RecommendEntity na_dns = new RecommendEntity();
        na_dns.setTitle(getString(R.string.na_dns));
        na_dns.setContent(getString(R.string.node_voting_desc_two));
        na_dns.setLogo(R.mipmap.dns_icon);

        RecommendEntity na_dfs = new RecommendEntity();
        na_dfs.setTitle(getString(R.string.na_dfs));
        na_dfs.setContent(getString(R.string.node_voting_desc_three));
        na_dfs.setLogo(R.mipmap.dfs_icon);


        // The click listener relies on this order. Node voting is added before node server and NA
        // scan, even though it is declared after them.
        list.add(free_lock);
        list.add(create_token);
        list.add(cross_instance);
        list.add(node_voting);
        list.add(node_server);
        list.add(na_scan);
        list.add(na_dns);
        list.add(na_dfs);

        // Each call replaces the adapter's whole list.
        recommendAdapter.setNewData(list);

    }

    private void initBanner() {
        List<String> list = new ArrayList<>();
        list.add("3");
        list.add("1");
        // Indicator sizes are given in dp and converted to pixels. The banner gets the fragment's
        // lifecycle and is fed the two-entry list through BannerAdapter.
        topBanner.setIndicatorStyle(4)
                .setIndicatorHeight(ConvertUtils.dp2px(5))
                .setIndicatorSlideMode(4)
                .setIndicatorSliderGap(ConvertUtils.dp2px(5))
                .setIndicatorSliderWidth(ConvertUtils.dp2px(5), ConvertUtils.dp2px(13))
                .setIndicatorSliderColor(0x7CFFFFFF, 0x0FFFFFFF)
                .setInterval(3000)
                .setIndicatorView(indicatorView)
                .setScrollDuration(800)
                .setLifecycleRegistry(getLifecycle())
                .setAdapter(new BannerAdapter(getContext())).create(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE_QRSCAN that carries a data intent is handled.
        // Cancelled scans and other request codes fall through.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_QRSCAN && data != null) {
            String result = CameraScan.parseScanResult(data);
            // When the camera result is empty, the text is taken from the "photo_scan_result"
            // extra instead. Whichever value remains is passed on as the url extra.
            if (TextUtils.isEmpty(result)) {
                result = data.getStringExtra("photo_scan_result");
            }
            pushActivity(new Intent(getContext(), WebActivity.class).putExtra("url", result));
        }
    }
}
