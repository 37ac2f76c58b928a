/*
 * Shows one credit product that arrives as JSON in the intent extra "entity". initAfter finds the
 * carousel views, parses the extra into a SelectCreditEnt, fills the text fields and two five-star
 * rows, then builds the static imageUrls list from the entity's logo paths. Clicks then read the
 * same entity: one posts the company name and opens CreditServiceDetailsAct when the response
 * arrives, another opens CredProductDetailedAct only when LoginAct.spk is set, one toggles the
 * description and one closes the screen. Every reader of entity depends on initValues having run
 * first.
 */
package com.bratelor.willpromote.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.entity.CreditCreditEnt;
import com.bratelor.willpromote.entity.SelectCreditEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;
import com.bratelor.willpromote.view.ImageCycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 信用产品详情界面
 */
public class ProductDetailsAct extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.productItemsTie)
    TextView productItemsTie;
    @Bind(R.id.productItemsPri)
    TextView productItemsPri;
    @Bind(R.id.productItemsNum)
    TextView productItemsNum;
    @Bind(R.id.productItemsCon)
    TextView productItemsCon;
    @Bind(R.id.productItemsDenj)
    TextView productItemsDenj;
    @Bind(R.id.productItemsUse)
    TextView productItemsUse;
    @Bind(R.id.productItemsPho)
    TextView productItemsPho;
    @Bind(R.id.productItemsDiq)
    TextView productItemsDiq;
    @Bind(R.id.productItemsDiz)
    TextView productItemsDiz;
    @Bind(R.id.zxProductBtn)
    TextView zxProductBtn;
    @Bind(R.id.productItemsBtn)
    LinearLayout productItemsBtn;
    @Bind(R.id.productItemsJt)
    ImageView productItemsJt;
    @Bind(R.id.productItemsBack)
    ImageView productItemsBack;
    @Bind(R.id.productDetails_btn)
    LinearLayout productDetails_btn;

    private ViewPager mViewPager;
    private ImageCycleView mImageCycleView;

    /**
     * True means the next tap on productItemsBtn shows the description and switches the arrow
     * image; onClick flips it on each tap.
     */
    boolean btn = true;
    /**
     * Static, so it is shared by all instances and by other classes; each banners call replaces
     * the whole array.
     */
    public static String[] imageUrls;

    @Bind(R.id.productDetFK)
    TextView productDetFK;
    @Bind(R.id.productDetFK2)
    TextView productDetFK2;
    @Bind(R.id.shuangbaicompanyactivity_layout_item_img_start1)
    ImageView iv_start1;
    @Bind(R.id.shuangbaicompanyactivity_layout_item_img_start2)
    ImageView iv_start2;
    @Bind(R.id.shuangbaicompanyactivity_layout_item_img_start3)
    ImageView iv_start3;
    @Bind(R.id.shuangbaicompanyactivity_layout_item_img_start4)
    ImageView iv_start4;
    @Bind(R.id.shuangbaicompanyactivity_layout_item_img_start5)
    ImageView iv_start5;
    @Bind(R.id.shuangbaicompanyactivity_layout_item_img_start6)
    ImageView iv_start6;
    @Bind(R.id.shuangbaicompanyactivity_layout_item_img_start7)
    ImageView iv_start7;
    @Bind(R.id.shuangbaicompanyactivity_layout_item_img_start8)
    ImageView iv_start8;
    @Bind(R.id.shuangbaicompanyactivity_layout_item_img_start9)
    ImageView iv_start9;
    @Bind(R.id.shuangbaicompanyactivity_layout_item_img_start10)
    ImageView iv_start10;
    /**
     * First star row, holding iv_start1 to iv_start5, driven by getXinyongxingji.
     */
    ArrayList<ImageView> startList;
    /**
     * Second star row, holding iv_start6 to iv_start10, driven by getVerifyStar.
     */
    ArrayList<ImageView> startList2;

    /**
     * Set in initValues and then read by banners, onClick and the network callback.
     */
    private SelectCreditEnt entity;

    @Override
    protected int getLayoutResource() {
        return R.layout.product_details;
    }

    @Override
    protected void initAfter() {
        // initValues must run before banners because banners reads the entity parsed there.
        initViews();
        initValues();
        banners();
    }

    public void initViews() {
        mViewPager = (ViewPager) findViewById(R.id.vp);
        mImageCycleView = (ImageCycleView) findViewById(R.id.icv_topView);
    }

    public void initValues() {
        // Parses the extra with fastjson; the extra has to hold a JSON object, because every
        // following line dereferences entity.
        entity = JSON.parseObject(getIntent().getStringExtra("entity"), SelectCreditEnt.class);

        L.d("详情-verifyMsg===", "" + entity.getVerifyMsg());
        L.d("详情-verifyOrg===", "" + entity.getVerifyOrg());
        L.d("详情-verifyStar===", "" + entity.getVerifyStar());

        productDetFK.setText(entity.getVerifyMsg());
        productDetFK2.setText(entity.getVerifyOrg());

        productItemsTie.setText(entity.getProduct_name());
        productItemsPri.setText(entity.getProduct_price());
        // Puts the quantity between a fixed label and a unit suffix, so a quantity of 20 shows the
        // label, then 20, then the unit.
        productItemsNum.setText("供货总量：" + entity.getQuantitative() + "台");
        productItemsCon.setText(entity.getProduct_desc());
        productItemsDenj.setText(entity.getXinyongdengji());
        productItemsUse.setText(entity.getContacts());
        productItemsPho.setText(entity.getPhone());
        productItemsDiq.setText(entity.getProduct_area());
        productItemsDiz.setText(entity.getProduct_area());
        // The lists keep the star views in display order so each loop index matches the star
        // position.
        startList = new ArrayList<>();
        startList.add(iv_start1);
        startList.add(iv_start2);
        startList.add(iv_start3);
        startList.add(iv_start4);
        startList.add(iv_start5);

        startList2 = new ArrayList<>();
        startList2.add(iv_start6);
        startList2.add(iv_start7);
        startList2.add(iv_start8);
        startList2.add(iv_start9);
        startList2.add(iv_start10);

        // With no rating at all, all five stars of the first row get the gray empty image.
        if (entity.getXinyongxingji() == null) {
            for (int j = 0; j < 5; j++) {
                startList.get(j).setImageResource(R.mipmap.star_gray_empty);
            }
        } else {
            // A star is kept visible when its 1-based position is within the rating; with "3",
            // indices 0 to 2 stay visible and indices 3 and 4 turn gray.
            for (int i = 0; i < 5; i++) {
                // The rating must be a decimal integer string for parseInt; values above 5 simply
                // leave all five stars visible.
                if (i + 1 <= Integer.parseInt(entity.getXinyongxingji())) {
                    startList.get(i).setVisibility(View.VISIBLE);
                } else {
                    startList.get(i).setImageResource(R.mipmap.star_gray_empty);
                }
            }
        }
        // The literal text "null" is treated like a missing value and replaced by "0", so parseInt
        // below always gets a number.
        if (entity.getVerifyStar() == null || "null".equals(entity.getVerifyStar())) {
            entity.setVerifyStar("0");
        }
        // Same rule as the first row: with "0" all five stars are gray, and with "5" all stay
        // visible.
        for (int i = 0; i < 5; i++) {
            if (i + 1 <= Integer.parseInt(entity.getVerifyStar())) {
                startList2.get(i).setVisibility(View.VISIBLE);
            } else {
                startList2.get(i).setImageResource(R.mipmap.star_gray_empty);
            }
        }
    }


    //轮播图图片
    public void banners() {

        // The first URL is always present: the entity's logo when it is non-empty, otherwise a
        // fixed fallback image path on the same server.
        List<String> urls = new ArrayList<>();
        urls.add(!TextUtils.isEmpty(entity.getLogo()) ?
                NetworkController.BASE_URL_IP + entity.getLogo() :
                NetworkController.BASE_URL_IP + "/ecpa/download/accessory/weix/2016062804_6.jpg");
        // The optional logos are appended in order and empty ones are skipped, so an empty logo1
        // with a set logo3 gives two entries: logo (or the fallback), then logo3.
        if (!TextUtils.isEmpty(entity.getLogo1())) {
            urls.add(NetworkController.BASE_URL_IP + entity.getLogo1());
        }
        if (!TextUtils.isEmpty(entity.getLogo2())) {
            urls.add(NetworkController.BASE_URL_IP + entity.getLogo2());
        }
        if (!TextUtils.isEmpty(entity.getLogo3())) {
            urls.add(NetworkController.BASE_URL_IP + entity.getLogo3());
        }
        if (!TextUtils.isEmpty(entity.getLogo4())) {
            urls.add(NetworkController.BASE_URL_IP + entity.getLogo4());
        }
        // The array is sized to the list, so it holds between one and five URLs.
        imageUrls = new String[urls.size()];
        urls.toArray(imageUrls);

        Log.i("message", "" + imageUrls);
    }

    @OnClick({R.id.productItemsBack, R.id.productItemsBtn, R.id.productDetails_btn, R.id.zxProductBtn})
    @Override
    public void onClick(View v) {
        // One handler serves all four bound views and dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.productDetails_btn:
                // Sends the company name from the entity; the reply arrives asynchronously in
                // callback, which opens the next screen.
                Map<String, String> param = new HashMap<>();
                param.put("company_name", entity.getGongsimingcheng());
                NetworkController.postMap("ecpa/host/company_find_bg", param, callback);
                break;
            case R.id.zxProductBtn://产品咨询
                // A null LoginAct.spk blocks the consultation screen and only shows a short toast.
                if (LoginAct.spk == null) {
                    T.showShort(this, "未登录");
                } else {
                    // Passes the product type, company name, jb_pk and product id as string extras
                    // to the consultation screen.
                    Intent intent = new Intent(this, CredProductDetailedAct.class);
                    intent.putExtra("productType", entity.getProduct_type());
                    intent.putExtra("rec", entity.getGongsimingcheng());
                    intent.putExtra("jbk", entity.getJb_pk());
                    intent.putExtra("proId", entity.getId());
                    startActivity(intent);
                }
                break;
            case R.id.productItemsBtn:
                // Each branch ends in its own break; without them, execution would fall into the
                // productItemsBack case and close the activity.
                if (btn) {
                    productItemsCon.setVisibility(View.VISIBLE);
                    productItemsJt.setBackgroundResource(R.mipmap.bottom_jt2);
                    btn = false;
                    break;
                } else {
                    productItemsCon.setVisibility(View.GONE);
                    productItemsJt.setBackgroundResource(R.mipmap.bottom_jt);
                    btn = true;
                    break;
                }
            // Back closes this activity and returns to the previous screen.
            case R.id.productItemsBack:
                finish();
                break;
        }

    }

    /**
     * Created together with the activity, so it already exists when onClick passes it to postMap.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            // A network failure is logged with its exception and reported to the user as a short
            // toast; no screen opens.
            L.e("===---onError", e.getMessage(), e);
            T.showShort(ProductDetailsAct.this, "访问网络失败");
        }

        @Override
        public void onResponse(String response) {
            L.d("onResponse====", "" + response);
            Gson gson = new Gson();
            // The response is parsed first, so it must be valid JSON before the service details
            // screen can open.
            CreditCreditEnt ent = gson.fromJson(response, CreditCreditEnt.class);
            Intent intent = new Intent(ProductDetailsAct.this, CreditServiceDetailsAct.class);
            // The next screen gets the company name from entity and a fixed position of "0".
            intent.putExtra("name", entity.getGongsimingcheng());
            intent.putExtra("pos", "0");
            startActivity(intent);
        }
    };
}
