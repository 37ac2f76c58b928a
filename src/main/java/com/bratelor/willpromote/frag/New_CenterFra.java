/*
 * Fetches one news category in pages and shows it in a pull-to-refresh list, with a panel for a
 * failed first load. Pulling down resets page to 1 and clears isaddall, while load-more sets
 * isaddall. Both then call initData, and the async newcenter callback either creates the adapter
 * or calls fresh with that flag. Load-more stays on only while replies come back with at least 20
 * items.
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
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.NewsEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.DateUtilsl;
import com.bratelor.willpromote.view.XListView;

import java.util.List;

import okhttp3.Call;

public class New_CenterFra extends BaseFragment implements XListView.IXListViewListener {
    private XListView mXListView;
    private LinearLayout networkLost;
    private NewsAda mAdapter;
    private SVProgressHUD mSVProgressHUD;
    private String title = "新闻中心";
    /**
     * Refresh clears it and load-more sets it; fresh receives it, and onError reads it to decide
     * whether to roll page back.
     */
    private boolean isaddall = true;
    /**
     * Always one ahead of the page last requested, because of the post-increment in getPage.
     */
    private int page = 1;
    private List<NewsEnt> mList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_center, null);
        mXListView = (XListView) view.findViewById(R.id.newCenterList);
        mXListView.setXListViewListener(this);
        mXListView.setPullLoadEnable(true);
        mSVProgressHUD = new SVProgressHUD(getActivity());
        // The panel must be found before initData, since either callback may use it.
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
     * Created with the instance, before onCreateView issues the first request.
     */
    StringCallback newcenter = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            // If an adapter exists, the list already shows items, so the error panel is hidden and
            // both indicators stop; a failed load-more steps the page back so it is asked again.
            // With no adapter yet, the panel is shown instead and a pull's header stops.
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


            // Under 20 items means this was the last page, so load-more turns off; otherwise it
            // turns back on.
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
        // Example: after two successful loads page is 3, so the path ends in /3 and page becomes
        // 4.
        NetworkController.postObject("ecpa/host/7/7/articles/" + getPage(), "", newcenter);
    }

    /**
     * 网络挂了控件显示
     */
    public void initViews(View v) {
        networkLost = (LinearLayout) v.findViewById(R.id.center_networkLost);
    }
    protected Object getPage() {
        // Returns the current value and then advances it; a failed load-more undoes the advance in
        // onError.
        return page++;
    }

    private void onLoad() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        // Only the success path sets the refresh time.
        mXListView.setRefreshTime(DateUtilsl.getCurrentTime());
    }

    @Override
    public void onRefresh() {
        // Back to page 1, with isaddall false so the reply is passed to fresh as a refresh.
        page = 1;
        isaddall = false;
        initData();
    }

    @Override
    public void onLoadMore() {
        // No page change is needed here, because getPage has already moved past the last page
        // fetched.
        isaddall = true;
        initData();
    }
}
