/*
 * Shows a WebView page on the activity_web layout. The title comes from the "title" extra, with a
 * fixed fallback when the extra is missing or empty, and the page loads a fixed inline HTML body.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import org.cydano.wallet.R;

public class WebDetailActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

    }

    @Override
    protected void init() {

        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("Web Title");
        }
    }

    @Override
    protected void initData() {
        // loadData renders the given string itself as content, not as a URL, using the stated MIME
        // type and encoding.
        webView.loadData("Web Descript", "text/html", "utf-8");
    }

    @Override
    protected void initListener() {

    }


}
