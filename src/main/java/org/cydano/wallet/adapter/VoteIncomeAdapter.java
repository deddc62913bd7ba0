/*
 * Fills each vote detail row with the vote's hash, transaction, voting, beneficiary and nominated
 * addresses, plus the voted amount shown in whole NAC units. Taps on the four hash and address
 * views are passed to the adapter's child click listener.
 */
package org.cydano.wallet.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.core.base.Amount;
import org.cydano.core.base.Unit;
import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.VoteDataEntity;

/**
 * 超级节点投票明细的适配器。
 */
public class VoteIncomeAdapter extends BaseQuickAdapter<VoteDataEntity, BaseViewHolder> {
    public VoteIncomeAdapter() {
        super(R.layout.vote_income_item);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, VoteDataEntity item) {
        helper.addOnClickListener(R.id.vote_hash_tv, R.id.vote_wallet_address_tv, R.id.beneficiary_wallet_address_tv, R.id.super_node_tv);
        // The index view shows the item's hash, not its row position.
        helper.setText(R.id.index_tv, item.getHash());
        helper.setText(R.id.vote_hash_tv, item.getVoteTx());
        helper.setText(R.id.vote_wallet_address_tv, item.getVoteAddress());
        helper.setText(R.id.beneficiary_wallet_address_tv, item.getBeneficiaryAddress());
        helper.setText(R.id.super_node_tv, item.getNominateAddress());
        // The raw amount becomes a string, Amount scales it to the NAC unit, and the result is
        // parsed as a double and cast to int, which drops any fraction. For example, 12.75 NAC is
        // shown as 12.
        String amount = "" + item.getAmount();
        int inAmount = (int) Double.parseDouble(Amount.of(amount).toDecimal(Unit.NAC).toString());
        helper.setText(R.id.vote_count_tv, inAmount + "");
    }
}
