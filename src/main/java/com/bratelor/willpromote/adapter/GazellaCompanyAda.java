/*
 * Lists company history entries, showing each company's name and a workflow task key. Tapping an
 * entry posts that company name to the company lookup endpoint. The reply is parsed into a
 * CreditCreditEnt. If it has a contact, CreditServiceDetailsAct opens with the company name and
 * "pos" set to "0"; if not, a toast says there is no company information. Each click listener owns
 * its own callback, so a reply is always matched to the row that was tapped.
 */
package com.bratelor.willpromote.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.CreditServiceDetailsAct;
import com.bratelor.willpromote.entity.CreditCreditEnt;
import com.bratelor.willpromote.entity.GazellaCompanyEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
*
*  历史数据
*
* */

public class GazellaCompanyAda extends BaseAdapter {

    private Context mContext;
    /**
     * Entries are read by index in getView and again when a lookup reply arrives.
     */
    private List<GazellaCompanyEnt> mList;
    private List<CreditCreditEnt> mCreditCreditEnt;//企业信息

    public GazellaCompanyAda(Context mContext, List<GazellaCompanyEnt> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * With isaddall the new entries are added to the current list in place. Without it, the
     * reference is replaced. Either way the view rebinds.
     */
    public void fresh(List<GazellaCompanyEnt> newList, boolean isaddall) {
        if (isaddall) {
            mList.addAll(newList);
        } else {
            mList = newList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        viewholder holder;
        // Inflates a row and looks up its views only when there is no recycled view to reuse.
        if (view == null) {
            holder = new viewholder();
            view = View.inflate(mContext, R.layout.company_history_data, null);
            holder.gazelleItems = (LinearLayout) view.findViewById(R.id.gazelleItems);
            holder.mEnterprise = (TextView) view.findViewById(R.id.mEnterprise);
            holder.mEnterpriseName = (TextView) view.findViewById(R.id.mEnterpriseName);
            view.setTag(holder);
        } else {
            holder = (viewholder) view.getTag();
        }

        holder.mEnterprise.setText(mList.get(i).getFaRenDanWeiMC());
        holder.mEnterpriseName.setText(mList.get(i).getWorkFlowTaskKey());

        // A fresh listener on each bind holds the current index.
        holder.gazelleItems.setOnClickListener(new Onclick(i));

        return view;
    }

    /**
     * Holds a row's views in its tag between binds.
     */
    static class viewholder {
        LinearLayout gazelleItems;
        TextView mEnterprise, mEnterpriseName;
    }

    class Onclick implements View.OnClickListener {
        /**
         * One callback per listener, so onResponse reads the company at this listener's position.
         */
        StringCallback companyFindBg = new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                L.e("===---onError", e.getMessage(), e);
                T.showShort(mContext, "访问网络失败");

            }

            @Override
            public void onResponse(String response) {
                L.d("onResponse====", response + "");
                Gson gson = new Gson();
                // A null contact counts as "no company information". Any non-null contact opens
                // the details screen.
                CreditCreditEnt gsonEntity = gson.fromJson(response, CreditCreditEnt.class);

                if (gsonEntity.getLianXiRen() == null) {
                    T.showShort(mContext, "暂无企业信息");
                } else {
                    Intent intent = new Intent(mContext, CreditServiceDetailsAct.class);
                    // The name is read again from mList when the reply arrives, by the position
                    // stored at bind time.
                    intent.putExtra("name", mList.get(position).getFaRenDanWeiMC());
                    intent.putExtra("pos", "0");
                    mContext.startActivity(intent);
                }
            }
        };

        private int position;

        public Onclick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.gazelleItems:

                    Map<String, String> params = new HashMap<>();
                    // The lookup is keyed only by the company name.
                    params.put("company_name", mList.get(position).getFaRenDanWeiMC());
                    NetworkController.postMap("ecpa/host/company_find_bg", params, companyFindBg);
                    break;
            }
        }
    }

}
