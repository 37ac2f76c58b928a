/*
 * Lists financial-service rows in an XListView, fetching each page with a GET whose path carries
 * the page number. Refresh and load-more both run initData against the shared page counter. The
 * isaddall flag tells the single callback whether the rows answer a refresh or a load-more. The
 * counter moves on when a request is sent and moves back after a failed load-more.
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
import com.bratelor.willpromote.adapter.LetterFinanceAda;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.entity.FinancialServiceEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.DateUtilsl;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;
import com.bratelor.willpromote.view.XListView;

import java.util.List;

import okhttp3.Call;

/**
 * 金融服务列表，支持刷新和加载更多
 */
public class Letter_FinanceFra extends BaseFragment implements XListView.IXListViewListener {
    private XListView mListView;
    private LetterFinanceAda mAdapter;
    private List<FinancialServiceEnt.RowsBean> mList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.letterpromote_finance, null);
        mListView = (XListView) layout.findViewById(R.id.mian_LetterFinanceList);
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(true);
        // Asks for page 1 right away; isaddall is still true, so if this fails the counter is
        // rolled back to 1.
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
        // The page number sits in the path; refresh starts again from page 1.
        NetworkController.getObject("ecpa/financial/app/index/" + page++ + "/query.json", "", letterFinance);
    }

    StringCallback letterFinance = new StringCallback() {
        //网络请求失败
        @Override
        public void onError(Call call, Exception e) {
            T.showShort(getActivity(), "访问网络失败");
            mListView.stopRefresh();
            mListView.stopLoadMore();
            // Undoes the increment from initData only for load-more, so the next attempt repeats
            // the same page; a failed refresh is not rolled back.
            if (isaddall) page--;
        }

        //返回成功的json
        @Override
        public void onResponse(String response) {
            L.d("onResponse===", "" + response);
            // The body is parsed directly as a JSON array of rows, with no wrapping object around
            // it.
            mList = JSON.parseArray(response, FinancialServiceEnt.RowsBean.class);

            // The adapter is created once, on the first successful response; later pages go
            // through fresh with the current isaddall.
            if (mAdapter == null) {
                mAdapter = new LetterFinanceAda(getActivity(), mList);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.fresh(mList, isaddall);
            }

            // Fewer than 20 rows means no further page, so pull-to-load is disabled, e.g. 12 rows
            // turns it off; 20 or more keeps it on.
            if (mList.size() < 20) {
                mListView.setPullLoadEnable(false);
                onLoad();
            } else {
                mListView.setPullLoadEnable(true);
                onLoad();
            }
        }
    };
    /**
     * Read by the callback after the request completes, so onRefresh and onLoadMore must set it
     * before calling initData.
     */
    private boolean isaddall = true;// true:loadmore  flase:refresh

    private int page = 1;

    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime(DateUtilsl.getCurrentTime());
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before initData makes the refresh request page 1, and the counter then
        // stands at 2 for the next load-more.
        page = 1;
        isaddall = false;
        initData();
    }

    @Override
    public void onLoadMore() {

        isaddall = true;
        initData();
    }
}
