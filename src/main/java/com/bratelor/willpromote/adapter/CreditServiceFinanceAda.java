/*
 * Backs a list of financial products, each row showing the product name, the releasing
 * organization and the description. Two tappable targets lead to different screens. getView
 * attaches new Onclick objects holding the row position on every bind, and Onclick branches on the
 * clicked view's id. The consult button goes to CredProductDetailedAct after a login check, and
 * the row body goes to FinanceIntermediaryDetailedAct with the product's detail fields. Both
 * handlers read mList at tap time, the same list that fresh appends to or replaces.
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
import com.bratelor.willpromote.activity.CredProductDetailedAct;
import com.bratelor.willpromote.activity.FinanceIntermediaryDetailedAct;
import com.bratelor.willpromote.activity.LoginAct;
import com.bratelor.willpromote.entity.FinancialServiceEnt;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;

import java.util.List;

public class CreditServiceFinanceAda extends BaseAdapter {

    private List<FinancialServiceEnt.RowsBean> mList;
    private Context mContext;

    public CreditServiceFinanceAda(Context context, List<FinancialServiceEnt.RowsBean> datas) {
        mContext = context;
        mList = datas;
    }

    /**
     * 更新列表
     *
     * @param datas
     * @param isaddall 是否为加载更多刷新
     */
    public void fresh(List<FinancialServiceEnt.RowsBean> datas, boolean isaddall) {
        // Appending adds into the list object already held, which may be the caller's own list. A
        // non-append refresh swaps the reference instead.
        if (isaddall) {
            mList.addAll(datas);
        } else {
            mList = datas;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows.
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
        // The row is inflated only when nothing is recycled. The holder stored in the tag caches
        // all six child views so rebinding skips the lookups.
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.cred_fin_credit_item, null);
            mViewHolder.creditsItems = (LinearLayout) convertView.findViewById(R.id.creditsItems);
            mViewHolder.JRFU_title = (TextView) convertView.findViewById(R.id.JRFU_title);
            mViewHolder.JRFU_fbjg = (TextView) convertView.findViewById(R.id.JRFU_fbjg);
            mViewHolder.JRFU_cpjj = (TextView) convertView.findViewById(R.id.JRFU_cpjj);
            mViewHolder.JRFU_applyBtn = (TextView) convertView.findViewById(R.id.JRFU_applyBtn);
            mViewHolder.JRFU_consultBtn = (TextView) convertView.findViewById(R.id.JRFU_consultBtn);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mViewHolder.JRFU_title.setText(mList.get(position).getFinName());
        mViewHolder.JRFU_fbjg.setText(mList.get(position).getReleaseOrg());
        mViewHolder.JRFU_cpjj.setText(mList.get(position).getProDescption());

        // Separate listener objects are created per target, all sharing one position. The switch
        // in onClick tells them apart by the clicked view's id.
        mViewHolder.JRFU_applyBtn.setOnClickListener(new Onclick(position));
        mViewHolder.JRFU_consultBtn.setOnClickListener(new Onclick(position));
        mViewHolder.creditsItems.setOnClickListener(new Onclick(position));
        return convertView;
    }

    // region 事件
    class Onclick implements View.OnClickListener {

        private int position;

        public Onclick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Dispatch is by view id, so one listener class serves both the consult button and the
            // row body.
            switch (v.getId()) {
                case R.id.JRFU_consultBtn:
                    // A null spk in LoginAct is taken as logged out. The user gets a short toast
                    // and no screen opens.
                    if (LoginAct.spk == null) {
                        T.showShort(mContext, "未登录");
                        return;
                    }
                    Intent i = new Intent(mContext, CredProductDetailedAct.class);
                    i.putExtra("rec", mList.get(position).getGongsimingcheng());
                    i.putExtra("jbk", mList.get(position).getJb_pk());
                    // The id is parsed to an int here, so a non-numeric id throws
                    // NumberFormatException on tap. The row path below sends the same id unparsed
                    // under productId.
                    i.putExtra("proId", Integer.parseInt(mList.get(position).getId()));
                    i.putExtra("productType", mList.get(position).getProductType());
                    L.d("jbkjbkjbkjbkjbk===", "" + mList.get(position).getJb_pk());
                    mContext.startActivity(i);
                    break;
                case R.id.creditsItems:
                    // The row body forwards the product's loan channel, unit, rate, term, security
                    // method, eligible applicants and area, application notes and process text,
                    // each under a short key.
                    Intent intent2 = new Intent(mContext, FinanceIntermediaryDetailedAct.class);
                    intent2.putExtra("fintype", mList.get(position).getFinType());
                    intent2.putExtra("title", mList.get(position).getFinName());
                    intent2.putExtra("des", mList.get(position).getProDescption());
                    intent2.putExtra("loantype", mList.get(position).getLoanChannel());
                    intent2.putExtra("unit", mList.get(position).getLoanUnit());
                    intent2.putExtra("rate", mList.get(position).getLoanRate());
                    intent2.putExtra("deadLine", mList.get(position).getLoanDeadline());
                    intent2.putExtra("way", mList.get(position).getSecurityWay());
                    intent2.putExtra("obj", mList.get(position).getApplianceObj());
                    intent2.putExtra("area", mList.get(position).getApplianceArea());
                    intent2.putExtra("zcxtype", mList.get(position).getZcxrzType());
                    intent2.putExtra("sm", mList.get(position).getApplyDesc());
                    intent2.putExtra("lc", mList.get(position).getHandingProcess());
                    intent2.putExtra("org", mList.get(position).getReleaseOrg());
                    // recipients and jbpk carry the same values the consult path sends as rec and
                    // jbk, so both screens receive the same company under different keys.
                    intent2.putExtra("recipients", mList.get(position).getGongsimingcheng());
                    intent2.putExtra("jbpk", mList.get(position).getJb_pk());
                    L.d("金融适配-jbpk==", "" + mList.get(position).getJb_pk());
                    intent2.putExtra("productId", mList.get(position).getId());
                    intent2.putExtra("productType", mList.get(position).getProductType());
                    mContext.startActivity(intent2);

                    break;
            }
        }
    }

    // endregion

    class ViewHolder {
        LinearLayout creditsItems;
        TextView JRFU_title;
        TextView JRFU_fbjg;
        TextView JRFU_cpjj;
        TextView JRFU_applyBtn;
        TextView JRFU_consultBtn;
    }
}
