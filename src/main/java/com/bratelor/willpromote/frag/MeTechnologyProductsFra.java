/*
 * Shows a paged list of technology products, fetched from ecpa/creditS/selectcreditProduct/<page>
 * with flag 1, in an XListView that supports pull-to-refresh and load-more. onStart and onRefresh
 * reset to page 1 with ref true, so the response goes to the adapter's ref method. onLoadMore sets
 * ref false, so the next page goes to fresh. page always holds the next page to request: getPage
 * returns it and then increments it, and a failed load-more steps it back. A response with fewer
 * than 20 items turns load-more off.
 */
package com.bratelor.willpromote.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.AddScienceTechnologyAct;
import com.bratelor.willpromote.adapter.ScienceTechnologyAda;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.entity.SelectCreditEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.DateUtilsl;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.view.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MeTechnologyProductsFra extends BaseFragment implements XListView.IXListViewListener {

    private XListView mXListView;
    /**
     * Next page number to request; it starts at 1.
     */
    private int page = 1;
    /**
     * True for a reload from page 1, false for load-more. It picks the adapter method and decides
     * whether an error rolls page back.
     */
    private boolean ref = true;
    private LinearLayout addTechnologyFin;
    private List<SelectCreditEnt> mList;
    private ScienceTechnologyAda mAdapter;

    @Override
    public void onStart() {
        super.onStart();
        // Reloads from page 1 each time the fragment starts, for example after returning from
        // AddScienceTechnologyAct.
        ref = true;
        page = 1;
        requestSingleProducte();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.me_technology_products, null);
        initViews(v);
        return v;
    }

    public void initViews(View v) {
        addTechnologyFin = (LinearLayout) v.findViewById(R.id.addTechnologyFin);
        mXListView = (XListView) v.findViewById(R.id.addScienceTec);
        mXListView.setXListViewListener(this);
        mXListView.setPullLoadEnable(true);
        // A re-created view reattaches the adapter kept from an earlier response.
        if (mAdapter != null) mXListView.setAdapter(mAdapter);
        addTechnologyFin.setOnClickListener(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.addTechnologyFin:
                Intent intent = new Intent(getActivity(), AddScienceTechnologyAct.class);
                intent.putExtra("update", "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * page自加
     */
    protected Object getPage() {
        // Post-increment: with page 1 this returns 1, which is used in the URL, and leaves page at
        // 2.
        return page++;
    }

    /**
     * 请求科技产品
     */
    private void requestSingleProducte() {
        Map<String, String> param = new HashMap<>();
        param.put("flag", "1");
        NetworkController.postObject("ecpa/creditS/selectcreditProduct/"
                + getPage(), param, scienceTech);
    }

    /**
     * 科技成果的Callback
     */
    StringCallback scienceTech = new StringCallback() {

        @Override
        public void onError(Call call, Exception e) {
            L.e("科技产品onError", e.getMessage(), e);
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            // Only a load-more is rolled back; for example, a failed request for page 3 has left
            // page at 4, and this restores it to 3. A refresh needs no rollback because onRefresh
            // resets page anyway.
            if (!ref) page--;
        }

        @Override
        public void onResponse(String response) {
            L.d("科技产品onResponse", response + "");

            mList = JSON.parseArray(response, SelectCreditEnt.class);
            // The first response creates the adapter, whose callback triggers a full refresh.
            // Later responses reuse it and pass the list to ref or fresh according to ref.
            if (mAdapter == null) {
                mAdapter = new ScienceTechnologyAda(getActivity(), mList);
                mAdapter.setOnCallBackClickListener(new ScienceTechnologyAda.OnCallBackClickListener() {
                    @Override
                    public void callBack() {
                        onRefresh();
                    }
                });
                mXListView.setAdapter(mAdapter);
            } else {
                if (ref) {
                    mAdapter.ref(mList);
                } else {
                    mAdapter.fresh(mList);
                }
            }
            // 20 is treated as a full page: 20 items keep load-more enabled, while 7 mark the last
            // page and disable it.
            if (mList.size() < 20) {
                mXListView.setPullLoadEnable(false);
                onLoad();
            } else {
                mXListView.setPullLoadEnable(true);
                onLoad();
            }
        }
    };

    /**
     * 停止刷新
     */
    private void onLoad() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        // Stops both indicators and stamps the refresh header with the current time.
        mXListView.setRefreshTime(DateUtilsl.getCurrentTime());
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        ref = true;
        requestSingleProducte();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // page is not reset; it already holds the next page number (a failed load-more stepped it back).
        ref = false;
        requestSingleProducte();
    }
}
