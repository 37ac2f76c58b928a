/*
 * Binds credit-report product entries into list rows, turning the status and type codes into
 * labels and a coloured dot, and gives each row three tap areas that share one Onclick handler.
 * Tapping the status area of a rejected entry shows its audit note in the progress HUD. Edit opens
 * AddPeportCreditAct with the entry's fields. Delete asks for confirmation, posts the id, and the
 * shared delcredit callback dismisses the HUD and calls the listener, so
 * setOnCallBackClickListener must be called before any delete can finish.
 */
package com.bratelor.willpromote.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.AddPeportCreditAct;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.SelectCreditEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.T;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 信用提升 产品提交管理
 */
public class SelectCreditAda extends BaseAdapter {

    /**
     * Held only to inflate rows, build the HUD and dialogs, and start the edit activity.
     */
    private Context mContext;
    /**
     * May be the caller's own list: the constructor stores the reference and fresh may append to
     * it.
     */
    private List<SelectCreditEnt> mList;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Called after a successful delete; the adapter never removes the entry itself, so refreshing
     * is left to this listener.
     */
    private OnCallBackClickListener mListener;

    public interface OnCallBackClickListener {
       void callBack();
    }

    public void setOnCallBackClickListener(OnCallBackClickListener listener) {
        mListener = listener;
    }

