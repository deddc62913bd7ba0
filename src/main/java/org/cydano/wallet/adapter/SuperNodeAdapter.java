package org.cydano.wallet.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import org.cydano.wallet.R;

/**
 * Rows of the super node address popup, one "(votes)address" string each.
 */
public class SuperNodeAdapter extends ArrayAdapter<String> {

    public SuperNodeAdapter(Context context, List<String> data) {
        super(context, R.layout.node_server_popup_item, data);
    }
}
