package com.bratelor.willpromote.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutResource is called once, before the content view is set, so subclasses may
        // request window features inside it (StartAct does).
        setContentView(getLayoutResource());
        ButterKnife.bind(this);
        initAfter();
    }

    /**
     * 布局文件id
     */
    protected abstract int getLayoutResource();

    /**
     * 绑定view之后的初始化
     */
    protected abstract void initAfter();

    public BaseApplication getBaseApplication() {
        return (BaseApplication) getApplication();
    }
}
