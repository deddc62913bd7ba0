/*
 * Fills each pending-transaction row with a 1-based serial number, instance, token, wallet, add
 * time, hash and a localized transaction-type label. Tapping the hash copies it to the clipboard
 * and shows a success toast.
 */
package org.cydano.wallet.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.PendingRecordEntity;
import org.cydano.wallet.widgets.MyToast;

public class PendingHistoryRecordItemAdapter extends BaseQuickAdapter<PendingRecordEntity, BaseViewHolder> {

    public PendingHistoryRecordItemAdapter() {
        super(R.layout.pending_history_records_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PendingRecordEntity item) {
        // getAdapterPosition is zero-based, so the first row reads "1". The expression evaluates
        // left to right: position 0 gives 0 + 1 = 1, then 1 + "" = "1".
        helper.setText(R.id.serial_number_tv, helper.getAdapterPosition() + 1 + "");
        helper.setText(R.id.instance_tv, item.getInstanceName());
        helper.setText(R.id.token_tv, item.getTokenName());
        helper.setText(R.id.wallet_tv, item.getWalletAddress());
        // Replacing each space with a newline puts the two halves of a "date time" string on
        // separate lines.
        helper.setText(R.id.add_time_tv, item.getAddTime().replace(" ", "\n"));

        TextView hash_address_tv = helper.getView(R.id.hash_address_tv);
        hash_address_tv.setText(item.getHash());

        TextView transaction_type_tv = helper.getView(R.id.transaction_type_tv);

        // Codes 0, 1, 3 and 4 each map to their own label. Any other code, including 2, falls
        // through to the deploy-token label.
        if (item.getTransactionType() == 0) {
            transaction_type_tv.setText(mContext.getString(R.string.transfer));
        } else if (item.getTransactionType() == 1) {
            transaction_type_tv.setText(mContext.getString(R.string.cross_instance));
        } else if (item.getTransactionType() == 3) {
            transaction_type_tv.setText(mContext.getString(R.string.transfer_nft));
        } else if (item.getTransactionType() == 4) {
            transaction_type_tv.setText(mContext.getString(R.string.authorize_transfer));
        } else {
            transaction_type_tv.setText(mContext.getString(R.string.deploy_token));
        }

        hash_address_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(hash_address_tv.getText().toString())) {
                    ClipboardUtils.copyText(hash_address_tv.getText().toString());
                    MyToast.initIconSuccessToast(mContext, mContext.getString(R.string.copy_to_clipboard));
                }
            }
        });
    }


}
