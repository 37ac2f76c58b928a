/*
 * Lets the user add a credit report product, or edit an existing one when the update extra is "1",
 * and posts the form to the addCredit or updateCredit endpoint. initAfter wires the views, fills
 * the form from intent extras in edit mode and builds paramMap, which maps the three report labels
 * to product codes. A popup opened from the addreportcredit row lets the user pick a label.
 * changeType turns that label into the code held in addCreditType, and onTouch closes the popup
 * when its content is touched. Submitting shows a progress HUD, and the shared addcredit callback
 * dismisses it and then either shows an error or closes the screen.
 */
package com.bratelor.willpromote.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class AddPeportCreditAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    //添加信用报告活动
    @Bind(R.id.mAddReportBack)
    ImageView mAddReportBack;
    @Bind(R.id.addGoCredit)
    TextView addGoCredit;
    @Bind(R.id.addCreditTitle)
    TextView tv_type;
    @Bind(R.id.addreportcredit)
    LinearLayout addreportcredit;
    @Bind(R.id.addCreditPrice)
    EditText addCreditPrice;
    @Bind(R.id.addCreditArea)
    EditText addCreditArea;
    @Bind(R.id.addCreditDesc)
    EditText addCreditDesc;
    @Bind(R.id.addCreditUse)
    EditText addCreditUse;
    @Bind(R.id.addCreditFlow)
    EditText addCreditFlow;
    @Bind(R.id.addComName)
    TextView addComName;
    @Bind(R.id.addReport)
    ImageView addReport;
    @Bind(R.id.creditTitles)
    TextView creditTitles;//标头
    /**
     * Inflated once in initViews and reused every time the popup opens; its three items are
     * popup_tv_v1 to popup_tv_v3.
     */
    private View view_CredittypePopup;
    private TextView popup_tv_v1;
    private TextView popup_tv_v2;
    private TextView popup_tv_v3;
    /**
     * Set when the type row is tapped; changeType and onTouch set it back to null after dismissing
     * it.
     */
    private PopupWindow popupWindow;
    /**
     * Product type code sent as product_type. It starts at "1", or at the stored type in edit mode,
     * and is changed by changeType.
     */
    private String addCreditType = "1";
    private SVProgressHUD mSVProgressHUD;
    /**
     * Maps each report label shown in the popup to the code sent as product_type, for example
     * "深度征信报告" to "2".
     */
    private Map<String, String> paramMap;
    //修改
    private String update;
    /**
     * The id of the product being edited. getIntExtra gives 0 when the id extra is absent, and
     * requestReviseCredit sends this value as id.
     */
    private int productId;
    private String credit_type;
    private String product_type;
    private String product_desc;
    private String product_use;
    private String product_flow;
    private String product_price;
    private String product_area;
    private String organization_name;

    @Override
    protected int getLayoutResource() {
        return R.layout.add_report_credit;
    }

    @Override
    protected void initAfter() {

        // initViews runs first because it inflates the popup and attaches listeners to the bound
        // views.
        initViews();

        update = getIntent().getStringExtra("update");
        if ("1".equals(update)) {
            creditTitles.setText("修改产品");
            addGoCredit.setText("确定修改");
            productId = getIntent().getIntExtra("id", 0);
            // In edit mode every one of these string extras must be present, because trim is
            // called on each result.
            credit_type = getIntent().getStringExtra("credit_type").trim();
            product_type = getIntent().getStringExtra("product_type").trim();
            // Starting addCreditType from the stored code means an edit that never opens the popup
            // resubmits the same product type.
            addCreditType = product_type;
            product_desc = getIntent().getStringExtra("product_desc").trim();
            product_use = getIntent().getStringExtra("product_use").trim();
            product_flow = getIntent().getStringExtra("product_flow").trim();
            product_price = getIntent().getStringExtra("product_price").trim();
            product_area = getIntent().getStringExtra("product_area").trim();
            organization_name = getIntent().getStringExtra("organization_name").trim();

            tv_type.setText(product_type);
            // Codes "1" to "3" are shown as their labels, and any other code shows the text
            // "null", while addCreditType keeps the raw code.
            if (product_type.equals("1")) {
                tv_type.setText("信用评级报告");
            } else if (product_type.equals("2")) {
                tv_type.setText("深度征信报告");
            } else if (product_type.equals("3")) {
                tv_type.setText("标准征信报告");
            }else
                {
                tv_type.setText("null");
            }
            addComName.setText(organization_name);
            addCreditPrice.setText(product_price);
            addCreditArea.setText(product_area);
            addCreditDesc.setText(product_desc);
            addCreditUse.setText(product_use);
            addCreditFlow.setText(product_flow);

        } else {
            addGoCredit.setText("确定添加");
        }


        // paramMap is built here, after the edit branch, and is only read by changeType from
        // clicks, so it exists before any lookup.
        mSVProgressHUD = new SVProgressHUD(this);
        paramMap = new HashMap<>();
        paramMap.put("信用评级报告", "1");
        paramMap.put("深度征信报告", "2");
        paramMap.put("标准征信报告", "3");
        // This runs after both branches, so the company name shown, and later sent as
        // organization_name, is LoginAct.name in either mode. It replaces the value set from the
        // extras.
        addComName.setText(LoginAct.name);

    }

    public void initViews() {
        // The popup layout is inflated without a parent and kept for each later PopupUtil.popup
        // call.
        view_CredittypePopup = LayoutInflater.from(this).inflate(R.layout.retation_type_popwindow, null);
        mAddReportBack.setOnClickListener(this);
        popup_tv_v1 = (TextView) view_CredittypePopup.findViewById(R.id.reputation_popitem_v1);
        popup_tv_v2 = (TextView) view_CredittypePopup.findViewById(R.id.reputation_popitem_v2);
        popup_tv_v3 = (TextView) view_CredittypePopup.findViewById(R.id.reputation_popitem_v3);

        popup_tv_v1.setOnClickListener(this);
        popup_tv_v2.setOnClickListener(this);
        popup_tv_v3.setOnClickListener(this);

        addreportcredit.setOnClickListener(this);
        addGoCredit.setOnClickListener(this);
        // Touches on the popup content reach onTouch, which closes the popup.
        view_CredittypePopup.setOnTouchListener(this);
    }

    /**
     * Takes a popup label, for example "标准征信报告", and stores its code "3" from paramMap. It needs
     * popupWindow to be non-null, since it dismisses it and then clears the reference.
     */
    private void changeType(String type) {
        addCreditType = paramMap.get(type);
        tv_type.setText(type);
        popupWindow.dismiss();
        addReport.setImageResource(R.mipmap.antitri);
        popupWindow = null;
    }

    /**
     * Shared by the add and revise requests. onClick shows the HUD before each request, and both
     * outcomes dismiss it here; any response body, whatever it holds, closes the screen.
     */
    StringCallback addcredit = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            L.e("onError===", e.getMessage(), e);
            mSVProgressHUD.dismiss();
            T.showShort(AddPeportCreditAct.this, "访问网络失败");
        }

        @Override
        public void onResponse(String response) {
            L.d("onResponse===", "" + response);
            mSVProgressHUD.dismiss();
            finish();
        }
    };

    private void requestAddCredit() {
        // Every text value is read at send time. credit_type is always "2", and product_type is
        // the code from addCreditType, not the label.
        Map<String, String> param = new HashMap<>();
        param.put("credit_type", "2");
        param.put("product_type", addCreditType);
        param.put("product_desc", "" + addCreditDesc.getText().toString());
        param.put("product_use", "" + addCreditUse.getText().toString());
        param.put("product_flow", "" + addCreditFlow.getText().toString());
        param.put("product_price", "" + addCreditPrice.getText().toString());
        param.put("product_area", "" + addCreditArea.getText().toString());
        param.put("organization_name", "" + addComName.getText().toString());
        L.d("organization_name==", "" + addComName);
        NetworkController.postObject("ecpa/creditS/addCredit", param, addcredit);
    }

    private void requestReviseCredit() {
        //修改信用
        Map<String, String> param = new HashMap<>();
        // Sends the same fields as requestAddCredit plus id; onClick makes no empty-field checks
        // before this request.
        param.put("id", "" + productId);
        param.put("credit_type", "2");
        param.put("product_type", addCreditType);
        param.put("product_desc", "" + addCreditDesc.getText().toString());
        param.put("product_use", "" + addCreditUse.getText().toString());
        param.put("product_flow", "" + addCreditFlow.getText().toString());
        param.put("product_price", "" + addCreditPrice.getText().toString());
        param.put("product_area", "" + addCreditArea.getText().toString());
        param.put("organization_name", "" + addComName.getText().toString());
        NetworkController.postObject("ecpa/creditS/updateCredit/", param, addcredit);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mAddReportBack:
                finish();
                break;
            case R.id.addreportcredit:
                // Opens the popup anchored at tv_type and switches the arrow to antitri_s;
                // changeType or onTouch switch it back to antitri.
                popupWindow = PopupUtil.popup(view_CredittypePopup, tv_type);
                addReport.setImageResource(R.mipmap.antitri_s);
                break;
            case R.id.reputation_popitem_v1:
                changeType("信用评级报告");
                break;
            case R.id.reputation_popitem_v2:
                changeType("深度征信报告");
                break;
            case R.id.reputation_popitem_v3:
                changeType("标准征信报告");
                break;
            case R.id.addGoCredit:
                // Edit mode asks for confirmation first, and only the positive button shows the
                // HUD and sends the revise request.
                if ("1".equals(update)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示!");
                    builder.setMessage("确定要修改吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mSVProgressHUD.showWithStatus("修改中...");
                            requestReviseCredit();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();

                } else {
                    // Add mode checks price, area, description, use and flow in that order.
                    // length() is the text length, so a field holding only spaces counts as
                    // filled. Each break leaves the switch at the first empty field, so no request
                    // is sent.
                    if (addCreditPrice.length() <= 0) {
                        T.showShort(this, "还有未填写");
                        break;
                    } else if (addCreditArea.length() <= 0) {
                        T.showShort(this, "还有未填写");
                        break;
                    } else if (addCreditDesc.length() <= 0) {
                        T.showShort(this, "还有未填写");
                        break;
                    } else if (addCreditUse.length() <= 0) {
                        T.showShort(this, "还有未填写");
                        break;
                    } else if (addCreditFlow.length() <= 0) {
                        T.showShort(this, "还有未填写");
                        break;
                    }
                    mSVProgressHUD.showWithStatus("提交中...");
                    requestAddCredit();
                }
                break;
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Closes the popup only if it is showing, then restores the arrow image and clears the
        // reference. Returning false leaves the touch unconsumed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            addReport.setImageResource(R.mipmap.antitri);
            popupWindow = null;
        }
        return false;
    }

}
