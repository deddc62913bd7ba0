/*
 * Builds the three guide fragments in init and hands them to a ViewPager2 through
 * GuidePageAdapter. initListener and initData are empty, so this activity does nothing after
 * setup; page content and buttons belong to the fragments.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.GuidePageAdapter;
import org.cydano.wallet.ui.fragment.GuidePageFragment1;
import org.cydano.wallet.ui.fragment.GuidePageFragment2;
import org.cydano.wallet.ui.fragment.GuidePageFragment3;

/**
 * First-run guide: three pages; the last one's enter button moves on to the language setting.
 */
public class GuidePageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
    }

    @Override
    protected void init() {
        // List order is page order: index 0 is the first page shown.
        List<Fragment> pages = new ArrayList<>();
        pages.add(new GuidePageFragment1());
        pages.add(new GuidePageFragment2());
        pages.add(new GuidePageFragment3());
        ViewPager2 guideVp = findViewById(R.id.guide_vp);
        guideVp.setAdapter(new GuidePageAdapter(this, pages));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }
}
