/*
 * Loads one category of news articles page by page into a pull-to-refresh list, and shows a
 * network-lost panel when nothing has loaded yet. onRefresh and onLoadMore set the shared page and
 * isaddall fields and then call initData. The request is answered asynchronously by
 * newbeijingcity, which builds the adapter on the first success and passes later pages to its
 * fresh method together with isaddall. A reply with fewer than 20 items turns load-more off.
 */
package com.bratelor.willpromote.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.adapter.NewsAda;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.entity.NewsEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.DateUtilsl;
import com.bratelor.willpromote.view.XListView;

import java.util.List;

import okhttp3.Call;

public class New_BeijingCityFra extends BaseFragment implements XListView.IXListViewListener {
    private XListView mXListView;
    private LinearLayout networkLost;
    private NewsAda mAdapter;
    /**
     * True for load-more and false for refresh; it is passed to fresh and checked in onError. It
     * starts true, but the first response only builds the adapter and never reads it.
     */
    private boolean isaddall = true;
    /**
     * Next page to request, not the last one loaded, because getPage returns it and then adds one.
     */
    private int page = 1;
    private List<NewsEnt> mList;
    private String title = "北京市政策";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_beijingcity, null);
        mXListView = (XListView) view.findViewById(R.id.newBeijiCityList);
        mXListView.setXListViewListener(this);
        mXListView.setPullLoadEnable(true);
        // networkLost is looked up before the first request, so both callbacks can toggle it.
        initViews(view);
        initData();
        return view;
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
        requestNews();
    }

    /**
     * This is a field initializer, so the callback exists before onCreateView calls initData.
     */
    StringCallback newbeijingcity = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            // When an adapter exists, earlier items are still on screen, so the error panel stays
            // hidden and both indicators stop; a failed load-more steps the page back so it is asked
            // again. Before the first success there is nothing to show, so the panel appears and a
            // pull's header stops.
            if (mAdapter != null) {
                networkLost.setVisibility(View.GONE);
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                if (isaddall) page--;
            } else {
                networkLost.setVisibility(View.VISIBLE);
                mXListView.stopRefresh();
            }
        }

        @Override
        public void onResponse(String response) {
            networkLost.setVisibility(View.GONE);
            mList = JSON.parseArray(response, NewsEnt.class);
            if (mAdapter == null) {
                mAdapter = new NewsAda(getActivity(), mList, title);
                mXListView.setAdapter(mAdapter);
            } else {
                mAdapter.fresh(mList, isaddall);
            }


            // 20 items counts as a full page. A shorter reply means there are no more pages, so
            // load-more is disabled, and onLoad ends the indicators either way.
            if (mList.size() < 20) {
                mXListView.setPullLoadEnable(false);
                onLoad();
            } else {
                mXListView.setPullLoadEnable(true);
                onLoad();
            }
        }
    };

    private void requestNews() {
        // Category path plus page number. Right after a refresh, page is 1, so the path ends in /1
        // and page becomes 2.
        NetworkController.postObject("ecpa/host/7/10/articles/" + getPage(), "", newbeijingcity);
    }

    /**
     * 网络挂了控件显示
     */
    public void initViews(View v) {
        networkLost = (LinearLayout) v.findViewById(R.id.beijing_networkLost);
    }

    protected Object getPage() {
        // Post-increment: refresh sends 1, and two load-mores send 2 and 3 and leave page at 4. If
        // the second of those fails, onError steps page back to 3.
        return page++;
    }

    private void onLoad() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        // Stamps the list header with the time of this successful load.
        mXListView.setRefreshTime(DateUtilsl.getCurrentTime());
    }

    @Override
    public void onRefresh() {
        // Starts again from the first page; isaddall false marks the load as a refresh for fresh
        // and onError.
        page = 1;
        isaddall = false;
        initData();
    }

    @Override
    public void onLoadMore() {
        // page already points past the last page loaded, so it needs no change before the request.
        isaddall = true;
        initData();
    }
}
