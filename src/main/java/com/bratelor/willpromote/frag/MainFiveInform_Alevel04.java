/*
 * Searches graded companies by name and shows the result as an expandable list. Its groups are the
 * keys of the returned JSON object, and its children are the company records stored under each
 * key. The first query runs in onFirstUserVisible and later ones come from the search button; each
 * successful response replaces the adapter, which reads the shared data object on every call.
 * Tapping a company posts its name to a second endpoint, and once that answers,
 * CreditServiceDetailsAct opens for it. itemName carries the chosen company from the tap to that
 * response, and a progress HUD covers both requests.
 */
package com.bratelor.willpromote.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.bratelor.willpromote.util.DateUtilsl;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;
import com.bratelor.willpromote.util.YearComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class MainFiveInform_Alevel04 extends LazyFragment {
    private SVProgressHUD mSVProgressHUD;
    private EditText et_key_word;
    private ImageView mBtn;
    private ExpandableListView expandableListView;
    private MyExpandableListViewAdapter adapter;
    /**
     * Parsed response shared with the adapter; it must be set before a MyExpandableListViewAdapter
     * is built, because the constructor reads its keys.
     */
    private JSONObject data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_five_inform_alevel04, null);
        initViews(view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onClickEvent(View v) {
        // Only the search button is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.five04GazelleBtn:
                // An empty keyword sets titleTim to an empty string so headers show the group
                // keys; any text sets it to "0", which makes every header show the typed keyword
                // instead.
                if (et_key_word.getText().toString().isEmpty()) {
                    titleTim = "";
                } else {
                    titleTim = "0";
                }
                mSVProgressHUD.showWithStatus("载入中...");
                initData();
                break;
        }
    }

    public void initViews(View view) {
        mSVProgressHUD = new SVProgressHUD(getActivity());
        et_key_word = (EditText) view.findViewById(R.id.five04Gazelle);
        mBtn = (ImageView) view.findViewById(R.id.five04GazelleBtn);
        // The fragment itself is the click listener for the search button.
        mBtn.setOnClickListener(this);
        expandableListView = (ExpandableListView) view.findViewById(R.id.aleveExpendlist);
        // Removes the default expand indicator, because getGroupView draws its own arrow.
        expandableListView.setGroupIndicator(null);

    }

    @Override
    public void onFirstUserVisible() {
        // Sends the first query with whatever text is in the keyword box at that moment.
        initData();
    }

    /**
     * Company of the last tapped child; companyFindBg reads it when its response arrives, so a
     * second tap before that response changes which name is opened.
     */
    String itemName = "";
    StringCallback fivealeve = new StringCallback() {

        @Override
        public void onBefore(Request request) {
            // onBefore shows the HUD and onAfter hides it, so the spinner covers the whole request
            // whether it succeeds or fails.
            mSVProgressHUD.showWithStatus("载入中...");
        }

        @Override
        public void onAfter() {
            mSVProgressHUD.dismiss();
        }

        @Override
        public void onError(Call call, Exception e) {
            L.e("A级企业===---onError", e.getMessage(), e);
            T.showShort(getActivity(), "查询失败");
        }

        @Override
        public void onResponse(String response) {
            L.d("A级企业", "" + response);
            data = JSON.parseObject(response);
            // A new adapter is built from the new data on every response, so the groups and their
            // order are rebuilt rather than updated in place.
            adapter = new MyExpandableListViewAdapter();
            expandableListView.setAdapter(adapter);
            //点击打开页面
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Stores the company for the later response and sends the same name as
                    // company_name; the details screen opens only in companyFindBg.onResponse.
                    itemName = adapter.getChild(groupPosition, childPosition).getString("company");
                    Map<String, String> param = new HashMap<>();
                    param.put("company_name", adapter.getChild(groupPosition, childPosition).getString("company"));
                    NetworkController.postMap("ecpa/host/company_find_bg", param, companyFindBg);
                    // Returning false leaves the click unconsumed, so the list's own click
                    // handling still runs.
                    return false;
                }
            });
        }
    };

    @Override
    public void initData() {
        Map<String, String> param = new HashMap<>();
        // The keyword is sent exactly as typed, including as an empty string when the box is
        // empty.
        param.put("gongsimingcheng", et_key_word.getText().toString());
        NetworkController.postObject("ecpa/AjiXingji/Aji.json", param, fivealeve);
    }

    /**
     * Written by the search button and read by getGroupView; "0" switches the headers to the
     * keyword text.
     */
    String titleTim = "";

    class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        /**
         * Keys of data, sorted once in the constructor with YearComparator; group positions index
         * into this list, not into data directly.
         */
        private List<String> groups = new ArrayList<String>();

        public MyExpandableListViewAdapter() {
            groups.addAll(data.keySet());
            Collections.sort(groups, new YearComparator());

        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Number of entries in the JSON array stored under this group's key.
            return data.getJSONArray(groups.get(groupPosition)).size();
        }

        @Override
        public String getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public JSONObject getChild(int groupPosition, int childPosition) {
            // Looks up the array by key on each call and casts the element to a JSONObject; that
            // object supplies the company, kaishi and Aj fields used in getChildView and the click
            // handler.
            return (JSONObject) data.getJSONArray(getGroup(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Group and child ids are simply their positions.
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
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {

            GroupHolder groupHolder;
            // Inflates a header only when no recycled view is offered; a recycled one already
            // carries its GroupHolder as its tag.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.dengling_items, null);
                groupHolder = new GroupHolder();
                groupHolder.dl_time = (TextView) convertView.findViewById(R.id.denglin_topTime);
                groupHolder.iv_mArrow = (ImageView) convertView.findViewById(R.id.iv_mArrow);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            // The arrow is reset on every bind, because a recycled header may come from a group in
            // the other state.
            if (isExpanded) {
                groupHolder.iv_mArrow.setBackgroundResource(R.mipmap.items_s);
            } else {
                groupHolder.iv_mArrow.setBackgroundResource(R.mipmap.items_x);
            }
            // The keyword is read from the box at bind time, so editing it after a search changes
            // the headers the next time they are drawn.
            if (titleTim.equals("0")) {
                groupHolder.dl_time.setText(et_key_word.getText().toString());
            } else {
                groupHolder.dl_time.setText(getGroup(groupPosition));
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            ItemHolder itemHolder;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.main_five_inform_alevel04_child, null);
                itemHolder = new ItemHolder();
                itemHolder.sj_name = (TextView) convertView.findViewById(R.id.sj_name);
                itemHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
                itemHolder.iv_dengji = (TextView) convertView.findViewById(R.id.iv_dengji);
                itemHolder.ll_xj = (LinearLayout) convertView.findViewById(R.id.ll_xj);
                // Hidden once at inflation; nothing here shows it again, so recycled rows keep it
                // hidden too.
                itemHolder.ll_xj.setVisibility(View.GONE);
                itemHolder.childBtn = (LinearLayout) convertView.findViewById(R.id.childBtn);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }
            itemHolder.sj_name.setText(getChild(groupPosition, childPosition).getString("company"));
            // kaishi goes through DateUtilsl.getStrTime before display, while company and Aj are
            // shown as received.
            itemHolder.tv_date.setText(DateUtilsl.getStrTime(getChild(groupPosition, childPosition).getString("kaishi")));
            itemHolder.iv_dengji.setText(getChild(groupPosition, childPosition).getString("Aj"));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;// 返回true，子条目就能被点击事件
        }
    }

    /**
     * Caches the header's views so getGroupView skips findViewById on recycled headers.
     */
    class GroupHolder {
        TextView dl_time;
        ImageView iv_mArrow;
    }

    /**
     * Caches the child row's views in the same way for getChildView.
     */
    class ItemHolder {
        TextView sj_name;
        TextView tv_date;
        TextView iv_dengji;
        LinearLayout ll_xj;
        LinearLayout childBtn;
    }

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
            // The response body is only logged; the details screen gets the stored company name
            // and a pos of "0".
            Log.d("companyFindBg", response);
            Intent intent = new Intent(getActivity(), CreditServiceDetailsAct.class);
            intent.putExtra("name", itemName);
            intent.putExtra("pos", "0");
            startActivity(intent);
        }
    };
}
