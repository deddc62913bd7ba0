package org.cydano.wallet.widgets;

import android.content.Context;
import android.os.Bundle;

import org.cydano.wallet.R;

/**
 * Tells the user the backup file was written to the Downloads folder and offers to share it. Like
 * CommonDialog, the buttons only call the listener.
 */
public class DataExportSuccessDialog extends CommonDialog {

    public DataExportSuccessDialog(Context ctx) {
        super(ctx);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentTv.setText(R.string.dialog_export_success);
        button2.setText(R.string.dialog_share);
    }

    public interface DialogOnClickListener extends CommonDialog.DialogOnClickListener {
    }
}
