/*
 * Shows a paged list of financing and credit offers, fetched by POST to
 * ecpa/financial/app/query.json with finType "1" and filtered through a three-tab drop-down menu.
 * onCreateView builds the menu's popup lists, sends the first request and wires the XListView to
 * this fragment. Picking a product type or loan amount stores a query code in financeCredType or
 * financeCredPrice, then calls onRefresh, which resets page to 1 and clears isaddall. onLoadMore
 * sets isaddall and asks for the next page. The financeCredits callback writes the result count,
 * fills or refreshes the adapter, and turns load-more off when a page has fewer than 20 rows.
 */
package com.bratelor.willpromote.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.adapter.CreditServiceFinanceAda;
import com.bratelor.willpromote.adapter.LoanLimitDownAda;
import com.bratelor.willpromote.adapter.PaymentChannelDownAda;
import com.bratelor.willpromote.adapter.ProductTypeDownAda;
import com.bratelor.willpromote.adapter.SelectRegionDownAda;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.FinancialServiceEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.DateUtilsl;
import com.bratelor.willpromote.util.DropDownMenu;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;
import com.bratelor.willpromote.view.XListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @description 融资信贷
 * 
 */
public class CreditService_Finance_CreditFra extends BaseFragment implements
	XListView.IXListViewListener {
    private SVProgressHUD mSVProgressHUD;
    private TextView RZXD_size;
    private List<FinancialServiceEnt.RowsBean> mList;
    private CreditServiceFinanceAda mAdapter;
    private PaymentChannelDownAda paymentChannelsAdapter;
    private ProductTypeDownAda productTypesAdapter;
    private LoanLimitDownAda loanLimitsAdapter;
    private SelectRegionDownAda selectRegionsAdapter;
    private DropDownMenu mDropDownMenu;
    private XListView mXListView;
    /**
     * Tab titles in menu order; a tab shows its title again when the "不限" item at position 0 is
     * picked.
     */
    private String headers[] = { "产品类型", "货款渠道", "贷款额度" };
    private List<View> popupViews = new ArrayList<>();
    private String productTypes[] = { "不限", "创业投资", "PE私募", "风险投资VC", "天使投资", "设备租赁",
	"并购贷款", "代办股权转让", "境内外上市", "集合信托", "承兑汇票", "票据贴现", "长期债券", "中期债券",
	"短期债券", "小额贷款", "信用保险和贸易融资", "担保贷款","信用贷款" };
    /**
     * requestFinanceCredits never sends a channel parameter, so a pick on this tab only changes
     * the tab text.
     */
    private String paymentChannels[] = { "不限" };
    private String loanLimits[] = { "不限", "0-100万", "100-300万", "300-1000万" };
    private int constellationPosition = 0;
    /**
     * True when the next response is a load-more page and false after a refresh; it is passed to
     * the adapter's fresh and read by onError.
     */
    private boolean isaddall = true;
    /**
     * Next page number to request; getPage hands it out and then increments it.
     */
    private int page = 1;
    private String financeCredType = "";//产品类型查询值
    private String financeCredPrice = "";//贷款额  查询值

    /**
     * The layout is inflated in onCreateView instead, so this hook returns null.
     */
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
	return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
	    @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
	View view = inflater.inflate(R.layout.creditservice_fin_credit, null);

	this.mSVProgressHUD = new SVProgressHUD(getActivity());
	mDropDownMenu = (DropDownMenu) view.findViewById(R.id.dropDownMenu);
	RZXD_size = (TextView) view.findViewById(R.id.RZXD_size);
	initView();
	
	// First load with both filters empty; getPage sends 1 and leaves page at 2.
	requestFinanceCredits();

	mXListView = (XListView) view.findViewById(R.id.credjrxd_view);
	mXListView.setXListViewListener(this);
	mXListView.setPullLoadEnable(true);
	// countSize and totalNumRZ hold the same TextView as RZXD_size; only totalNumRZ is written, by
	// the callback.
	countSize = (TextView) view.findViewById(R.id.RZXD_size);
	totalNumRZ=(TextView) view.findViewById(R.id.RZXD_size);
	return view;
    }

    /**
     * 初始化Views布局
     */
    private void initView() {
	// 产品类型的popupView
	ListView productTypesView = new ListView(getActivity());
	productTypesAdapter = new ProductTypeDownAda(getActivity(),
		Arrays.asList(productTypes));
	productTypesView.setDividerHeight(0);
	productTypesView.setAdapter(productTypesAdapter);

	// 货款渠道
	ListView paymentChannelsView = new ListView(getActivity());
	paymentChannelsView.setDividerHeight(0);
	paymentChannelsAdapter = new PaymentChannelDownAda(getActivity(),
		Arrays.asList(paymentChannels));
	paymentChannelsView.setAdapter(paymentChannelsAdapter);

	// 贷款额度
	ListView loanLimitsView = new ListView(getActivity());
	loanLimitsView.setDividerHeight(0);
	loanLimitsAdapter = new LoanLimitDownAda(getActivity(),
		Arrays.asList(loanLimits));
	loanLimitsView.setAdapter(loanLimitsAdapter);
	
	popupViews.add(productTypesView);
	popupViews.add(paymentChannelsView);
	popupViews.add(loanLimitsView);

	// add item click event
	productTypesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> parent, View view,
		    int position, long id) {
		mSVProgressHUD.showWithStatus("加载中...");
		productTypesAdapter.setCheckItem(position);
		mDropDownMenu.setTabText(position == 0 ? headers[0]
			: productTypes[position]);
		// Position 0 clears the filter; any other position is sent as position + 7, e.g. "创业投资" at
		// 1 gives "8" and "信用贷款" at 18 gives "25".
		if (productTypes[position].equals("不限")) {
		    financeCredType = "";
		} else {
		    financeCredType = position + 7 + "";
		}
		// onRefresh resets paging and requests results for the new filter; the loading dialog
		// shown above is dismissed by the callback.
		mDropDownMenu.closeMenu();
		onRefresh();
	    }
	});

	paymentChannelsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> parent, View view,
		    int position, long id) {
		// No request is sent here, so no loading dialog is shown.
		paymentChannelsAdapter.setCheckItem(position);
		mDropDownMenu.setTabText(position == 0 ? headers[1]
			: paymentChannels[position]);
		mDropDownMenu.closeMenu();
	    }
	});

	loanLimitsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> parent, View view,
		    int position, long id) {
		mSVProgressHUD.showWithStatus("加载中...");
		loanLimitsAdapter.setCheckItem(position);
		mDropDownMenu.setTabText(position == 0 ? headers[2]
			: loanLimits[position]);
		// Two offsets are used: "300-1000万" at position 3 gives 3 + 68 = "71", while "0-100万" at 1
		// and "100-300万" at 2 give "75" and "76" through + 74.
		if (loanLimits[position].equals("300-1000万")) {
		    financeCredPrice = (position + 68) + "";
		}else if(loanLimits[position].equals("不限")){
		    financeCredPrice = "";
		} else {
		    financeCredPrice = (position + 74) + "";
		}
		mDropDownMenu.closeMenu();
		onRefresh();
	    }
	});

	// An empty full-size TextView is the menu's content view; the results live in the layout's
	// XListView.
	TextView contentView = new TextView(getActivity());
	contentView.setLayoutParams(new ViewGroup.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

	
	// 初始化弹出菜单数据
	mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews,
		contentView);
    }
    
    private TextView totalNumRZ;
    
    StringCallback financeCredits = new StringCallback() {
	@Override
	public void onError(Call call, Exception e) {
	    mSVProgressHUD.dismiss();
	    onLoad();
	    // A failed load-more undoes getPage's increment, e.g. page 3 is sent, page becomes 4, and
	    // the error sets it back to 3 so the next pull asks for 3 again.
	    if (isaddall) page--;
	    L.e("===融资信贷融资信贷===失败", e.getMessage(), e);
	    T.showShort(getActivity(), "访问网络失败");
	}

	@Override
	public void onResponse(String response) {
	    mSVProgressHUD.dismiss();
	    L.d("response===", response + "");
	    try {
    		// If the body is not JSON or has no "total", the refresh states are stopped and the
    		// method returns before the list changes.
    		JSONObject jo = new JSONObject(response);
    		totalNumRZ.setText("共找到 "+jo.getString("total")+" 个结果");
	    } catch (JSONException e) {
		onLoad();
		T.showShort(getActivity(), "访问网络失败");
		return;
	    }
	    // Gson parses the same body into rows; the first success builds the adapter, and later
	    // ones call fresh with isaddall.
	    Gson gson = new Gson();
	    FinancialServiceEnt entity = gson.fromJson(response, FinancialServiceEnt.class);
	    List<FinancialServiceEnt.RowsBean> rowsBeen = entity.getRows();
	    if (mAdapter == null) {
		mAdapter = new CreditServiceFinanceAda(getActivity(), rowsBeen);
		mXListView.setAdapter(mAdapter);
	    } else {
		mAdapter.fresh(rowsBeen, isaddall);
	    }
	    if (rowsBeen.size() < 20) {//当列表显示未满屏幕，或者没有更多时，不能拉动刷新
		mXListView.setPullLoadEnable(false);
		onLoad();
	    } else {
		mXListView.setPullLoadEnable(true);
		onLoad();
	    }
	}
    };

    /**
     * 得到融资信贷页面的数据
     */
    private void requestFinanceCredits() {
	Map<String, String> param = new HashMap<String, String>();
	param.put("finType", "1");// 融资信贷
	param.put("productType", financeCredType);//产品类型
	param.put("loanUnit", financeCredPrice);//贷款额度
	// releaseStatu carries the page number, so each call advances page by one.
	param.put("releaseStatu", getPage() + "");
	NetworkController.postObject("ecpa/financial/app/query.json", param, financeCredits);
    }

    @Override
    protected void onClickEvent(View v) {
    }

    private TextView countSize;

    /**
     * Post-increment: returns the current page and stores the next one, e.g. returns 1 and leaves
     * 2.
     */
    protected Object getPage() {
        return page++;
    }

    private void onLoad() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        mXListView.setRefreshTime(DateUtilsl.getCurrentTime());
    }

    @Override
    public void onRefresh() {
        page = 1;
        isaddall = false;
        requestFinanceCredits();
    }

    @Override
    public void onLoadMore() {
        isaddall = true;
        requestFinanceCredits();
    }

}
