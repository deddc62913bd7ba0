/*
 * Supplies only the transaction-history layout to the base fragment. Its init, listener and data
 * hooks are empty, so this class loads no data and wires no listeners.
 */
package org.cydano.wallet.ui.fragment;

import org.cydano.wallet.R;

public class TransactionHistoryFragment extends BaseFragment {

    public TransactionHistoryFragment() {
    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_transaction_history;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

}
