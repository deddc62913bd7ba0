/*
 * Feeds currency entries to a ListView-style widget: getView inflates currency_popwindow_item once
 * per recycled row, keeps a ButterKnife-bound ViewHolder in the row's tag, and refreshes the coin
 * name and icon on every call.
 */
package org.cydano.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.CurrencyEntity;

public class CurrencyListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * The list is held by reference, not copied, so changes to the caller's list appear once the
     * widget is told to refresh.
     */
    private List<CurrencyEntity> mList;

    public CurrencyListAdapter(Context context, List<CurrencyEntity> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the widget has no positions to request from getItem or
        // getView.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CurrencyEntity info = (CurrencyEntity) getItem(position);
        ViewHolder holder;
        // Only a fresh row needs inflating and binding; a recycled row already carries its holder
        // in the tag set below.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.currency_popwindow_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.coinNameTv.setText(info.getCoinName());
        holder.logoIv.setImageResource(info.getCoinIcon());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.coin_name_tv)
        TextView coinNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
