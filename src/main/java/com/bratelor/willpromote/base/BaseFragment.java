/*
 * Base fragment that builds its view through a fixed sequence: loadViewLayout, then initData, then
 * setFragmentLogic. ButterKnife binding runs both before and after these steps, each time against
 * the host activity rather than the returned view. Clicks registered with this fragment go to
 * onClickEvent, and every hook except loadViewLayout defaults to doing nothing.
 */
package com.bratelor.willpromote.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(getActivity());
        return initView(inflater, container);
    }

    //初始化view
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Subclasses must return the inflated view here; initData and setFragmentLogic run only
        // after it exists.
        View pView = loadViewLayout(inflater, container);    //通过布局文件加载视图
        initData();                 //初始化数据
        setFragmentLogic(); //加载监听器
        ButterKnife.bind(getActivity()); //绑定View，即实例化这些代码里的view
        return pView;
    }

    /**
     * 绑定布局文件
     *
     * @param inflater
     * @param container
     */
    protected abstract View loadViewLayout(LayoutInflater inflater, ViewGroup container);

    /**
     * 设置初始化数据
     */
    protected void initData() {
    }

    /**
     * 设置监听器
     */
    protected void setFragmentLogic() {
    }

    @Override
    public void onClick(View v) {
        // Subclasses override onClickEvent rather than onClick.
        onClickEvent(v);
    }

    /**
     * 设置点击事件
     *
     * @param v
     */
    protected void onClickEvent(View v) {

    }


}
