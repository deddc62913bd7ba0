/*
 * Backs a classic AdapterView with resource entries, each shown as an icon that opens the entry's
 * URL in a browser through LinkUtils when tapped. setData only swaps the list reference and does
 * not notify the view, so the caller has to call notifyDataSetChanged afterwards. Before any data
 * is set, the count is zero.
 */
package org.cydano.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.ResourceEntity;
import org.cydano.wallet.utils.LinkUtils;

public class ResourceAdapter extends BaseAdapter {
    private List<ResourceEntity> mList;
    private LayoutInflater layoutInflater;

    private Context context;

    public ResourceAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<ResourceEntity> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ResourceEntity getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        final ResourceEntity resourceEntity = getItem(i);
        // Rows are recycled. Only when convertView is null is a new row inflated and its
        // ViewHolder stored as the tag; otherwise the holder is read back from the tag. In both
        // cases the icon and click listener are rebound for the current position.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.resource_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.iconIv.setImageResource(resourceEntity.getResIconId());
        holder.iconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkUtils.toBrowser(resourceEntity.getUrl(), context);
            }
        });

        return convertView;
    }

    /**
     * ButterKnife fills iconIv from the row's icon_iv through the generated binding class.
     */
    class ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
