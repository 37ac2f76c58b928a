/*
 * Shows one message passed in as a JSON string in the "data" extra, with the "type" extra choosing
 * which keys fill the title and the HTML body. For the activity type it fills the event fields,
 * shows a progress HUD and starts two POST requests: the participant count and the check on
 * whether the user has already joined. Each success callback marks its slot in completedFlag, and
 * requestComplete reveals the activity panel and dismisses the HUD only once both slots are set. A
 * failure in either request cancels the other one and dismisses the HUD, so the panel stays
 * hidden. Tapping sign-up opens ActivitySignAct with the message and the count, and a RESULT_OK
 * from it closes this screen as well.
 */
package com.bratelor.willpromote.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 消息详情界面
 */
public class MessageDetailAct extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.webview)
    WebView webView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_contactor)
    TextView tvContactor;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_signup)
    TextView tvSignup;
    @Bind(R.id.ll_activity)
    LinearLayout llActivity;

    /**
     * Parsed from the intent in initAfter and serialized again when the sign-up screen is opened.
     */
    private JSONObject data;
    private int type;
    /**
     * Raw response body of the count request, passed on to the sign-up screen unparsed; it stays
     * null until that request succeeds.
     */
    private String count;

    private SVProgressHUD mSVProgressHUD;
    /**
     * Slot 0 is the count request and slot 1 is the join check; the array exists only for the
     * activity type.
     */
    private boolean[] completedFlag;
    private boolean signed;

    @Override
    protected int getLayoutResource() {
        return R.layout.message_detail;
    }

    @Override
    protected void initAfter() {
        data = JSON.parseObject(getIntent().getStringExtra("data"));
        // -1 is the default when the extra is absent; it matches no case, so title and content
        // stay null.
        type = getIntent().getIntExtra("type", -1);
        String title = null;
        String content = null;
        mSVProgressHUD = new SVProgressHUD(this);
        switch (type) {
            case MessageListAct.TYPE_ACTIVITY:
                title = data.getString("title");
                content = data.getString("activityContent");
                tvTime.setText(data.getString("beginTime"));
                tvAddress.setText(data.getString("activAddress"));
                tvContactor.setText(data.getString("contactPerson"));
                tvPhone.setText(data.getString("phone"));

                completedFlag = new boolean[2];
                completedFlag[0] = completedFlag[1] = false;

                // Dismissed either in requestComplete after both requests succeed, or in whichever
                // onError runs first.
                mSVProgressHUD.showWithStatus("载入中...");

                Map<String, String> param = new HashMap<>();
                // This map goes only to the join check; the count request carries the id in its
                // path instead, e.g. id 7 gives "ecpa/activity/app/7/jioncount.json".
                param.put("activityId", String.valueOf(data.getIntValue("id")));
                // Both calls are kept in fields so that each failure callback can cancel the other
                // request.
                countRequest = NetworkController.postObject(String.format("ecpa/activity/app/%s/jioncount.json", String.valueOf(data.getIntValue("id"))), null, countCallback);
                checkRequest = NetworkController.postObject("ecpa/activity/app/check/jion.json", param, checkCallback);
                break;
            // The information type sets neither value, so the title is set to null and the WebView
            // receives null content.
            case MessageListAct.TYPE_INFORMATION:
                break;
            case MessageListAct.TYPE_NOTICE:
                title = data.getString("company");
                content = data.getString("intro");
                break;
        }
        tvTitle.setText(title);
        // Content is loaded as an HTML string with no base URL, so the WebView renders the markup
        // from the message itself.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

    }

    private RequestCall countRequest;
    private RequestCall checkRequest;
    private StringCallback countCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            L.e("请求参与人数", "失败", e);
            // Cancels the sibling request so that its callback cannot complete the second flag and
            // reveal the panel after this failure.
            checkRequest.cancel();
            mSVProgressHUD.dismiss();
        }

        @Override
        public void onResponse(String response) {
            L.i("请求参与人数", response);
            count = response;
            requestComplete(0);
        }
    };

    private StringCallback checkCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            L.e("检查是否参加", "失败", e);
            countRequest.cancel();
            mSVProgressHUD.dismiss();
        }

        @Override
        public void onResponse(String response) {
            L.i("检查是否参加", response);
            JSONObject jsonObject = JSON.parseObject(response);
            // Only a flag of 200 means the user has not joined yet; any other value marks the
            // event as signed, renames the button and disables it.
            signed = !(jsonObject.getInteger("flag") == 200);
            if (signed) {
                tvSignup.setText("已报名");
            }
            tvSignup.setEnabled(!signed);
            requestComplete(1);
        }
    };

    /**
     * Flags may be set in either order: if the count arrives first the flags become [true, false]
     * and nothing shows; when the check then arrives they become [true, true], the panel appears
     * and the HUD closes.
     */
    private void requestComplete(int index) {
        completedFlag[index] = true;
        if (completedFlag[0] && completedFlag[1]) {
            llActivity.setVisibility(View.VISIBLE);
            mSVProgressHUD.dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_signup})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_signup:
                Intent intent = new Intent(this, ActivitySignAct.class);
                intent.putExtra("data", data.toJSONString());
                intent.putExtra("count", count);
                // The request code lets onActivityResult tell this result apart from any others.
                startActivityForResult(intent, REQUEST_SIGNUP);
                break;
        }
    }

    /**
     * Although it is an instance field declared below its use, a final int with a constant
     * initializer is a compile-time constant, so it can serve as a case label.
     */
    private final int REQUEST_SIGNUP = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_SIGNUP:
                // Any other result code, such as a back press on the sign-up screen, leaves this
                // detail screen open.
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
        }
    }
}
