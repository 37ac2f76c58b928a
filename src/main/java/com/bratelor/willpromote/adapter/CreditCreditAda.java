/*
 * Backs a list of credit reports, one row per entry, showing company name, report number, credit
 * level and validity range. Tapping a row's details area posts that row's pk to the server. When
 * the reply is a non-empty JSON object, it opens CreditServiceDetailsAct with the reply. getView
 * binds each row and attaches a new Onclick holding its position. Onclick reads the same mList
 * that fresh extends or swaps, and drives the progress HUD the owner passed in around each
 * request.
 */
package com.bratelor.willpromote.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.CreditServiceDetailsAct;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.CreditCreditEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class CreditCreditAda extends BaseAdapter {

    private List<CreditCreditEnt> mList;
    private Context mContext;
    /**
     * Supplied by the caller and shared by every row. It is shown in onBefore and dismissed in
     * onAfter of each details request.
     */
    private SVProgressHUD mSVProgressHUD;

    public CreditCreditAda(Context context, List<CreditCreditEnt> datas, SVProgressHUD progressHUD) {
        mSVProgressHUD = progressHUD;
        mContext = context;
        mList = datas;
    }

    /**
     * 更新列表
     *
     * @param datas
     * @param isaddall 是否为加载更多刷新
     */
    public void fresh(List<CreditCreditEnt> datas, boolean isaddall) {
        // Load-more appends into the list object already held, which may be the very list passed
        // to the constructor. A plain refresh replaces the reference instead, so later appends go
        // into the new list.
        if (isaddall) {
            mList.addAll(datas);
        } else {
            mList = datas;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return mList == null ? 0 : mList.size();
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
        // Each row layout is inflated once, with its child lookups cached in a ViewHolder stored
        // as the view tag. A reused convertView just pulls that holder back instead of searching
        // again.
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.creditservice_credit_item, null);
            mViewHolder.tv_name = (TextView) convertView.findViewById(R.id.reputation_companyname);
            mViewHolder.tv_no = (TextView) convertView.findViewById(R.id.reputation_reportno);
            mViewHolder.tv_lv = (TextView) convertView.findViewById(R.id.reputation_retationlv);
            mViewHolder.tv_date = (TextView) convertView.findViewById(R.id.reputation_reportyxq);
            mViewHolder.ll_items = (LinearLayout) convertView.findViewById(R.id.credDetailsItem);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        CreditCreditEnt report = mList.get(position);
        mViewHolder.tv_name.setText(report.getQiyemingcheng());
        mViewHolder.tv_no.setText(report.getBaogaobianma());
        mViewHolder.tv_lv.setText(report.getXinyongdengji());
        // The validity text is the start value, the separator, then the end value, each taken from
        // the entity as is.
        mViewHolder.tv_date.setText(report.getYouxiaoqikaishi() + " 至 " + report.getYouxiaoqijieshu());

        // A new listener is attached on every bind. This way a recycled row carries the position
        // it shows now, not the one it was first inflated for.
        mViewHolder.ll_items.setOnClickListener(new Onclick(position));
        return convertView;
    }

    // region Controller
    class Onclick implements View.OnClickListener {

        private int position;

        public Onclick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only the details area has a case; this listener is attached to no other view in this
            // adapter.
            switch (v.getId()) {
                case R.id.credDetailsItem:
                    // The row is looked up at click time, so if fresh changed the list after
                    // binding, the stored position indexes the current list.
                    final CreditCreditEnt report = mList.get(position);
                    // The request path ends with the row's pk and the body is empty. The callbacks
                    // below run the HUD first and last, then branch on the reply.
                    NetworkController.postObject("ecpa/host/company/" + report.getPk(), "", new StringCallback() {
                        @Override
                        public void onBefore(Request request) {
                            mSVProgressHUD.showWithStatus("查询中...");
                        }

                        @Override
                        public void onAfter() {
                            mSVProgressHUD.dismiss();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            L.e("信用详情onError", e.getMessage(), e);
                            T.showShort(mContext, "网络请求失败");
                        }

                        @Override
                        public void onResponse(String response) {
                            L.i("信用详情onResponse", response);

                            // The reply is parsed only to test for keys. A reply of {} shows a
                            // not-found toast, while an object with at least one key opens the
                            // details screen.
                            if (JSON.parseObject(response).isEmpty()) {
                                T.showShort(mContext, "未找到对应企业信息");
                            } else {
                                Intent intent = new Intent(mContext, CreditServiceDetailsAct.class);
                                // The tapped row's name and pk go with the raw response text,
                                // forwarded unchanged as "entity".
                                intent.putExtra("pos", "1");
                                intent.putExtra("name", report.getQiyemingcheng());
                                intent.putExtra("pk", report.getPk());
                                intent.putExtra("entity", response);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    break;
            }
        }
    }

    // endregion

    class ViewHolder {
        TextView tv_name;
        TextView tv_lv;
        TextView tv_no;
        TextView tv_date;
        LinearLayout ll_items;
    }

}
