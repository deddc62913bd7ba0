/*
 * Assigns WebDetailActivity's web view from the layout after checking that the view exists and has
 * the expected type, and clears it on unbind. The one-argument constructor searches the window's
 * decor view, so the layout must already be set.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class WebDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebDetailActivity target;

    public WebDetailActivity_ViewBinding(WebDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebDetailActivity_ViewBinding(WebDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebDetailActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        super.unbind();
    }
}
