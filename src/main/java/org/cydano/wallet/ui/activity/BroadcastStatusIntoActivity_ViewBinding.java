/*
 * Binds BroadcastStatusIntoActivity to its layout with ButterKnife. The constructor looks up the
 * time text and the record button into the activity's fields. It routes debounced clicks from the
 * record, back and copy buttons to onViewClicked. unbind clears those fields and listeners again,
 * and it can run only once per binding.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

/**
 * Class BroadcastStatusIntoActivity_ViewBinding
 */


public class BroadcastStatusIntoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private BroadcastStatusIntoActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view2763;
    private View view287e;
    private View view2d52;

    @androidx.annotation.UiThread
    public BroadcastStatusIntoActivity_ViewBinding(BroadcastStatusIntoActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public BroadcastStatusIntoActivity_ViewBinding(final BroadcastStatusIntoActivity target, View source) {
        super(target, source);

        this.target = target;


        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);


        View view;
        // findRequiredView throws if the id is missing from the layout, naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.record_btn, "field 'recordBtn' and method 'onViewClicked'");
        target.recordBtn = Utils.castView(view, R.id.record_btn, "field 'recordBtn'", Button.class);
        view2763 = view;
        // The debouncing listener ignores rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view287e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.copy_btn, "method 'onViewClicked'");
        view2d52 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    }


    public void unbind() {

        BroadcastStatusIntoActivity target = this.target;
        // Calling unbind twice throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.timeTv = null;


        target.recordBtn = null;


        view2763.setOnClickListener(null);
        view2763 = null;

        view287e.setOnClickListener(null);
        view287e = null;

        view2d52.setOnClickListener(null);
        view2d52 = null;





        // The parent's bindings are cleared last, after this class's own.
        super.unbind();
    }
}
