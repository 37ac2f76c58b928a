/*
 * Shows the user's own credit products in a list, giving each row a name, description, price,
 * review status and rounded logo, and handles edit, delete and rejection-reason taps. The adapter
 * keeps its own ArrayList, which the constructor fills, ref replaces and fresh extends. getView
 * creates the shared progress HUD on the first bind and gives each row new Onclick listeners that
 * hold its position. A delete tap asks for confirmation in a dialog and posts the row id; the
 * delcredit callback then hides that HUD and, on any response, calls the listener set through
 * setOnCallBackClickListener, while the adapter never removes the deleted row itself.
 */
package com.bratelor.willpromote.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.bratelor.willpromote.activity.AddScienceTechnologyAct;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.SelectCreditEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ScienceTechnologyAda extends BaseAdapter {
    private Context mContext;
    /**
     * Owned by the adapter: rows are copied in by reference, so clearing or appending here does
     * not touch the caller's list.
     */
    private List<SelectCreditEnt> mList = new ArrayList<SelectCreditEnt>();
    private SVProgressHUD mSVProgressHUD;

    public ScienceTechnologyAda(Context context, List<SelectCreditEnt> list) {
        this.mContext = context;
        // A null or empty list leaves the adapter empty instead of throwing.
        if (list != null && list.size() != 0) {
            this.mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the given ones. A null list throws NullPointerException from addAll
     * after the old rows are already cleared.
     */
    public void ref(List<SelectCreditEnt> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends rows after the current ones, so a second page of 10 after 10 gives 20 rows;
     * duplicates are not filtered.
     */
    public void fresh(List<SelectCreditEnt> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Created on the first bind and kept, so delcredit dismisses the HUD a delete showed.
        if (mSVProgressHUD == null) mSVProgressHUD = new SVProgressHUD(mContext);
        ViewHolder holder;
        // Only a newly inflated row builds its Fresco hierarchy; recycled rows keep the one set
        // here.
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
            holder.credDel = (LinearLayout) convertView.findViewById(R.id.credDel);
            holder.productImg = (SimpleDraweeView) convertView.findViewById(R.id.productImg);
            // Corners are rounded by the image_coner_radius dimension in whole pixels, and images
            // fade in over 300 ms on top of the placeholder icon.
            RoundingParams params = new RoundingParams();
            params.setCornersRadius(mContext.getResources().getDimensionPixelOffset(R.dimen.image_coner_radius));
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                    .setFadeDuration(300)
                    .setPlaceholderImage(R.mipmap.default_icon)
                    .setRoundingParams(params)
                    .build();
            holder.productImg.setHierarchy(hierarchy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.product_type.setText(mList.get(position).getProduct_name());
        holder.addDesc.setText("产品简介：" + mList.get(position).getProduct_desc());
        // An empty price string shows 0.00, while a null price throws NullPointerException from
        // equals.
        if (mList.get(position).getProduct_price().equals("")) {
            holder.product_price.setText("0.00");
        } else {
            holder.product_price.setText(mList.get(position).getProduct_price());
        }
        L.d("getRelease_statu====", mList.get(position).getRelease_statu() + "");
        // Status codes work as follows. Null shows the no-status text. "0" shows unreviewed and
        // hides the dot. "1" shows rejected with a red dot. Any other value shows passed with a
        // green dot. A recycled row may come with its dot hidden.
        holder.addDot.setVisibility(View.VISIBLE);
        if (mList.get(position).getRelease_statu() == null) {
            holder.release_statu.setText("无状态");
        } else {
            if (mList.get(position).getRelease_statu().equals("0")) {
                holder.release_statu.setText("未审核");
                holder.addDot.setVisibility(View.GONE);
            } else if (mList.get(position).getRelease_statu().equals("1")) {
                holder.release_statu.setText("未通过");
                holder.addDot.setImageResource(R.mipmap.red);
            } else {
                holder.release_statu.setText("通过");
                holder.addDot.setImageResource(R.mipmap.green);
            }
        }
        //模型logo
        String imgUrl;
        // A null logo falls back to a fixed full image URL. Otherwise the logo path is appended to
        // NetworkController.BASE_URL_IP, so a stored logo must be a path relative to that base.
        if (mList.get(position).getLogo() == null) {
            imgUrl = "http://img.lakalaec.com/ad/4087-81e2-b5ab5681642d.jpg";
        } else {
            imgUrl = NetworkController.BASE_URL_IP + mList.get(position).getLogo();
        }
        holder.productImg.setImageURI(Uri.parse(imgUrl));
        // Listeners are replaced on each bind so a recycled row acts on its current position.
        holder.credProudUpdate.setOnClickListener(new Onclick(position));
        holder.credDel.setOnClickListener(new Onclick(position));
        holder.noVia.setOnClickListener(new Onclick(position));
        return convertView;
    }

    class ViewHolder {
        LinearLayout noVia;

        ImageView addDot;

        TextView addDesc;

        TextView release_statu;

        TextView product_type;

        TextView product_price;

        LinearLayout credProudUpdate;

        LinearLayout productPrice;

        LinearLayout credDel;

        SimpleDraweeView productImg;
    }

    /**
     * 信贷产品点击事件
     */
    class Onclick implements View.OnClickListener {
        /**
         * Row index captured at bind; each click reads mList at this index when tapped.
         */
        private int position;

        public Onclick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.noVia:
                    // Comparing from the literal keeps a null status from throwing. Only status 1,
                    // shown as rejected, pops the audit recommendation up as an error HUD.
                    if ("1".equals(mList.get(position).getRelease_statu())) {
                        mSVProgressHUD.showErrorWithStatus(mList.get(position).getAudit_recommendation(), SVProgressHUD.SVProgressHUDMaskType.GradientCancel);
                    }
                    break;
                case R.id.credProudUpdate:
                    // Opens the add screen in edit mode. The row goes as a Serializable extra, so
                    // the entity class must implement Serializable or the cast throws
                    // ClassCastException, and update set to 1 marks the launch as an edit.
                    Intent intent = new Intent(mContext, AddScienceTechnologyAct.class);
                    intent.putExtra("entity", (Serializable)mList.get(position));
                    intent.putExtra("update", "1");
                    mContext.startActivity(intent);
                    break;
                case R.id.credDel:
                    // Deletion waits for the positive button; the negative button only closes the
                    // dialog.
                    final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);
                    builder.setMessage("确定要删除?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mSVProgressHUD.showWithStatus("删除中...");
                            Map<String, String> param = new HashMap<>();
                            // The row id is sent as its string form under key id.
                            param.put("id", mList.get(position).getId() + "");
                            // The progress HUD stays up until delcredit dismisses it on error or
                            // on response.
                            NetworkController.postObject("ecpa/creditS/delCredit/", param, delcredit);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
     * 删除 信贷产品
     */
    StringCallback delcredit = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            // On failure the HUD is hidden and a short network-failure toast is shown. The
            // listener is not called, so the row stays as it is.
            L.e("onError===", e.getMessage(), e);
            mSVProgressHUD.dismiss();
            T.showShort(mContext, "访问网络失败");
        }

        @Override
        public void onResponse(String response) {
            // Any response body counts as done: it is only logged, then the HUD is hidden and the
            // listener is told. If no listener was set, callBack throws NullPointerException.
            L.d("onResponse===", response + "");
            mSVProgressHUD.dismiss();
            mListener.callBack();
        }
    };

    /**
     *
     * 创建一个回调接口
     */
    public interface OnCallBackClickListener {
        /**
         * Called after a delete returns any response. Since the adapter keeps the deleted row, the
         * owner has to supply new rows, for example through ref.
         */
        void callBack();
    }

    private OnCallBackClickListener mListener;

    /**
     * Must be called before any delete completes. A null listener is stored as given.
     */
    public void setOnCallBackClickListener(OnCallBackClickListener listener) {
        mListener = listener;
    }

}
