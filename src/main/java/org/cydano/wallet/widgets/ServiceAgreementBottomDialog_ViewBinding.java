/*
 * Connects a ServiceAgreementBottomDialog to its panel, close icon, checkbox and confirm button.
 * The close and confirm views get debouncing click listeners that forward to onViewClicked. unbind
 * nulls the fields, detaches both listeners, and may be called once.
 */
package org.cydano.wallet.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class ServiceAgreementBottomDialog_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; this value marks the bindings as cleared.
     */
    private ServiceAgreementBottomDialog target;

    /**
     * Keeps the close and confirm views so unbind can detach their listeners.
     */
    private View view2131296417;
    private View view2131296435;

    public ServiceAgreementBottomDialog_ViewBinding(ServiceAgreementBottomDialog target) {
        // Searches the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceAgreementBottomDialog_ViewBinding(final ServiceAgreementBottomDialog target, View source) {
        this.target = target;

        View view;
        // Throws with the field name if the id is absent or the type differs.
        target.panelLl = Utils.findRequiredViewAsType(source, R.id.panel_ll, "field 'panelLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        view2131296417 = view;
        // Fast repeated taps are dropped until the main thread resets the listener, so confirm
        // notifies once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox has no click wiring here; the dialog attaches its own checked-change
        // listener after binding.
        target.agreeCb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agreeCb'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceAgreementBottomDialog target = this.target;
        // A second unbind throws rather than repeating the cleanup.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        target.panelLl = null;
        target.closeIv = null;
        target.agreeCb = null;
        target.confirmBtn = null;

        // Detaching the listeners stops stray clicks from reaching the dialog after unbinding.
        this.view2131296417.setOnClickListener(null);
        this.view2131296417 = null;
        this.view2131296435.setOnClickListener(null);
        this.view2131296435 = null;
    }
}
