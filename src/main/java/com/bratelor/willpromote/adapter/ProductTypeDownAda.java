/*
 * Backs a drop-down list of plain strings in which one row is drawn as chosen. setCheckItem stores
 * the chosen position and asks for a redraw. getView then colours every row: #7eadff for the
 * checked row and #5c5c5c for all others.
 */
package com.bratelor.willpromote.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratelor.willpromote.R;

import java.util.List;

/**
 * 下拉菜单（产品类型）的列表适配器，选中的一行文字高亮
 */
public class ProductTypeDownAda extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    /**
     * Starts at 0, so the first row appears chosen before any call to setCheckItem. A position
     * outside the list highlights no row.
     */
    private int checkItemPosition = 0;

    public ProductTypeDownAda(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 标记选中的一行
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // There is no null check, so the list given to the constructor must not be null.
        return mList.size();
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.credit_down_item, null);
        }
        TextView text = (TextView) convertView.findViewById(R.id.downItemText);
        text.setText(mList.get(position));
        // The colour is set on every bind, for both cases, because a recycled row may still carry
        // the highlight from the row it showed before.
        text.setTextColor(Color.parseColor(position == checkItemPosition ? "#7eadff" : "#5c5c5c"));
        return convertView;
    }
}
