/*
 * Renders node server records as rows showing a wallet address, a miner address and the first
 * maintained instance as "symbol (role)". An empty address shows "-". When a record maintains any
 * instances, tapping that cell opens a dropdown of every maintained instance through
 * showPopupMenu. Tapping either address copies its displayed text to the clipboard and shows a
 * success toast.
 */
package org.cydano.wallet.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.NodeServerResponse;
import org.cydano.wallet.widgets.MyToast;

public class NodeServerRecordItemAdapter extends BaseQuickAdapter<NodeServerResponse.DataBean.ContentBean, BaseViewHolder> {

    public NodeServerRecordItemAdapter() {
        super(R.layout.node_server_records_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeServerResponse.DataBean.ContentBean item) {
        TextView maintain_instances_tv = helper.getView(R.id.maintain_instances_tv);
        TextView wallet_address_tv = helper.getView(R.id.wallet_address_tv);
        TextView miner_address_tv = helper.getView(R.id.miner_address_tv);

        String walletAddress = item.getWalletAddress();
        String minerAddress = item.getMinerAddress();

        wallet_address_tv.setText(TextUtils.isEmpty(walletAddress) ? "-" : walletAddress);
        miner_address_tv.setText(TextUtils.isEmpty(minerAddress) ? "-" : minerAddress);

        // Rows are recycled, so the else branch has to clear the text, the arrow icon and the
        // click listener. Otherwise a record with no instances would keep a previous record's
        // dropdown.
        if (item.getMaintainList() != null && item.getMaintainList().size() > 0) {
            maintain_instances_tv.setText(item.getMaintainList().get(0).getInstanceSymbol() + " (" + item.getMaintainList().get(0).getNodeRole() + ")");

            // The arrow drawable on the right end of the cell appears only when the record has
            // instances to list.
            maintain_instances_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.transaction_arrow, 0);

            maintain_instances_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupMenu(maintain_instances_tv, item.getMaintainList());
                }
            });
        } else {
            maintain_instances_tv.setText("");
            maintain_instances_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            maintain_instances_tv.setOnClickListener(null);
        }

        // The copy listeners read the displayed text rather than the entity. A row with no address
        // therefore copies the "-" placeholder, because that text is never empty.
        wallet_address_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(wallet_address_tv.getText().toString())) {
                    ClipboardUtils.copyText(wallet_address_tv.getText().toString());
                    MyToast.initIconSuccessToast(mContext, mContext.getString(R.string.copy_to_clipboard));
                }
            }
        });

        miner_address_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(miner_address_tv.getText().toString())) {
                    ClipboardUtils.copyText(miner_address_tv.getText().toString());
                    MyToast.initIconSuccessToast(mContext, mContext.getString(R.string.copy_to_clipboard));
                }
            }
        });
    }

    /**
     * Builds one "symbol (role)" label per maintained instance, in list order, and shows the
     * labels in a ListPopupWindow anchored to the given view. Choosing any entry only dismisses
     * the popup. It is called only when the list is non-empty, so the first label matches the
     * cell's text.
     */
    private void showPopupMenu(View anchorView, List<NodeServerResponse.DataBean.ContentBean.MaintainListBean> maintainList) {
        List<String> list = new ArrayList<>();

        for (int i = 0; i < maintainList.size(); i++) {
            NodeServerResponse.DataBean.ContentBean.MaintainListBean item = maintainList.get(i);

            list.add(item.getInstanceSymbol() + " (" + item.getNodeRole() + ")");
        }


        // A new popup is built on every tap, and the adapter keeps no reference to it.
        ListPopupWindow listPopupWindow = new ListPopupWindow(mContext, null, R.attr.listPopupWindowStyle);

        listPopupWindow.setAdapter(new ArrayAdapter<>(mContext, R.layout.node_server_popup_item, list));
        listPopupWindow.setAnchorView(anchorView);
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            listPopupWindow.dismiss();
        });

        // Show the popup menu
        listPopupWindow.show();
    }
}
