/*
 * Shows the user's financial-service entries in a paged pull-to-refresh list, fetched by GET from
 * a URL that holds the page number. requestFinancialService reads the page from getPage, which
 * advances it, and the shared financialService callback parses a JSON object with Gson, takes its
 * rows, then builds or updates the adapter and decides from the row count whether more pages may
 * exist. isaddall is set before each request to tell a page-1 reload from a load-more, and both
 * onStart and the adapter's callback reload from page 1.
 */
package com.bratelor.willpromote.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.AddCreditFinancingAct;
import com.bratelor.willpromote.adapter.FinancialServicAda;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.entity.FinancialServiceEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.DateUtilsl;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.view.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MeFinancialServiceFra extends BaseFragment implements XListView.IXListViewListener {
    private LinearLayout addCreditFin;
    private XListView mXListView;
    private List<FinancialServiceEnt.RowsBean> mList;
    /**
     * Kept across view recreation and reattached in initViews; it is created only by the first
     * successful response.
     */
    public  FinancialServicAda mAdapter;
    private boolean isaddall = true;
    private int page = 1;
    /**
     * Request code for the add screen.
     */
    final int ADD_FLAG = 123;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.me_financial_service, null);
        initViews(layout);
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
        addCreditFin = (LinearLayout) v.findViewById(R.id.addCreditFin);
        addCreditFin.setOnClickListener(this);
        mXListView = (XListView) v.findViewById(R.id.addCreditFinnan);
        mXListView.setXListViewListener(this);
        mXListView.setPullLoadEnable(true);
        // A recreated view gets the existing adapter back, so rows already loaded stay visible
        // until the next response.
        if (mAdapter != null) mXListView.setAdapter(mAdapter);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.addCreditFin:
                Intent intent = new Intent(getActivity(), AddCreditFinancingAct.class);
                intent.putExtra("update", "2");
                // The add screen is started for a result under ADD_FLAG; the list is reloaded by
                // onStart when this fragment comes back into view.
                startActivityForResult(intent, ADD_FLAG);
                break;
        }
    }

    private void requestFinancialService() {
        Map<String, String> param = new HashMap<>();
        param.put("PageValue","pv");
        NetworkController.getObject("ecpa/financial/app/self/" + getPage() + "/query.json", param, financialService);
    }

    protected Object getPage() {
        // Returns the current page and then advances it, so with page at 1 the URL holds /1/ and
        // page becomes 2.
        return page++;
    }

    StringCallback financialService = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            L.e("onError===", e.getMessage(), e);
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            // A failed load-more gives back the page number it used up, so the next pull retries
            // it; e.g. page 2 is requested, page becomes 3, and the error sets it back to 2.
            if (isaddall) page--;
        }

        @Override
        public void onResponse(String response) {
            L.d("金融服务====", "" + response);
            FinancialServiceEnt financialServiceEnt = new Gson().fromJson(response, FinancialServiceEnt.class);
            List<FinancialServiceEnt.RowsBean> rows = financialServiceEnt.getRows();
            L.d("rowsrows===", "" + rows);
            // The first response creates and attaches the adapter; later ones pass the new rows to
            // it together with the load-more flag.
            if (mAdapter == null) {
                mAdapter = new FinancialServicAda(getActivity(), rows);
                mAdapter.setOnCallBackClickListener(new FinancialServicAda.OnCallBackClickListener() {
                    @Override
                    public void callBack() {
                        onRefresh();
                    }
                });
                mXListView.setAdapter(mAdapter);
            } else {
                mAdapter.fresh(rows, isaddall);
            }
            // Fewer than 20 rows is taken as the last page and switches pulling for more off; a
            // full page of 20 leaves it on for the next page.
            if (rows.size() < 20) {
                mXListView.setPullLoadEnable(false);
                onLoad();
            } else {
                mXListView.setPullLoadEnable(true);
                onLoad();
            }
        }
    };

    private void onLoad() {  //重新加载的方法
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        mXListView.setRefreshTime(DateUtilsl.getCurrentTime());
    }

    @Override
    public void onRefresh() {
        // Reset before the request so getPage yields 1 and the next load-more asks for 2; clearing
        // isaddall marks the response as page 1.
        page = 1;
        isaddall = false;
        requestFinancialService();
    }

    @Override
    public void onLoadMore() {
        // page already points past the last page loaded, so this asks for the following page.
        isaddall = true;
        requestFinancialService();
    }

}
