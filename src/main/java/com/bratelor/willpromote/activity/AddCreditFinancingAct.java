/*
 * Form for adding or editing one credit-financing product and posting it to the server. initAfter
 * inflates seven choice popups and registers the activity as the click listener on all of them. It
 * then copies the intent's stored values into the widgets when the update extra is "1", and builds
 * paramMap from display labels to server codes. Tapping a selector opens its popup through the
 * shared popupWindow field and highlights that selector's arrow. Tapping a choice runs a change*
 * method, which stores the matching code in one of six code fields, sets the selector's label,
 * dismisses the popup and resets the arrow. Submit checks for empty fields in add mode, or asks
 * for confirmation in edit mode. It then posts the six codes and nine text fields, and the screen
 * closes when any response comes back.
 */
package com.bratelor.willpromote.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.PopupUtil;
import com.bratelor.willpromote.util.T;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 添加信贷融资
 */

public class AddCreditFinancingAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    @Bind(R.id.mAddCredittBack)
    ImageView mAddCredittBack;
    @Bind(R.id.addCredidFinancing)
    TextView addCredidFinancing;
    /**
     * Shows the product type. Tapping it opens the 金融信贷 / 中介服务 popup, and the other widgets use
     * its text to decide which loan list the loan selector opens.
     */
    @Bind(R.id.addtitleName)   //类型
    TextView tv_type;
    @Bind(R.id.addCredidItem1)
    TextView addCredidItem1;
    @Bind(R.id.addCredidItem2)
    TextView addCredidItem2;
    @Bind(R.id.addCredidItem3)
    TextView addCredidItem3;
    @Bind(R.id.addCredidItem4)
    TextView addCredidItem4;
    /**
     * Block that is visible for 金融信贷 and hidden with GONE for 中介服务. initValues, the loan click and
     * the two type choices all toggle it.
     */
    @Bind(R.id.addCreditShadowHiding)
    LinearLayout addCreditShadowHiding;
    @Bind(R.id.addCrFinName)
    EditText addCrFinName;
    @Bind(R.id.addCrFinRate)
    EditText addCrFinRate;
    @Bind(R.id.addCrFinDeadline)
    EditText addCrFinDeadline;
    @Bind(R.id.addCrFinArea)
    EditText addCrFinArea;
    @Bind(R.id.addCrFinCondition)
    EditText addCrFinCondition;
    @Bind(R.id.addCrFinDesc)
    EditText addCrFinDesc;
    @Bind(R.id.addCrFinProcess)
    EditText addCrFinProcess;
    @Bind(R.id.addCrFin_JJ)
    EditText addCrFin_JJ;

    /**
     * 箭头
     */
    @Bind(R.id.finImg1)
    ImageView finImg1;
    /**
     * The arrows map to selectors as follows: finImg1 to the type, finImg2 to loan, finImg3 to
     * loan2, finImg4 to wayXY, finImg5 to mObject and finImg6 to mPolic. A selector's arrow shows
     * antitri_s while its popup is open and antitri once it closes.
     */
    @Bind(R.id.finImg2)
    ImageView finImg2;
    @Bind(R.id.finImg3)
    ImageView finImg3;
    @Bind(R.id.finImg4)
    ImageView finImg4;
    @Bind(R.id.finImg5)
    ImageView finImg5;
    @Bind(R.id.finImg6)
    ImageView finImg6;


    @Bind(R.id.finFBJG)
    EditText finFBJG;   //发布机构

    @Bind(R.id.financTitle)
    TextView financTitle;

    @Bind(R.id.wayXY)
    TextView wayXY;
    @Bind(R.id.object)
    TextView mObject;
    @Bind(R.id.mPolic)
    TextView mPolic;
    /**
     * Opens mLoan's 18-item list when the type text is 金融信贷, and mDBLX's three-item list
     * otherwise.
     */
    @Bind(R.id.loan)
    TextView loan;
    /**
     * Amount-range selector. Its code goes into addCreditLoan2 and is sent as loanUnit.
     */
    @Bind(R.id.loan2)
    TextView loan2;
    /**
     * addtitleName的弹出界面
     */
    TextView addJRXD;
    TextView addZJFW;
    /**
     * wayXY的弹出界面
     */
    TextView credit;
    TextView nonCredit;
    TextView nonDiYa;
    /**
     * object的弹出界面
     */
    TextView enterprise;
    TextView nonEnterprise;
    TextView nonHome;
    TextView nonEGeTi;
    /**
     * mPolic的弹出界面
     */
    TextView policy;
    TextView nonPolicy;
    /**
     * mLoan2的弹出界面
     */
    TextView loanPrice1;
    TextView loanPrice2;
    TextView loanPrice3;
    /**
     * mLoan的弹出界面
     */
    TextView loan_title1;  //创业投资
    TextView loan_title2;
    TextView loan_title3;
    TextView loan_title4;
    TextView loan_title5;
    TextView loan_title6;
    TextView loan_title7;
    TextView loan_title8;
    TextView loan_title9;
    TextView loan_title10;
    TextView loan_title11;
    TextView loan_title12;
    TextView loan_title13;
    TextView loan_title14;
    TextView loan_title15;  //小额贷款
    TextView loan_title16;
    TextView loan_title17;
    TextView loan_title18;
    /**
     * mDBLX的弹出界面
     */
    TextView loan_title19; //短期流动资金贷款
    TextView loan_title20;//中期贷款
    TextView loan_title21;//信用证开证保证金担保


    /**
     * Raw values copied from the intent in edit mode. They only seed the widgets and the code
     * fields in initValues. Submissions read the widgets and code fields, not these strings.
     */
    String mingcheng;
    String leibie;
    String fabujigou;
    String huokuanleixing;
    String danbidanbaoedu;
    String huokuanlilv;
    String huokuanqixian;
    String danbaofangshi;
    String zhengcexingrongzileixing;
    String shiyongduixiang;
    String shiyongdiqu;
    String shenqingtiaojian;
    String shenqingshuoming;
    String banliliucheng;
    String chanpinjianjie;
    /**
     * Id of the product being edited, taken from the intent's id extra and sent as id by the
     * update request.
     */
    String productId;

    /**
     * Progress overlay. It is shown just before a request is posted, and both outcomes of
     * addcreditFina dismiss it.
     */
    private SVProgressHUD mSVProgressHUD;

    /**
     * These are the codes sent to the server. Each default is the paramMap code of the first
     * option: 1 is 金融信贷, 56 信用担保, 59 企业, 64 政策性融资, 8 创业投资 and 75 0-100万. Edit mode starts them
     * from the stored codes; the change* methods update them.
     */
    private String addCreditType = "1";
    private String addCreditCredit = "56";
    private String addCreditObject = "59";
    private String addCreditPolicy = "64";
    private String addCreditLoan = "8";
    private String addCreditLoan2 = "75";
    /**
     * Maps each popup label to its server code. Each change* method looks up the exact label text
     * it is given, so a label without a key here stores null as the code. The map is built in
     * initAfter after initValues, which does not read it. initValues maps codes back to labels
     * with its own if chains, so a new option needs an entry here and a branch there.
     */
    private Map<String, String> paramMap;

    /**
     * The one popup currently open. Each opener overwrites it. Each change* method and onTouch
     * dismisses it and then sets it to null, which lets onTouch tell whether anything is open.
     */
    private PopupWindow popupWindow;

    /**
     * Popup contents, inflated once in initViews and handed to PopupUtil.popup every time a
     * selector is tapped. Their child TextViews therefore keep the same listeners across openings.
     */
    private View view_CredittypePopup;
    private View guarantee_way;
    private View mObjectPop;
    private View mPolicPop;
    private View mLoan;
    private View mDBLX;
    private View mLoan2;

    /**
     * "1" means edit mode; any other value means add mode. It is read in initValues and again when
     * submit is tapped.
     */
    String update;   //判断新增还是修改

    @Override
    protected int getLayoutResource() {
        return R.layout.add_credit_financing;
    }

    /**
     * Creates the progress overlay first because the network callback dismisses it. initViews then
     * wires the listeners, and initValues must follow it so that edit mode can overwrite the
     * labels and captions it reads from the bound widgets.
     */
    @Override
    protected void initAfter() {
        mSVProgressHUD = new SVProgressHUD(this);
        initViews();

        initValues(); //编辑时获取传过来的值并显示

        paramMap = new HashMap<>();
        paramMap.put("金融信贷", "1");
        paramMap.put("中介服务", "2");
        paramMap.put("信用担保", "56");
        paramMap.put("定金担保", "57");
        paramMap.put("抵押担保", "58");

        paramMap.put("企业", "59");
        paramMap.put("个人", "60");
        paramMap.put("家庭", "61");
        paramMap.put("个体商户", "62");
        paramMap.put("政策性融资", "64");
        paramMap.put("非政策性融资", "66");

        paramMap.put("创业投资", "8");
        paramMap.put("PE私募", "9");
        paramMap.put("风险投资VC", "10");
        paramMap.put("天使投资", "11");
        paramMap.put("设备租赁", "12");
        paramMap.put("并购贷款", "13");
        paramMap.put("代办股权转让", "14");
        paramMap.put("境内外上市", "15");
        paramMap.put("集合信托", "16");
        paramMap.put("承兑汇票", "17");
        paramMap.put("票据贴现", "18");
        paramMap.put("长期债券", "19");
        paramMap.put("中期债券", "20");
        paramMap.put("短期债券", "21");
        paramMap.put("小额贷款", "22");
        paramMap.put("信用保险和贸易融资", "23");
        paramMap.put("担保贷款", "24");
        paramMap.put("信用贷款", "25");
        paramMap.put("0-100万", "75");
        paramMap.put("100-300万", "76");
        paramMap.put("300-1000万", "71");

        paramMap.put("短期流动资金贷款", "68");
        paramMap.put("中期贷款", "69");
        paramMap.put("信用证开证保证金担保", "77");
    }

    /*
    编辑时获取传过来的值并显示
 */
    public void initValues() {
        // Reads the update extra, which the caller must supply. In edit mode every extra read
        // below must be present, because trim is called on each result.
        Intent intent = getIntent();
        update = intent.getStringExtra("update");
        if (update.equals("1")) {
            financTitle.setText("修改产品");
            addCredidFinancing.setText("确定修改");

            productId = intent.getStringExtra("id");
            leibie=intent.getStringExtra("leibie").trim();


            huokuanleixing = intent.getStringExtra("huokuanleixing").trim();
            mingcheng = intent.getStringExtra("mingcheng").trim();
            fabujigou = intent.getStringExtra("fabujigou").trim();
            danbidanbaoedu = intent.getStringExtra("danbidanbaoedu").trim();
            huokuanlilv = intent.getStringExtra("huokuanlilv").trim();
            huokuanqixian = intent.getStringExtra("huokuanqixian").trim();
            danbaofangshi = intent.getStringExtra("danbaofangshi").trim();
            shiyongduixiang = intent.getStringExtra("shiyongduixiang").trim();
            shiyongdiqu=intent.getStringExtra("shiyongdiqu").trim();
            zhengcexingrongzileixing = intent.getStringExtra("zhengcexingrongzileixing").trim();
            shenqingtiaojian = intent.getStringExtra("shenqingtiaojian").trim();
            shenqingshuoming = intent.getStringExtra("shenqingshuoming").trim();
            banliliucheng = intent.getStringExtra("banliliucheng").trim();
            chanpinjianjie = intent.getStringExtra("chanpinjianjie").trim();
            // Seeds the six code fields from the stored codes, so submitting an edit without
            // touching a popup resends the product's current codes instead of the defaults.
            addCreditType = leibie;
            addCreditLoan = huokuanleixing;
            addCreditLoan2 = danbidanbaoedu;
            addCreditCredit = danbaofangshi;
            addCreditObject = shiyongduixiang;
            addCreditPolicy = zhengcexingrongzileixing;
            // Any leibie other than "1" is treated as 中介服务: the four captions switch to the 担保
            // wording and the extra block is hidden. This matches what the addZJFW click does.
            if (leibie.equals("1")){
                tv_type.setText("金融信贷");
            }else {
                tv_type.setText("中介服务");
                addCredidItem1.setText("担保类型");
                addCredidItem2.setText("担保机构");
                addCredidItem3.setText("担保利率");
                addCredidItem4.setText("担保期限");
                addCreditShadowHiding.setVisibility(View.GONE);
            }

            //渲染页面
            if (huokuanleixing.equals("8")) {
                loan.setText("创业投资");
            } else if (huokuanleixing.equals("9")) {
                loan.setText("PE私募");
            } else if (huokuanleixing.equals("10")) {
                loan.setText("风险投资VC");
            } else if (huokuanleixing.equals("11")) {
                loan.setText("天使投资");
            } else if (huokuanleixing.equals("12")) {
                loan.setText("设备租赁");
            }else if (huokuanleixing.equals("13")) {
                loan.setText("并购贷款");
            } else if (huokuanleixing.equals("14")) {
                loan.setText("代办股权转让");
            } else if (huokuanleixing.equals("15")) {
                loan.setText("境内外上市");
            } else if (huokuanleixing.equals("16")) {
                loan.setText("集合信托");
            } else if (huokuanleixing.equals("17")) {
                loan.setText("承兑汇票");
            }else if (huokuanleixing.equals("18")) {
                loan.setText("票据贴现");
            } else if (huokuanleixing.equals("19")) {
                loan.setText("长期债券");
            } else if (huokuanleixing.equals("20")) {
                loan.setText("中期债券");
            }else if (huokuanleixing.equals("21")) {
                loan.setText("短期债券");
            }else if (huokuanleixing.equals("22")) {
                loan.setText("小额贷款");
            }else if (huokuanleixing.equals("23")) {
                loan.setText("信用保险和贸易融资");
            }else if (huokuanleixing.equals("24")) {
                loan.setText("担保贷款");
            }else if (huokuanleixing.equals("25")) {
                loan.setText("信用贷款");
            }
            //担保
            else if (huokuanleixing.equals("68")) {
                loan.setText("短期流动资金贷款");
            }
            else if (huokuanleixing.equals("69")) {
                loan.setText("中期贷款");
            }else {
                loan.setText("信用证开证保证金担保");
            }

            // Only 56 and 57 are checked. 58 and every other code fall through to 抵押担保.
            if (danbaofangshi.equals("56")) {
                wayXY.setText("信用担保");
            } else if (danbaofangshi.equals("57")) {
                wayXY.setText("定金担保");
            } else {
                wayXY.setText("抵押担保");

            }

            // 59, 60 and 61 are checked, and anything else, such as 62, shows 个体商户.
            if (shiyongduixiang.equals("59")) {
                mObject.setText("企业");
            } else if (shiyongduixiang.equals("60")) {
                mObject.setText("个人");
            } else if (shiyongduixiang.equals("61")) {
                mObject.setText("家庭");
            } else {
                mObject.setText("个体商户");
            }

            // Only 64 counts as 政策性融资. Every other code, 66 included, shows 非政策性融资.
            if (zhengcexingrongzileixing.equals("64")) {
                mPolic.setText("政策性融资");
            } else {
                mPolic.setText("非政策性融资");
            }
            //渲染价格筛选数据
            if (danbidanbaoedu.equals("75")) {
                loan2.setText("0-100万");
            } else if (danbidanbaoedu.equals("76")) {
                loan2.setText("100-300万");
            } else {
                loan2.setText("300-1000万");
            }
            // Fills the nine free-text fields from the trimmed extras. These are what
            // requestUpdateCreditFinancing later reads back, together with any edits.
            addCrFinName.setText(mingcheng);
            finFBJG.setText(fabujigou);
            addCrFinRate.setText(huokuanlilv);
            addCrFinDeadline.setText(huokuanqixian);
            addCrFinArea.setText(shiyongdiqu);
            addCrFinCondition.setText(shenqingtiaojian);
            addCrFinDesc.setText(shenqingshuoming);
            addCrFinProcess.setText(banliliucheng);
            addCrFin_JJ.setText(chanpinjianjie);

        }else {
            // Add mode keeps the default title text, and the code fields keep their declared
            // defaults.
            addCredidFinancing.setText("确定添加");
        }
    }

    /**
     * Inflates each popup's content with no parent, because PopupUtil.popup attaches it later. It
     * then looks up each choice inside its popup view. The activity becomes the single click
     * listener for the submit and back buttons, the six selectors and all 33 popup choices. It
     * also becomes the touch listener on the seven popup root views, which lets onTouch dismiss an
     * open popup.
     */
    public void initViews() {
        addCredidFinancing.setOnClickListener(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        view_CredittypePopup = inflater.inflate(R.layout.add_credtf_popwindow, null);
        guarantee_way = inflater.inflate(R.layout.guarantee_way_pop, null);
        mObjectPop = inflater.inflate(R.layout.object_pop, null);
        mPolicPop = inflater.inflate(R.layout.policy_pop, null);
        mLoan = inflater.inflate(R.layout.loan_pop, null);
        mDBLX = inflater.inflate(R.layout.loan_pop2, null);
        mLoan2 = inflater.inflate(R.layout.loanprice_pop, null);

        addJRXD = (TextView) view_CredittypePopup.findViewById(R.id.addJRXD);
        addZJFW = (TextView) view_CredittypePopup.findViewById(R.id.addZJFW);

        credit = (TextView) guarantee_way.findViewById(R.id.credit);
        nonCredit = (TextView) guarantee_way.findViewById(R.id.nonCredit);
        nonDiYa = (TextView) guarantee_way.findViewById(R.id.nonDiYa);

        enterprise = (TextView) mObjectPop.findViewById(R.id.enterprise);
        nonEnterprise = (TextView) mObjectPop.findViewById(R.id.nonEnterprise);
        nonHome = (TextView) mObjectPop.findViewById(R.id.nonHome);
        nonEGeTi = (TextView) mObjectPop.findViewById(R.id.nonEGeTi);

        policy = (TextView) mPolicPop.findViewById(R.id.policy);
        nonPolicy = (TextView) mPolicPop.findViewById(R.id.nonPolicy);


        loanPrice1 = (TextView) mLoan2.findViewById(R.id.loanPrice1);
        loanPrice2 = (TextView) mLoan2.findViewById(R.id.loanPrice2);
        loanPrice3 = (TextView) mLoan2.findViewById(R.id.loanPrice3);
        /**
         * 投融资popWindow点击事件
         */
        loan_title1 = (TextView) mLoan.findViewById(R.id.loan_title1);
        loan_title2 = (TextView) mLoan.findViewById(R.id.loan_title2);
        loan_title3 = (TextView) mLoan.findViewById(R.id.loan_title3);
        loan_title4 = (TextView) mLoan.findViewById(R.id.loan_title4);
        loan_title5 = (TextView) mLoan.findViewById(R.id.loan_title5);
        loan_title6 = (TextView) mLoan.findViewById(R.id.loan_title6);
        loan_title7 = (TextView) mLoan.findViewById(R.id.loan_title7);
        loan_title8 = (TextView) mLoan.findViewById(R.id.loan_title8);
        loan_title9 = (TextView) mLoan.findViewById(R.id.loan_title9);
        loan_title10 = (TextView) mLoan.findViewById(R.id.loan_title10);
        loan_title11 = (TextView) mLoan.findViewById(R.id.loan_title11);
        loan_title12 = (TextView) mLoan.findViewById(R.id.loan_title12);
        loan_title13 = (TextView) mLoan.findViewById(R.id.loan_title13);
        loan_title14 = (TextView) mLoan.findViewById(R.id.loan_title14);
        loan_title15 = (TextView) mLoan.findViewById(R.id.loan_title15);
        loan_title16 = (TextView) mLoan.findViewById(R.id.loan_title16);
        loan_title17 = (TextView) mLoan.findViewById(R.id.loan_title17);
        loan_title18 = (TextView) mLoan.findViewById(R.id.loan_title18);

        /**
         * 担保popWindow点击事件
         */
        loan_title19 = (TextView) mDBLX.findViewById(R.id.loan_title19);
        loan_title20 = (TextView) mDBLX.findViewById(R.id.loan_title20);
        loan_title21 = (TextView) mDBLX.findViewById(R.id.loan_title21);


        mAddCredittBack.setOnClickListener(this);
        addJRXD.setOnClickListener(this);
        addZJFW.setOnClickListener(this);

        credit.setOnClickListener(this);
        nonCredit.setOnClickListener(this);
        nonDiYa.setOnClickListener(this);

        enterprise.setOnClickListener(this);
        nonEnterprise.setOnClickListener(this);
        nonHome.setOnClickListener(this);
        nonEGeTi.setOnClickListener(this);

        policy.setOnClickListener(this);
        nonPolicy.setOnClickListener(this);

        loanPrice1.setOnClickListener(this);
        loanPrice2.setOnClickListener(this);
        loanPrice3.setOnClickListener(this);

        loan_title1.setOnClickListener(this);
        loan_title2.setOnClickListener(this);
        loan_title3.setOnClickListener(this);
        loan_title4.setOnClickListener(this);
        loan_title5.setOnClickListener(this);
        loan_title6.setOnClickListener(this);
        loan_title7.setOnClickListener(this);
        loan_title8.setOnClickListener(this);
        loan_title9.setOnClickListener(this);
        loan_title10.setOnClickListener(this);
        loan_title11.setOnClickListener(this);
        loan_title12.setOnClickListener(this);
        loan_title13.setOnClickListener(this);
        loan_title14.setOnClickListener(this);
        loan_title15.setOnClickListener(this);
        loan_title16.setOnClickListener(this);
        loan_title17.setOnClickListener(this);
        loan_title18.setOnClickListener(this);

        loan_title19.setOnClickListener(this);
        loan_title20.setOnClickListener(this);
        loan_title21.setOnClickListener(this);


        tv_type.setOnClickListener(this);
        wayXY.setOnClickListener(this);
        mObject.setOnClickListener(this);
        mPolic.setOnClickListener(this);
        loan.setOnClickListener(this);
        loan2.setOnClickListener(this);

        view_CredittypePopup.setOnTouchListener(this);
        guarantee_way.setOnTouchListener(this);
        mObjectPop.setOnTouchListener(this);
        mPolicPop.setOnTouchListener(this);
        mLoan.setOnTouchListener(this);
        mLoan2.setOnTouchListener(this);
        mDBLX.setOnTouchListener(this);
    }

    /**
     * Stores the type code and label, closes the open popup and resets the type arrow. For
     * example, changeTitle("中介服务") sets addCreditType to "2". It relies on popupWindow holding the
     * popup that onClick opened, since it calls dismiss before nulling it.
     */
    private void changeTitle(String type) {
        addCreditType = paramMap.get(type);
        tv_type.setText(type);
        popupWindow.dismiss();
        finImg1.setImageResource(R.mipmap.antitri);
        popupWindow = null;
    }

    /**
     * Same steps for the guarantee method. For example, 定金担保 stores "57" in addCreditCredit and
     * resets finImg4.
     */
    private void changeCredit(String type) {
        addCreditCredit = paramMap.get(type);
        wayXY.setText(type);
        popupWindow.dismiss();
        finImg4.setImageResource(R.mipmap.antitri);
        popupWindow = null;
    }

    /**
     * Same steps for the applicant type. For example, 家庭 stores "61" in addCreditObject and resets
     * finImg5.
     */
    private void changeObject(String type) {
        addCreditObject = paramMap.get(type);
        mObject.setText(type);
        popupWindow.dismiss();
        finImg5.setImageResource(R.mipmap.antitri);
        popupWindow = null;
    }

    /**
     * Same steps for the policy flag, storing "64" or "66" in addCreditPolicy and resetting
     * finImg6.
     */
    private void changePolic(String type) {
        addCreditPolicy = paramMap.get(type);
        mPolic.setText(type);
        popupWindow.dismiss();
        finImg6.setImageResource(R.mipmap.antitri);
        popupWindow = null;
    }

    /**
     * Shared by both loan lists, so addCreditLoan may hold a code from either list. For example,
     * 中期贷款 stores "69" and resets finImg2.
     */
    private void changeLoan(String type) {
        addCreditLoan = paramMap.get(type);
        loan.setText(type);
        popupWindow.dismiss();
        finImg2.setImageResource(R.mipmap.antitri);
        popupWindow = null;
    }

    /**
     * Same steps for the amount range. For example, 100-300万 stores "76" in addCreditLoan2 and
     * resets finImg3.
     */
    private void changePrice(String type) {
        addCreditLoan2 = paramMap.get(type);
        loan2.setText(type);
        popupWindow.dismiss();
        finImg3.setImageResource(R.mipmap.antitri);
        popupWindow = null;
    }

    /**
     * One callback serves both the add and the update requests. Either way the overlay is
     * dismissed. A failure logs, shows a toast and leaves the form open, so the user can resubmit.
     */
    StringCallback addcreditFina = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            L.e("onError===", e.getMessage(), e);
            mSVProgressHUD.dismiss();
            T.showShort(AddCreditFinancingAct.this, "访问网络失败");
        }

        @Override
        public void onResponse(String response) {
            mSVProgressHUD.dismiss();
            finish();
        }
    };

    /**
     * Builds the add request from the current code fields and the current EditText contents. Text
     * fields are sent as typed, with no trimming, and the codes are whatever the defaults,
     * initValues or the change* methods last set.
     */
    private void requestAddCreditFinancing() {
        Map<String, String> param = new HashMap<>();
        //ecpa/financial/app/add.json   Post
        //ecpa/financial/app/update.json   Post
        param.put("finType", addCreditType);//金融信贷
        param.put("loanChannel", addCreditLoan);//创业投资
        param.put("finName", addCrFinName.getText().toString() + "");//贷款名称
        param.put("releaseOrg", finFBJG.getText().toString() + "");//发布机构
        param.put("loanUnit", addCreditLoan2);//100W以下
        param.put("loanRate", addCrFinRate.getText().toString() + "");//贷款利率
        param.put("loanDeadline", addCrFinDeadline.getText().toString() + "");//融资期限
        param.put("securityWay", addCreditCredit);//担保方式
        param.put("applianceObj", addCreditObject);//使用对象
        param.put("applianceArea", addCrFinArea.getText().toString() + "");//使用对象 地区
        param.put("zcxrzType", addCreditPolicy);//政策性融资
        param.put("applyCondition", addCrFinCondition.getText().toString() + "");//申请条件
        param.put("applyDesc", addCrFinDesc.getText().toString() + "");//申请说明
        param.put("handingProcess", addCrFinProcess.getText().toString() + "");//办理流程
        param.put("proDescption", addCrFin_JJ.getText().toString() + "");//产品介绍

        NetworkController.postObject("ecpa/financial/app/add.json", param, addcreditFina);
    }

    //修改时使用的
    private void requestUpdateCreditFinancing() {
        Map<String, String> param = new HashMap<>();
        param.put("id", productId + "");//id
        param.put("finType", addCreditType);//金融信贷
        param.put("loanChannel", addCreditLoan);//创业投资
        param.put("finName", addCrFinName.getText().toString() + "");//贷款名称
        param.put("releaseOrg", finFBJG.getText().toString() + "");//发布机构
        param.put("loanUnit", addCreditLoan2);//100W以下
        param.put("loanRate", addCrFinRate.getText().toString() + "");//贷款利率
        param.put("loanDeadline", addCrFinDeadline.getText().toString() + "");//融资期限
        param.put("securityWay", addCreditCredit);//担保方式
        param.put("applianceObj", addCreditObject);//使用对象
        param.put("applianceArea", addCrFinArea.getText().toString() + "");//使用对象 地区
        param.put("zcxrzType", addCreditPolicy);//政策性融资
        param.put("applyCondition", addCrFinCondition.getText().toString() + "");//申请条件
        param.put("applyDesc", addCrFinDesc.getText().toString() + "");//申请说明
        param.put("handingProcess", addCrFinProcess.getText().toString() + "");//办理流程
        param.put("proDescption", addCrFin_JJ.getText().toString() + "");//产品介绍

        NetworkController.postObject("ecpa/financial/app/update.json", param, addcreditFina);
    }


    /**
     * Dispatches on the clicked view's id. Each selector opens its popup, anchored at itself, into
     * popupWindow and turns its arrow to antitri_s. Each popup choice passes its label to the
     * matching change* method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mAddCredittBack:
                finish();
                break;
            case R.id.addtitleName:
                popupWindow = PopupUtil.popup(view_CredittypePopup, tv_type);
                //箭头变色
                finImg1.setImageResource(R.mipmap.antitri_s);
                break;
            case R.id.loan:
                // The captions and block visibility are reapplied from the type label at each tap,
                // and the same label chooses between the two loan lists.
                if (tv_type.getText().toString().equals("金融信贷")) {
                    addCredidItem1.setText("贷款类型");
                    addCredidItem2.setText("发布机构");
                    addCredidItem3.setText("货款利率");
                    addCredidItem4.setText("货款期限");
                    addCreditShadowHiding.setVisibility(View.VISIBLE);
                    popupWindow = PopupUtil.popup(mLoan, loan);
                    //箭头变色
                    finImg2.setImageResource(R.mipmap.antitri_s);
                } else {
                    addCredidItem1.setText("担保类型");
                    addCredidItem2.setText("担保机构");
                    addCredidItem3.setText("担保利率");
                    addCredidItem4.setText("担保期限");
                    addCreditShadowHiding.setVisibility(View.GONE);
                    popupWindow = PopupUtil.popup(mDBLX, loan);
                    //箭头变色
                    finImg2.setImageResource(R.mipmap.antitri_s);
                }
                break;
            case R.id.loan2:
                popupWindow = PopupUtil.popup(mLoan2, loan2);
                //箭头变色
                finImg3.setImageResource(R.mipmap.antitri_s);
                break;
            case R.id.wayXY:
                popupWindow = PopupUtil.popup(guarantee_way, wayXY);
                //箭头变色
                finImg4.setImageResource(R.mipmap.antitri_s);
                break;
            case R.id.object:
                popupWindow = PopupUtil.popup(mObjectPop, mObject);
                //箭头变色
                finImg5.setImageResource(R.mipmap.antitri_s);
                break;
            case R.id.mPolic:
                popupWindow = PopupUtil.popup(mPolicPop, mPolic);
                //箭头变色
                finImg6.setImageResource(R.mipmap.antitri_s);
                break;
            case R.id.addCredidFinancing:    //添加或修改金融信贷
                // Edit mode skips the empty-field checks and asks for confirmation. Cancelling
                // keeps the screen and its edits.
                if (update.equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示!");
                    builder.setMessage("确定要修改吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mSVProgressHUD.showWithStatus("修改中...");
                            requestUpdateCreditFinancing(); //调用接口
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();

                } else {

                    // Add mode checks the nine text fields in form order and toasts for the first
                    // one that is empty. The overlay is shown and the request is posted only when
                    // all nine hold at least one character. Whitespace counts as filled.
                    if (addCrFinName.length() <= 0) {
                        T.showShort(this, "还有未填写");
                    } else if (finFBJG.length() <= 0) {
                        T.showShort(this, "还有未填写");
                    } else if (addCrFinRate.length() <= 0) {
                        T.showShort(this, "还有未填写");
                    } else if (addCrFinDeadline.length() <= 0) {
                        T.showShort(this, "还有未填写");
                    } else if (addCrFinArea.length() <= 0) {
                        T.showShort(this, "还有未填写");
                    } else if (addCrFinCondition.length() <= 0) {
                        T.showShort(this, "还有未填写");
                    } else if (addCrFinDesc.length() <= 0) {
                        T.showShort(this, "还有未填写");
                    } else if (addCrFinProcess.length() <= 0) {
                        T.showShort(this, "还有未填写");
                    } else if (addCrFin_JJ.length() <= 0) {
                        T.showShort(this, "还有未填写");
                    } else {
                        mSVProgressHUD.showWithStatus("提交中...");
                        requestAddCreditFinancing(); //调用接口

                    }
                }
                break;
            // Changing the type swaps the captions and the extra block, and a loan code from the
            // other type's list is replaced by the first entry of the new type's list.
            case R.id.addJRXD:
                // This check must run before changeTitle, which overwrites addCreditType. For
                // example, with type "2" and loan 68, picking 金融信贷 resets the loan to 8 / 创业投资, so
                // no 中介服务 code survives. Picking 金融信贷 again while already on "1" keeps the chosen
                // loan.
                if (!"1".equals(addCreditType)) {
                    addCreditLoan = "8";
                    loan.setText("创业投资");
                }
                changeTitle("金融信贷");
                addCredidItem1.setText("贷款类型");
                addCredidItem2.setText("发布机构");
                addCredidItem3.setText("货款利率");
                addCredidItem4.setText("货款期限");
                addCreditShadowHiding.setVisibility(View.VISIBLE);
                break;
            case R.id.addZJFW:
                // This is the mirror case. When switching from "1", the loan becomes 68 /
                // 短期流动资金贷款. For example, type "1" with loan 13 becomes "2" with loan 68.
                // Re-picking 中介服务 keeps the current choice.
                if ("1".equals(addCreditType)) {
                    addCreditLoan = "68";
                    loan.setText("短期流动资金贷款");
                }
                changeTitle("中介服务");
                addCredidItem1.setText("担保类型");
                addCredidItem2.setText("担保机构");
                addCredidItem3.setText("担保利率");
                addCredidItem4.setText("担保期限");
                addCreditShadowHiding.setVisibility(View.GONE);
                break;
            case R.id.credit:
                changeCredit("信用担保");
                break;
            case R.id.nonCredit:
                changeCredit("定金担保");
                break;
            case R.id.nonDiYa:
                changeCredit("抵押担保");
                break;

            // loan_title1 to loan_title18 sit in the mLoan popup, and loan_title19 to loan_title21
            // sit in mDBLX. Both sets go through changeLoan.
            case R.id.loan_title1:
                changeLoan("创业投资");
                break;
            case R.id.loan_title2:
                changeLoan("PE私募");
                break;
            case R.id.loan_title3:
                changeLoan("风险投资VC");
                break;
            case R.id.loan_title4:
                changeLoan("天使投资");
                break;
            case R.id.loan_title5:
                changeLoan("设备租赁");
                break;
            case R.id.loan_title6:
                changeLoan("并购贷款");
                break;
            case R.id.loan_title7:
                changeLoan("代办股权转让");
                break;
            case R.id.loan_title8:
                changeLoan("境内外上市");
                break;
            case R.id.loan_title9:
                changeLoan("集合信托");
                break;
            case R.id.loan_title10:
                changeLoan("承兑汇票");
                break;
            case R.id.loan_title11:
                changeLoan("票据贴现");
                break;
            case R.id.loan_title12:
                changeLoan("长期债券");
                break;
            case R.id.loan_title13:
                changeLoan("中期债券");
                break;
            case R.id.loan_title14:
                changeLoan("短期债券");
                break;
            case R.id.loan_title15:
                changeLoan("小额贷款");
                break;
            case R.id.loan_title16:
                changeLoan("信用保险和贸易融资");
                break;
            case R.id.loan_title17:
                changeLoan("担保贷款");
                break;
            case R.id.loan_title18:
                changeLoan("信用贷款");
                break;
            case R.id.loan_title19:
                changeLoan("短期流动资金贷款");
                break;
            case R.id.loan_title20:
                changeLoan("中期贷款");
                break;
            case R.id.loan_title21:
                changeLoan("信用证开证保证金担保");
                break;
            // The amount ranges map to codes 75, 76 and 71, in that order.
            case R.id.loanPrice1:
                changePrice("0-100万");
                break;
            case R.id.loanPrice2:
                changePrice("100-300万");
                break;
            case R.id.loanPrice3:
                changePrice("300-1000万");
                break;
            case R.id.enterprise:
                changeObject("企业");
                break;
            case R.id.nonEnterprise:
                changeObject("个人");
                break;
            case R.id.nonHome:
                changeObject("家庭");
                break;
            case R.id.nonEGeTi:
                changeObject("个体商户");
                break;
            case R.id.policy:
                changePolic("政策性融资");
                break;
            case R.id.nonPolicy:
                changePolic("非政策性融资");
                break;
            default:
                break;
        }
    }

    /**
     * A touch that reaches any popup's root view closes whichever popup is open. All six arrows
     * are reset because the field does not record which selector opened it. Returning false leaves
     * the touch unconsumed, so the touched view still handles it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            finImg1.setImageResource(R.mipmap.antitri);
            finImg2.setImageResource(R.mipmap.antitri);
            finImg3.setImageResource(R.mipmap.antitri);
            finImg4.setImageResource(R.mipmap.antitri);
            finImg5.setImageResource(R.mipmap.antitri);
            finImg6.setImageResource(R.mipmap.antitri);
            popupWindow = null;
        }
        return false;
    }
}
