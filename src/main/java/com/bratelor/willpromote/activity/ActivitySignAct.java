/*
 * Signs the user up for an activity whose JSON and a count arrive as intent extras and are shown
 * on screen. The user fills in five text fields, and a tap on the commit view validates them and
 * posts an ActivityJionEnterprise to the jion endpoint. The shared StringCallback shows a progress
 * HUD while the request runs. On success it marks the result OK and closes the screen after one
 * second. initAfter must run before a submit, because it sets data and mSVProgressHUD, which
 * onClick and the callback use.
 */
package com.bratelor.willpromote.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.ActivityJionEnterprise;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;

import okhttp3.Call;
import okhttp3.Request;

public class ActivitySignAct extends BaseActivity {

    @Bind(R.id.tv_count)
    TextView tvCount;//号码
    @Bind(R.id.tv_date)
    TextView tvDate;//日期
    @Bind(R.id.tv_activity_name)
    TextView tvActivityName;//名称
    @Bind(R.id.tv_commit)
    TextView tvCommit;//提交
    @Bind(R.id.et_name)
    EditText etName;//姓名
    @Bind(R.id.et_phone)
    EditText etPhone;//电话
    @Bind(R.id.et_job)
    EditText etJob;//职位
    @Bind(R.id.et_address)
    EditText etAddress;//通信地址
    @Bind(R.id.et_email)
    EditText etEmail;//电子邮箱
    private SVProgressHUD mSVProgressHUD;

    private String count;
    /**
     * Parsed from the data extra. The keys beginTime and title are shown, and id becomes the
     * activity id on submit.
     */
    private JSONObject data;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initAfter() {
        // Expects the extra to be a JSON object string; the count extra is shown as given, without
        // parsing.
        data = JSON.parseObject(getIntent().getStringExtra("data"));
        count = getIntent().getStringExtra("count");
        mSVProgressHUD = new SVProgressHUD(this);
        tvCount.setText(count);
        tvDate.setText(data.getString("beginTime"));
        tvActivityName.setText(data.getString("title"));
    }

    @OnClick(R.id.tv_commit)
    protected void onClick(View view) {
        // Only the commit view is handled; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tv_commit:
                // Values are trimmed, so a field holding only spaces, such as "  ", becomes "" and
                // counts as empty below.
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String job = etJob.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String email = etEmail.getText().toString().trim();

                // Checks stop at the first empty field, in the order name, phone, job, address,
                // email. A request is sent only when all five hold text.
                if (name.isEmpty()) {
                    T.showShort(this, "请输入姓名");
                } else if (phone.isEmpty()) {
                    T.showShort(this, "请输入电话");
                } else if (job.isEmpty()) {
                    T.showShort(this, "请输入职位");
                } else if (address.isEmpty()) {
                    T.showShort(this, "请输入通信地址");
                } else if (email.isEmpty()) {
                    T.showShort(this, "请输入电子邮箱地址");
                } else {
                    ActivityJionEnterprise entity = new ActivityJionEnterprise();
                    entity.setActivityId(data.getInteger("id"));
                    entity.setJionName(name);
                    entity.setJionPhone(phone);
                    entity.setJionOffice(job);
                    entity.setEnterpriseAddress(address);
                    entity.setJionEmail(email);
                    NetworkController.postObject("ecpa/activity/app/jion.json",entity,callback);
                }
                break;
        }
    }

    /**
     * The callback bodies read mSVProgressHUD and the views when they run, not when this field is
     * initialised, so they work as long as initAfter has already run.
     */
    private StringCallback callback = new StringCallback() {

        @Override
        public void onBefore(Request request) {
            mSVProgressHUD.showWithStatus("载入中...");
        }

        @Override
        public void onAfter() {
            mSVProgressHUD.dismiss();
        }

        @Override
        public void onError(Call call, Exception e) {

            // The commit view stays clickable here, so the user can submit again.
            T.showShort(ActivitySignAct.this, "报名失败");
        }

        @Override
        public void onResponse(String response) {
            // Disabling the commit view stops a second sign-up during the one-second wait before
            // finish.
            tvCommit.setClickable(false);
            T.showShort(ActivitySignAct.this, "报名成功");
            L.i("activity_sign", response);
            // RESULT_OK tells the caller the sign-up went through, and finish then runs 1000 ms
            // after the success message.
            setResult(RESULT_OK);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    };

}
