/*
 * Lists instances with single selection and a symbol filter: setOriginalList stores the unfiltered
 * list, filterInput replaces the shown data with a filtered subset or the full list, and
 * selectByPosition marks one row selected.
 */
package org.cydano.wallet.adapter;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.InstanceEntity;

public class InstanceListAdapter extends BaseQuickAdapter<InstanceEntity, BaseViewHolder> {

    /**
     * Full unfiltered list; it must be set through setOriginalList before filterInput is called.
     */
    private List<InstanceEntity> originalList;

    public InstanceListAdapter() {
        super(R.layout.instance_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, InstanceEntity item) {

        holder.setText(R.id.instance_name_tv, item.getAppName());

        RelativeLayout instanceItemRlLayout = holder.getView(R.id.instance_item_rl);

        // Both branches set the state explicitly because rows are recycled and would otherwise
        // keep a previous item's selection.
        if (item.isSelect()) {
            instanceItemRlLayout.setSelected(true);
        } else {
            instanceItemRlLayout.setSelected(false);
        }

        holder.addOnClickListener(R.id.view_tv);

    }

    /**
     * Clears all flags and then sets one, so at most one item is selected; the index refers to the
     * currently shown data, which may be filtered.
     */
    public void selectByPosition(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
        getData().get(position).setSelect(true);
        notifyDataSetChanged();

    }

    /**
     * 设置未过滤之前的list
     */

    public void setOriginalList(List<InstanceEntity> originalList) {
        this.originalList = originalList;
    }

    public void filterInput(String input) {

        if (TextUtils.isEmpty(input)) {
            setNewData(originalList);
        } else {
            List<InstanceEntity> results = new ArrayList<>();
            InstanceEntity tempAddressEntity;
            String symbol = "";
            for (int i = 0; i < originalList.size(); i++) {
                tempAddressEntity = originalList.get(i);
                symbol = tempAddressEntity.getSymbol();

                // Matching is a case-insensitive substring test on the symbol, so input "ab" keeps
                // the symbols "ABC" and "xab".
                if (symbol.toLowerCase().contains(input.toLowerCase())) {
                    results.add(tempAddressEntity);
                }
            }
            setNewData(results);
        }
    }
}
