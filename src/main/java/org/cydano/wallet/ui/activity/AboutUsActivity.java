/*
 * Shows the installed app version and five link rows. init sets the title and version text,
 * initListener wires the rows, and initData is empty. The website and changelog rows go through
 * openWeb, and the other three pass their address to LinkUtils.toBrowser.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.utils.LinkUtils;
import org.cydano.wallet.utils.Urls;

/**
 * 关于我们: app version and the project's links. Site pages open in WebActivity, social links in
 * the browser.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void init() {
        setTitle(R.string.about_us);
        ((TextView) findViewById(R.id.version_tv)).setText(getString(R.string.version_name, AppUtils.getAppVersionName()));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.website_tv).setOnClickListener(v -> openWeb(Urls.Website_URL));
        findViewById(R.id.changelog_tv).setOnClickListener(v -> openWeb(Urls.Changelog_URL));
        // These three rows skip openWeb and hand the address and this activity to
        // LinkUtils.toBrowser.
        findViewById(R.id.twitter_tv).setOnClickListener(v -> LinkUtils.toBrowser(Urls.NA_TWITTER_URL, this));
        findViewById(R.id.telegram_tv).setOnClickListener(v -> LinkUtils.toBrowser(Urls.NA_TELEGRAM_URL, this));
        findViewById(R.id.link_tree_tv).setOnClickListener(v -> LinkUtils.toBrowser(Urls.NA_LINK_TREE_URL, this));
    }

    @Override
    protected void initData() {

    }

    private void openWeb(String url) {
        // The page address travels under the "url" extra, the same key HelpAndSupportActivity uses
        // when it opens WebActivity.
        pushActivity(new Intent(this, WebActivity.class).putExtra("url", url));
    }
}
