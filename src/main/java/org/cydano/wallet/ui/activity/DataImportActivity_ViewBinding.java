/*
 * Attaches DataImportActivity's file-location text and key field, and sends clicks from the
 * file-picker icon and the action button to onViewClicked(View), which switches on the view's id.
 * Each clickable view is kept here only so that unbind can remove its listener.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class DataImportActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DataImportActivity target;

    private View view7f09028c;
    private View view7f090106;

    public DataImportActivity_ViewBinding(DataImportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DataImportActivity_ViewBinding(final DataImportActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.fileLocationTv = Utils.findRequiredViewAsType(source, R.id.file_location_tv, "field 'fileLocationTv'", TextView.class);
        target.encryptionKeyEt = Utils.findRequiredViewAsType(source, R.id.encryption_key_et, "field 'encryptionKeyEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.select_location_iv, "method 'onViewClicked'");
        view7f09028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view must be passed on, because the activity reads its id to choose
                // between picking a file and importing.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.export_btn, "method 'onViewClicked'");
        view7f090106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DataImportActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fileLocationTv = null;
        target.encryptionKeyEt = null;

        view7f09028c.setOnClickListener(null);
        view7f09028c = null;
        view7f090106.setOnClickListener(null);
        view7f090106 = null;

        // The base class bindings are released after this class's own fields and listeners.
        super.unbind();
    }
}
