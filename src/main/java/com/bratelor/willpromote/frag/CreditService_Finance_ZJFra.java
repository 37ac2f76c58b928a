/*
 * Shows a paged list of intermediary services, fetched by POST to ecpa/financial/app/query.json
 * with finType "2" and a loanChannel code. Tapping the loan label opens a popup of three labels.
 * Picking one goes through changeLoan, which looks up the code in paramMap and closes the popup;
 * paging is then reset with onRefresh2 and a request is sent. Pull-to-refresh and load-more use
 * onRefresh and onLoadMore. The intermediaryServices callback writes the result count, fills or
 * refreshes the adapter, and disables load-more when a page has fewer than 20 rows.
 */
package com.bratelor.willpromote.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.adapter.CreditServiceFinanceAda;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.FinancialServiceEnt;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @description 中介服务
 * 
 */
public class CreditService_Finance_ZJFra extends BaseFragment implements
		XListView.IXListViewListener, View.OnTouchListener, View.OnClickListener {
	TextView loan;
	private SVProgressHUD mSVProgressHUD;
	
	private List<FinancialServiceEnt.RowsBean> mList;
	private XListView mXListView;
	private CreditServiceFinanceAda mAdapter;
	/**
	 * True for load-more responses and false after a reset; it is given to the adapter's fresh and
	 * read by onError.
	 */
	private boolean isaddall = true;
	private int page = 1;
	private Map<String, String> paramMap;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View views = inflater.inflate(R.layout.creditservice_fin_zj, null);
		initViews(views);
		// First load sends loanChannel "" and page 1, leaving page at 2.
		requestIntermediaryServices();
		return views;
	}

	/**
	 * type must be one of the paramMap keys, and the mapped code is sent as loanChannel. Only the
	 * popup items call this, so popupWindow is set here. It is cleared after dismiss so onTouch
	 * will not dismiss it again.
	 */
	private void changeLoan(String type) {
		addCreditLoan = paramMap.get(type);
		loan.setText(type);
		popupWindow.dismiss();
		iv_1.setImageResource(R.mipmap.antitri);
		popupWindow = null;
	}
	StringCallback intermediaryServices = new StringCallback() {
		@Override
		public void onError(Call call, Exception e) {
		    mSVProgressHUD.dismiss();
		    onLoad();
		    // A failed load-more moves page back by one so the next pull asks for the same page
		    // again.
		    if (isaddall) page--;
			L.e("===---onError", e.getMessage(), e);
			T.showShort(getActivity(), "访问网络失败");
		}

		@Override
		public void onResponse(String response) {
			L.d("金融 中介服務===", response+"");
			mSVProgressHUD.dismiss();
			// If the body is not JSON or lacks "total", the loading ends and the method returns
			// before the list changes.
			try {
	    		JSONObject jo = new JSONObject(response);
	    		totalNumZJ.setText("共找到 "+jo.getString("total")+" 个结果");
		    } catch (JSONException e) {
				onLoad();
				T.showShort(getActivity(), "访问网络失败");
				return;
		    }
			// Rows come from the same body via Gson; the first success builds the adapter, and
			// later ones call fresh with isaddall.
			Gson gson = new Gson();
			FinancialServiceEnt entity = gson.fromJson(response, FinancialServiceEnt.class);
			List<FinancialServiceEnt.RowsBean> rowsBeen = entity.getRows();
			if (mAdapter == null) {
				mAdapter = new CreditServiceFinanceAda(getActivity(), rowsBeen);
				mXListView.setAdapter(mAdapter);
			} else {
				mAdapter.fresh(rowsBeen, isaddall);
			}
			// Under 20 rows turns load-more off; 20 or more turns it back on.
			if (rowsBeen.size() < 20) {
				mXListView.setPullLoadEnable(false);
				onLoad();
			} else {
				mXListView.setPullLoadEnable(true);
				onLoad();
			}
		}
	};
	
	/**
	 * Stays "" until a popup item is picked, then holds the code from paramMap, e.g. "69" for
	 * 中期贷款.
	 */
	private String addCreditLoan = "";// 贷款类型

	private void requestIntermediaryServices() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("finType", "2"); // 2 中介服务
		// releaseStatu carries the page from getPage, which advances page by one per request.
		param.put("releaseStatu", getPage() + "");
		param.put("loanChannel", addCreditLoan);// 贷款类型
		NetworkController.postObject("ecpa/financial/app/query.json", param,
				intermediaryServices);
	}

	private PopupWindow popupWindow;

	@Override
	protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	private ImageView iv_1;
	private View mDBLX;
	/**
	 * The three rows of the loan_pop2 popup, each with this fragment as click listener.
	 */
	TextView loan_title19, loan_title20, loan_title21;

	public void initViews(View views) {
		mSVProgressHUD = new SVProgressHUD(getActivity());
		mXListView = (XListView) views.findViewById(R.id.fin_zjtList);
		mXListView.setXListViewListener(this);
		mXListView.setPullLoadEnable(true);
		iv_1 = (ImageView) views.findViewById(R.id.imgXK);

		totalNumZJ=(TextView)views.findViewById(R.id.totalNumZJ);
		// Maps popup labels to loanChannel codes. The keys must match the strings passed to
		// changeLoan exactly.
		paramMap = new HashMap<String, String>();
		paramMap.put("短期流动资金贷款", "68");
		paramMap.put("中期贷款", "69");
		paramMap.put("信用证开证保证金担保", "77");
		// The popup view is inflated once here and passed to PopupUtil each time the loan label is
		// tapped.
		mDBLX = LayoutInflater.from(getActivity()).inflate(R.layout.loan_pop2,
				null);
		mDBLX.setBackgroundResource(R.drawable.border_cp);
		loan_title19 = (TextView) mDBLX.findViewById(R.id.loan_title19);
		loan_title20 = (TextView) mDBLX.findViewById(R.id.loan_title20);
		loan_title21 = (TextView) mDBLX.findViewById(R.id.loan_title21);

		loan = (TextView) views.findViewById(R.id.loan);
		loan.setOnClickListener(this);

		loan_title19.setOnClickListener(this);
		loan_title20.setOnClickListener(this);
		loan_title21.setOnClickListener(this);
		// A touch on the popup's own view closes it through onTouch.
		mDBLX.setOnTouchListener(this);
	}

	@Override
	protected void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.loan:
			// The window is kept so changeLoan and onTouch can close it; iv_1 shows antitri_s
			// until then, when antitri is restored.
			popupWindow = PopupUtil.popup(mDBLX, loan);
			iv_1.setImageResource(R.mipmap.antitri_s);
			break;
		case R.id.loan_title19:
			changeLoan("短期流动资金贷款");
			mSVProgressHUD.showWithStatus("加载中...");
			// onRefresh2 must run before the request so getPage sends page 1 and fresh gets
			// isaddall false.
			onRefresh2();
            requestIntermediaryServices();
			break;
		case R.id.loan_title20:
			changeLoan("中期贷款");
			mSVProgressHUD.showWithStatus("加载中...");
			onRefresh2();
			requestIntermediaryServices();
			break;
		case R.id.loan_title21:
			changeLoan("信用证开证保证金担保");
			mSVProgressHUD.showWithStatus("加载中...");
			onRefresh2();
			requestIntermediaryServices();
			break;
		}
	}

	/**
	 * Returns the current page and stores the next, e.g. 1 out, 2 kept.
	 */
	protected Object getPage() {
		return page++;
	}
	private void onLoad() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime(DateUtilsl.getCurrentTime());
	}
	/**
	 * Same reset as onRefresh but without a request, for callers that send it themselves.
	 */
	public void onRefresh2() {
		page = 1;
	    isaddall = false;
    }
	@Override
	public void onRefresh() {
		page = 1;
		isaddall = false;
		requestIntermediaryServices();
	}

	@Override
	public void onLoadMore() {
		isaddall = true;
		requestIntermediaryServices();
	}
	

    TextView totalNumZJ;

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Acts only while a popup is showing; returns false so the touch is not consumed.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		    iv_1.setImageResource(R.mipmap.antitri);
			popupWindow = null;
		}
		return false;
	}

}
