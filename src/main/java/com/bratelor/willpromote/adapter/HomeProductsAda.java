/*
 * Fills product cards for SelectCreditEnt entries with a name, a price, a description, a company
 * name and a logo. The logo loads through a Fresco view that has rounded corners, a fade and a
 * placeholder. Tapping a card turns the whole entity into a fastjson string and sends it to
 * ProductDetailsAct as the "entity" extra. The detail screen must parse it back. fresh either
 * appends to the held list or replaces it, then asks the view to rebind.
 */
package com.bratelor.willpromote.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.ProductDetailsAct;
import com.bratelor.willpromote.entity.SelectCreditEnt;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.network.NetworkController;

import java.util.List;

public class HomeProductsAda extends BaseAdapter {


    private Context mContext;
    /**
     * Rows are looked up by position through getItem on each bind and each click.
     */
    private List<SelectCreditEnt> mList;

    public HomeProductsAda(Context context, List<SelectCreditEnt> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * When isaddall is true, newList is appended to the held list, which must be non-null and able
     * to grow. Otherwise the reference is swapped.
     */
    public void fresh(List<SelectCreditEnt> newList, boolean isaddall) {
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
    public SelectCreditEnt getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // The view tree is built once per row view. The rounded hierarchy set below stays with it
        // when the view is recycled.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.home_products, null);

            holder.homeprouducts_Items = (LinearLayout) convertView.findViewById(R.id.homeprouducts_Items);//每条Item

            holder.homeprouducts_Img = (SimpleDraweeView) convertView.findViewById(R.id.homeprouducts_Img);//产品图片

            // 产品图片圆角和占位图
            RoundingParams roundParam = new RoundingParams();
            roundParam.setCornersRadius(mContext.getResources()
                    .getDimensionPixelOffset(R.dimen.image_coner_radius));
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(
                    mContext.getResources()).setFadeDuration(300)
                    .setPlaceholderImage(R.mipmap.default_icon)
                    .setRoundingParams(roundParam)
                    .build();
            holder.homeprouducts_Img.setHierarchy(hierarchy);

            holder.homeprouducts_Title = (TextView) convertView.findViewById(R.id.homeprouducts_Title);//产品名称
            holder.homeprouducts_Price = (TextView) convertView.findViewById(R.id.homeprouducts_Price);//产品金额
            holder.homeprouducts_Cont = (TextView) convertView.findViewById(R.id.homeprouducts_Cont);    //产品简介
            holder.homeprouducts_Company = (TextView) convertView.findViewById(R.id.homeprouducts_Company);//公司名称

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.homeprouducts_Title.setText(getItem(position).getProduct_name());
        // The price is shown after a yuan sign, so a price of 100 shows as "￥100".
        holder.homeprouducts_Price.setText("￥" + getItem(position).getProduct_price());
        holder.homeprouducts_Cont.setText("产品简介：" + getItem(position).getProduct_desc());
        holder.homeprouducts_Company.setText(getItem(position).getGongsimingcheng());

        // A new listener is made on each bind so the position matches the row shown now.
        holder.homeprouducts_Items.setOnClickListener(new Onclick(position));

        String imgUrl = null;
        // A row with no logo uses one fixed fallback URL. Otherwise the logo path is put after
        // NetworkController.BASE_URL_IP, so "/a.png" becomes BASE_URL_IP + "/a.png".
        if (getItem(position).getLogo() == null) {
            imgUrl = "http://img.lakalaec.com/ad/4087-81e2-b5ab5681642d.jpg";
        } else {
            imgUrl = NetworkController.BASE_URL_IP + getItem(position).getLogo();
        }
        Uri uri = Uri.parse(imgUrl);
        // The URI is set on every bind, so a recycled card shows this row's image and not the one
        // from its last row.
        holder.homeprouducts_Img.setImageURI(uri);

        return convertView;
    }

    class ViewHolder {
        LinearLayout homeprouducts_Items;
        SimpleDraweeView homeprouducts_Img;
        TextView homeprouducts_Title,homeprouducts_Cont, homeprouducts_Price, homeprouducts_Company;
    }

    class Onclick implements View.OnClickListener {

        private int position;

        public Onclick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Only taps on the card container act. Other views never get this listener.
                case R.id.homeprouducts_Items:
                    Intent intent = new Intent(mContext, ProductDetailsAct.class);
                    L.d("HomeProductsAda",JSON.toJSONString(getItem(position)));
                    // The entity goes over as a JSON string, not a Parcelable, so
                    // ProductDetailsAct must deserialize the "entity" extra itself.
                    intent.putExtra("entity",JSON.toJSONString(getItem(position)));
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
