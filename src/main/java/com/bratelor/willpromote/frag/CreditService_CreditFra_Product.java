/*
 * Shows a pull-to-refresh list of credit products that it fetches from the server page by page,
 * filtered by a product type chosen in a popup. Clicks arrive through onClickEvent. The filter row
 * opens the popup. A popup item maps its label through paramMap to a type code, stores it in
 * addCreditType and reloads from page one. Refresh, load-more and the first request share the page
 * counter, the isaddall flag and one callback, so each request reads and advances page before its
 * response arrives.
 */
package com.bratelor.willpromote.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.AddPeportCreditAct;
import com.bratelor.willpromote.adapter.CreditServiceCreditProAda;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.SelectCreditEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.DateUtilsl;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.PopupUtil;
import com.bratelor.willpromote.util.T;
import com.bratelor.willpromote.view.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CreditService_CreditFra_Product extends BaseFragment implements
		XListView.IXListViewListener, View.OnTouchListener {
	private View view_CredittypePopup;
	private TextView popup_tv_v1, popup_tv_v2, popup_tv_v3;

	private TextView tv_type;
	private PopupWindow popupWindow;
	/**
	 * Maps each popup label to the product_type code sent to the server; it is built in
	 * onCreateView, so changeType cannot work before then.
	 */
	private Map<String, String> paramMap;

	/**
	 * Stays empty until a type is picked, so the first request sends an empty product_type.
	 */
	private String addCreditType = "";
	private List<SelectCreditEnt> mList;
	private CreditServiceCreditProAda mAdapter;
	/**
	 * True for the first load and for load-more, false after a refresh; onError uses it to decide
	 * whether to step page back, and onResponse passes it to the adapter.
	 */
	private boolean isaddall = true;
	private XListView mXListView;
	private SVProgressHUD mSVProgressHUD;
	/**
	 * Next page number to request; after a request for page 1 it holds 2.
	 */
	private int page = 1;
	private ImageView xycpImg;
	LinearLayout credProudCredSousou;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.creditservice_credit_product,
				null);
		initViews(layout);
		mSVProgressHUD = new SVProgressHUD(getActivity());
		paramMap = new HashMap<>();
		paramMap.put("信用评级报告", "1");
		paramMap.put("深度征信报告", "2");
		paramMap.put("标准征信报告", "3");
		// The first request runs with page 1 and isaddall true, so if it fails page goes back to
		// 1.
		requestCreditProducts();
		return layout;
	}

	public void initViews(View v) {
		xycpImg = (ImageView) v.findViewById(R.id.xycpImg);
		view_CredittypePopup = LayoutInflater.from(getActivity()).inflate(
				R.layout.retation_type_popwindow, null);
		popup_tv_v1 = (TextView) view_CredittypePopup
				.findViewById(R.id.reputation_popitem_v1);
		popup_tv_v2 = (TextView) view_CredittypePopup
				.findViewById(R.id.reputation_popitem_v2);
		popup_tv_v3 = (TextView) view_CredittypePopup
				.findViewById(R.id.reputation_popitem_v3);
		tv_type = (TextView) v.findViewById(R.id.credProud_XZ);
		popup_tv_v1.setOnClickListener(this);
		popup_tv_v2.setOnClickListener(this);
		popup_tv_v3.setOnClickListener(this);

		mXListView = (XListView) v.findViewById(R.id.credProudCred);
		credProudCredSousou = (LinearLayout) v.findViewById(R.id.credProudCredSousou);
		credProudCredSousou.setOnClickListener(this);
		v.findViewById(R.id.addReportCredit).setOnClickListener(this);
		mXListView.setXListViewListener(this);
		mXListView.setPullLoadEnable(true);
		// Touching the popup body closes the popup through onTouch.
		view_CredittypePopup.setOnTouchListener(this);
	}

	@Override
	protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	@Override
	protected void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.credProudCredSousou:
			// The returned window is kept so that changeType and onTouch can dismiss it; the arrow
			// icon switches to its open state until then.
			popupWindow = PopupUtil.popup(view_CredittypePopup, tv_type);
			xycpImg.setImageResource(R.mipmap.antitri_s);
			break;
		case R.id.addReportCredit:
			Intent intent = new Intent(getActivity(), AddPeportCreditAct.class);
			startActivity(intent);
			break;

		case R.id.reputation_popitem_v1:
			changeType("信用评级报告");
			mSVProgressHUD.showWithStatus("加载中...");
			// onRefresh resets page to 1 and clears isaddall before it requests with the new type.
			onRefresh();
			break;

		case R.id.reputation_popitem_v2:
			changeType("深度征信报告");
			mSVProgressHUD.showWithStatus("加载中...");
			onRefresh();
			break;

		case R.id.reputation_popitem_v3:
			changeType("标准征信报告");
			mSVProgressHUD.showWithStatus("加载中...");
			onRefresh();
			break;
		}
	}

	/**
	 * Expects the popup to be open, since popupWindow is dismissed and then cleared; a label that
	 * is not in paramMap would set addCreditType to null.
	 */
	private void changeType(String type) {
		addCreditType = paramMap.get(type);
		tv_type.setText(type);
		popupWindow.dismiss();
		xycpImg.setImageResource(R.mipmap.antitri);
		popupWindow = null;
	}

	/**
	 * Post-increment: returns the current page and leaves the next one in the field.
	 */
	protected Object getPage() {
		return page++;
	}

	private void requestCreditProducts() {
		Map<String, String> param = new HashMap<>();
		param.put("product_type", addCreditType);
		// The page goes in the URL path, e.g. ecpa/creditS/selectCredit/1, and the type goes in
		// the body.
		NetworkController.postObject("ecpa/creditS/selectCredit/" + getPage(),
				param, creditProducts);
	}

	StringCallback creditProducts = new StringCallback() {
		@Override
		public void onError(Call call, Exception e) {
			mSVProgressHUD.dismiss();
			onLoad();
			// Only the first load and load-more step page back, so a retry asks for the same page
			// again.
			if (isaddall) page--;
			L.e("SELECTCREDIT onError", e.getMessage(), e);
			T.showShort(getActivity(), "访问网络失败");
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onResponse(String response) {
			L.i("SELECTCREDIT onResponse", response);
			mSVProgressHUD.dismiss();
			mList = JSON.parseArray(response, SelectCreditEnt.class);
			// The first successful response creates the adapter; each later one hands the new page
			// to fresh along with isaddall.
			if (mAdapter == null) {
				mAdapter = new CreditServiceCreditProAda(getActivity(), mList);
				mXListView.setAdapter(mAdapter);
			} else {
				mAdapter.fresh(mList, isaddall);
			}

			// A page with fewer than 20 items counts as the last one. For example, 12 items turn
			// pull-to-load off, while 20 items keep it on.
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
	 * Stops both the refresh and the load-more indicators, whichever is running, and stamps the
	 * refresh time.
	 */
	private void onLoad() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime(DateUtilsl.getCurrentTime());
	}

	@Override
	public void onRefresh() {
		// Starting again at page 1 with isaddall false marks the next response as a refresh and
		// not as an extra page.
		page = 1;
		isaddall = false;
		if (addCreditType.equals(addCreditType)) {
			requestCreditProducts();
		}
	}

	@Override
	public void onLoadMore() {
		isaddall = true;
		requestCreditProducts();
	}

	/**
	 * Returns false so the touch is not consumed after the popup closes.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			xycpImg.setImageResource(R.mipmap.antitri);
			popupWindow = null;
		}
		return false;
	}
}
