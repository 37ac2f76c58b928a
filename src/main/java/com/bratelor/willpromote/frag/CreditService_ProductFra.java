/*
 * Shows a paged list of credit products filtered by two linked spinners. The main spinner is
 * filled from the type service with pid 78, and the sub spinner is reloaded each time a main
 * category is picked. Each selection only writes a common_type into the shared requestParameter,
 * and no request is sent until the query button, a pull-to-refresh or a load-more posts it
 * together with currentPage. Product responses clear the adapter (on refresh) and append to it,
 * advance currentPage, and switch pull-to-load off when a page holds fewer than 20 items. Tapping
 * a product sends it as JSON to the detail screen.
 */
package com.bratelor.willpromote.frag;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.ProductDetailsAct;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.modle.CommonType;
import com.bratelor.willpromote.modle.Producte;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class CreditService_ProductFra extends BaseFragment implements XListView.IXListViewListener {

    private View layout;
    Spinner mainMenuSpinner ;
    Spinner viceMenuSpinner ;
    XListView mXListView ;
    MenuAdapter mainMenuAdapter,viceMenuAdapter ;
    ProducteAdapter productAdapter ;
    /**
     * The initial 78 is replaced by -1 in initDB before any request is sent. It then holds -1 (the
     * default entry) or the chosen main category id, and the sub spinner falls back to it when its
     * own default is picked.
     */
    private int parentId = 78;
    private Map<String ,List<CommonType>> viceMenus ;
    /**
     * Page number appended to the product URL. It is reset to 1 on refresh and raised only after a
     * non-empty page arrives, so a failed or empty load-more asks for the same page again.
     */
    private int currentPage ;
    /**
     * One object reused as the body of every product request. initDB fixes credit_type to 1, and
     * the spinner listeners overwrite common_type.
     */
    private Producte requestParameter = new Producte() ;
    private SVProgressHUD mSVProgressHUD ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.creditservice_product,null);
        return layout;
    }

    /**
     * The order matters: initViews finds the spinners and list that initAdapter attaches adapters
     * to, and initDB runs last so its responses find the adapters in place.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews(layout);
        initAdapter();
        initDB();
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void initViews(View v){
        mSVProgressHUD = new SVProgressHUD(getActivity()) ;
        TextView productCXBtn = (TextView)v.findViewById(R.id.productCXBtn);
        // The fragment itself is the click listener; onClickEvent maps this button's id to a
        // refresh.
        productCXBtn.setOnClickListener(this);
        mainMenuSpinner = (Spinner)v.findViewById(R.id.poduce_main_menu_spinner);
        viceMenuSpinner = (Spinner)v.findViewById(R.id.poduce_vice_menu_spinner);
        mXListView = (XListView)v.findViewById(R.id.cred_productList_Right);
        mXListView.setXListViewListener(this);
        // Enabled at the start; each product response enables or disables it again based on the
        // page size.
        mXListView.setPullLoadEnable(true);
    }

    /**
     * Stops both the refresh and the load-more animations whichever one started, because the same
     * callbacks serve both; it is called on success and on error.
     */
    private void onLoad() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        mXListView.setRefreshTime("刚刚");
    }

    private void initAdapter(){
        mainMenuAdapter = new MenuAdapter(getContext()) ;
        viceMenuAdapter = new MenuAdapter(getContext()) ;
        productAdapter = new ProducteAdapter(getContext());
        mainMenuSpinner.setAdapter(mainMenuAdapter);
        viceMenuSpinner.setAdapter(viceMenuAdapter);
        mXListView.setAdapter(productAdapter);

        mainMenuSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CommonType type = (CommonType) parent.getAdapter().getItem(position) ;
                // Position 0 is the default entry with id -1 that MenuAdapter.ref puts first. For
                // example, picking position 2 with id 85 sets parentId and common_type to 85 and
                // requests sub-menus with pid 85. Position 0 still calls refViceMenus, with pid
                // -1.
                parentId = position == 0 ? -1 : type.getId() ;
                requestParameter.setCommon_type(parentId);
                refViceMenus(type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        viceMenuSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The sub spinner's own default entry widens the filter back to the main category
                // stored in parentId.
                if (position == 0){
                    requestParameter.setCommon_type(parentId);
                }else {
                    CommonType type = (CommonType) parent.getAdapter().getItem(position) ;
                    requestParameter.setCommon_type(type.getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one more than the adapter index. Positions that fall
                // outside 0..count-1 after the shift, such as 0 becoming -1, are ignored.
                position -= 1 ;
                if (position < 0 || position >= productAdapter.getCount()){
                    return;
                }
                Intent i=new Intent(getContext(), ProductDetailsAct.class);
                // The detail screen receives the product as a fastjson string under "entity" and
                // has to parse it back.
                i.putExtra("entity", JSON.toJSONString(productAdapter.getItem(position)));
                getContext().startActivity(i);
            }
        });

    }

    /**
     * Sends the main menu request and the first product page together; the products do not wait
     * for the menu, and the two responses can arrive in either order.
     */
    private void initDB(){
        parentId = -1 ;
        requestParameter.setCredit_type(1);
        currentPage  = 1 ;
        MenusResponse mainMenusResponse = new MenusResponse(true) ;
        Map<String,Integer> mainType = new HashMap<>() ;
        mainType.put("pid",78);
        NetworkController.postObject("ecpa/logo/selectCommonType",mainType,mainMenusResponse) ;
        obtainProductes(true);
    }

    /**
     * A refresh resets currentPage before the URL is built. A load-more uses the value advanced by
     * the last non-empty page; for example, after pages 1 and 2 have arrived, currentPage is 3 and
     * the request posts .../creditProduct/3.
     */
    private void obtainProductes(boolean isref){
        ProducteResponse producteResponse = new ProducteResponse(isref) ;
        if (isref){
            currentPage = 1 ;
        }
        NetworkController.postObject("/ecpa/creditS/app/get/creditProduct/"+currentPage,requestParameter,producteResponse);
    }

    /**
     * Uses the chosen type's id as pid; a MenuAdapter with isMain false sends the result to the
     * sub spinner.
     */
    private void refViceMenus(CommonType type){
        Map<String,Integer> viceType = new HashMap<>() ;
        viceType.put("pid",type.getId());
        MenusResponse viceMenusResponse = new MenusResponse(false) ;
        NetworkController.postObject("ecpa/logo/selectCommonType",viceType,viceMenusResponse) ;
    }

    @Override
    public void onRefresh() {
        obtainProductes(true);
    }

    @Override
    public void onLoadMore() {
        obtainProductes(false);
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()){
            case R.id.productCXBtn:
                onRefresh();
                break;
            default:break;
        }
    }

    /**
     * One callback class serves both menus; isMain chooses which adapter receives the parsed list.
     * Network errors leave both menus unchanged.
     */
    class MenusResponse extends StringCallback{

        private boolean isMain ;

        public MenusResponse(boolean main) {
            isMain = main ;
        }

        @Override
        public void onError(Call call, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            Log.d("MenusResponse",response);
            // A blank body leaves both menus as they were.
            if (response == null || "".equals(response)){
                return;
            }
            List<CommonType> types = JSON.parseArray(response,CommonType.class) ;
            // An empty list resets only the sub menu to its default entry, so a category with no
            // children does not keep the previous category's sub entries; the main menu is kept.
            if (types == null || types.size() == 0){
                if (!isMain)
                    viceMenuAdapter.ref(new ArrayList<CommonType>());
            }else {
                if (isMain){
                    mainMenuAdapter.ref(types);
                }else {
                    viceMenuAdapter.ref(types);
                }
            }
        }
    }

    /**
     * Handles one product page; isRef tells whether the page replaces the list or extends it.
     */
    class ProducteResponse extends StringCallback{

        boolean isRef ;

        public ProducteResponse(boolean isRef) {
            this.isRef = isRef;
        }

        /**
         * The progress overlay shown here is dismissed in onAfter.
         */
        @Override
        public void onBefore(Request request) {
            super.onBefore(request);
            mSVProgressHUD.showWithStatus("载入中...");
        }

        @Override
        public void onError(Call call, Exception e) {
            // On error only the list animations stop; currentPage and the shown items stay as they
            // were.
            onLoad();
        }

        @Override
        public void onResponse(String response) {
            Log.d("ProducteResponse",response);
            // Runs before the blank check so that an empty body still ends the refresh or
            // load-more animation.
            onLoad();
            if (response == null || "".equals(response)){
                return;
            }
            List<Producte> productes = JSON.parseArray(response,Producte.class) ;
            // The list is cleared only once a non-blank body has been parsed, so a blank refresh
            // keeps the old items on screen.
            if (isRef){
                productAdapter.clear();
            }
            // An empty page leaves currentPage and the pull-to-load state unchanged.
            if (productes == null || productes.size() == 0){
                return;
            }
            productAdapter.append(productes);
            currentPage++ ;
            // 20 is the size of a full page. For example, 20 items keep load-more on, while 13
            // items switch it off until a later full page turns it back on.
            if (productes.size() < 20){
                mXListView.setPullLoadEnable(false);
            }else {
                mXListView.setPullLoadEnable(true);
            }
        }

        @Override
        public void onAfter() {
            super.onAfter();
            mSVProgressHUD.dismiss();
        }
    }

    /**
     * Backs both spinners. Index 0 is the "all categories" default once ref has run, which the
     * selection listeners rely on.
     */
    class MenuAdapter extends BaseAdapter{

        private Context mContext ;
        private List<CommonType> mList = new ArrayList<>() ;

        public MenuAdapter(Context context) {
            mContext = context ;
        }

        private void addDefault(){
            CommonType defaultType = new CommonType() ;
            defaultType.setPid(-1);
            defaultType.setId(-1);
            defaultType.setName("所有分类");
            mList.add(defaultType) ;
        }

        public void clear(){
            // removes everything except the default entry at index 0
            for (int i = mList.size() - 1;i>=1;i--){
                mList.remove(i) ;
            }
            notifyDataSetChanged();
        }

        /**
         * Rebuilds the list with the default entry first, so an empty types list still leaves one
         * selectable item.
         */
        public void ref(List<CommonType> types){
            mList.clear();
            addDefault();
            mList.addAll(types);
            notifyDataSetChanged();
        }

        /**
         * Adds entries after the existing ones without inserting the default entry.
         */
        public void append(List<CommonType> types){
            mList.addAll(types);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses convertView when one is given. The same item layout is used for the closed
         * spinner and its dropdown, since BaseAdapter's getDropDownView falls back to getView.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null){
                convertView = View.inflate(mContext,R.layout.credit_product_list_item_right,null) ;
            }
            TextView menuName = (TextView)convertView.findViewById(R.id.ProdName) ;
            menuName.setText(mList.get(position).getName());
            return convertView;
        }
    }

    class ProducteAdapter extends BaseAdapter{

        private Context mContext ;
        private List<Producte> mList = new ArrayList<>() ;

        public ProducteAdapter(Context context) {
            mContext = context ;
        }

        public void clear(){
            mList.clear();
            notifyDataSetChanged();
        }

        public void append(List<Producte> types){
            mList.addAll(types);
            notifyDataSetChanged();
        }
       
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Producte getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Builds the holder, the ordered list of five stars and the rounded Fresco hierarchy only
         * when a row is first inflated; recycled rows only rebind their data from the holder
         * stored in the tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder ;
            Producte item = getItem(position);
            if (convertView == null){
            	holder = new ViewHolder();
                convertView = View.inflate(mContext,R.layout.credit_product_itemright,null) ;
                holder.productItems=(LinearLayout)
                		convertView.findViewById(R.id.productItems);
            	holder.prouductRightTitle = (TextView)convertView.findViewById(R.id.prouductRightTitle) ;
                holder.prouductRightPrice = (TextView)convertView.findViewById(R.id.prouductRightPrice) ;
                holder.prouductRightCont = (TextView)convertView.findViewById(R.id.prouductRightCont) ;
                holder.prouductRightCompany = (TextView)convertView.findViewById(R.id.prouductRightCompany) ;
                holder.prouductRightGrade = (TextView)convertView.findViewById(R.id.prouductRightGrade) ;

                holder.star1 = (ImageView) convertView.findViewById(R.id.iv_star1) ;
                holder.star2 = (ImageView) convertView.findViewById(R.id.iv_star2) ;
                holder.star3 = (ImageView) convertView.findViewById(R.id.iv_star3) ;
                holder.star4 = (ImageView) convertView.findViewById(R.id.iv_star4) ;
                holder.star5 = (ImageView) convertView.findViewById(R.id.iv_star5) ;
                holder.starList = new ArrayList<>() ;
                holder.starList.add(holder.star1) ;
                holder.starList.add(holder.star2) ;
                holder.starList.add(holder.star3) ;
                holder.starList.add(holder.star4) ;
                holder.starList.add(holder.star5) ;

                holder.productImg = (SimpleDraweeView)convertView.findViewById(R.id.productImg) ;
                RoundingParams params = new RoundingParams() ;
                // The corner radius comes from a dimension resource, and the placeholder icon
                // shows until the logo has faded in over 300 ms.
                params.setCornersRadius(getContext().getResources().getDimensionPixelOffset(R.dimen.image_coner_radius));
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                        .setFadeDuration(300)
                        .setPlaceholderImage(R.mipmap.default_icon)
                        .setRoundingParams(params)
                        .build() ;
                holder.productImg.setHierarchy(hierarchy);
                
                convertView.setTag(holder);
            } else {
				holder = (ViewHolder) convertView.getTag();
			}
            if (item != null){
            	holder.prouductRightTitle.setText(item.getProduct_name());
                holder.prouductRightPrice.setText(item.getProduct_price());
                holder.prouductRightCont.setText("产品简介："+item.getProduct_desc());
                holder.prouductRightCompany.setText(item.getGongsimingcheng());
                holder.prouductRightGrade.setText(item.getXinyongdengji());

                // Fills the first starCount stars and greys the rest; for example, 3 gives three
                // filled and two grey. A value of 5 or more fills all five, and 0 or less fills
                // none.
                int starCount = item.getVerifyStar() ;
                for (int i = 0;i<5;i++){
                    holder.starList.get(i).setImageResource(i < starCount ? R.mipmap.xing:R.mipmap.star_gray_empty);
                }
                // The logo field is a path relative to the server base address.
                holder.productImg.setImageURI(Uri.parse(NetworkController.BASE_URL_IP +  getItem(position).getLogo()));
            }

            return convertView;
        }
        
        class ViewHolder{
    		TextView prouductRightTitle ;
            TextView prouductRightPrice ;
            TextView prouductRightCont ;
            TextView prouductRightCompany ;
            TextView prouductRightGrade ;
            ImageView star1 , star2 , star3 , star4 , star5 ;
            List<ImageView> starList ;
            SimpleDraweeView productImg ;
            LinearLayout productItems ;
    	}
    }

}
