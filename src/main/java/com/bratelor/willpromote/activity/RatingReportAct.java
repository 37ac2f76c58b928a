/*
 * Shows one credit report product. initAfter reads the product's details from the starting intent
 * and fills the text views. onClick closes the screen, opens and closes three collapsible
 * sections, and opens the product detail screen. initAfter relies on the @Bind fields already
 * holding their views. The three open flags are the state shared between taps, one per section.
 */
package com.bratelor.willpromote.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.util.T;

/**
 * 信用评级报告页面
 *
 */
public class RatingReportAct extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.mRatingReport)
    ImageView mRatingReport;
    @Bind(R.id.cred_name)
    TextView cred_name;
    @Bind(R.id.cred_organization_Name)
    TextView cred_organization_Name;
    @Bind(R.id.cred_price)
    TextView cred_price;
    @Bind(R.id.cred_region)
    TextView cred_region;
    @Bind(R.id.cred_desc)
    TextView cred_desc;
    @Bind(R.id.cred_use)
    TextView cred_use;
    @Bind(R.id.cred_flow)
    TextView cred_flow;
    @Bind(R.id.detailed)
    TextView detailed;
    @Bind(R.id.reportItem1)
    LinearLayout reportItem1;
    @Bind(R.id.reportItem2)
    LinearLayout reportItem2;
    @Bind(R.id.reportItem3)
    LinearLayout reportItem3;
    @Bind(R.id.reportImg1)
    ImageView reportImg1;
    @Bind(R.id.reportImg2)
    ImageView reportImg2;
    @Bind(R.id.reportImg3)
    ImageView reportImg3;
    private String name;
    private String organization_name;
    private String price;
    private String region;
    private String desc;
    private String use;
    private String flow;
    /**
     * A true flag means the next tap on that row opens its section. Opening one row sets the other
     * two flags back to true, because opening also hides their sections.
     */
    private boolean open1 = true;
    private boolean open2 = true;
    private boolean open3 = true;
    /**
     * These four values are only stored here to be forwarded to the detail screen.
     */
    String recipients;
    String jbpk;
    int productId;
    String productType;
    @Override
    protected int getLayoutResource() {
        return R.layout.credit_rating_report;
    }

    @Override
    protected void initAfter() {
        // Any string extra missing from the intent comes back as null, and productId falls back to
        // 0.
        name = getIntent().getStringExtra("name");
        organization_name = getIntent().getStringExtra("organization_name");
        price = getIntent().getStringExtra("price");
        region = getIntent().getStringExtra("region");
        desc = getIntent().getStringExtra("desc");
        use = getIntent().getStringExtra("use");
        flow = getIntent().getStringExtra("flow");
        recipients = getIntent().getStringExtra("recipients");
        jbpk = getIntent().getStringExtra("jbpk");
        productId = getIntent().getIntExtra("productId", 0);
        // productType reads the same "name" extra as name, so the two always hold equal values.
        productType = getIntent().getStringExtra("name");
        // name is a code, not display text. null gives the no-report title, "1" the credit rating
        // report title, "2" the in-depth credit report title, and any other string, such as "3" or
        // "", the standard credit report title. The null check has to come first because calling
        // equals on a null name would throw.
        if (name == null) {
            cred_name.setText("无报告");
        } else if (name.equals("1")) {
            cred_name.setText("信用评级报告");
        } else if (name.equals("2")) {
            cred_name.setText("深度征信报告");
        } else {
            cred_name.setText("标准征信报告");
        }
        cred_organization_Name.setText(organization_name);
        cred_price.setText(price);
        cred_region.setText(region);
        cred_desc.setText(desc);
        cred_use.setText(use);
        cred_flow.setText(flow);
    }

    @Override
    @OnClick({R.id.mRatingReport, R.id.reportItem1, R.id.detailed, R.id.reportItem2, R.id.reportItem3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRatingReport:
                // The top image acts as the back control and only closes this screen.
                finish();
                break;
            case R.id.reportItem1:
                // With all flags true, tapping row 1 shows cred_desc, hides the other two
                // sections, sets open1 to false and gives reportImg1 the bottom_jt2 background. A
                // second tap hides cred_desc and restores open1 and bottom_jt. If row 2 is tapped
                // in between, open1 goes back to true, so the next row 1 tap opens again.
                if (open1) {
                    cred_desc.setVisibility(View.VISIBLE);
                    cred_use.setVisibility(View.GONE);
                    cred_flow.setVisibility(View.GONE);
                    open1 = false;
                    open2 = true;
                    open3 = true;
                    reportImg1.setBackgroundResource(R.mipmap.bottom_jt2);
                    reportImg2.setBackgroundResource(R.mipmap.bottom_jt);
                    reportImg3.setBackgroundResource(R.mipmap.bottom_jt);
                } else {
                    cred_desc.setVisibility(View.GONE);
                    open1 = true;
                    reportImg1.setBackgroundResource(R.mipmap.bottom_jt);
                }
                break;
            case R.id.reportItem2:
                // Same toggle as row 1, applied to cred_use and reportImg2.
                if (open2) {
                    cred_use.setVisibility(View.VISIBLE);
                    cred_desc.setVisibility(View.GONE);
                    cred_flow.setVisibility(View.GONE);
                    open2 = false;
                    open1 = true;
                    open3 = true;
                    reportImg2.setBackgroundResource(R.mipmap.bottom_jt2);
                    reportImg1.setBackgroundResource(R.mipmap.bottom_jt);
                    reportImg3.setBackgroundResource(R.mipmap.bottom_jt);
                } else {
                    cred_use.setVisibility(View.GONE);
                    open2 = true;
                    reportImg2.setBackgroundResource(R.mipmap.bottom_jt);
                }
                break;
            case R.id.reportItem3:
                // Same toggle as row 1, applied to cred_flow and reportImg3.
                if (open3) {
                    cred_flow.setVisibility(View.VISIBLE);
                    cred_desc.setVisibility(View.GONE);
                    cred_use.setVisibility(View.GONE);
                    open3 = false;
                    open2 = true;
                    open1 = true;
                    reportImg3.setBackgroundResource(R.mipmap.bottom_jt2);
                    reportImg2.setBackgroundResource(R.mipmap.bottom_jt);
                    reportImg1.setBackgroundResource(R.mipmap.bottom_jt);
                } else {
                    cred_flow.setVisibility(View.GONE);
                    open3 = true;
                    reportImg3.setBackgroundResource(R.mipmap.bottom_jt);
                }
                break;
            case R.id.detailed:
                if (LoginAct.spk !=null){  //登录过
                    // The extra keys here (rec, jbk, proId, productType) differ from the keys this
                    // screen was started with.
                    Intent intent = new Intent(RatingReportAct.this, CredProductDetailedAct.class);
                    intent.putExtra("rec", recipients);
                    intent.putExtra("jbk", jbpk);
                    intent.putExtra("proId", productId);
                    // productType carries name, the same code that chose the title in initAfter.
                    intent.putExtra("productType", name);
                    startActivity(intent);
                }else{
                    // Without a login, only a short message appears and nothing is started.
                    T.showShort(this,"未登录");
                }

                break;
        }


    }
}
