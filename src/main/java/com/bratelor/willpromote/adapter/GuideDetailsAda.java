/*
 * ListView adapter that shows DirectionEnt items as title-and-content rows. getView inflates
 * R.layout.guide_details_item only when no recycled row is given. It caches the two TextViews in a
 * viewholder stored as the row's tag, then rebinds them to the item at the requested position.
 */
package com.bratelor.willpromote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.entity.DirectionEnt;

import java.util.List;

/**
 * 办事指南详情列表
 */
public class GuideDetailsAda extends BaseAdapter {

    private Context mContext;
    // 数据源
    private List<DirectionEnt> mList;

    public GuideDetailsAda(Context context, List<DirectionEnt> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list is shown as zero rows. getItem and getView index mList directly and rely on
        // no row being requested when the count is zero.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewholder holder;
        if (convertView == null) {
            holder = new viewholder();
            convertView = View.inflate(mContext, R.layout.guide_details_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.guide_details_title);
            holder.content = (TextView) convertView.findViewById(R.id.guide_details_content);
            convertView.setTag(holder);
        } else {
            holder = (viewholder) convertView.getTag();
        }
        // Both texts are set on every call because a recycled row still shows the previous item.
        holder.title.setText(mList.get(position).getTitle());
        holder.content.setText(mList.get(position).getContent());
        return convertView;
    }

    static class viewholder {
        TextView title;
        TextView content;
    }
}
