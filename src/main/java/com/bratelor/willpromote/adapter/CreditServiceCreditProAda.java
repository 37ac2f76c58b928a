/*
 * Backs a list of credit products, each row showing a label for the product type, the company name
 * and the product description. Tapping a row's detail area opens RatingReportAct with that row's
 * product fields as extras. getView binds rows and attaches a new Onclick on each bind. Onclick
 * reads mList at tap time, the same list that fresh appends to or replaces. No network request is
 * made here.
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
import com.bratelor.willpromote.activity.RatingReportAct;
import com.bratelor.willpromote.entity.SelectCreditEnt;
import com.bratelor.willpromote.util.L;

import java.util.List;

public class CreditServiceCreditProAda extends BaseAdapter {

    private List<SelectCreditEnt> mList;
    private Context mContext;

    public CreditServiceCreditProAda(Context context,List<SelectCreditEnt> datas) {
        mContext = context;
        mList = datas;
    }

    /**
     * 更新列表
     * @param datas
     * @param isaddall 是否为加载更多刷新
     */
    public void fresh(List<SelectCreditEnt> datas, boolean isaddall) {
        // Appending mutates the list held by reference, possibly the caller's own list. Replacing
        // swaps the reference, so the caller's original list stops feeding the adapter.
        if (isaddall) {
            mList.addAll(datas);
        }else {
            mList=datas;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mList==null?0:mList.size();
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
        ViewHolder mViewHolder = null;
        // The row layout is inflated only when no view is recycled. Its child views are cached in
        // a ViewHolder kept as the tag and reused on later binds.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView=View.inflate(mContext, R.layout.credit_fin_product_item,null);
            mViewHolder.credproud_Detailed=(LinearLayout)convertView.findViewById(R.id.credproud_Detailed);
            mViewHolder.credProud_Title=(TextView)convertView.findViewById(R.id.credProud_Title);
            mViewHolder.organization_Name=(TextView)convertView.findViewById(R.id.organization_Name);
            mViewHolder.addCredit_Desc=(TextView)convertView.findViewById(R.id.addCredit_Desc);
            convertView.setTag(mViewHolder);
        }else {
            mViewHolder=(ViewHolder)convertView.getTag();
        }
        // The title is first set to the raw type, but the chain below always overwrites it with a
        // label.
        mViewHolder.credProud_Title.setText(mList.get(position).getProduct_type());
        mViewHolder.organization_Name.setText(mList.get(position).getGongsimingcheng());
        mViewHolder.addCredit_Desc.setText(mList.get(position).getProduct_desc());
        // The null test runs first so the equals calls below never see null. For example, type "1"
        // shows the rating report label, "2" the in-depth credit report label, and any other
        // non-null value such as "3" the standard report label.
        if (mList.get(position).getProduct_type() == null) {
            mViewHolder.credProud_Title.setText("无报告");
        } else if (mList.get(position).getProduct_type().equals("1")) {
            mViewHolder.credProud_Title.setText("信用评级报告");
        } else if (mList.get(position).getProduct_type().equals("2")) {
            mViewHolder.credProud_Title.setText("深度征信报告");
        } else {
            mViewHolder.credProud_Title.setText("标准征信报告");
        }
        // Rebound on every getView so a recycled row opens the product it currently shows.
        mViewHolder.credproud_Detailed.setOnClickListener(new Onclick(position));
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
            switch (v.getId()) {
                case R.id.credproud_Detailed:
                    Intent intent = new Intent(mContext, RatingReportAct.class);
                    // The extra named name carries the raw product type code, not the label shown
                    // in the row, so the next screen receives "1" rather than the label text.
                    intent.putExtra("name", mList.get(position).getProduct_type());
                    intent.putExtra("organization_name", mList.get(position).getOrganization_name());
                    intent.putExtra("price", mList.get(position).getProduct_price());
                    intent.putExtra("region", mList.get(position).getProduct_area());
                    intent.putExtra("desc", mList.get(position).getProduct_desc());
                    intent.putExtra("use", mList.get(position).getProduct_use());
                    intent.putExtra("flow", mList.get(position).getProduct_flow());
                    // The recipient is the same company name shown in the row. jbpk and productId
                    // are passed along as the entity returns them, with no conversion.
                    intent.putExtra("recipients", mList.get(position).getGongsimingcheng());
                    intent.putExtra("jbpk", mList.get(position).getJb_pk());
                    intent.putExtra("productId", mList.get(position).getId());
                    L.d("name==",""+mList.get(position).getProduct_type());
                    L.d("recipients==",""+mList.get(position).getGongsimingcheng());
                    L.d("jbpk==",""+mList.get(position).getJb_pk());
                    L.d("productId==",""+mList.get(position).getId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    // endregion

    class ViewHolder {
        LinearLayout credproud_Detailed;
        TextView credProud_Title;
        TextView organization_Name;
        TextView addCredit_Desc;
    }

}
