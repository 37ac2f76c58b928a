/*
 * Lists one category of news in pages inside a pull-to-refresh list and shows a network-lost panel
 * if the first fetch fails. The refresh and load-more handlers set page and isaddall and then call
 * initData, and newvariouspark handles the async reply. The first success creates the adapter, and
 * later ones go to fresh with isaddall. Replies shorter than 20 items switch load-more off.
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

public class New_VariousParkFra extends BaseFragment implements XListView.IXListViewListener {
    private XListView mXListView;
    private LinearLayout networkLost;
    private NewsAda mAdapter;
    /**
     * Set by onLoadMore and cleared by onRefresh; it decides the fresh mode and whether a failure
     * rolls page back.
     */
    private boolean isaddall = true;
    /**
     * Holds the page the next request will use, since getPage post-increments it.
     */
    private int page = 1;
    private List<NewsEnt> mList;
    private String title = "各园区";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_variouspark, null);
        mXListView = (XListView) view.findViewById(R.id.newVariouList);
        mXListView.setXListViewListener(this);
        mXListView.setPullLoadEnable(true);
        // The panel is found before the first request because the callbacks show and hide it.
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
     * Built as a field, so it is ready before onCreateView makes the first call.
     */
    StringCallback newvariouspark = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            networkLost.setVisibility(View.VISIBLE);

            // The outcome depends on whether data was ever loaded. With an adapter, the panel is
            // hidden and both indicators stop; a failed load-more steps the page back so it is asked
            // again. Without one, the panel stays visible and a pull's header stops.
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


            // A reply of 20 or more keeps load-more on; fewer means the category is exhausted.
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
        // For example, a refresh sends page 1 and leaves page at 2, ready for the next load-more.
        NetworkController.postObject("ecpa/host/7/39/articles/" + getPage(), "", newvariouspark);
    }

    /**
     * 网络挂了控件显示
     */
    public void initViews(View v) {
        networkLost = (LinearLayout) v.findViewById(R.id.variou_networkLost);
    }
    protected Object getPage() {
        // Sends 1, 2, 3 on successive calls; a failed load-more steps the counter back by one so
        // that page is asked again.
        return page++;
    }

    private void onLoad() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        // Only a successful reply updates the shown refresh time.
        mXListView.setRefreshTime(DateUtilsl.getCurrentTime());
    }

    @Override
    public void onRefresh() {
        // Starts over at page 1, and isaddall false tells fresh this is a refresh.
        page = 1;
        isaddall = false;
        initData();
    }

    @Override
    public void onLoadMore() {
        // page already names the next unfetched page, so the request can go straight out.
        isaddall = true;
        initData();
    }
}
