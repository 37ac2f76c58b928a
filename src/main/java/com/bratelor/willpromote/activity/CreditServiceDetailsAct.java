/*
 * Shows one company's details screen and picks its behaviour from the "pos" intent extra. With "1"
 * it fills the founding date and stars from a record passed as JSON in the intent. With "3" it
 * requests the details from the server, and any other value also reveals ll_lxsj and requests a
 * history list for historical_data. The "name" extra is both displayed and sent as the lookup key.
 * Both server replies arrive on StringCallback fields that reuse setDate and the shared starList
 * built in initAfter.
 */
package com.bratelor.willpromote.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.CreditCreditEnt;
import com.bratelor.willpromote.entity.HistoricalDataEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.DateUtilsl;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class CreditServiceDetailsAct extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.credDetailsTitle)//标题
            TextView credDetailsTitle;
    @Bind(R.id.iv_back)//返回
            ImageView mImageView;
    @Bind(R.id.reputation_report_detail_gongsimingcheng)//名称
            TextView mCompanyName;
    @Bind(R.id.reputation_report_detail_chengliriqi)//创立日期
            TextView mCompanyTime;
    @Bind(R.id.tv_date)
            TextView tvDate;
    @Bind(R.id.mCreditSer1)//信用信息
            LinearLayout mCreditSer1;
    @Bind(R.id.mCreditSer2)//联系信息
            LinearLayout mCreditSer2;
    @Bind(R.id.mCreditSer3)//工商信息
            LinearLayout mCreditSer3;
    @Bind(R.id.mCreditSer4)//税务信息
            LinearLayout mCreditSer4;
    @Bind(R.id.mCreditSer5)//经营业务
            LinearLayout mCreditSer5;
    @Bind(R.id.mCreditSer6)//公司新闻
            LinearLayout mCreditSer6;
    @Bind(R.id.mCreditSer7)//服务项目
            LinearLayout mCreditSer7;
    @Bind(R.id.mCreditSer8)//招聘信息
            LinearLayout mCreditSer8;
    @Bind(R.id.mCreditSer9)//商标信息
            LinearLayout mCreditSer9;
    @Bind(R.id.mCreditSer10)//专利信息
            LinearLayout mCreditSer10;
    @Bind(R.id.mCreditSer11)//著作权
            LinearLayout mCreditSer11;
    @Bind(R.id.reputation_report_detail_img_v1)
            ImageView imgV1;
    @Bind(R.id.reputation_report_detail_img_v2)
            ImageView imgV2;
    @Bind(R.id.reputation_report_detail_img_v3)
            ImageView imgV3;
    @Bind(R.id.reputation_report_detail_star1)//第一颗星
            ImageView prouductRight1;
    @Bind(R.id.reputation_report_detail_star2)//第二颗星
            ImageView prouductRight2;
    @Bind(R.id.reputation_report_detail_star3)//第三颗星
            ImageView prouductRight3;
    @Bind(R.id.reputation_report_detail_star4)//第四颗星
            ImageView prouductRight4;
    @Bind(R.id.reputation_report_detail_star5)//第五颗星
            ImageView prouductRight5;
    @Bind(R.id.historical_data)//历史数据
            ListView historical_data;
    @Bind(R.id.ll_lxsj)
            LinearLayout ll_lxsj;
    /**
     * Mode selector read from the intent: "1", "3" or anything else picks the branch in initAfter,
     * and the value is forwarded unchanged to CreditServiceDetailsAct2.
     */
    String pos;
    /**
     * pk is read from the intent but only passed on in onClick; name is both the displayed company
     * name and the request parameter.
     */
    private String pk, name;
    /**
     * Holds the last parsed company record, taken from the intent in mode "1" and from the server
     * reply otherwise.
     */
    private CreditCreditEnt entity;
    private SVProgressHUD mSVProgressHUD;
    private List<HistoricalDataEnt> mList;
    private HistoricalDataAda mAdapter;

    /**
     * Built in initAfter in star1 to star5 order, so index i is star i+1. A rating of n makes
     * indexes 0 to n-1 visible, and the other stars keep the visibility the layout gives them.
     */
    ArrayList<ImageView> starList;//星星数组

    @Override
    protected int getLayoutResource() {
        return R.layout.creditservice_details;
    }

    /**
     * Uses the bound views, so they must be bound before this runs. The progress dialog and
     * starList are created before any request is sent because the callbacks use both.
     */
    @Override
    protected void initAfter() {
        mSVProgressHUD = new SVProgressHUD(this);
        // pos is compared with equals below, so callers must always supply the "pos" extra.
        pos = getIntent().getStringExtra("pos");
        pk = getIntent().getStringExtra("pk");
        name = getIntent().getStringExtra("name");
        mCompanyName.setText(name);
        starList = new ArrayList<>();
        starList.add(prouductRight1);
        starList.add(prouductRight2);
        starList.add(prouductRight3);
        starList.add(prouductRight4);
        starList.add(prouductRight5);
        // Mode "1" makes no network call: the record comes from the "entity" extra and is parsed
        // with fastjson into CreditCreditEnt.
        if (pos.equals("1")) {
            credDetailsTitle.setText("信用报告查询");
            entity = JSON.parseObject(getIntent().getStringExtra("entity"), CreditCreditEnt.class);
            setDate(entity.getChengLiRiQi());
            // -1 is the default when "xingji" is absent, so an explicit extra wins over the
            // record. For example, with no extra and a record value of "4" the count is 4 and
            // star1 to star4 appear; an empty record value gives 0 and shows none.
            int starCount = getIntent().getIntExtra("xingji", -1);
            if (starCount == -1) {
                if (TextUtils.isEmpty(entity.getXingji())) {
                    starCount = 0;
                } else {
                    starCount = Integer.valueOf(entity.getXingji());
                }
            }
            // The count bounds a loop over starList's five entries, so it is expected to lie from
            // 0 to 5.
            for (int i = 0; i < starCount; i++) {
                starList.get(i).setVisibility(View.VISIBLE);
            }

        } else if (pos.equals("3")) {
            credDetailsTitle.setText("产品信息");
            enterpriseInfo();
        } else {
            credDetailsTitle.setText("企业信息");
            ll_lxsj.setVisibility(View.VISIBLE);
            enterpriseInfo();
            historicalData();
        }
    }

    /**
     * Treats the text as epoch milliseconds and formats it as year, month and day in the device's
     * default time zone. Null, empty text, or text Long.valueOf cannot parse, such as "abc", shows
     * 无 instead.
     */
    private void setDate(String date) {
        String temp;
        if (TextUtils.isEmpty(date)) {
            temp = "无";
        } else {
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
                temp = df.format(Long.valueOf(date));
            } catch (Exception e) {
                Log.e("格式化日期", "出错", e);
                temp = "无";
            }
        }
        mCompanyTime.setText(temp);
    }


    // 企业信息
    public void enterpriseInfo() {
        // Sends the company name under company_name, and creditServiceDetails handles the reply.
        Map<String, String> param = new HashMap<>();
        param.put("company_name", name);
        NetworkController.postMap("ecpa/host/company_find_bg", param, creditServiceDetails);
    }

    //历史数据
    public void historicalData() {
        // Sends the same name under the key gongsimingcheng through postObject. The reply goes to
        // histData, which shows no progress dialog.
        Map<String, String> param = new HashMap<>();
        param.put("gongsimingcheng", name);
        NetworkController.postObject("ecpa/shuangbai/App/queryCompany.json", param, histData);
    }

    /**
     * Errors are only logged here, so on failure the list keeps whatever adapter it had, or none.
     */
    StringCallback histData = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            L.e("历史数据onError", e.getMessage(), e);
        }

        @Override
        public void onResponse(String response) {
            L.e("历史数据onResponse", response);
            // Each reply parses the whole body as a JSON array and replaces both the list and the
            // adapter instead of adding to them. If the parse yields null, the adapter's null
            // check in getCount gives zero rows.
            mList = JSON.parseArray(response, HistoricalDataEnt.class);
            mAdapter = new HistoricalDataAda(CreditServiceDetailsAct.this, mList);
            historical_data.setAdapter(mAdapter);

        }
    };


    /**
     * onBefore and onAfter bracket the request, so the dialog shown at the start is dismissed
     * after either outcome.
     */
    StringCallback creditServiceDetails = new StringCallback() {
        @Override
        public void onBefore(Request request) {
            mSVProgressHUD.showWithStatus("加载中...");
        }

        @Override
        public void onAfter() {
            mSVProgressHUD.dismiss();
        }

        @Override
        public void onError(Call call, Exception e) {
            L.e("信用详情onError", e.getMessage(), e);
            T.showShort(CreditServiceDetailsAct.this, "数据获取失败，请稍后再试");
        }

        @Override
        public void onResponse(String response) {
            L.i("信用详情onResponse", response);
            // A body that is an empty JSON object leaves the date and stars untouched. Otherwise
            // the body is parsed a second time, now into CreditCreditEnt.
            if (!JSON.parseObject(response).isEmpty()) {
                entity = JSON.parseObject(response, CreditCreditEnt.class);
                setDate(entity.getChengLiRiQi());
                // 星级
                int starCount = getIntent().getIntExtra("xingji", -1);
                if (starCount == -1) {
                    if (TextUtils.isEmpty(entity.getXingji())) {
                        starCount = 0;
                    } else {
                        starCount = Integer.valueOf(entity.getXingji());
                    }
                }
                for (int i = 0; i < starCount; i++) {
                    starList.get(i).setVisibility(View.VISIBLE);
                }

            }
        }
    };

    @Override
    @OnClick({R.id.iv_back, R.id.mCreditSer1, R.id.mCreditSer5, R.id.mCreditSer9, R.id.mCreditSer2, R.id.mCreditSer6, R.id.mCreditSer10,
            R.id.mCreditSer3, R.id.mCreditSer7, R.id.mCreditSer11, R.id.mCreditSer4, R.id.mCreditSer8})
    public void onClick(View v) {
        // Tiles 1 to 5 open CreditServiceDetailsAct2 with a topTitle and with the tile number as
        // the "content" code, for example "3" for mCreditSer3. The pk, pos and name extras are
        // forwarded with them.
        Intent i;
        switch (v.getId()) {
            case R.id.iv_back:
                // The back arrow simply finishes this activity.
                finish();
                break;
            case R.id.mCreditSer1:
                i = new Intent(this, CreditServiceDetailsAct2.class);
                i.putExtra("topTitle", "信用信息");
                i.putExtra("content", "1");
                i.putExtra("pk", pk);
                i.putExtra("pos", pos);
                i.putExtra("name", name);
                startActivity(i);
                break;
            case R.id.mCreditSer2:
                i = new Intent(this, CreditServiceDetailsAct2.class);
                i.putExtra("topTitle", "联系信息");
                i.putExtra("content", "2");
                i.putExtra("pk", pk);
                i.putExtra("pos", pos);
                i.putExtra("name", name);
                startActivity(i);
                break;
            case R.id.mCreditSer3:
                i = new Intent(this, CreditServiceDetailsAct2.class);
                i.putExtra("topTitle", "工商信息");
                i.putExtra("content", "3");
                i.putExtra("pk", pk);
                i.putExtra("pos", pos);
                i.putExtra("name", name);
                startActivity(i);
                break;
            case R.id.mCreditSer4:
                i = new Intent(this, CreditServiceDetailsAct2.class);
                i.putExtra("topTitle", "税务信息");
                i.putExtra("content", "4");
                i.putExtra("pk", pk);
                i.putExtra("pos", pos);
                i.putExtra("name", name);
                startActivity(i);
                break;
            case R.id.mCreditSer5:
                i = new Intent(this, CreditServiceDetailsAct2.class);
                i.putExtra("topTitle", "经营业务");
                i.putExtra("content", "5");
                i.putExtra("pk", pk);
                i.putExtra("pos", pos);
                i.putExtra("name", name);
                startActivity(i);
                break;
            // Tiles 6 to 11 start nothing and only show a short message.
            case R.id.mCreditSer6:
                T.showShort(this, "暂无公司新闻");
                break;
            case R.id.mCreditSer7:
                T.showShort(this, "暂无服务项目");
                break;
            case R.id.mCreditSer8:
                T.showShort(this, "暂无招聘信息");
                break;
            case R.id.mCreditSer9:
                T.showShort(this, "暂无商标信息");
                break;
            case R.id.mCreditSer10:
                T.showShort(this, "暂无专利信息");
                break;
            case R.id.mCreditSer11:
                T.showShort(this, "暂无著作权");
                break;
        }
    }

    /**
     * Holds its own reference to the list given at construction, so reassigning the activity's
     * mList does not reach it; histData builds a new adapter per reply instead.
     */
    class HistoricalDataAda extends BaseAdapter {

        private Context mContext;
        private List<HistoricalDataEnt> mList;

        public HistoricalDataAda(Context context, List<HistoricalDataEnt> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable once the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when the list view hands one back, and the ViewHolder kept in its
            // tag saves repeated findViewById calls. New rows are inflated with a null parent.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.company_history_data, null);
                holder.mEnterprise = (TextView) convertView.findViewById(R.id.mEnterprise);
                holder.mEnterpriseName = (TextView) convertView.findViewById(R.id.mEnterpriseName);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // mEnterprise shows the entry's category and mEnterpriseName shows its date formatted
            // by DateUtilsl.getStrTime. A null value in either gets a fixed placeholder text
            // instead.
            if (mList.get(position).getCategory() == null) {
                holder.mEnterprise.setText("暂无公司名称");
            } else {
                holder.mEnterprise.setText(mList.get(position).getCategory());
            }
            if (mList.get(position).getDate() == null) {
                holder.mEnterpriseName.setText("2000-01-01");
            } else {
                holder.mEnterpriseName.setText(DateUtilsl.getStrTime(mList.get(position).getDate()));
            }
            return convertView;
        }

        /**
         * Holds the two text views of one row, created once per inflated row.
         */
        class ViewHolder {
            TextView mEnterprise;
            TextView mEnterpriseName;
        }
    }
}
