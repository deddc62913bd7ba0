/*
 * Notification-center screen: it sets its layout and title, and its listener and data hooks are
 * empty, so it shows only what the layout itself holds.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;

import org.cydano.wallet.R;

/**
 * 通知中心
 */
public class NotificationCenterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
    }

    @Override
    protected void init() {
        setTitle(R.string.notification_center);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


}
