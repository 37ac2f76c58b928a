/*
 * Home screen that shows a fixed four-image banner carousel, shortcut buttons, an announcement
 * entry and a list of recommended products. onCreateView finds the views, reattaches an adapter
 * kept from an earlier view and starts the product request; the response callback creates
 * HomeProductsAda once, from the first parsed list. Banner taps choose a screen by each image's
 * value string. The announcement entry hides badge views held in static fields of this fragment,
 * CreditServiceFra and MeFra. initBanners posts a banner request whose parsed result is stored in
 * mBanners.
 */
package com.bratelor.willpromote.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.MainActivity;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.AnnouncementNoticeAct;
import com.bratelor.willpromote.activity.GuideAct;
import com.bratelor.willpromote.activity.MainFiveInformationAct;
import com.bratelor.willpromote.activity.SetLoanAct;
import com.bratelor.willpromote.adapter.HomeProductsAda;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.entity.BannerEnt;
import com.bratelor.willpromote.entity.SelectCreditEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.T;
import com.bratelor.willpromote.view.ImageCycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LetterPromoteFra extends BaseFragment implements View.OnClickListener{
	private TextView gdHot;
	private ListView mListView;
	/**
	 * Static so that other classes can reach this badge; it refers to the same view as letterNum
	 * and holds the view from the last onCreateView.
	 */
	public static TextView letnum ;
	private LinearLayout Mbtn1,Mbtn2;
	private TextView letterNum;
	private FrameLayout openAnnNoticeLet;
	private HomeProductsAda mAdapter;
	private List<SelectCreditEnt> mList;
	private boolean isaddall=true;
	private int page=1;
	private ImageCycleView mImageCycleView;
	List<ImageCycleView.ImageInfo> list;
	List<BannerEnt> mBanners;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.letterpromote_main, null);
		getViews(layout);
		// The product request starts while the view is being created, and its first callback sets
		// the list adapter; a view created again gets the kept adapter at once.
		if (mAdapter != null) mListView.setAdapter(mAdapter);
		// Sends a new request each time the view is created.
		homeProducts();
		return layout;
	}

	@Override
	protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	@Override
	protected void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.main_lettPro1:
			// Each case starts an activity for one view id; gdHot and the banners 2 and 3 reopen
			// MainActivity with tabBtn 1 and different "open" values (0, 1, 3).
			Intent i1=new Intent(getActivity(),GuideAct.class);
			startActivity(i1);
			break;
		case R.id.main_lettPro2:
			Intent i2=new Intent(getActivity(),MainFiveInformationAct.class);
			startActivity(i2);
			break;
		case R.id.gdHot:
			Intent i3=new Intent(getActivity(),MainActivity.class);
			i3.putExtra("tabBtn", 1); 
			i3.putExtra("open", 0); 
			startActivity(i3);
			break;
		case R.id.openAnnNoticeLet:// "【公告】" 点击事件:进入公告通知界面
			// Hides all three badges before opening the announcements. This needs CreditServiceFra
			// and MeFra to have set their static badge views already.
			letterNum.setVisibility(View.GONE);
			CreditServiceFra.credNum.setVisibility(View.GONE);
			MeFra.meNum.setVisibility(View.GONE);
			Intent intent = new Intent(getActivity(),AnnouncementNoticeAct.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * 查询首页轮播图
	 */
	public void initBanners() {
		// The flag value is sent as a string.
		Map<String, String> param = new HashMap<String, String>();
		param.put("flag", "1");
		NetworkController.postObject("ecpa/propaganda/selectPropaganda.json", param, selectPropaganda);
	}
//	首页轮播回调
	StringCallback selectPropaganda = new StringCallback() {

		@Override
		public void onError(Call call, Exception e) {
			L.e("首页轮播图onError", e.getMessage(), e);
			T.showShort(getActivity(), "访问网络失败");
		}

		@Override
		public void onResponse(String response) {
			L.d("首页轮播图onResponse", "" + response);
			// Each response replaces mBanners; the carousel is not rebuilt from it here.
			mBanners = JSON.parseArray(response,
					BannerEnt.class);

		}
	};

	public void getViews(View v) {
		mListView = (ListView) v.findViewById(R.id.homeprouducts_listView);
		mListView.setFocusable(false);
		mListView.setItemsCanFocus(false);

		gdHot = (TextView) v.findViewById(R.id.gdHot);
		gdHot.setOnClickListener(this);
		letterNum = (TextView) v.findViewById(R.id.letNum);
		// Same view id as letterNum, so the instance and static fields point to one view.
		letnum = (TextView) v.findViewById(R.id.letNum);
		openAnnNoticeLet = (FrameLayout) v
				.findViewById(R.id.openAnnNoticeLet);
		openAnnNoticeLet.setOnClickListener(this);

		Mbtn1 = (LinearLayout) v.findViewById(R.id.main_lettPro1);
		Mbtn1.setOnClickListener(this);
		Mbtn2 = (LinearLayout) v.findViewById(R.id.main_lettPro2);
		Mbtn2.setOnClickListener(this);

		// 以下判断当前轮播图片是否有编号，方便后续查看当前图片内容
		mImageCycleView = (ImageCycleView) v.findViewById(R.id.icv_topView);
		list = new ArrayList<ImageCycleView.ImageInfo>();
		// Each entry holds a drawable id as the image and a value string from "1" to "4" that the
		// page click handler switches on.
		list.add(new ImageCycleView.ImageInfo(R.drawable.banner01,
				"", "1"));
		list.add(new ImageCycleView.ImageInfo(R.drawable.banner02,
				"", "2"));
		list.add(new ImageCycleView.ImageInfo(R.drawable.banner03,
				"", "3"));
		list.add(new ImageCycleView.ImageInfo(R.drawable.banner04,
				"", "4"));

		mImageCycleView.loadData(list, new ImageCycleView.LoadImageCallBack() {

			@Override
			public ImageView loadAndDisplay(ImageCycleView.ImageInfo imageInfo) {
				ImageView imageView = new ImageView(getActivity());
				// The image goes through toString and parseInt, so it must hold an int resource
				// id.
				imageView.setImageResource(Integer
						.parseInt(imageInfo.image.toString()));
				return imageView;
			}

		});

		mImageCycleView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {

			@Override
			public void onClick(View imageView, ImageCycleView.ImageInfo imageInfo) {

				// Values are compared as strings. "1" opens the loan screen, "2" and "3" reopen
				// MainActivity, and "4" falls through to the "no detail page" toast.
				if(imageInfo.value.toString().equals("1")){
					Intent intent = new Intent(getActivity(),SetLoanAct.class);
					startActivity(intent);
				}else if(imageInfo.value.toString().equals("2")){
					Intent intent = new Intent(getActivity(),MainActivity.class);
					intent.putExtra("tabBtn", 1); 
					intent.putExtra("open", 1); 
					startActivity(intent);
				}else if(imageInfo.value.toString().equals("3")){
					Intent intent = new Intent(getActivity(),MainActivity.class);
					intent.putExtra("tabBtn", 1); 
					intent.putExtra("open", 3); 
					startActivity(intent);
				}else{
					T.showShort(getActivity(), "暂无详细页面");
				}
				
			}
		});
	}

//	遍历首页借款热点
	private void homeProducts() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("common_type", "");
		// A GET for the fixed page 1, with no paging.
		NetworkController.getObject("ecpa/creditS/selectProductRecommend/1", param,
				products);
	}

	StringCallback products = new StringCallback() {

		@Override
		public void onError(Call call, Exception e) {
			L.e("首页产品onError", e.getMessage(), e);
			T.showShort(getActivity(), "访问网络失败");
		}

		@Override
		public void onResponse(String response) {
			L.i("首页产品onResponse", response);
			// Each response replaces mList, but the adapter is built only from the first list;
			// later lists are not passed to the existing adapter here.
			mList = JSON.parseArray(response,
					SelectCreditEnt.class);
			if (mAdapter == null) {
				mAdapter = new HomeProductsAda(
						getActivity(), mList);
				mListView.setAdapter(mAdapter);

			}	
		}
	};
	
}
