/*
 * Connects WebActivity to its layout. It assigns the web view and the progress bar, and it routes
 * clicks on the menu area and the close icon to the activity's single onViewClicked handler, which
 * tells them apart by the clicked view. The listener views are kept in fields so that unbind can
 * detach the listeners as well as clear the view fields.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebActivity target;

    private View menuLlView;
    private View closeIvView;

    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(final WebActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_pb, "field 'progressBar'", ProgressBar.class);

        View view;
        view = Utils.findRequiredView(source, R.id.menu_ll, "method 'onViewClicked'");
        menuLlView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap produces
        // one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
        closeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.progressBar = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        menuLlView.setOnClickListener(null);
        menuLlView = null;
        closeIvView.setOnClickListener(null);
        closeIvView = null;

        super.unbind();
    }
}
