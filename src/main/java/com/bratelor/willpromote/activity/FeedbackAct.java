/*
 * Feedback screen: when the commit button is pressed, it reads nickname, phone and content from
 * three text fields, trims them, and posts them to a feedback endpoint through NetworkController.
 * A progress HUD created in initAfter shows while the request is in flight. On error the HUD is
 * dismissed and a short failure toast appears. On success the HUD shows a success state for one
 * second, then it is dismissed and the activity finishes. initAfter must run before any click,
 * because it registers the listener and creates the HUD that the callbacks use.
 */
package com.bratelor.willpromote.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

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
import okhttp3.Request;

/**
 * 反馈意见
 *
 */
public class FeedbackAct extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.bt_commit)
    Button btCommit;

    /**
     * Created in initAfter and used by all three request callbacks, so it must exist before the
     * commit button can be pressed.
     */
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initAfter() {
        mSVProgressHUD = new SVProgressHUD(this);
        btCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:
                // Values are trimmed but not validated, so blank fields go out as empty strings.
                String nickname = etNickname.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String content = etContent.getText().toString().trim();

                // Keys are the request parameter names the endpoint receives, each paired with one
                // trimmed field value.
                Map<String, String> params = new HashMap<>();
                params.put("contactsName", nickname);
                params.put("contactsPhone", phone);
                params.put("content", content);

                NetworkController.postObject("ecpa/feedback/app/submit.json", params, new StringCallback() {
                    @Override
                    public void onBefore(Request request) {
                        // Runs before the request is sent, so the HUD is already showing while it
                        // is in flight.
                        mSVProgressHUD.showWithStatus("提交中...");
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The HUD is dismissed before the toast so the failure message is not
                        // covered.
                        mSVProgressHUD.dismiss();
                        L.e("意见反馈onError", e.getMessage(), e);
                        T.showShort(FeedbackAct.this, "提交失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        L.i("意见反馈onError", response);
                        mSVProgressHUD.showSuccessWithStatus("提交成功");
                        // The Handler posts to the looper of the thread running this callback; the
                        // one-second delay keeps the success state visible before finish closes
                        // the screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismiss();
                                finish();
                            }
                        }, 1000);
                    }
                });
                break;
            default:
                break;
        }
    }
}
