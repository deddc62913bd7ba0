/*
 * Static first guide page: it only supplies its layout resource and leaves the three init hooks
 * empty.
 */
package org.cydano.wallet.ui.fragment;

import org.cydano.wallet.R;

public class GuidePageFragment1 extends BaseFragment {

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_guidepage1;
    }
}
