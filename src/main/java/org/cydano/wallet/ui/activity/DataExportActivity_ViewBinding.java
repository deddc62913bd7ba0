/*
 * Attaches DataExportActivity's file-location text and key field, routes export-button clicks to
 * its no-argument onViewClicked, and clears all of it on unbind.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class DataExportActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DataExportActivity target;

    private View view7f090106;

    public DataExportActivity_ViewBinding(DataExportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DataExportActivity_ViewBinding(final DataExportActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.fileLocationTv = Utils.findRequiredViewAsType(source, R.id.file_location_tv, "field 'fileLocationTv'", TextView.class);
        target.encryptionKeyEt = Utils.findRequiredViewAsType(source, R.id.encryption_key_et, "field 'encryptionKeyEt'", EditText.class);
        // The export button is not stored on the activity; it is kept only here so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.export_btn, "method 'onViewClicked'");
        view7f090106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the activity's handler takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DataExportActivity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fileLocationTv = null;
        target.encryptionKeyEt = null;

        view7f090106.setOnClickListener(null);
        view7f090106 = null;

        super.unbind();
    }
}
