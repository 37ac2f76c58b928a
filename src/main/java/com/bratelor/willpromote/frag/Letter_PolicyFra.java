/*
 * Shows a paged list of policy news items in an XListView, fetching each page with a GET that
 * passes the page number as a query parameter. The first page loads when the view is created.
 * Pull-to-refresh restarts at page 1 and load-more asks for the next page, all through initData
 * and one shared callback. isaddall tells that callback whether the response answers a refresh or
 * a load-more, and the page counter steps back after a failed load-more.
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
import com.bratelor.willpromote.adapter.NewsAda;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.entity.NewsEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.DateUtilsl;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;
import com.bratelor.willpromote.view.XListView;

import java.util.List;

import okhttp3.Call;

public class Letter_PolicyFra extends BaseFragment implements XListView.IXListViewListener {
    private XListView mListView;
    private NewsAda mAdapter;
    private List<NewsEnt> mList;
    /**
     * Passed to NewsAda only when the adapter is first built.
     */
    private String title = "政策";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.letterpromote_policy, null);
        mListView = (XListView) layout.findViewById(R.id.mian_LetterPolicyList);
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(true);
        initData();
        return layout;
    }

    private boolean isaddall = true;// true:loadmore  flase:refresh

    /**
     * Page the next initData will send; initData leaves it one ahead, e.g. 2 once page 1 has been
     * requested.
     */
    private int page = 1;

    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime(DateUtilsl.getCurrentTime());
    }


    @Override
    public void onRefresh() {
        page = 1;
        // Set before initData so the callback sees a refresh when the response arrives.
        isaddall = false;
        initData();
    }

    @Override
    public void onLoadMore() {
        isaddall = true;
        initData();
    }

    @Override
    public void initData() {
        // The page number goes as a query parameter; refresh starts again from page 1.
        NetworkController.getObject("ecpa/host/policy.json?page=" + page++, "", letterPolicy);
    }

    //网络请求 政策信息
    StringCallback letterPolicy = new StringCallback() {
        //网络请求失败
        @Override
        public void onError(Call call, Exception e) {
            T.showShort(getActivity(), "访问网络失败");
            mListView.stopRefresh();
            mListView.stopLoadMore();
            // Only a failed load-more gives back the page number, so the same page is requested on
            // the next pull.
            if (isaddall) page--;
        }

        //返回成功的json
        @Override
        public void onResponse(String response) {
            L.d("onResponse===", "" + response);
            // Each response is parsed as a JSON array of NewsEnt; the first one creates the
            // adapter and later ones go through fresh with isaddall.
            mList = JSON.parseArray(response, NewsEnt.class);
            if (mAdapter == null) {
                mAdapter = new NewsAda(getActivity(), mList, title);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.fresh(mList, isaddall);
            }

            // Under 20 items marks the last page and disables pull-to-load, while a full page of
            // 20 keeps it on; either way the indicators stop and the refresh time is updated.
            if (mList.size() < 20) {
                mListView.setPullLoadEnable(false);
                onLoad();
            } else {
                mListView.setPullLoadEnable(true);
                onLoad();
            }
        }
    };

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onClickEvent(View v) {

    }
}
