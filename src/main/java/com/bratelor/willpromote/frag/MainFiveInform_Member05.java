/*
 * Searches companies by name for star ratings, lists the results in an expandable list grouped by
 * the reply's keys, and opens a detail screen for a tapped row. initData posts the keyword to the
 * star-rating endpoint, and fivesMember parses the reply into data and binds a new adapter and
 * child-click listener. A click keeps the row object in selectedEntity and posts its company name
 * to company_find_bg. companyFindBg then launches CreditServiceDetailsAct with the name and the
 * rating taken from selectedEntity. Each row draws five star images from its xj field and a start
 * time from kaishi.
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

public class MainFiveInform_Member05 extends LazyFragment {
    private ImageView mBtn;
    private MyExpandableListViewAdapter adapter;
    private ExpandableListView expandableListView;
    /**
     * Parsed reply: keys are group titles, and values are arrays of row objects read for their
     * company, kaishi and xj fields.
     */
    private JSONObject data;
    private EditText et_key_word;
    /**
     * Set to "0" by a search with a non-empty keyword; the group headers then show the field's
     * text instead of the group key.
     */
    private String titleTim = "";
    private SVProgressHUD mSVProgressHUD;
    /**
     * Row object of the last tap, kept whole so the detail launch can read both company and xj
     * from it.
     */
    JSONObject selectedEntity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_five_inform_member05, null);
        initViews(view);
        return view;
    }


    public void initViews(View view) {
        mSVProgressHUD = new SVProgressHUD(getActivity());
        et_key_word = (EditText) view.findViewById(R.id.five05Gazelle);
        mBtn = (ImageView) view.findViewById(R.id.five05GazelleBtn);
        mBtn.setOnClickListener(this);
        expandableListView = (ExpandableListView) view.findViewById(R.id.memberExpendlist);
        // 去除默认的groupIndicator
        expandableListView.setGroupIndicator(null);
    }

    /**
     * Search callback: the HUD is shown before the request and dismissed after it ends, on success
     * or failure alike.
     */
    StringCallback fivesMember = new StringCallback() {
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
            L.e("星级会员onError", e.getMessage(), e);
            T.showShort(getActivity(), "访问网络失败");
        }

        @Override
        public void onResponse(String response) {
            L.d("星级会员onResponse", response);
            // data must be assigned before the adapter is built, because the constructor reads
            // data.keySet().
            data = JSON.parseObject(response);
            // A new adapter is built for each reply so its sorted group list matches the new data,
            // and the listener is rebound so it reaches that adapter.
            adapter = new MyExpandableListViewAdapter();
            expandableListView.setAdapter(adapter);
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Stored here because companyFindBg builds the intent from this object, not
                    // from its own reply.
                    selectedEntity = adapter.getChild(groupPosition, childPosition);
                    Map<String, String> param = new HashMap<>();
                    param.put("company_name", adapter.getChild(groupPosition, childPosition).getString("company"));
                    NetworkController.postMap("ecpa/host/company_find_bg", param, companyFindBg);
                    // Returning false leaves the list view's default child click handling in
                    // place.
                    return false;
                }
            });
        }
    };

    /**
     * Company lookup callback. The reply is only logged, and the launched screen is filled from
     * selectedEntity.
     */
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
            T.showShort(getActivity(), "查询失败");
        }

        @Override
        public void onResponse(String response) {
            L.d("companyFindBg", response);
            Intent intent = new Intent(getActivity(), CreditServiceDetailsAct.class);
            intent.putExtra("name", selectedEntity.getString("company"));
            // For example, xj "3" puts the int 3 under xingji, and an empty xj puts -1.
            intent.putExtra("xingji", selectedEntity.getString("xj").isEmpty() ? -1 : Integer.valueOf(selectedEntity.getString("xj")));
            intent.putExtra("pos", "0");
            startActivity(intent);
        }
    };

    @Override
    public void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("gongsimingcheng", et_key_word.getText().toString());
        NetworkController.postObject("ecpa/AjiXingji/Xji.json", param, fivesMember);
    }

    @Override
    public void onFirstUserVisible() {
        // On first display the query runs with the field's current text.
        initData();
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated in onCreateView, so this returns null.
        return null;
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.five05GazelleBtn://输入框搜索按钮
                // For example, a search for abc sets "0", so every group header reads abc; an
                // empty search clears the flag and the headers show their keys.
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
     * the objects in each key's array. It must be built only after data is set.
     */
    class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private List<String> groups = new ArrayList<>();
        // 数据源是Map<String,List<Object>>

        public MyExpandableListViewAdapter() {
            // map的key集合
            groups.addAll(data.keySet());

            // Sorting fixes the group order that positions and ids depend on.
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
            // The group key's value is read as a JSON array, and its size is the row count.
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
            // Each array element is cast to JSONObject, so the elements must be objects.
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

            // Ids are positions within the group.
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
            // A new row view looks up its subviews once and stores them in its tag; a recycled
            // view takes them back from the tag.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.dengling_items, null);
                groupHolder = new GroupHolder();
                groupHolder.dl_time = (TextView) convertView.findViewById(R.id.denglin_topTime);
                groupHolder.iv_mArrow = (ImageView) convertView.findViewById(R.id.iv_mArrow);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            if (isExpanded) {//展开
                groupHolder.iv_mArrow.setBackgroundResource(R.mipmap.items_s);
            } else {
                groupHolder.iv_mArrow.setBackgroundResource(R.mipmap.items_x);
            }
            // The keyword is read when the header is drawn, so later edits to the field show up in
            // headers until titleTim is reset.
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
                convertView = View.inflate(getActivity(), R.layout.main_five_inform_member05_child, null);
                itemHolder = new ItemHolder();
                // The five star views are added in order, so index i is star i+1 and the rating
                // loop can address them by index.
                itemHolder.startList = new ArrayList<>();
                itemHolder.sj_name = (TextView) convertView.findViewById(R.id.sj_name);
                itemHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
                itemHolder.ll_dj = (LinearLayout) convertView.findViewById(R.id.ll_dj);
                // The ll_dj block is hidden once when the view is created and is not made visible
                // here.
                itemHolder.ll_dj.setVisibility(View.GONE);
                itemHolder.childBtn = (LinearLayout) convertView.findViewById(R.id.childBtn);

                itemHolder.iv_start1 = (ImageView) convertView.findViewById(R.id.shuangbaicompanyactivity_layout_item_img_start1);
                itemHolder.startList.add(itemHolder.iv_start1);
                itemHolder.iv_start2 = (ImageView) convertView.findViewById(R.id.shuangbaicompanyactivity_layout_item_img_start2);
                itemHolder.startList.add(itemHolder.iv_start2);
                itemHolder.iv_start3 = (ImageView) convertView.findViewById(R.id.shuangbaicompanyactivity_layout_item_img_start3);
                itemHolder.startList.add(itemHolder.iv_start3);
                itemHolder.iv_start4 = (ImageView) convertView.findViewById(R.id.shuangbaicompanyactivity_layout_item_img_start4);
                itemHolder.startList.add(itemHolder.iv_start4);
                itemHolder.iv_start5 = (ImageView) convertView.findViewById(R.id.shuangbaicompanyactivity_layout_item_img_start5);
                itemHolder.startList.add(itemHolder.iv_start5);

                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }
            itemHolder.sj_name.setText(getChild(groupPosition, childPosition).getString("company"));
            // The raw kaishi string is converted by DateUtilsl.getStrTime, and the result is shown
            // as is.
            itemHolder.tv_date.setText(DateUtilsl.getStrTime(getChild(groupPosition, childPosition).getString("kaishi")));

            // An empty xj means no rating, so all five stars are set to gray.
            if (getChild(groupPosition, childPosition).getString("xj").equals("")) {
                for (int i = 0; i < 5; i++) {
                    itemHolder.startList.get(i).setImageResource(R.mipmap.star_gray_empty);
                }
            } else {
                // For example, xj "3" fills i = 0..2 (1, 2 and 3 are at most 3) and leaves i = 3
                // and 4 gray. Values of 5 or more fill all five stars, and 0 fills none. Every
                // star is set on each bind so a recycled view drops the previous row's stars.
                for (int i = 0; i < 5; i++) {
                    if (i + 1 <= Integer.valueOf(getChild(groupPosition, childPosition).getString("xj")))
                        itemHolder.startList.get(i).setImageResource(R.mipmap.xing);
                    else
                        itemHolder.startList.get(i).setImageResource(R.mipmap.star_gray_empty);
                }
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
        LinearLayout ll_dj, childBtn;
        ArrayList<ImageView> startList;
        /**
         * The individual star fields are also reachable through startList, which is what the
         * rating loop uses.
         */
        ImageView iv_start1;
        ImageView iv_start2;
        ImageView iv_start3;
        ImageView iv_start4;
        ImageView iv_start5;
    }


}
