/*
 * Lets the user send a titled message about a product to a recipient chosen by the calling screen.
 * initAfter creates the progress overlay and then reads the intent extras. A tap on the send
 * control checks that the title and content are not empty, shows the overlay and posts the
 * message; the shared callback then hides the overlay again. Any response closes the screen, while
 * an error keeps it open with the entered text still in place.
 */
package com.bratelor.willpromote.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 征信产品详情界面
 */
public class CredProductDetailedAct extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.credDetai_back)
    ImageView credDetai_back;
    @Bind(R.id.addInformation)
    TextView addInformation;
    @Bind(R.id.addUsername)
    TextView addUsername;
    @Bind(R.id.addTitle)
    EditText addTitle;
    @Bind(R.id.addContoet)
    EditText addContoet;
    /**
     * Recipient name from the "rec" extra, shown in addUsername and sent as recipients.
     */
    String rec;
    String recipientJbPk;
    int proId;
    String proType;

    /**
     * Must exist before any send, since both callback branches dismiss it.
     */
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected int getLayoutResource() {
        return R.layout.cred_product_detailed;
    }

    @Override
    protected void initAfter() {

        mSVProgressHUD = new SVProgressHUD(this);

        initViews();
    }

    public void initViews() {
        rec = getIntent().getStringExtra("rec");
        recipientJbPk = getIntent().getStringExtra("jbk");
        L.d("金融咨询情-jbpk==", "" + recipientJbPk);

        // Defaults to 0 when the caller passes no "proId" extra.
        proId = getIntent().getIntExtra("proId", 0);

        proType = getIntent().getStringExtra("productType");

        addUsername.setText(rec);
    }

    /**
     * Every value is prefixed with "", so a missing extra or login field is sent as the text
     * "null". The state is always "0", and the author fields come from LoginAct's static name and
     * spk.
     */
    public void initData() {

        Map<String, String> param = new HashMap<>();
        param.put("author", "" + LoginAct.name);
        param.put("author_jb_pk", "" + LoginAct.spk);
        param.put("recipients", "" + rec);
        param.put("title", "" + addTitle.getText().toString());
        param.put("content", "" + addContoet.getText().toString());
        param.put("state", "0");
        param.put("recipients_jb_pk", "" + recipientJbPk);
        param.put("product_id", "" + proId);
        param.put("product_type", "" + proType);
        NetworkController.postObject("ecpa/information/addInformation.json", param, addInformations);
    }

    /**
     * Shared by every send from this screen; it runs on the response to initData's post.
     */
    StringCallback addInformations = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            mSVProgressHUD.dismiss();
            L.e("===---onError", e.getMessage(), e);
            T.showShort(CredProductDetailedAct.this, "发送失败");
        }

        @Override
        public void onResponse(String response) {
            mSVProgressHUD.dismiss();
            L.e("===---onResponse", response);

            // Any response body counts as success here; the text is only logged, not checked.
            T.showShort(CredProductDetailedAct.this, "发送成功");

            CredProductDetailedAct.this.finish();

        }
    };

    @OnClick({R.id.credDetai_back, R.id.addInformation})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.credDetai_back:
                this.finish();
                break;

            case R.id.addInformation:

                // length() counts characters, so a title of only spaces passes this check, while
                // an empty title stops the send before the overlay appears.
                if (addTitle.length() <= 0) {

                    T.showShort(CredProductDetailedAct.this, "标题不可为空");
                } else if (addContoet.length() <= 0) {

                    T.showShort(CredProductDetailedAct.this, "内容不可为空");
                } else {

                    // The overlay is shown before the request so that the callback always has one
                    // to dismiss.
                    mSVProgressHUD.showWithStatus("提交中...");

                    initData();
                }

                break;

            default:
                break;
        }

    }

}
