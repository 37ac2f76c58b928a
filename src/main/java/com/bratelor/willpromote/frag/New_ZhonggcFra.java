/*
 * Requests one news category a page at a time and fills a pull-to-refresh list, showing a
 * network-lost panel while nothing has loaded. onRefresh and onLoadMore adjust the shared page and
 * isaddall, then call initData. The newzhonggc callback answers asynchronously, creating the
 * adapter on the first success and passing each later page with isaddall to fresh. Load-more is
 * disabled once a reply holds fewer than 20 items.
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

public class New_ZhonggcFra extends BaseFragment implements XListView.IXListViewListener {
    private XListView mXListView;
    private LinearLayout networkLost;
    private NewsAda mAdapter;
    /**
     * False after a pull-down and true after load-more; fresh and onError both read it.
     */
    private boolean isaddall = true;
    /**
     * Next page number to send, since getPage returns it and then increments it.
     */
    private int page = 1;
    private List<NewsEnt> mList;
    private String title = "中关村政策";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_zhonggc, null);
        mXListView = (XListView) view.findViewById(R.id.newZhonggcList);
        mXListView.setXListViewListener(this);
        mXListView.setPullLoadEnable(true);
        // networkLost must be found before initData, because the callbacks use it.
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
     * A field initializer, so the callback is ready before the first request in onCreateView.
     */
    StringCallback newzhonggc = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            // When an adapter is set, old items remain visible, so the error panel is hidden and
            // both indicators stop; a failed load-more steps the page back so it is asked again.
            // Before any success, the panel is shown and a pull's header stops.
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


            // Fewer than 20 items marks the final page, so load-more is switched off; a full page
            // switches it on again.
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
        // After a refresh, page 1 is sent here and page moves to 2.
        NetworkController.postObject("ecpa/host/7/9/articles/" + getPage(), "", newzhonggc);
    }

    /**
     * 网络挂了空间显示
     */
    public void initViews(View v) {
        networkLost = (LinearLayout) v.findViewById(R.id.zhonggc_networkLost);
    }

    protected Object getPage() {
        // For example, if load-more sends 4 and fails, page goes from 5 back to 4 and the next
        // attempt asks for 4 again.
        return page++;
    }

    private void onLoad() {

        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        // The refresh time changes only after a successful load.
        mXListView.setRefreshTime(DateUtilsl.getCurrentTime());
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and clears isaddall so fresh treats the reply as a refresh.
        page = 1;
        isaddall = false;
        initData();
    }

    @Override
    public void onLoadMore() {
        // No page change is needed, because page already points at the next unfetched page.
        isaddall = true;
        initData();

    }
}
