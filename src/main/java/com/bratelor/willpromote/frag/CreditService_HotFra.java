/*
 * Shows recommended products in a paged XListView, fetched by GET from
 * ecpa/creditS/selectProductRecommend/ with the page number as the last path segment.
 * loadViewLayout inflates the list and sends the first request. onRefresh resets page to 1 and
 * onLoadMore asks for the next page, both through homeProducts and the products callback. The
 * callback parses a JSON array and turns load-more off when a page has fewer than 20 items.
 */
package com.bratelor.willpromote.frag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.adapter.HomeProductsAda;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.entity.SelectCreditEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.view.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 
 * @description 热门产品
 * 
 */
public class CreditService_HotFra extends BaseFragment implements
	XListView.IXListViewListener {
    private List<SelectCreditEnt> mList;
    private XListView mXListView;
    private HomeProductsAda mAdapter;
    private boolean isaddall = true;
    private int page = 1;

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
	View v = inflater.inflate(R.layout.creditservice_hot, null);
	mXListView = (XListView) v.findViewById(R.id.hot_listView);
	mXListView.setXListViewListener(this);
	mXListView.setPullLoadEnable(true);
	homeProducts();
	return v;
    }

    // 首页 推荐热门产品
    private void homeProducts() {
	Map<String, String> param = new HashMap<String, String>();
	param.put("common_type", "");
	// getPage supplies the path segment, e.g. ".../selectProductRecommend/1" on first load,
	// leaving page at 2.
	NetworkController.getObject("ecpa/creditS/selectProductRecommend/"
		+ getPage(), param, products);
    }

    StringCallback products = new StringCallback() {
	@Override
	public void onError(Call call, Exception e) {
	    L.e("热门产品onError", e.getMessage(), e);
	    onLoad();
	    // A failed load-more rolls page back so the same page is fetched again; no message is
	    // shown.
	    if (isaddall) page--;
	}

	@Override
	public void onResponse(String response) {
	    L.d("热门产品onResponse", response + "");
	    // The body is parsed as a JSON array with fastjson; mList holds only the latest page.
	    mList = JSON.parseArray(response, SelectCreditEnt.class);
	    if (mAdapter == null) {
		mAdapter = new HomeProductsAda(getActivity(), mList);
		mXListView.setAdapter(mAdapter);
	    } else {
		mAdapter.fresh(mList, isaddall);
	    }
	    if (mList.size() < 20) {
		mXListView.setPullLoadEnable(false);
		onLoad();
	    } else {
		mXListView.setPullLoadEnable(true);
		onLoad();
	    }
	}
    };

    protected Object getPage() {
	return page++;
    }

    private void onLoad() {
	mXListView.stopRefresh();
	mXListView.stopLoadMore();
	// The refresh time is the fixed label "刚刚" rather than a clock value.
	mXListView.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
	// Reset to page 1 with isaddall false, so fresh receives the rows as a refresh.
	page = 1;
	isaddall = false;
	homeProducts();
    }

    @Override
    public void onLoadMore() {
	isaddall = true;
	homeProducts();
    }

    @Override
    protected void onClickEvent(View v) {
    }

}
