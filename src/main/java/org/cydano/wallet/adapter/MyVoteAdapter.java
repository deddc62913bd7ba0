/*
 * Lists vote records with their hashes and addresses, routes taps on five of the fields to the
 * adapter's child-click listener, and shows the vote count converted to NAC as a whole number.
 */
package org.cydano.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.core.base.Amount;
import org.cydano.core.base.Unit;
import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.VoteDataEntity;

public class MyVoteAdapter extends BaseQuickAdapter<VoteDataEntity, BaseViewHolder> {

    public MyVoteAdapter() {
        super(R.layout.my_vote_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, VoteDataEntity item) {
        holder.addOnClickListener(R.id.operate_tv, R.id.vote_hash_tv, R.id.vote_wallet_address_tv, R.id.beneficiary_wallet_address_tv,R.id.super_node_tv);

        holder.setText(R.id.index_tv, item.getHash());
        holder.setText(R.id.vote_hash_tv, item.getVoteTx());
        holder.setText(R.id.vote_wallet_address_tv, item.getVoteAddress());
        holder.setText(R.id.beneficiary_wallet_address_tv, item.getBeneficiaryAddress());
        holder.setText(R.id.super_node_tv, item.getNominateAddress());
        // The amount passes through a string into Amount, is converted to a NAC decimal, and is
        // then parsed and cast to int, which drops the fraction: 12.9 shows as 12.
        holder.setText(R.id.vote_count_tv, (int)Double.parseDouble(
                Amount.of(""+item.getAmount())
                        .toDecimal(Unit.NAC).toString())+"");

    }
}
