/*
 * Final guide page: its enter button marks the guide as shown in shared preferences, opens
 * language settings flagged as a first launch, and finishes the hosting activity.
 */
package org.cydano.wallet.ui.fragment;

import android.content.Intent;

import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.ui.activity.LanguageSettingActivity;

public class GuidePageFragment3 extends BaseFragment {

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
        return R.layout.fragment_guidepage3;
    }

    @OnClick(R.id.enter_btn)
    public void onViewClicked() {
        // The flag is recorded before the host activity is finished.
        SPUtils.getInstance().put("show_guide_page", true);
        pushActivity(new Intent(getActivity(), LanguageSettingActivity.class)
                .putExtra("isFirst", true));
        getActivity().finish();
    }
}
