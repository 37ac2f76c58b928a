/*
 * Shows a list of messages parsed from the JSON array string in the "data" extra. The "type" extra
 * picks the header text and the JSON keys each row reads. initAfter rejects a missing type,
 * requires LoginAct.spk for the information type, and attaches the adapter and the item listener
 * only when the array is non-empty. An exception during setup is caught and shows the load-failure
 * panel. Tapping a row of any type except information opens MessageDetailAct with that row's JSON
 * and the same type.
 */
package com.bratelor.willpromote.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.util.T;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 消息列表界面
 * 传过来的是JSONArray
 */
public class MessageListAct extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_load_fail)
    LinearLayout llLoadFail;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private JSONArray mData;
    private int type;

    /**
     * MessageDetailAct switches on these same values, so they must stay in step with it.
     */
    public static final int TYPE_ACTIVITY = 0;
    public static final int TYPE_INFORMATION = 1;
    public static final int TYPE_NOTICE = 2;

    private BaseAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.message_list;
    }

    @Override
    protected void initAfter() {
        String data = getIntent().getStringExtra("data");
        type = getIntent().getIntExtra("type", -1);

        try {
            // Throwing here sends a missing type to the catch block below, which shows the failure
            // panel.
            if (type == -1) {
                throw new RuntimeException("type获取失败");
            }

            switch (type) {
                case TYPE_ACTIVITY:
                    tvTitle.setText("活动");
                    adapter = new MessageAdapter();
                    break;
                case TYPE_INFORMATION:
                    tvTitle.setText("消息");
                    // Returns before parsing, so the list stays without an adapter and only the
                    // failure panel is shown.
                    if (LoginAct.spk == null) {
                        T.showShort(this, "未登录");
                        llLoadFail.setVisibility(View.VISIBLE);
                        return;
                    }
                    adapter = new MessageAdapter();
                    break;
                case TYPE_NOTICE:
                    tvTitle.setText("公告");
                    adapter = new MessageAdapter();
                    break;
            }
            mData = JSONArray.parseArray(data);
            // An empty array shows a toast and attaches neither the adapter nor the item listener,
            // so the list stays blank.
            if (mData.size() == 0) {
                T.showShort(this, "暂无数据");
            } else {
                listview.setAdapter(adapter);
                listview.setOnItemClickListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            llLoadFail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The back arrow is the only view bound here, so the handler needs no id check.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Information rows are shown but not opened; only the activity and notice types have a
        // detail layout.
        if (type != TYPE_INFORMATION) {
            Intent intent = new Intent(this, MessageDetailAct.class);
            // The row object is serialized back to a string because the detail screen parses
            // "data" from a string extra.
            intent.putExtra("data", JSON.toJSONString(adapter.getItem(position)));
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }

    /**
     * Reads mData and type from the enclosing activity, so both must be set before the adapter is
     * attached to the list.
     */
    class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public JSONObject getItem(int position) {
            return mData.getJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, because the items carry no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessageAdapter.ViewHolder holder;
            // A new row is inflated and its holder stores itself as the view's tag; a recycled row
            // reuses the holder from that tag.
            if (convertView == null) {
                // With a null parent the row root's layout params are not applied.
                convertView = getLayoutInflater().inflate(R.layout.message_item, null);
                holder = new MessageAdapter.ViewHolder(convertView);
            } else {
                holder = (MessageAdapter.ViewHolder) convertView.getTag();
            }
            String title = null;
            String date = null;
            String content = null;
            // Each type reads different keys for the three texts; for any other type all three
            // stay null and the row's texts are set to null.
            switch (type) {
                case TYPE_ACTIVITY:
                    title = getItem(position).getString("title");
                    date = getItem(position).getString("creatTime");
                    content = getItem(position).getString("summary");
                    break;
                case TYPE_INFORMATION:
                    title = getItem(position).getString("title");
                    // The information type stores the time as epoch milliseconds, so it is
                    // formatted here as year-month-day in the device's default time zone.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    date = format.format(new Date(getItem(position).getLong("time")));
                    content = getItem(position).getString("content");
                    break;
                case TYPE_NOTICE:
                    title = getItem(position).getString("company");
                    date = getItem(position).getString("issuerDate");
                    content = getItem(position).getString("intro");
                    break;
            }
            holder.tvTitle.setText(title);
            holder.tvDate.setText(date);
            holder.tvContent.setText(content);
            return convertView;
        }

        /**
         * Caches the three text views of a row so that getView does not look them up again when a
         * row is recycled.
         */
        class ViewHolder {
            @Bind(R.id.tv_title)
            TextView tvTitle;
            @Bind(R.id.tv_date)
            TextView tvDate;
            @Bind(R.id.tv_content)
            TextView tvContent;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                // Stores the holder as the tag so that getView can get it back from a recycled
                // convertView.
                view.setTag(this);
            }
        }
    }
}
