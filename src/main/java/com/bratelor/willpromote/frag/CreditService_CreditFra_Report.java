/*
 * Lists credit reports from the server behind a search bar made of two popups and a keyword field.
 * One popup picks the report type; the other picks which request parameter carries the keyword. A
 * popup choice maps its label through paramMap to a code kept in searchType or searchContent, and
 * it only stores that code. Requests are sent on creation, from the search icon, on
 * pull-to-refresh and on load-more. Each request sends the current codes and keyword with a page
 * number taken from page, and the shared creditReports callback fills the list or refreshes it.
 */
package com.bratelor.willpromote.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.adapter.CreditCreditAda;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.CreditCreditEnt;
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

public class CreditService_CreditFra_Report extends BaseFragment implements
		XListView.IXListViewListener, View.OnTouchListener {

	private View view_typePopup, view_contentPopup;
	private TextView popup_tv_v1, popup_tv_v2, popup_tv_v3, popup_tv_company,
			popup_tv_delegate, popup_tv_report_no;
	private ImageView iv_1, iv_2, iv_search;
	private TextView tv_type, tv_content;
	private EditText et_keyword;
	private PopupWindow popupWindow;

	private Map<String, String> paramMap;
	private RelativeLayout rl_typePull, rl_contentPull;

	private LinearLayout nokeyboard1;

	private List<CreditCreditEnt> mList;
	private CreditCreditAda mCreditCreditAda;
	private boolean isaddall = true;
	private XListView mXListView;
	private SVProgressHUD mSVProgressHUD;
	private int page = 1;
	/**
	 * Type code sent as the type parameter; it starts as v1, the code of the first type label.
	 */
	private String searchType = "v1";
	/**
	 * Used as the name of the request parameter that carries the keyword, so the chosen field
	 * changes the key and not the value; it starts as company.
	 */
	private String searchContent = "company";

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.creditservice_credit_report, null);
		mSVProgressHUD = new SVProgressHUD(getActivity());
		mXListView = (XListView) view.findViewById(R.id.cred_creditList);
		mXListView.setXListViewListener(this);
		mXListView.setPullLoadEnable(true);
		// initViews has to run before initData, because the request reads et_keyword.
		initViews(view);
		initData();
		// paramMap is filled only after the first request, which needs just the default codes.
		paramMap = new HashMap<>();
		paramMap.put("信用评级报告", "v1");
		paramMap.put("深度征信报告", "v2");
		paramMap.put("标准征信报告", "v3");
		paramMap.put("目标企业名称", "company");
		paramMap.put("受托征信机构", "delgate");
		paramMap.put("报告编号", "report_no");
		return view;
	}

	@Override
	public void initData() {
		requestCreditReports();
	}

	/**
	 * With the default codes and keyword abc, the first call posts type=v1 and company=abc, plus
	 * the two fixed keys with empty values, to ecpa/host/reports/1.
	 */
	private void requestCreditReports() {
		Map<String, String> param = new HashMap<>();
		param.put("type", searchType);
		param.put(searchContent, et_keyword.getText().toString());
		param.put("delgate ", "");
		param.put("report", "");
		L.d("type===", searchType + "");
		L.d("type222===", searchContent + "");
		L.d("content===", et_keyword.getText().toString() + "");
		NetworkController.postMap("ecpa/host/reports/" + getPage(), param,
				creditReports);
	}

	StringCallback creditReports = new StringCallback() {
		@Override
		public void onError(Call call, Exception e) {
			mSVProgressHUD.dismiss();
			onLoad();
			// Only the first load and load-more step page back, so retrying asks for the same page
			// again.
			if (isaddall) page--;
			T.showShort(getActivity(), "访问网络失败");
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onResponse(String response) {
			L.d("信用報告==", response + "");
			mSVProgressHUD.dismiss();
			mList = JSON.parseArray(response, CreditCreditEnt.class);
			// An empty result shows a toast, ends the pull/load and turns load-more off. A new
			// search without hits also empties the list.
			if (mList.size() == 0) {
				T.showShort(getActivity(), "查无此数据！");
				if (!isaddall && mCreditCreditAda != null) mCreditCreditAda.fresh(mList, false);
				mXListView.setPullLoadEnable(false);
				onLoad();
			} else {
				// The first non-empty response creates the adapter, which also gets the progress
				// HUD; each later response goes to fresh along with isaddall.
				if (mCreditCreditAda == null) {
					mCreditCreditAda = new CreditCreditAda(getActivity(),
							mList, mSVProgressHUD);
					mXListView.setAdapter(mCreditCreditAda);
				} else {
					mCreditCreditAda.fresh(mList, isaddall);
				}

				// Fewer than 20 items counts as the last page. For example, 7 results turn
				// pull-to-load off, while 20 results keep it on.
				if (mList.size() < 20) {
					mXListView.setPullLoadEnable(false);
					onLoad();
				} else {
					mXListView.setPullLoadEnable(true);
					onLoad();
				}
			}

		}
	};

	/**
	 * Both popup bodies are inflated here once and reused each time a popup opens; the fragment is
	 * registered as the click listener for every item, and the clicks arrive in onClickEvent.
	 */
	public void initViews(View view) {
		iv_1 = (ImageView) view.findViewById(R.id.iv_1);
		iv_2 = (ImageView) view.findViewById(R.id.iv_2);
		/** PopupWindow */
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		view_typePopup = inflater.inflate(R.layout.retation_type_popwindow,
				null);
		view_contentPopup = inflater.inflate(
				R.layout.retation_content_popwindow, null);

		popup_tv_v1 = (TextView) view_typePopup
				.findViewById(R.id.reputation_popitem_v1);
		popup_tv_v2 = (TextView) view_typePopup
				.findViewById(R.id.reputation_popitem_v2);
		popup_tv_v3 = (TextView) view_typePopup
				.findViewById(R.id.reputation_popitem_v3);
		popup_tv_company = (TextView) view_contentPopup
				.findViewById(R.id.reputation_popitem_company);
		popup_tv_delegate = (TextView) view_contentPopup
				.findViewById(R.id.reputation_popitem_delegate);
		popup_tv_report_no = (TextView) view_contentPopup
				.findViewById(R.id.reputation_popitem_report_no);

		rl_typePull = (RelativeLayout) view
				.findViewById(R.id.reputationreport_iv_type_popup);
		rl_contentPull = (RelativeLayout) view
				.findViewById(R.id.reputationreport_iv_content_popup);

		iv_search = (ImageView) view
				.findViewById(R.id.reputationreport_iv_searchser);

		tv_type = (TextView) view.findViewById(R.id.reputationreport_tv_typeser);
		tv_content = (TextView) view.findViewById(R.id.reputationreport_tv_content);
		et_keyword = (EditText) view.findViewById(R.id.reputationreport_et_keyword2);

		nokeyboard1 = (LinearLayout) view.findViewById(R.id.nokeyboard1);

		rl_typePull.setOnClickListener(this);
		rl_contentPull.setOnClickListener(this);
		iv_search.setOnClickListener(this);
		nokeyboard1.setOnClickListener(this);

		popup_tv_v1.setOnClickListener(this);
		popup_tv_v2.setOnClickListener(this);
		popup_tv_v3.setOnClickListener(this);
		popup_tv_company.setOnClickListener(this);
		popup_tv_delegate.setOnClickListener(this);
		popup_tv_report_no.setOnClickListener(this);
		// Touching either popup body closes whichever popup is open through onTouch.
		view_typePopup.setOnTouchListener(this);
		view_contentPopup.setOnTouchListener(this);
	}

	@Override
	protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	/**
	 * Stores the parameter key and closes the popup but does not reload; the popup must be open,
	 * since popupWindow is dismissed.
	 */
	private void changeContent(String content) {
		searchContent = paramMap.get(content);
		tv_content.setText(content);
		popupWindow.dismiss();
		iv_2.setImageResource(R.mipmap.antitri);
		popupWindow = null;
	}

	/**
	 * Like changeContent, but it sets the report type and resets the first arrow.
	 */
	private void changeType(String type) {
		searchType = paramMap.get(type);
		tv_type.setText(type);
		popupWindow.dismiss();
		iv_1.setImageResource(R.mipmap.antitri);
		popupWindow = null;
	}

	@Override
	protected void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.reputationreport_iv_type_popup:
			// Both popups share popupWindow, so only the last popup opened is tracked and can be
			// dismissed.
			popupWindow = PopupUtil.popup(view_typePopup, tv_type);
			iv_1.setImageResource(R.mipmap.antitri_s);
			break;

		case R.id.reputationreport_iv_content_popup:
			popupWindow = PopupUtil.popup(view_contentPopup, tv_content);
			iv_2.setImageResource(R.mipmap.antitri_s);
			break;

		case R.id.reputationreport_iv_searchser:
			mSVProgressHUD.showWithStatus("加载中...");
			// onRefresh2 resets page and isaddall without sending anything, and initData then
			// sends the single request, which matches what onRefresh does.
			onRefresh2();
			initData();
			break;

		case R.id.reputation_popitem_company:
			changeContent("目标企业名称");
			break;

		case R.id.reputation_popitem_delegate:
			changeContent("受托征信机构");
			break;

		case R.id.reputation_popitem_report_no:
			changeContent("报告编号");
			break;

		case R.id.reputation_popitem_v1:
			changeType("信用评级报告");
			break;

		case R.id.reputation_popitem_v2:
			changeType("深度征信报告");
			break;

		case R.id.reputation_popitem_v3:
			changeType("标准征信报告");
			break;
		}
	}

	/**
	 * Post-increment: returns the current page and leaves the next one in the field.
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
	 * Does the reset half of onRefresh without requesting, for callers that send the request
	 * themselves.
	 */
	public void onRefresh2() {
		page = 1;
		isaddall = false;
	}

	@Override
	public void onRefresh() {
		page = 1;
		isaddall = false;
		initData();
	}

	@Override
	public void onLoadMore() {
		// Leaves page where the last request left it, so the next page is requested.
		isaddall = true;
		initData();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Either popup may be the open one, so both arrows are reset; returning false lets the
		// touch go on.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			iv_1.setImageResource(R.mipmap.antitri);
			iv_2.setImageResource(R.mipmap.antitri);
			popupWindow = null;
		}
		return false;
	}
}
