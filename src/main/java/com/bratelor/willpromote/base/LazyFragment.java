/*
 * Runs onFirstUserVisible at most once per fragment instance. It fires when the view exists and
 * the visible hint is true, after whichever of the two happens last. onViewCreated and
 * setUserVisibleHint both go through checkFirstVisible.
 */
package com.bratelor.willpromote.base;

import android.os.Bundle;
import android.view.View;

/**
 * 懒加载Fragment：第一次对用户可见且view已创建时调用onFirstUserVisible
 */
public abstract class LazyFragment extends BaseFragment {

    private boolean isPrepared;
    private boolean isFirstVisible = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkFirstVisible();
        }
    }

    private void checkFirstVisible() {
        if (isPrepared && isFirstVisible && getUserVisibleHint()) {
            // The flag is cleared before the callback runs, so a hint change arriving during
            // onFirstUserVisible cannot trigger it again.
            isFirstVisible = false;
            onFirstUserVisible();
        }
    }

    /**
     * 第一次对用户可见时调用
     */
    public abstract void onFirstUserVisible();
}
