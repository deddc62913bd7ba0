/*
 * Wires two views of BottomSaveImageDialog, found under the given root view, to the dialog. The
 * cancel button is also stored in the dialog's cancelBtn field, and both views forward clicks to
 * the dialog's onViewClicked. The constructor must run once those views exist. unbind reverses
 * each step, clearing the field and both listeners, so neither the dialog nor the views stay
 * referenced from here.
 */
package org.cydano.wallet.widgets;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

/**
 * Binds BottomSaveImageDialog's buttons. Both call onViewClicked(View), which dismisses the dialog.
 */
public class BottomSaveImageDialog_ViewBinding implements Unbinder {
    private BottomSaveImageDialog target;

    private View cancelBtnView;

    private View menu1BtnView;

    public BottomSaveImageDialog_ViewBinding(BottomSaveImageDialog target) {
        // Uses the window decor view, so this must be called after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public BottomSaveImageDialog_ViewBinding(final BottomSaveImageDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is not under source, so a
        // layout without it fails at bind time.
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
        target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        cancelBtnView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not reach
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu1_btn, "method 'onViewClicked'");
        menu1BtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BottomSaveImageDialog target = this.target;
        // unbind may be called only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelBtn = null;

        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        menu1BtnView.setOnClickListener(null);
        menu1BtnView = null;
    }
}
