/*
 * Searches companies by name, shows the results grouped in an expandable list and opens a company
 * detail screen when a row is tapped. initData posts the text of the keyword field, and the
 * fivegazelle callback handles the reply. That callback parses the reply into data, whose keys
 * become groups and whose array values become rows, and installs a new adapter and child-click
 * listener. A child click stores the row's FaRenDanWeiMC in itemName and posts it to a second
 * endpoint; companyFindBg then starts CreditServiceDetailsAct with that name. The adapter reads
 * data and the live keyword field each time it draws, so data must be set before the adapter is
 * built.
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class MainFiveInform_Gazelle01 extends LazyFragment implements View.OnClickListener {
    /**
     * Parsed reply of the last search: keys are group titles and each value is a JSON array of row
     * objects. It is replaced as a whole on each response.
     */
    private JSONObject data;
    private ImageView mBtn;
    private ExpandableListView expandableListView;
    private MyExpandableListViewAdapter adapter;
    /**
     * Company name of the last tapped row. It is written by the child click handler and read when
     * the lookup reply arrives.
     */
    private String itemName = "";
    private SVProgressHUD mSVProgressHUD;
    private EditText et_key_word;
    /**
     * Holds "0" after a search with a non-empty keyword and is empty otherwise; getGroupView uses
     * it to choose between the keyword and the group key as header text.
     */
    private String titleTim = "";
    /**
     * Formats row dates as year-month-day for the child views.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_five_inform_gazelle01, null);
        initViews(view);
        return view;
    }

    /**
     * Callback for the search query: the progress HUD is shown before the request goes out and
     * dismissed after it ends, whether it succeeded or failed.
     */
    StringCallback fivegazelle = new StringCallback() {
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
            L.e("瞪岭企业onError", e.getMessage(), e);
            T.showShort(getActivity(), "查询失败");
        }

        @Override
        public void onResponse(String response) {
            L.d("瞪岭企业onResponse", "" + response);
            // Assigned before the adapter is created, because the constructor copies
            // data.keySet().
            data = JSON.parseObject(response);
            L.d("data=====", "" + response.length());
            // A new adapter is built for each response so its sorted group list matches the new
            // data, and the click listener is rebound so it reaches this adapter.
            adapter = new MyExpandableListViewAdapter();
            expandableListView.setAdapter(adapter);
            //设置孩子的点击事件
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // The name is captured here because companyFindBg opens the detail screen from
                    // itemName, not from its own reply.
                    itemName = adapter.getChild(groupPosition, childPosition).getString("FaRenDanWeiMC");
                    Map<String, String> param = new HashMap<>();
                    param.put("company_name", adapter.getChild(groupPosition, childPosition).getString("FaRenDanWeiMC"));
                    NetworkController.postMap("ecpa/host/company_find_bg", param, companyFindBg);
                    // Returning false lets the list view continue with its default child click
                    // handling.
                    return false;
                }
            });
        }
    };

    /**
     * Callback for the company lookup. Its reply body is only logged, and any successful response
     * opens the detail screen using itemName.
     */
    StringCallback companyFindBg = new StringCallback() {
        @Override
        public void onAfter() {
            mSVProgressHUD.dismiss();
        }

        @Override
        public void onError(Call call, Exception e) {
            L.e("公司详情onError", e.getMessage(), e);
            T.showShort(getActivity(), "访问网络失败");
        }

        @Override
        public void onResponse(String response) {
            L.d("公司详情onResponse", "" + response);
            Intent intent = new Intent(getActivity(), CreditServiceDetailsAct.class);
            intent.putExtra("name", itemName);
            intent.putExtra("pos", "0");
            startActivity(intent);
        }
    };

    @Override
    public void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("gongsimingcheng", et_key_word.getText().toString());
        NetworkController.postObject("ecpa/dengling/AppQuery.json", param, fivegazelle);
    }

    @Override
    public void onFirstUserVisible() {
        // On first display the query runs with whatever the field holds at that moment.
        initData();
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated in onCreateView, so this returns null.
        return null;
    }

    public void initViews(View view) {
        mSVProgressHUD = new SVProgressHUD(getActivity());
        et_key_word = (EditText) view.findViewById(R.id.five01Gazelle);
        mBtn = (ImageView) view.findViewById(R.id.five01GazelleBtn);
        mBtn.setOnClickListener(this);
        expandableListView = (ExpandableListView) view.findViewById(R.id.expendlist);

        //去除群组列表前面的箭头图片
        expandableListView.setGroupIndicator(null);

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.five01GazelleBtn://输入框搜索按钮
                // For example, typing abc and tapping search sets "0", so every group header shows
                // abc. Searching with an empty field clears the flag, and the headers show their
                // keys.
                titleTim = et_key_word.getText().toString().isEmpty() ? "" : "0";
                mSVProgressHUD.showWithStatus("载入中...");
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * Adapter over data: the groups are its keys sorted with YearComparator, and the children are
     * the JSON objects in each key's array. It is only usable once data has been set.
     */
    class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private List<String> groups = new ArrayList<>();
        // 数据源是Map<String,List<Object>>

        public MyExpandableListViewAdapter() {
            // map的key集合
            groups.addAll(data.keySet());

            // Sorting fixes the group positions that getGroup, getChild and the ids depend on.
            Collections.sort(groups, new YearComparator());
        }

        // 返回组的个数
        @Override
        public int getGroupCount() {
            return groups.size();
        }

        // 返回每一组中孩子的数量
        @Override
        public int getChildrenCount(int groupPosition) {
            // Each group's value is read as a JSON array, and its length is the row count.
            return data.getJSONArray(groups.get(groupPosition)).size();
        }

        // 返回与组索引相关联的组数据
        @Override
        public String getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        // 返回给定组和子组位置的子元素数据
        @Override
        public JSONObject getChild(int groupPosition, int childPosition) {
            // Array elements are cast to JSONObject, so every element must be an object.
            return (JSONObject) data.getJSONArray(getGroup(groupPosition)).get(childPosition);
        }

        // 返回组Id
        @Override
        public long getGroupId(int groupPosition) {

            return groupPosition;
        }

        // 获取给定组和给定的该子元素中的子元素的数据ID。
        @Override
        public long getChildId(int groupPosition, int childPosition) {

            // Ids are plain positions within their group.
            return childPosition;
        }

        // 是否稳定的组和子ID代表id的底层数据
        // 更改底层数据不会更改ID
        @Override
        public boolean hasStableIds() {
            return true;
        }

        // 获取显示每个组的视图。
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder groupHolder;
            // A new row view has its subviews looked up once and stored in its tag; a recycled
            // view reuses them from the tag.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.dengling_items, null);
                groupHolder = new GroupHolder();
                groupHolder.dl_time = (TextView) convertView.findViewById(R.id.denglin_topTime);
                groupHolder.iv_mArrow = (ImageView) convertView.findViewById(R.id.iv_mArrow);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            // The arrow image is set on every bind from the expansion state, because views are
            // recycled between groups.
            if (isExpanded) {//展开
                groupHolder.iv_mArrow.setBackgroundResource(R.mipmap.items_s);
            } else {
                groupHolder.iv_mArrow.setBackgroundResource(R.mipmap.items_x);
            }
            // The keyword is read from the field at draw time, so headers follow edits made after
            // the search until titleTim changes.
            if (titleTim.equals("0"))
                groupHolder.dl_time.setText(et_key_word.getText().toString());
            else
                groupHolder.dl_time.setText(getGroup(groupPosition));
            return convertView;
        }

        // 获取显示给定组中的给定子元素的数据的视图。
        @Override
        public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ItemHolder itemHolder;

            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.main_five_inform_gazelle01_child, null);
                itemHolder = new ItemHolder();
                itemHolder.sj_name = (TextView) convertView.findViewById(R.id.sj_name);
                itemHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
                itemHolder.ll_XjDj = (LinearLayout) convertView.findViewById(R.id.ll_XjDj);
                itemHolder.childBtn = (LinearLayout) convertView.findViewById(R.id.childBtn);
                // The ll_XjDj block is hidden once, when the view is created, and is not shown
                // again here.
                itemHolder.ll_XjDj.setVisibility(View.GONE);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }

            itemHolder.sj_name.setText(getChild(groupPosition, childPosition).getString("FaRenDanWeiMC"));
            // Any exception from reading the date field or formatting it falls back to the
            // placeholder text instead of breaking the row.
            try {
                Date date = getChild(groupPosition, childPosition).getDate("date");
                itemHolder.tv_date.setText(dateFormat.format(date));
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

    class GroupHolder {
        TextView dl_time;
        ImageView iv_mArrow;
    }

    class ItemHolder {
        TextView sj_name, tv_date;
        LinearLayout ll_XjDj, childBtn;
    }

}
