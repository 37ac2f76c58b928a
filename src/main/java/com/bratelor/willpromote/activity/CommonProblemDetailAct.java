/*
 * Shows one common question passed in from the list screen: initAfter reads the CommonQuestion
 * stored under the "data" intent extra and writes its question, its time formatted as yyyy-MM-dd
 * HH:mm:ss, and its answer into the three bound views.
 */
package com.bratelor.willpromote.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.modle.CommonQuestion;

import java.text.SimpleDateFormat;

public class CommonProblemDetailAct extends BaseActivity {
    @Override
    protected int getLayoutResource() {
        return R.layout.common_problem_detail;
    }

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;

    private CommonQuestion data;

    @Override
    protected void initAfter() {

        // The extra must be present, because the following lines call methods on it directly.
        data = (CommonQuestion) this.getIntent().getSerializableExtra("data");
        tvTitle.setText(data.getQuestion());
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(data.getQuestion_time()));
        tvContent.setText(data.getAnswer());
    }

    @OnClick(R.id.iv_back)
    void onBackClick(View v) {
        // Both the back icon and the system back action leave this screen the same way.
        onBackPressed();
    }

}
