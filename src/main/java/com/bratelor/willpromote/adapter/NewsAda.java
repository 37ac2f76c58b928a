/*
 * Lists NewsEnt items by title and date, and opens NewsDetails when a row is tapped. getView
 * recycles rows through a ViewHolder tag and gives each row's news_item layout a new Onclick that
 * remembers its position. On a tap, Onclick reads the item at that position and passes its full
 * URL, title, date and the adapter's mTitle as Intent extras. fresh either appends a page of
 * results or swaps in a new list, then redraws.
 */
package com.bratelor.willpromote.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.NewsDetails;
import com.bratelor.willpromote.entity.NewsEnt;
import com.bratelor.willpromote.network.NetworkController;

import java.util.List;

/**
 * 新闻列表，点击进入新闻详情
 */
public class NewsAda extends BaseAdapter {
    private Context mContext;
    private List<NewsEnt> mList;
    // 详情页顶部标题
    private String mTitle;

    public NewsAda(Context context, List<NewsEnt> list, String title) {
        mContext = context;
        mList = list;
        mTitle = title;
    }

    /**
     * 更新列表
     * @param isaddall 是否为加载更多刷新
     */
    public void fresh(List<NewsEnt> list, boolean isaddall) {
        // addAll writes into whatever list object mList refers to at that moment, whether it came
        // from the constructor or from an earlier replace. The caller's list therefore grows as
        // well, and it has to be non-null and modifiable.
        if (isaddall) {
            mList.addAll(list);
        } else {
            mList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public NewsEnt getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.news_item, null);
            holder.news_item = (LinearLayout) convertView.findViewById(R.id.news_item);
            holder.news_title = (TextView) convertView.findViewById(R.id.news_title);
            holder.news_date = (TextView) convertView.findViewById(R.id.news_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.news_title.setText(getItem(position).getTitle());
        holder.news_date.setText(getItem(position).getDate());
        // A new listener is attached on each bind because a recycled row would otherwise keep the
        // position of the row it showed before.
        holder.news_item.setOnClickListener(new Onclick(position));
        return convertView;
    }

    class ViewHolder {
        LinearLayout news_item;
        TextView news_title, news_date;
    }

    class Onclick implements View.OnClickListener {
        private int position;

        public Onclick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, NewsDetails.class);
            // The item's url is appended straight onto NetworkController.BASE_URL_IP with nothing
            // inserted between them. A url of /news/1.html becomes BASE_URL_IP followed directly
            // by /news/1.html.
            intent.putExtra("url", NetworkController.BASE_URL_IP + getItem(position).getUrl());
            intent.putExtra("title", getItem(position).getTitle());
            intent.putExtra("date", getItem(position).getDate());
            intent.putExtra("topTitle", mTitle);
            mContext.startActivity(intent);
        }
    }
}
