/*
 * Shows three message categories (activity, notice and information) fetched from the server, and
 * opens a list screen for whichever row the user taps. initAfter posts up to three requests at
 * once and keeps each RequestCall so they can be cancelled. Each success callback stores its raw
 * response and sets its slot in queryCompleted. checkComplete reveals the content and dismisses
 * the loading HUD only once all three slots are set. Any single failure shows the network-lost
 * view and cancels every stored request, and onDestroy cancels whatever is still running.
 */
package com.bratelor.willpromote.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AnnouncementNoticeAct extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_back)
    ImageView mClose;
    @Bind(R.id.ll_load_fail)
    LinearLayout networkLost;
    @Bind(R.id.sv_content)
    ScrollView svContent;
    @Bind(R.id.ll_activity)
    LinearLayout llActivity;
    @Bind(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @Bind(R.id.tv_activity_content)
    TextView tvActivityContent;
    @Bind(R.id.ll_information)
    LinearLayout llInformation;
    @Bind(R.id.tv_information_title)
    TextView tvInformationTitle;
    @Bind(R.id.tv_information_content)
    TextView tvInformationContent;
    @Bind(R.id.ll_notice)
    LinearLayout llNotice;
    @Bind(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @Bind(R.id.tv_notice_content)
    TextView tvNoticeContent;
    private SVProgressHUD mSVProgressHUD;
    private List<RequestCall> requestCallList = new ArrayList<>();
    private String activityData;
    private String noticeData;
    private String informationData;
    /**
     * One flag per request, in the order activity, notice, information; the content view stays
     * hidden until all three are true.
     */
    private boolean[] queryCompleted = {false, false, false};

    @Override
    protected int getLayoutResource() {
        return R.layout.announcement_message;
    }

    @Override
    protected void initAfter() {
        initViews();
        // The HUD is created in initViews just above, so this call depends on that order.
        mSVProgressHUD.showWithStatus("加载中...");
        requestCallList.add(NetworkController.postObject("ecpa/notice/app/queryActivity.json", "", activityCallback));
        requestCallList.add(NetworkController.postObject("ecpa/notice/app/queryNotice.json", "", noticeCallback));
        // A value of -1 is mapped by the branch below to today's date.
        long lastQueryTime = SharedPreferencesUtil.getQueryInformationTime(this);
        // Only the day part is sent, so every query made on the same day carries the same
        // getinfo_time value.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time;
        if (lastQueryTime == -1) {
            time = format.format(new Date(System.currentTimeMillis()));
        } else {
            time = format.format(new Date(lastQueryTime));
        }
        Map<String, String> param = new HashMap<>();
        param.put("getinfo_time", time);
        // Without LoginAct.spk the information request is never sent, so its slot is marked done
        // here. Otherwise checkComplete would wait on it forever and the content would stay
        // hidden.
        if (LoginAct.spk != null) {
            requestCallList.add(NetworkController.postObject("ecpa/notice/app/queryInformation.json", param, informationCallback));
        } else {
            queryCompleted[2] = true;
        }
    }

    public void initViews() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.ll_activity, R.id.ll_information, R.id.ll_notice})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_activity:
                intent = new Intent(this, MessageListAct.class);
                // The row passes whatever the matching callback last stored; if that request has
                // not succeeded yet, the extra is null.
                intent.putExtra("data", activityData);
                intent.putExtra("type", MessageListAct.TYPE_ACTIVITY);
                startActivity(intent);
                break;
            case R.id.ll_information:
                intent = new Intent(this, MessageListAct.class);
                intent.putExtra("data", informationData);
                intent.putExtra("type", MessageListAct.TYPE_INFORMATION);
                startActivity(intent);
                break;
            case R.id.ll_notice:
                intent = new Intent(this, MessageListAct.class);
                intent.putExtra("data", noticeData);
                intent.putExtra("type", MessageListAct.TYPE_NOTICE);
                startActivity(intent);
                break;
        }
    }

    StringCallback activityCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            L.e("activityOnError", e.getMessage(), e);
            // Cancelling every call in the list stops the other requests as well, so one failure
            // ends the whole load. The HUD is dismissed here because the failed request's flag is
            // never set, so checkComplete cannot reach the all-true case.
            networkLost.setVisibility(View.VISIBLE);
            for (RequestCall call1 : requestCallList) {
                call1.cancel();
            }
            mSVProgressHUD.dismiss();
        }

        @Override
        public void onResponse(String response) {
            L.d("activityOnResponse", response);
            networkLost.setVisibility(View.GONE);
            queryCompleted[0] = true;
            checkComplete();
            activityData = response;
        }
    };

    StringCallback noticeCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            L.e("noticeOnError", e.getMessage(), e);
            networkLost.setVisibility(View.VISIBLE);
            for (RequestCall call1 : requestCallList) {
                call1.cancel();
            }
            mSVProgressHUD.dismiss();
        }

        @Override
        public void onResponse(String response) {
            L.d("noticeOnResponse", response);
            networkLost.setVisibility(View.GONE);
            queryCompleted[1] = true;
            checkComplete();
            noticeData = response;
        }
    };

    StringCallback informationCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            L.e("informationOnError", e.getMessage(), e);
            networkLost.setVisibility(View.VISIBLE);
            for (RequestCall call1 : requestCallList) {
                call1.cancel();
            }
            mSVProgressHUD.dismiss();
        }

        @Override
        public void onResponse(String response) {
            L.d("informationOnResponse", response);
            networkLost.setVisibility(View.GONE);
            // Only a successful information response reaches this SharedPreferencesUtil call; an
            // error leaves whatever getQueryInformationTime returns unchanged.
            SharedPreferencesUtil.queryInformation(AnnouncementNoticeAct.this);
            queryCompleted[2] = true;
            checkComplete();
            informationData = response;
        }
    };

    /**
     * synchronized serialises the read of all three flags across callbacks. The content is shown
     * by whichever callback sets the last missing flag.
     */
    private synchronized void checkComplete() {
        if (queryCompleted[0] && queryCompleted[1] && queryCompleted[2]) {
            mSVProgressHUD.dismiss();
            svContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls already cancelled by an error callback are skipped; the rest are cancelled so
        // pending requests stop when the screen closes.
        for (RequestCall call : requestCallList) {
            if (!call.getCall().isCanceled()) {
                call.cancel();
            }
        }
    }
}
