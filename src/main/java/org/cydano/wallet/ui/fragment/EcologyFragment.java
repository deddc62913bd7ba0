/*
 * Shows a static ecology layout under a transparent status bar with no back button; it has no
 * listeners and loads no data.
 */
package org.cydano.wallet.ui.fragment;

import org.cydano.wallet.R;

public class EcologyFragment extends BaseFragment {

    @Override
    protected int layoutResource() {
        return R.layout.fragment_ecology;
    }

    @Override
    protected void init() {
        setTransparentStatusBarPadding(true);
        hideBackButton();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
