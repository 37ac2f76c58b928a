/*
 * Shows the user's credit products in a paged pull-to-refresh list, fetched by POST with page
 * numbers starting at 1. Every refresh or load-more goes through requestSingleProducte, which
 * reads the page from getPage and advances it; the shared singleProducte callback then parses the
 * JSON array, builds or updates the adapter, and uses the row count to decide whether more pages
 * may exist. The isaddall flag is set just before each request and tells the callback and the
 * adapter whether the rows are page 1 or an extra page. The adapter's callback and delcredit both
 * reload from page 1.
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
import com.bratelor.willpromote.activity.AddPeportCreditAct;
import com.bratelor.willpromote.adapter.SelectCreditAda;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.SelectCreditEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.DateUtilsl;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;
import com.bratelor.willpromote.view.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MeCreditProductsFra extends BaseFragment implements XListView.IXListViewListener {
    private LinearLayout addReportCredit;
    private XListView mXListView;
    private List<SelectCreditEnt> mList;
    private SelectCreditAda mAdapter;
    /**
     * True while the pending request is a load-more; onError uses it to roll back page, and it is
     * handed to the adapter's fresh.
     */
    private boolean isaddall = true;
    /**
     * Number of the next page to request; right after a refresh is sent it already holds 2,
     * because getPage post-increments.
     */
    private int page = 1;
    private SVProgressHUD mSVProgressHUD;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.me_credit_products, null);
        initViews(layout);
        mSVProgressHUD = new SVProgressHUD(getActivity());
        return layout;
    }

    /**
     * Loads page 1 each time the page becomes visible, so products added or edited show up on
     * return.
     */
    @Override
    public void onStart() {
        super.onStart();
        onRefresh();
    }

    public void initViews(View v) {
        addReportCredit = (LinearLayout) v.findViewById(R.id.addReportCredit);
        addReportCredit.setOnClickListener(this);
        mXListView = (XListView) v.findViewById(R.id.addCreditP);
        mXListView.setXListViewListener(this);
        mXListView.setPullLoadEnable(true);
        // The adapter outlives the view, so a recreated view shows the rows already loaded instead
        // of an empty list until the next response arrives.
        if (mAdapter != null) mXListView.setAdapter(mAdapter);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.addReportCredit:
                Intent intent = new Intent(getActivity(), AddPeportCreditAct.class);
                intent.putExtra("update", "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * Returns the current page and then advances it, so with page at 1 the URL ends in /1 and page
     * becomes 2.
     */
    protected Object getPage() {
        return page++;
    }

    StringCallback singleProducte = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            mSVProgressHUD.dismiss();
            L.e("我的信用产品===", e.getMessage(), e);
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            // A failed load-more gives back the page number it used up, so the next pull asks for
            // the same page again; e.g. page 3 is requested, page becomes 4, and the error sets it
            // back to 3.
            if (isaddall) page--;
        }

        @Override
        public void onResponse(String response) {
            mSVProgressHUD.dismiss();
            L.d("我的信用产品===", "" + response);
            mList = JSON.parseArray(response, SelectCreditEnt.class);
            // The first response creates and attaches the adapter; later ones pass the rows to it
            // together with the load-more flag.
            if (mAdapter == null) {
                mAdapter = new SelectCreditAda(getActivity(), mList);
                mAdapter.setOnCallBackClickListener(new SelectCreditAda.OnCallBackClickListener() {
                    @Override
                    public void callBack() {
                        onRefresh();
                    }
                });
                mXListView.setAdapter(mAdapter);
            } else {
                mAdapter.fresh(mList, isaddall);
            }
            // A page with fewer than 20 rows is taken as the last one and pulling for more is
            // switched off; 12 rows turns it off, exactly 20 leaves it on.
            if (mList.size() < 20) {
                mXListView.setPullLoadEnable(false);
                onLoad();
            } else {
                mXListView.setPullLoadEnable(true);
                onLoad();
            }
        }
    };

    private void requestSingleProducte() {
        Map<String, String> param = new HashMap<>();
        param.put("flag", "1");
        NetworkController.postObject("ecpa/creditS/selectCreditMe/" + getPage(), param, singleProducte);
    }


    private void onLoad() {  //重新加载的方法
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        mXListView.setRefreshTime(DateUtilsl.getCurrentTime());
    }

    @Override
    public void onRefresh() {
        // Reset before the request so getPage yields 1; clearing isaddall marks the response as
        // page 1 rather than an extra page.
        page = 1;
        isaddall = false;
        requestSingleProducte();
    }

    @Override
    public void onLoadMore() {
        isaddall = true;
        requestSingleProducte();
    }

    /**
     * On success the list is reloaded from page 1; on failure only a short toast is shown.
     */
    StringCallback delcredit =new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            mSVProgressHUD.dismiss();
            T.showShort(getActivity(), "访问网络失败");
        }

        @Override
        public void onResponse(String response) {
            mSVProgressHUD.dismiss();
            onRefresh();
        }
    };

}
