/*
 * Binds a list of financial-product rows to list items and opens a detail screen when an item's
 * container is tapped. The list object held in mList is shared by getCount, getView and each click
 * listener, and a change shows only after fresh calls notifyDataSetChanged. getView reuses
 * recycled rows through a ViewHolder kept in the view tag and attaches a new Onclick carrying the
 * row's position on each bind. On tap, that listener reads the row back from mList by position and
 * copies its fields into Intent extras.
 */
package com.bratelor.willpromote.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.FinanceIntermediaryDetailedAct;
import com.bratelor.willpromote.entity.FinancialServiceEnt;
import com.bratelor.willpromote.util.L;

import java.util.List;

public class LetterFinanceAda extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the caller's list object itself, not a copy, so appends made in fresh also change the
     * caller's list.
     */
    private List<FinancialServiceEnt.RowsBean> mList;

    public LetterFinanceAda(Context context, List<FinancialServiceEnt.RowsBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * With isaddall true the rows are appended to the current list, and a null current list throws
     * NullPointerException. With false the adapter switches to the given list object, so later
     * appends go into that list instead.
     */
    public void fresh(List<FinancialServiceEnt.RowsBean> list, boolean isaddall) {
        if (isaddall){
            mList.addAll(list);
        }else {
            mList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a null passed to the constructor or to fresh(list,
        // false) shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when fresh replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated and looked up only for a new row; a recycled row gets its
        // holder back from the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.letterpromote_item, null);
            holder.lettterTitle = (TextView) convertView.findViewById(R.id.lettterTitle);
            holder.lettterDate = (TextView) convertView.findViewById(R.id.lettterDate);
            holder.lettterContent = (TextView) convertView.findViewById(R.id.lettterContent);
            holder.lettterPrice = (TextView) convertView.findViewById(R.id.lettterPrice);
            holder.lettterLV = (TextView) convertView.findViewById(R.id.lettterLV);
            holder.lettterPhone = (ImageView) convertView.findViewById(R.id.lettterPhone);
            holder.lettterLike = (ImageView) convertView.findViewById(R.id.lettterLike);
            holder.leeterPromoteItems = (LinearLayout) convertView.findViewById(R.id.leeterPromoteItems);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.lettterTitle.setText(mList.get(position).getFinName());
        // Keeps only the first ten characters of the update time, so a shorter value throws
        // StringIndexOutOfBoundsException and a null value throws NullPointerException.
        holder.lettterDate.setText(mList.get(position).getLastUpdatetime().substring(0,10));
        holder.lettterContent.setText("产品简介：" + mList.get(position).getProDescption());
        holder.lettterPrice.setText(mList.get(position).getLoanUnit());
        holder.lettterLV.setText(mList.get(position).getLoanRate());
        // New listeners are set on every bind because a recycled row may now show a different
        // position.
        holder.lettterPhone.setOnClickListener(new Onclick(position));
        holder.lettterLike.setOnClickListener(new Onclick(position));
        holder.leeterPromoteItems.setOnClickListener(new Onclick(position));
        return convertView;
    }

    class ViewHolder {
        TextView lettterTitle;
        TextView lettterDate;
        TextView lettterContent;
        TextView lettterPrice;
        TextView lettterLV;
        ImageView lettterPhone;
        ImageView lettterLike;
        LinearLayout leeterPromoteItems;
    }

    /**
     * 点击事件
     */
    class Onclick implements View.OnClickListener {
        /**
         * Captured at bind time and used to read the row again on click, so the click reads
         * whatever mList holds at that index when tapped.
         */
        private int position;

        public Onclick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.lettterPhone:
                    break;
                case R.id.lettterLike:
                    break;
                case R.id.leeterPromoteItems:
                    // Each detail field goes in as its own extra under a short key, and the detail
                    // activity must read the same keys.
                    Intent intent = new Intent(mContext, FinanceIntermediaryDetailedAct.class);
                    intent.putExtra("fintype",mList.get(position).getFinType());
                    intent.putExtra("title",mList.get(position).getFinName());
                    intent.putExtra("des",mList.get(position).getProDescption());
                    intent.putExtra("loantype",mList.get(position).getLoanChannel());
                    intent.putExtra("unit",mList.get(position).getLoanUnit());
                    intent.putExtra("rate",mList.get(position).getLoanRate());
                    intent.putExtra("deadLine",mList.get(position).getLoanDeadline());
                    intent.putExtra("way",mList.get(position).getSecurityWay());
                    intent.putExtra("obj",mList.get(position).getApplianceObj());
                    intent.putExtra("area",mList.get(position).getApplianceArea());
                    intent.putExtra("zcxtype",mList.get(position).getZcxrzType());
                    intent.putExtra("sm",mList.get(position).getApplyDesc());
                    intent.putExtra("lc",mList.get(position).getHandingProcess());
                    intent.putExtra("org",mList.get(position).getReleaseOrg());
                    intent.putExtra("recipients",mList.get(position).getGongsimingcheng());
                    intent.putExtra("jbpk",mList.get(position).getJb_pk());
                    intent.putExtra("productId",mList.get(position).getId());
                    intent.putExtra("productType",mList.get(position).getProductType());
                    L.d("recipients===",mList.get(position).getGongsimingcheng()+"");
                    L.d("jbpk===",mList.get(position).getJb_pk()+"");
                    L.d("productId===",mList.get(position).getId()+"");
                    L.d("productType===",mList.get(position).getProductType()+"");
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
