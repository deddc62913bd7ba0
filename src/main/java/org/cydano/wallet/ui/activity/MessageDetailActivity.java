/*
 * Shows a message detail screen: onCreate sets the layout and init sets the title, with no data
 * loading or listeners.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;

import org.cydano.wallet.R;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
    }

    @Override
    protected void init() {
        setTitle(R.string.detail);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
