/*
 * Shows the details of one financial product, passed in through Intent extras, and lets the user
 * expand its sections or ask for a consultation. initAfter, the BaseActivity hook, runs initViews.
 * initViews copies the extras into String fields, then, depending on whether fintype is "1",
 * labels the eight key rows and turns coded values into display text. onClick drives four
 * collapsible sections through the one..four flags, with each opening hiding the other three. For
 * the consult button, onClick checks LoginAct.spk before opening CredProductDetailedAct with ids
 * read in initViews.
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
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;

/**
 * 金融中介--贷款产品详情页
 */

public class FinanceIntermediaryDetailedAct extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.mDetaReport)
    ImageView mDetaReport;
    @Bind(R.id.detailsTitleOne)
    TextView detailsTitleOne;
    @Bind(R.id.detailsTitleTwo)
    TextView detailsTitleTwo;
    @Bind(R.id.briefIntroduction)
    TextView briefIntroduction;
    /**
     * Open/closed state of the four sections. true means the next tap on that header opens the
     * section; false means it is open and the next tap closes it.
     */
    boolean one=true;
    boolean two=true;
    boolean three=true;
    boolean four=true;
    @Bind(R.id.detailedBtnOne)
    LinearLayout detailedBtnOne;
    @Bind(R.id.detailedBtnTwo)
    LinearLayout detailedBtnTwo;
    @Bind(R.id.detailedBtnThree)
    LinearLayout detailedBtnThree;
    @Bind(R.id.detailedBtnFour)
    LinearLayout detailedBtnFour;
    @Bind(R.id.imgOne)
    ImageView imgOne;
    @Bind(R.id.imgTwo)
    ImageView imgTwo;
    @Bind(R.id.imgThree)
    ImageView imgThree;
    @Bind(R.id.imgFour)
    ImageView imgFour;
    /**
     * detaHideOne and detaHideTwo are the bodies of the first two sections. The sqsm and bllc text
     * views bound below act as the bodies of the third and fourth.
     */
    @Bind(R.id.detaHideOne)
    LinearLayout detaHideOne;
    @Bind(R.id.detaHideTwo)
    LinearLayout detaHideTwo;
    @Bind(R.id.keyOne)
    TextView keyOne;
    @Bind(R.id.valueOne)
    TextView valueOne;
    @Bind(R.id.keyTwo)
    TextView keyTwo;
    @Bind(R.id.valueTwo)
    TextView valueTwo;
    @Bind(R.id.keyThree)
    TextView keyThree;
    @Bind(R.id.valueThree)
    TextView valueThree;
    @Bind(R.id.keyFour)
    TextView keyFour;
    @Bind(R.id.valueFour)
    TextView valueFour;
    @Bind(R.id.keyFive)
    TextView keyFive;
    @Bind(R.id.valueFive)
    TextView valueFive;
    @Bind(R.id.keySix)
    TextView keySix;
    @Bind(R.id.valueSix)
    TextView valueSix;
    @Bind(R.id.keySeven)
    TextView keySeven;
    @Bind(R.id.valueSeven)
    TextView valueSeven;
    @Bind(R.id.keyEight)
    TextView keyEight;
    @Bind(R.id.valueEight)
    TextView valueEight;
    @Bind(R.id.sqsm)
    TextView sqsm;
    @Bind(R.id.bllc)
    TextView bllc;
    /**
     * Extras copied from the launching Intent. loantype, unit, way, obj and zcxtype hold numeric
     * codes as strings, which initViews maps to labels; the rest are shown as given.
     */
    String fintype;
    String title;
    String des;
    String loantype;
    String unit;
    String rate;
    String deadLine;
    String way;
    String obj;
    String area;
    String zcxtype;
    String sm;
    String lc;
    String org;
    @Bind(R.id.consulting_jrxd_zjfw)
    TextView consulting;
    /**
     * These four values are used only when the consult button is tapped, when they are forwarded
     * to CredProductDetailedAct.
     */
    String recipients;
    String jbpk;
    String productId;
    String productType;


    @Override
    protected void initAfter() {
        initViews();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.finance_intermediary_detailed;
    }

    public void initViews() {

        // getStringExtra yields null for a missing key. fintype, loantype, unit, obj and zcxtype
        // (plus way when fintype is "1") are later dereferenced with equals, so the launching
        // Intent must supply them.
        fintype = getIntent().getStringExtra("fintype");
        title = getIntent().getStringExtra("title");
        des = getIntent().getStringExtra("des");
        loantype = getIntent().getStringExtra("loantype");
        unit = getIntent().getStringExtra("unit");
        rate = getIntent().getStringExtra("rate");
        deadLine = getIntent().getStringExtra("deadLine");
        way = getIntent().getStringExtra("way");
        obj = getIntent().getStringExtra("obj");
        way = getIntent().getStringExtra("way");
        area = getIntent().getStringExtra("area");
        zcxtype = getIntent().getStringExtra("zcxtype");
        sm = getIntent().getStringExtra("sm");
        lc = getIntent().getStringExtra("lc");
        org = getIntent().getStringExtra("org");
        //获取值传递的参数
        recipients = getIntent().getStringExtra("recipients");
        jbpk = getIntent().getStringExtra("jbpk");
        productId = getIntent().getStringExtra("productId");
        productType=getIntent().getStringExtra("productType");

        L.d("金融详情-jbpk==", "1111");
        // The "" + prefix turns a null extra into the text "null" instead of throwing while
        // logging.
        L.d("金融详情-productId==", "" + productId);
        L.d("金融详情-recipients==", "" + recipients);
        L.d("金融详情-productType==", "" + productType);



        // fintype "1" selects the loan layout, where row five is the guarantee method (way) and
        // row eight the policy-financing type. Any other value selects the guarantee layout.
        // There, rows five to eight show obj, area, zcxtype and org, and way is not displayed.
        if (fintype.equals("1")) {
            keyOne.setText("贷款类型:");
            keyTwo.setText("单笔担保额度:");
            keyThree.setText("贷款利率:");
            keyFour.setText("贷款期限:");
            keyFive.setText("担保方式:");
            keySix.setText("适用对象:");
            keySeven.setText("适用地区:");
            keyEight.setText("政策性融资类型:");
            // Title, introduction, rate, term, area and the two long texts are shown exactly as
            // passed; only coded fields go through the mappings below.
            detailsTitleOne.setText(title);
            briefIntroduction.setText(des);
            valueThree.setText(rate);
            valueFour.setText(deadLine);
            valueSeven.setText(area);
            sqsm.setText(sm);
            bllc.setText(lc);
            // Codes "8" to "24" each select one loan-type label. Any other value falls to the last
            // label (credit loan), so for example "7" and "25" display the same text.
            if (loantype.equals("8")) {
                valueOne.setText("创业投资");
            } else if (loantype.equals("9")) {
                valueOne.setText("PE私募");
            } else if (loantype.equals("10")) {
                valueOne.setText("风险投资VC");
            } else if (loantype.equals("11")) {
                valueOne.setText("天使投资");
            } else if (loantype.equals("12")) {
                valueOne.setText("设备租赁");
            } else if (loantype.equals("13")) {
                valueOne.setText("并购贷款");
            } else if (loantype.equals("14")) {
                valueOne.setText("代办股权转让");
            } else if (loantype.equals("15")) {
                valueOne.setText("境内外上市");
            } else if (loantype.equals("16")) {
                valueOne.setText("集合信托");
            } else if (loantype.equals("17")) {
                valueOne.setText("承兑汇票");
            } else if (loantype.equals("18")) {
                valueOne.setText("票据贴现");
            } else if (loantype.equals("19")) {
                valueOne.setText("长期债券");
            } else if (loantype.equals("20")) {
                valueOne.setText("中期债券");
            } else if (loantype.equals("21")) {
                valueOne.setText("短期债券");
            } else if (loantype.equals("22")) {
                valueOne.setText("小额贷款");
            } else if (loantype.equals("23")) {
                valueOne.setText("信用保险和贸易融资");
            } else if (loantype.equals("24")) {
                valueOne.setText("担保贷款");
            } else {
                valueOne.setText("信用贷款");
            }

            // Only "56" and "57" have their own labels; every other value shows the
            // mortgage-guarantee text.
            if (way.equals("56")) {
                valueFive.setText("信用担保");
            } else if (way.equals("57")) {
                valueFive.setText("定金担保");
            } else {
                valueFive.setText("抵押担保");
            }

            // unit selects the amount band, where 万 is ten thousand: "75" gives 0 to 1,000,000 and
            // "76" gives 1 to 3 million. Anything else, for example "77" or "99", gives 3 to 10
            // million.
            if (unit.equals("75")) {
                valueTwo.setText("0-100万");
            } else if (unit.equals("76")) {
                valueTwo.setText("100-300万");
            } else {
                valueTwo.setText("300-1000万");
            }

            // "59", "60" and "61" map to enterprise, individual and household; any other value is
            // shown as individual business.
            if (obj.equals("59")) {
                valueSix.setText("企业");
            } else if (obj.equals("60")) {
                valueSix.setText("个人");
            } else if (obj.equals("61")) {
                valueSix.setText("家庭");
            } else {
                valueSix.setText("个体商户");
            }

            // Only "64" counts as policy financing; every other value is shown as non-policy.
            if (zcxtype.equals("64")) {
                valueEight.setText("政策性融资");
            } else {
                valueEight.setText("非政策性融资");
            }

        } else {
            // The same eight rows get new labels here, and values move up one row from row five
            // on. For example, obj goes to valueFive here but to valueSix in the loan layout.
            keyOne.setText("担保类型:");
            keyTwo.setText("单笔担保额度:");
            keyThree.setText("担保费率:");
            keyFour.setText("担保期限:");
            keyFive.setText("适用对象:");
            keySix.setText("适用地区:");
            keySeven.setText("政策性融资类型:");
            keyEight.setText("担保机构:");
            detailsTitleOne.setText(title);
            briefIntroduction.setText(des);

            valueThree.setText(rate);
            valueFour.setText(deadLine);
            valueSix.setText(area);
            sqsm.setText(sm);
            bllc.setText(lc);
            valueThree.setText(rate);
            valueFour.setText(deadLine);
            valueEight.setText(org);

            // Guarantee types use their own codes: "68" and "69" have labels, and any other value
            // shows the letter-of-credit margin guarantee text.
            if (loantype.equals("68")) {
                valueOne.setText("短期流动资金贷款");
            } else if (loantype.equals("69")) {
                valueOne.setText("中期贷款");
            } else {
                valueOne.setText("信用证开证保证金担保");
            }

            if (unit.equals("75")) {
                valueTwo.setText("0-100万");
            } else if (unit.equals("76")) {
                valueTwo.setText("100-300万");
            } else {
                valueTwo.setText("300-1000万");
            }

            if (obj.equals("59")) {
                valueFive.setText("企业");
            } else if (obj.equals("60")) {
                valueFive.setText("个人");
            } else if (obj.equals("61")) {
                valueFive.setText("家庭");
            } else {
                valueFive.setText("个体商户");
            }
            if (zcxtype.equals("64")) {
                valueSeven.setText("政策性融资");
            } else {
                valueSeven.setText("非政策性融资");
            }
        }
    }


    /**
     * One handler serves all six ids that the binder wires to it; each case is selected by the
     * clicked view's id.
     */
    @Override
    @OnClick({R.id.mDetaReport, R.id.detailedBtnOne, R.id.detailedBtnTwo, R.id.detailedBtnThree, R.id.detailedBtnFour, R.id.consulting_jrxd_zjfw})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back image finishes the activity without setting a result.
            case R.id.mDetaReport:
                finish();
                break;
            // Trace: all flags start true. A tap on header one shows detaHideOne, hides the other
            // three bodies, resets two..four to true and sets one to false. A tap on header two
            // then hides detaHideOne and sets one back to true, so header one reopens with a
            // single tap.
            case R.id.detailedBtnOne:
                if (one) {
                    detaHideOne.setVisibility(View.VISIBLE);
                    detaHideTwo.setVisibility(View.GONE);
                    sqsm.setVisibility(View.GONE);
                    bllc.setVisibility(View.GONE);
                    two = true;
                    three = true;
                    four = true;
                    // bottom_jt2 marks the open section's arrow and bottom_jt a closed one. All
                    // four arrows are reset so that only the open header shows bottom_jt2.
                    imgOne.setBackgroundResource(R.mipmap.bottom_jt2);
                    imgTwo.setBackgroundResource(R.mipmap.bottom_jt);
                    imgThree.setBackgroundResource(R.mipmap.bottom_jt);
                    imgFour.setBackgroundResource(R.mipmap.bottom_jt);
                    one = false;
                } else {
                    detaHideOne.setVisibility(View.GONE);
                    imgOne.setBackgroundResource(R.mipmap.bottom_jt);
                    one = true;
                }
                break;
            case R.id.detailedBtnTwo:
                if (two) {
                    detaHideTwo.setVisibility(View.VISIBLE);
                    detaHideOne.setVisibility(View.GONE);
                    sqsm.setVisibility(View.GONE);
                    bllc.setVisibility(View.GONE);
                    three = true;
                    one = true;
                    four = true;
                    imgTwo.setBackgroundResource(R.mipmap.bottom_jt2);
                    imgOne.setBackgroundResource(R.mipmap.bottom_jt);
                    imgThree.setBackgroundResource(R.mipmap.bottom_jt);
                    imgFour.setBackgroundResource(R.mipmap.bottom_jt);
                    two = false;
                } else {
                    detaHideTwo.setVisibility(View.GONE);
                    imgTwo.setBackgroundResource(R.mipmap.bottom_jt);
                    two = true;
                }
                break;
            // The third section's body is the sqsm text view itself, so toggling the section shows
            // or hides that text.
            case R.id.detailedBtnThree:
                if (three) {
                    sqsm.setVisibility(View.VISIBLE);
                    detaHideTwo.setVisibility(View.GONE);
                    detaHideOne.setVisibility(View.GONE);
                    bllc.setVisibility(View.GONE);
                    two = true;
                    one = true;
                    four = true;
                    imgThree.setBackgroundResource(R.mipmap.bottom_jt2);
                    imgTwo.setBackgroundResource(R.mipmap.bottom_jt);
                    imgOne.setBackgroundResource(R.mipmap.bottom_jt);
                    imgFour.setBackgroundResource(R.mipmap.bottom_jt);
                    three = false;
                } else {
                    sqsm.setVisibility(View.GONE);
                    imgThree.setBackgroundResource(R.mipmap.bottom_jt);
                    three = true;
                }
                break;
            // The fourth section's body is the bllc text view; otherwise it follows the same
            // pattern as header one.
            case R.id.detailedBtnFour:
                if (four) {
                    bllc.setVisibility(View.VISIBLE);
                    detaHideOne.setVisibility(View.GONE);
                    sqsm.setVisibility(View.GONE);
                    detaHideTwo.setVisibility(View.GONE);
                    two = true;
                    one = true;
                    three = true;
                    imgFour.setBackgroundResource(R.mipmap.bottom_jt2);
                    imgTwo.setBackgroundResource(R.mipmap.bottom_jt);
                    imgThree.setBackgroundResource(R.mipmap.bottom_jt);
                    imgOne.setBackgroundResource(R.mipmap.bottom_jt);
                    four = false;
                } else {
                    bllc.setVisibility(View.GONE);
                    imgFour.setBackgroundResource(R.mipmap.bottom_jt);
                    four = true;
                }
                break;
            case R.id.consulting_jrxd_zjfw:
                // A null LoginAct.spk is treated as not logged in: the user gets a short toast and
                // no screen opens.
                if (LoginAct.spk == null) {//未登录

                    T.showShort(this, "未登录");
                } else {//已登录
                    // Extras are renamed on the way: recipients is sent as "rec", jbpk as "jbk"
                    // and productId as the int extra "proId". CredProductDetailedAct must read
                    // these keys.
                    Intent in = new Intent(this, CredProductDetailedAct.class);

                    //需要传值
                    in.putExtra("rec", recipients);
                    in.putExtra("jbk", jbpk);
                    // Integer.parseInt throws NumberFormatException when productId is null or not
                    // a decimal integer, such as "12a", so the launching screen must pass a
                    // numeric productId.
                    in.putExtra("proId", Integer.parseInt(productId));
                    L.d("productId====",""+productId);
                    in.putExtra("productType",productType);
                    startActivity(in);
                }
                break;
        }
    }
}
