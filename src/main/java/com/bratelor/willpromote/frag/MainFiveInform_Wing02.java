/*
 * Shows a searchable, expandable list of companies from the dengling AppQueryzhan endpoint,
 * grouped by the keys of the JSON reply, and opens a company detail screen on tap. initData sends
 * the search box text as "gongsimingcheng". fivewing parses the reply into the shared data field
 * and installs a new adapter and child click listener. A child tap saves its FaRenDanWeiMC in
 * itemName and posts it to company_find_bg, and CreditServiceDetailsAct starts only after that
 * request succeeds. Child rows show just a name and a formatted date, and the rating row in their
 * layout is hidden.
 */
package com.bratelor.willpromote.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.CreditServiceDetailsAct;
import com.bratelor.willpromote.base.LazyFragment;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;
import com.bratelor.willpromote.util.YearComparator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class MainFiveInform_Wing02 extends LazyFragment {
    private SVProgressHUD mSVProgressHUD;
    private ExpandableListView expandableListView;
    /**
     * Parsed reply read by the adapter on every call; it stays null until the first successful
     * query and is then replaced whole on each success.
     */
    private JSONObject data;
    /**
     * Replaced on each successful query; the child click listener looks rows up through the
     * current one.
     */
    private MyExpandableListViewAdapter adapter;
    String itemName = "";//选中的item
    /**
     * Holds either "" or "0". With "0", every group header shows the search box text in place of
     * its key; only the search button sets it.
     */
    String titleTim = "";
    private EditText et_key_word;
    private ImageView mBtn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built here, while loadViewLayout below returns null.
        View v = inflater.inflate(R.layout.main_five_inform_wing02, null);
        initViews(v);
        return v;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void initViews(View view) {
        mSVProgressHUD = new SVProgressHUD(getActivity());
        et_key_word = (EditText) view.findViewById(R.id.five02Gazelle);
        mBtn = (ImageView) view.findViewById(R.id.five02GazelleBtn);
        mBtn.setOnClickListener(this);
        expandableListView = (ExpandableListView) view.findViewById(R.id.wingExpendlist);
        //去掉默认带的箭头
        expandableListView.setGroupIndicator(null);
    }

    @Override
    public void initData() {
        Map<String, String> param = new HashMap<>();
        // The box text is sent even when empty, so the first load from onFirstUserVisible queries
        // with an empty name.
        param.put("gongsimingcheng", et_key_word.getText().toString());
        NetworkController.postObject("ecpa/dengling/AppQueryzhan.json", param, fivewing);
    }

    @Override
    public void onFirstUserVisible() {
        initData();
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.five02GazelleBtn:
                // For example, a non-empty keyword gives "0" and headers will echo it, while an
                // empty box gives "" and headers show group keys. It is set before the request so
                // headers from the new reply use it.
                titleTim = et_key_word.getText().toString().isEmpty() ? "" : "0";
                mSVProgressHUD.showWithStatus("载入中...");
                initData();
                break;
        }
    }


    StringCallback fivewing = new StringCallback() {
        @Override
        public void onBefore(Request request) {
            mSVProgressHUD.showWithStatus("载入中...");
        }

        @Override
        public void onAfter() {
            mSVProgressHUD.dismiss();
        }

        @Override
        public void onError(Call call, Exception e) {
            L.e("展翼===---onError", e.getMessage(), e);
            T.showShort(getActivity(), "查询失败");
        }

        @Override
        public void onResponse(String response) {
            L.d("展翼====", "" + response);
            // Each key of this object becomes a group, and its value must be a JSON array of
            // company objects.
            data = JSON.parseObject(response);
            // A fresh adapter snapshots the new keys, so no groups from the previous reply remain.
            adapter = new MyExpandableListViewAdapter();
            expandableListView.setAdapter(adapter);
            //设置ChildView被点击时的监听器
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Kept in a field because companyFindBg ignores its reply body and opens the
                    // details screen with this name.
                    itemName = adapter.getChild(groupPosition, childPosition).getString("FaRenDanWeiMC");
                    Map<String, String> param = new HashMap<>();
                    param.put("company_name", adapter.getChild(groupPosition, childPosition).getString("FaRenDanWeiMC"));
                    NetworkController.postMap("ecpa/host/company_find_bg", param, companyFindBg);
                    // Returning false reports the click as not consumed by this listener.
                    return false;
                }
            });
        }
    };



    StringCallback companyFindBg = new StringCallback() {
        @Override
        public void onBefore(Request request) {
            mSVProgressHUD.showWithStatus("载入中...");
        }

        @Override
        public void onAfter() {
            mSVProgressHUD.dismiss();
        }

        @Override
        public void onError(Call call, Exception e) {
            L.e("===---onError", e.getMessage(), e);
            T.showShort(getActivity(), "访问网络失败");
        }

        @Override
        public void onResponse(String response) {
            L.d("onResponse====", "" + response);
            // Navigation depends only on the request succeeding; the extras are the last tapped
            // name and a fixed "pos" of "0".
            Intent intent = new Intent(getActivity(), CreditServiceDetailsAct.class);
            intent.putExtra("name", itemName);
            intent.putExtra("pos", "0");
            startActivity(intent);
        }
    };

    /**
     * Group i is the i-th key of data after sorting, and its children are that key's array entries
     * in array order.
     */
    class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private List<String> groups = new ArrayList<>();

        public MyExpandableListViewAdapter() {
            // Keys are copied once; child counts and child objects are read from data at each
            // call.
            groups.addAll(data.keySet());
            // Groups follow YearComparator's order, not the order keys had in the JSON.
            Collections.sort(groups, new YearComparator());
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return data.getJSONArray(groups.get(groupPosition)).size();
        }

        @Override
        public String getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public JSONObject getChild(int groupPosition, int childPosition) {
            return (JSONObject) data.getJSONArray(getGroup(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are the positions themselves, and hasStableIds reports them as stable while this
            // adapter is set.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder groupHolder = null;
            // A recycled header carries its GroupHolder as its tag, so views are looked up only on
            // first inflation.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.dengling_items, null);
                groupHolder = new GroupHolder();
                groupHolder.dl_time = (TextView) convertView.findViewById(R.id.denglin_topTime);//时间
                groupHolder.iv_mArrow = (ImageView) convertView.findViewById(R.id.iv_mArrow);//箭头
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }

            if (isExpanded) {//根据展开状态设置箭头
                groupHolder.iv_mArrow.setBackgroundResource(R.mipmap.items_s);
            } else {
                groupHolder.iv_mArrow.setBackgroundResource(R.mipmap.items_x);
            }
            // With a keyword search, the header shows the box text as it reads when the row is
            // drawn, not the group key.
            if (titleTim.equals("0")) {
                groupHolder.dl_time.setText(et_key_word.getText().toString());
            } else {
                groupHolder.dl_time.setText(getGroup(groupPosition));
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ItemHolder itemHolder = null;

            if (null == convertView) {
                convertView = View.inflate(getActivity(), R.layout.main_five_inform_wing02_child, null);
                itemHolder = new ItemHolder();
                itemHolder.sj_name = (TextView) convertView.findViewById(R.id.sj_name);//法人代表名称
                itemHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);//信用时间
                itemHolder.ll_XjDj = (LinearLayout) convertView.findViewById(R.id.ll_XjDj);//星级等级
                itemHolder.childBtn = (LinearLayout) convertView.findViewById(R.id.childBtn);
                // Hidden once at inflation; recycled rows reuse this same view, and getChildView
                // never makes it visible again.
                itemHolder.ll_XjDj.setVisibility(View.GONE);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }
            // Fetched once and reused for both the name and the date.
            JSONObject item = getChild(groupPosition, childPosition);
            itemHolder.sj_name.setText(item.getString("FaRenDanWeiMC"));
            // The "date" value is shown as year-month-day, without the time. A missing or
            // unparsable date shows the placeholder text, as on the 瞪羚 page.
            try {
                itemHolder.tv_date.setText(new SimpleDateFormat("yyyy-MM-dd").format(item.getDate("date")));
            } catch (Exception e) {
                itemHolder.tv_date.setText("数据异常");
            }


            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Cached views for one child row, kept as the row's tag.
     */
    class ItemHolder {
        LinearLayout childBtn;
        TextView sj_name;
        TextView tv_date;
        LinearLayout ll_XjDj;
    }

    /**
     * Cached views for one group header, kept as the header's tag.
     */
    class GroupHolder {
        TextView dl_time;
        ImageView iv_mArrow;
    }


}
