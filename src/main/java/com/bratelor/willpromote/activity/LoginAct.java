/*
 * Login screen: a tap on the login button checks that both fields are non-empty, shows a progress
 * overlay, and posts a User built from the two fields to "applogin.json" with loginCallback. On a
 * reply, the callback parses the company name, SPK, type and end time into the public static
 * fields. It then records the user on the application and through SharedPreferencesUtil, opens
 * MainActivity with "tabBtn" set to 3 and closes this screen. On a network error it clears the
 * saved user and shows a failure toast. The progress overlay is created in initViews and dismissed
 * on both callback paths.
 */
package com.bratelor.willpromote.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.MainActivity;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.base.BaseApplication;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.User;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.SharedPreferencesUtil;
import com.bratelor.willpromote.util.T;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 登录
 */
public class LoginAct extends BaseActivity implements View.OnClickListener {

    private static final String TAG_LOGIN = "LoginAct Login";
    @Bind(R.id.et_username)
    EditText et_username;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.tv_login)
    TextView tv_login;
    private boolean isExit = false;
    private BaseApplication application;
    private User user;
    private SVProgressHUD mSVProgressHUD;
    private SharedPreferences preferencesName;
    private SharedPreferences.Editor editor;
    /**
     * Public and static so values from the last parsed login reply can be read without an
     * instance; they stay null until onResponse gets that far.
     */
    public static String name;
    public static String spk;
    public static String limitedtime;
    public static String limitedflag;

    /**
     * Both paths dismiss the overlay shown in onClick before doing anything else.
     */
    StringCallback loginCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            mSVProgressHUD.dismiss();
            SharedPreferencesUtil.clearUser(LoginAct.this);
            T.showShort(LoginAct.this, "登录失败");
        }

        @Override
        public void onResponse(String response) {
            L.d("response=====", response + "");
            mSVProgressHUD.dismiss();
            preferencesName = getSharedPreferences("phone", MODE_PRIVATE);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The reply must hold an "objectMap" object with ComName, SPK, Type and EndTime.
                // If any key is missing, a JSONException is thrown and the catch below shows the
                // failure toast; the screen stays open.
                JSONObject objs = jsonObject.getJSONObject("objectMap");
                String comname = objs.getString("ComName");
                String spkValue = objs.getString("SPK");
                String flag = objs.getString("Type");
                String time = objs.getString("EndTime");
                editor = preferencesName.edit();
                editor.putString("ConName", comname);
                editor.putString("SPK", spkValue);
                editor.putString("limited_time", time);
                editor.putString("limited_flag", flag);
                // getString returns the value stored under the key, falling back to the freshly
                // parsed value when the key has none.
                name = preferencesName.getString("ConName", comname);
                spk = preferencesName.getString("SPK", spkValue);
                limitedtime = preferencesName.getString("limited_time", time);
                limitedflag = preferencesName.getString("limited_time", flag);
                //更新登录信息
                getBaseApplication().setUser(user);
                //持久化信息
                SharedPreferencesUtil.saveUser(LoginAct.this, user);
                //跳转到主页面
                Intent intent = new Intent(LoginAct.this, MainActivity.class);
                intent.putExtra("tabBtn", 3);
                startActivity(intent);
                finish();
            } catch (JSONException e) {
                // Unlike onError, this path leaves any saved user untouched and keeps the screen
                // open so the login can be retried.
                e.printStackTrace();
                T.showShort(LoginAct.this, "登录失败");
            }
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.login;
    }

    @Override
    protected void initAfter() {
        initViews();
    }

    public void initViews() {
        application = (BaseApplication) getApplication();
        application.addActivity(this);
        // Must run before onClick or either callback, because they call mSVProgressHUD without a
        // null check.
        mSVProgressHUD = new SVProgressHUD(this);
    }

    @Override
    @OnClick({R.id.tv_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // length() counts characters, so a field holding only spaces passes this check and
                // is sent as is.
                if (et_username.length() <= 0) {
                    T.showShort(this, "用户名不可为空");
                } else if (et_password.length() <= 0) {
                    T.showShort(this, "密码不可为空");
                } else {
                    mSVProgressHUD.showWithStatus("登录中...");
                    // Kept in the user field so onResponse can store this same object once the
                    // request returns.
                    user = new User(et_username.getText().toString(), et_password.getText().toString());
                    NetworkController.postObject("applogin.json", user, loginCallback);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fills the username field from the "username" extra of any returned result, whatever the
        // request code.
        L.d("result", "收到结果" + resultCode + data.getStringExtra("username"));
        et_username.setText(data.getStringExtra("username"));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
