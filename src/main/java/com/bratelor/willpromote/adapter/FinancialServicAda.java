/*
 * Shows the user's own financial products as list rows, each with its name, its description and a
 * review status, plus buttons to read a rejection note, edit the product or delete it. Editing
 * opens AddCreditFinancingAct and passes every field of the row as string extras. Deleting asks
 * for confirmation, shows the shared progress HUD and sends the row id to the delete endpoint.
 * When the server replies, delQuery hides the HUD and calls the registered OnCallBackClickListener
 * so the host can reload. setOnCallBackClickListener must be called before a delete can finish,
 * because onResponse calls mListener without a null check.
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
import com.bratelor.willpromote.activity.AddCreditFinancingAct;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.FinancialServiceEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;

import java.util.List;

import okhttp3.Call;

public class FinancialServicAda extends BaseAdapter {
    /**
     * Used to inflate rows, build the delete dialog and the HUD, and start the edit screen.
     */
    private Context mContext;
    /**
     * Rows are read by position on every bind and every click. fresh may add to this list in place
     * or swap it for another one.
     */
    private List<FinancialServiceEnt.RowsBean> mList;
    /**
     * Goes in front of each description, so "abc" is shown as "产品简介：abc".
     */
    private String descPrefix = "产品简介：";
    private SVProgressHUD mSVProgressHUD;
    /**
     * Called only from delQuery.onResponse, once a delete request has come back.
     */
    private OnCallBackClickListener mListener;

    public FinancialServicAda(Context context, List<FinancialServiceEnt.RowsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * When isaddall is true, newList is appended to the list already held, which must be non-null
     * and able to grow; 10 rows plus 10 more gives 20. When it is false, the held reference is
     * replaced. In both cases the list view is told to rebind.
     */
    public void fresh(List<FinancialServiceEnt.RowsBean> newList, boolean isaddall) {
        if (isaddall) {
            mList.addAll(newList);
        } else {
            mList = newList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, because rows carry no stable key here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The HUD is created on the first bind and kept, so delQuery dismisses the one a delete
        // showed even if rows are bound again meanwhile.
        if (mSVProgressHUD == null) mSVProgressHUD = new SVProgressHUD(mContext);
        ViewHolder holder;
        // A new row view is inflated and its children looked up only once. The holder is stored in
        // the tag so that recycled views skip findViewById.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.me_credit_products_item, null);

            holder.noVia = (LinearLayout) convertView.findViewById(R.id.noVia);//未通过布局
            holder.productPrice = (LinearLayout) convertView.findViewById(R.id.productPrice);//产品金额布局
            // The amount block is hidden on every row this adapter builds.
            holder.productPrice.setVisibility(View.GONE);

            holder.addDot = (ImageView) convertView.findViewById(R.id.addDot);//状态颜色
            holder.addDesc = (TextView) convertView.findViewById(R.id.addDesc);//产品简介
            holder.release_statu = (TextView) convertView.findViewById(R.id.release_statu);//审核状态

            holder.product_type = (TextView) convertView.findViewById(R.id.product_type);//产品类型
            holder.credProudUpdate = (LinearLayout) convertView.findViewById(R.id.credProudUpdate);//修改 图标
            holder.credDel = (LinearLayout) convertView.findViewById(R.id.credDel);//删除图标

            holder.productImg = (SimpleDraweeView) convertView.findViewById(R.id.productImg); //产品Logo
            // 产品图片圆角和占位图
            RoundingParams roundParam = new RoundingParams();
            roundParam.setCornersRadius(mContext.getResources()
                    .getDimensionPixelOffset(R.dimen.image_coner_radius));
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(
                    mContext.getResources()).setFadeDuration(300)
                    .setPlaceholderImage(R.mipmap.youzzheng)
                    .setRoundingParams(roundParam)
                    .build();
            holder.productImg.setHierarchy(hierarchy);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.product_type.setText(mList.get(position).getFinName());//产品类型名称
        holder.addDesc.setText(descPrefix + mList.get(position).getProDescption());//产品简介

        // getReleaseStatu must be non-null. "0" means not yet reviewed and shows no dot, "1" means
        // rejected with a red dot, and any other value is shown as approved with a green dot. A
        // recycled row may come with its dot hidden.
        holder.addDot.setVisibility(View.VISIBLE);
        if (mList.get(position).getReleaseStatu().equals("0")) {
            holder.release_statu.setText("未审核");
            holder.addDot.setVisibility(View.GONE);
        } else if (mList.get(position).getReleaseStatu().equals("1")) {
            holder.release_statu.setText("未通过");
            holder.addDot.setImageResource(R.mipmap.red);
        } else {
            holder.release_statu.setText("通过");
            holder.addDot.setImageResource(R.mipmap.green);
        }
        // A new listener is made on each bind and holds this bind's position. A recycled view
        // therefore acts on the row it is showing now, not on the one it first showed.
        holder.credProudUpdate.setOnClickListener(new Onclick(position));
        holder.credDel.setOnClickListener(new Onclick(position));
        holder.noVia.setOnClickListener(new Onclick(position));
        return convertView;
    }

    /**
     * Caches the child views of one row view. It is held in that view's tag.
     */
    class ViewHolder {
        LinearLayout productPrice;
        ImageView addDot;
        TextView addDesc;
        LinearLayout noVia;
        TextView product_type;
        TextView release_statu;
        SimpleDraweeView productImg;
        LinearLayout credProudUpdate, credDel;
    }

    //删除
    StringCallback delQuery = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            L.e("onError===", e.getMessage(), e);
            mSVProgressHUD.dismiss();
            T.showShort(mContext, "访问网络失败");

        }

        @Override
        public void onResponse(String response) {
            L.d("onResponse===", response + "");
            mSVProgressHUD.dismiss();
            mListener.callBack();
        }
    };

    /**
     * One class handles three buttons. The switch on the clicked view's id decides the action,
     * using the position caught at bind time.
     */
    class Onclick implements View.OnClickListener {

        private int position;

        public Onclick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                //未通过 按钮
                case R.id.noVia:
                    // The review note is shown only for status "1". A tap on a row with any other
                    // status does nothing.
                    if (mList.get(position).getReleaseStatu().equals("1")) {
                        mSVProgressHUD.showErrorWithStatus(mList.get(position)
                                .getAudit_recommendation(), SVProgressHUD.SVProgressHUDMaskType.GradientCancel);
                    }
                    break;

                //修改 按钮
                case R.id.credProudUpdate:
                    // The "update" extra set to "1" marks this as an edit. The remaining extras
                    // copy each field of the row under fixed keys.
                    Intent intent = new Intent(mContext, AddCreditFinancingAct.class);

                    intent.putExtra("update", "1");//更新

                    intent.putExtra("id", mList.get(position).getId());
                    intent.putExtra("leibie", mList.get(position).getFinType());//类别
                    intent.putExtra("huokuanleixing", mList.get(position).getLoanChannel());
                    intent.putExtra("mingcheng", mList.get(position).getFinName());
                    intent.putExtra("fabujigou", mList.get(position).getReleaseOrg());
                    intent.putExtra("danbidanbaoedu", mList.get(position).getLoanUnit());
                    intent.putExtra("huokuanlilv", mList.get(position).getLoanRate());
                    intent.putExtra("huokuanqixian", mList.get(position).getLoanDeadline());
                    intent.putExtra("danbaofangshi", mList.get(position).getSecurityWay());//担保方式
                    intent.putExtra("shiyongduixiang", mList.get(position).getApplianceObj()); //使用对象
                    intent.putExtra("shiyongdiqu", mList.get(position).getApplianceArea());
                    intent.putExtra("zhengcexingrongzileixing", mList.get(position).getZcxrzType()); //政策性融资
                    intent.putExtra("shenqingtiaojian", mList.get(position).getApplyCondition());
                    intent.putExtra("shenqingshuoming", mList.get(position).getApplyDesc());
                    intent.putExtra("banliliucheng", mList.get(position).getHandingProcess());
                    intent.putExtra("chanpinjianjie", mList.get(position).getProDescption());

                    mContext.startActivity(intent);
                    break;

                //删除 按钮
                case R.id.credDel:
                    // 创建构建器
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    // 设置参数
                    builder.setMessage("确定要删除?");
                    // Only a confirmed delete shows the HUD and sends the id of the row at the
                    // stored position. The result comes back through delQuery.
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mSVProgressHUD.showWithStatus("删除中...");
                            NetworkController.getObject("ecpa/financial/del.json", mList.get(position).getId(), delQuery);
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
     * Implemented by the host to refresh its data after a delete.
     */
    public interface OnCallBackClickListener {
        public void callBack();

    }

    public void setOnCallBackClickListener(OnCallBackClickListener listener) {
        mListener = listener;

    }
}
