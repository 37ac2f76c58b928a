/*
 * Shows question-and-answer entries as rows: question text, a view-count line, the question time
 * and the answer. Views are cached in a holder when a row is first inflated, and each bind
 * overwrites all four fields from the entry at that position.
 */
package com.bratelor.willpromote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.entity.AppQueryEnt;

import java.util.List;

/**
 * 指导中心，在线问诊
 */
public class TranOfComProAda extends BaseAdapter {

    private Context mContext;
    // 数据源
    private List<AppQueryEnt> mList;

    public TranOfComProAda(Context context, List<AppQueryEnt> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns no item and a fixed id of 0, so callers cannot use these to tell rows apart.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewholder holder;
        if (convertView == null) {
            holder = new viewholder();
            convertView = View.inflate(mContext, R.layout.guide_zjwn_items,null);
            holder.zjwt_name = (TextView) convertView.findViewById(R.id.zjwt_name);
            holder.zjwt_num = (TextView) convertView.findViewById(R.id.zjwt_num);
            holder.zjwt_time = (TextView) convertView.findViewById(R.id.zjwt_time);
            holder.zjwt_conten = (EditText) convertView.findViewById(R.id.zjwt_conten);
            convertView.setTag(holder);
        }else {
            holder = (viewholder)convertView.getTag();
        }
        holder.zjwt_name.setText(mList.get(position).getQuestion());
        // The count in the viewed-times text is taken from getIs_recommend.
        holder.zjwt_num.setText("被浏览 "+mList.get(position).getIs_recommend()+" 次");
        holder.zjwt_time.setText(mList.get(position).getQuestion_time());
        // The answer is written into an EditText.
        holder.zjwt_conten.setText(mList.get(position).getAnswer());
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class viewholder{
        TextView zjwt_name;
        TextView zjwt_num;
        TextView zjwt_time;
        EditText zjwt_conten;
    }
}
