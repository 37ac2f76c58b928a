/*
 * Shows CreditService_Finance_CreditFra full screen under a back icon. initAfter wires the icon to
 * onClick, which finishes the activity, and places the fragment into R.id.setLoan_content.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.frag.CreditService_Finance_CreditFra;

/**
 * 融资信贷（首页轮播图入口），页面内容为 CreditService_Finance_CreditFra
 */
public class SetLoanAct extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutResource() {
        return R.layout.set_loan;
    }

    @Override
    protected void initAfter() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        // replace rather than add, so the container ends up holding just this one fragment each
        // time initAfter runs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.setLoan_content, new CreditService_Finance_CreditFra())
                .commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
