/*
 * Shows a paged list of credit-service recommendations in an XListView, fetching each page by POST
 * with the page number appended to the path. Pull-to-refresh starts again at page 1 and load-more
 * asks for the next page. Both go through initData and one shared callback, and the isaddall flag
 * tells that callback which kind of request it is answering. The page counter moves on when a
 * request is sent and moves back after a failed load-more, so the same page is tried again next
 * time.
 */
package com.bratelor.willpromote.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.adapter.CreditServiceCreditProAda;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.entity.SelectCreditEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.DateUtilsl;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;
import com.bratelor.willpromote.view.XListView;

import java.util.List;

import okhttp3.Call;

/**
 * 信用服务列表，支持刷新和加载更多
 */
public class Letter_CreditFra extends BaseFragment implements XListView.IXListViewListener {
    private XListView mListView;
    private List<SelectCreditEnt> mList;
    private CreditServiceCreditProAda mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.letterpromote_credit, null);
        mListView = (XListView) layout.findViewById(R.id.mian_LetterCreditList);
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(true);
        // Sends the first request as soon as the view exists; isaddall starts true, so this first
        // page is treated as a load-more.
        initData();
        return layout;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onClickEvent(View v) {

    }

    @Override
    public void initData() {
        NetworkController.postObject("ecpa/creditS/selectCreditRecommend/" + getPage(), "", selectCreditRecommend);
    }

    private boolean isaddall = true;// true:loadmore  flase:refresh

    private int page = 1;

    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime(DateUtilsl.getCurrentTime());
    }

    /**
     * Post-increment: returns the page to send now and leaves the counter one ahead, e.g. it
     * returns 1 and leaves 2.
     */
    protected Object getPage() {
        return page++;
    }

    @Override
    public void onRefresh() {
        page = 1;
        isaddall = false;
        initData();
    }

    @Override
    public void onLoadMore() {
        isaddall = true;
        initData();
    }

    StringCallback selectCreditRecommend = new StringCallback() {
        //网络请求失败

        @Override
        public void onError(Call call, Exception e) {
            L.e("首页信用服务-onError===", e.getMessage(), e);
            T.showShort(getActivity(), "访问网络失败");
            mListView.stopRefresh();
            mListView.stopLoadMore();
            // Only a failed load-more rolls the counter back, so the next pull asks for the same
            // page again; after a failed refresh the counter stays one past page 1, and the next
            // onRefresh resets it anyway.
            if (isaddall) page--;
        }

        //返回成功的json
        @Override
        public void onResponse(String response) {
            L.d("首页信用服务-onResponse===", "" + response);
            mList = JSON.parseArray(response, SelectCreditEnt.class);
            // The first successful response builds the adapter around this list; each later one
            // hands the list to fresh together with isaddall.
            if (mAdapter == null) {
                mAdapter = new CreditServiceCreditProAda(getActivity(), mList);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.fresh(mList, isaddall);
            }

            // A page with fewer than 20 rows is taken as the last one and pull-to-load is turned
            // off, e.g. 7 rows disables it while a full 20 keeps it on; both branches then stop
            // the indicators and stamp the refresh time.
            if (mList.size() < 20) {
                mListView.setPullLoadEnable(false);
                onLoad();
            } else {
                mListView.setPullLoadEnable(true);
                onLoad();
            }
        }
    };
}