    public SelectCreditAda(Context context, List<SelectCreditEnt> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * With isaddall true the new entries are appended in place to the held list, so a list given
     * to the constructor grows too; with false the held reference is swapped for the new list.
     */
    public void fresh(List<SelectCreditEnt> list, boolean isaddall) {
        if (isaddall) {
            this.mList.addAll(list);
        } else {
            this.mList = list;
        }
        // Redraws the rows after either kind of change.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than an exception.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across reloads.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The HUD is created on the first bind and kept, so delcredit dismisses the one a delete
        // showed even if rows are bound again meanwhile.
        if (mSVProgressHUD == null) mSVProgressHUD = new SVProgressHUD(this.mContext);
        ViewHolder holder = null;
        // Rows are built once per recycled view; later binds reuse the tagged ViewHolder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.me_credit_products_item, null);
            holder.noVia = (LinearLayout) convertView.findViewById(R.id.noVia);
            holder.addDot = (ImageView) convertView.findViewById(R.id.addDot);
            holder.addDesc = (TextView) convertView.findViewById(R.id.addDesc);
            holder.release_statu = (TextView) convertView.findViewById(R.id.release_statu);
            holder.product_type = (TextView) convertView.findViewById(R.id.product_type);
            holder.product_price = (TextView) convertView.findViewById(R.id.product_price);
            holder.credProudUpdate = (LinearLayout) convertView.findViewById(R.id.credProudUpdate);
            holder.productPrice = (LinearLayout) convertView.findViewById(R.id.productPrice);
            // The price block is hidden when the row is created and nothing in binding shows it
            // again.
            holder.productPrice.setVisibility(View.GONE);
            holder.credDel = (LinearLayout) convertView.findViewById(R.id.credDel);
            holder.productImg = (SimpleDraweeView) convertView.findViewById(R.id.productImg);
            // Rounded corners, a placeholder and a 300 ms fade are set once per new view, because
            // the image hierarchy stays with the view as it is recycled.
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setCornersRadius(mContext.getResources().getDimensionPixelOffset(R.dimen.image_coner_radius));
            GenericDraweeHierarchy hierarchy =
                    new GenericDraweeHierarchyBuilder(mContext.getResources())
                            .setFadeDuration(300)
                            .setPlaceholderImage(R.mipmap.xyfutp)
                            .setRoundingParams(roundingParams)
                            .build();
            holder.productImg.setHierarchy(hierarchy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The raw status and type codes written here are replaced by readable labels in the
        // branches below.
        holder.release_statu.setText((mList.get(position).getRelease_statu()));
        holder.product_type.setText(mList.get(position).getProduct_type());
        holder.product_price.setText(mList.get(position).getProduct_price());
        // The description gets a fixed label prefix.
        holder.addDesc.setText("产品简介："+mList.get(position).getProduct_desc());

        // "0" is unreviewed with the dot hidden, "1" is rejected with a red dot, and any other
        // value counts as passed with a green dot. A recycled row may come with its dot hidden.
        holder.addDot.setVisibility(View.VISIBLE);
        if (mList.get(position).getRelease_statu().equals("0")) {
            holder.release_statu.setText("未审核");
            holder.addDot.setVisibility(View.GONE);
        }else if(mList.get(position).getRelease_statu().equals("1")){
            holder.release_statu.setText("未通过");
            holder.addDot.setImageResource(R.mipmap.red);
        }else {
            holder.release_statu.setText("通过");
            holder.addDot.setImageResource(R.mipmap.green);
        }
        // Type "1" reads as a credit rating report, "2" as an in-depth credit report, and any
        // other value as a standard credit report.
        if (mList.get(position).getProduct_type().equals("1")) {
            holder.product_type.setText("信用评级报告");
        }else if(mList.get(position).getProduct_type().equals("2")){
            holder.product_type.setText("深度征信报告");
        }else {
            holder.product_type.setText("标准征信报告");
        }
        // A new listener per bind captures the current position, so a recycled view never keeps
        // the position of its last row.
        holder.credProudUpdate.setOnClickListener(new Onclick(position));
        holder.credDel.setOnClickListener(new Onclick(position));
        holder.noVia.setOnClickListener(new Onclick(position));

        return convertView;
    }

    /**
     * One class serves all three tap areas and picks the action from the id of the clicked view.
     */
    class Onclick implements View.OnClickListener{

        private int position;

        public Onclick(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.noVia:
                    // Entries with status "1" show their audit recommendation; for other statuses
                    // this tap does nothing.
                    if (mList.get(position).getRelease_statu().equals("1")) {
                        mSVProgressHUD.showErrorWithStatus(mList.get(position).getAudit_recommendation(), SVProgressHUD.SVProgressHUDMaskType.GradientCancel);
                    }
                    break;
                case R.id.credProudUpdate:
                    // Every editable field goes along as an extra, with update set to "1", so the
                    // activity can fill its form without another request.
                    Intent intent = new Intent(mContext, AddPeportCreditAct.class);
                    intent.putExtra("id", mList.get(position).getId());
                    intent.putExtra("update", "1");
                    intent.putExtra("credit_type", mList.get(position).getCredit_type());
                    intent.putExtra("product_type", mList.get(position).getProduct_type());
                    intent.putExtra("product_desc", mList.get(position).getProduct_desc());
                    intent.putExtra("product_use", mList.get(position).getProduct_use());
                    intent.putExtra("product_flow", mList.get(position).getProduct_flow());
                    intent.putExtra("product_price", mList.get(position).getProduct_price());
                    intent.putExtra("product_area", mList.get(position).getProduct_area());
                    intent.putExtra("organization_name", mList.get(position).getOrganization_name());
                    mContext.startActivity(intent);
                    break;
                case R.id.credDel:
                    // Nothing is sent until the user confirms; cancelling only closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("确定要删除?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mSVProgressHUD.showWithStatus("删除中...");
                            Map<String, String> param = new HashMap<>();
                            // The id goes into a string map, so it is joined with an empty string
                            // to become text.
                            param.put("id", mList.get(position).getId()+"");
                            // Every delete shares the single delcredit callback, which does not
                            // know which row was removed.
                            NetworkController.postObject("ecpa/creditS/delCredit/", param, delcredit);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    break;
            }

        }
    }

    /**
     * On either outcome the HUD shown by the delete is dismissed first.
     */
    StringCallback delcredit = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            mSVProgressHUD.dismiss();
            // A failed request shows a short toast and leaves the list and listener untouched.
            T.showShort(mContext, "访问网络失败");
        }

        @Override
        public void onResponse(String response) {
            mSVProgressHUD.dismiss();
            // Success is taken from any response at all; the body is not checked.
            mListener.callBack();
        }
    };

    /**
     * Caches the row's child views so findViewById runs only when a row is inflated.
     */
    class ViewHolder {
        TextView release_statu;
        LinearLayout noVia;
        ImageView addDot;
        TextView addDesc;
        TextView product_type;
        TextView product_price;
        LinearLayout credProudUpdate;
        LinearLayout credDel;
        LinearLayout productPrice;
        SimpleDraweeView productImg;
    }

}
