/*
 * Shows guide details in one of three modes, chosen by the "biaoj" intent extra. initAfter sets
 * the title and makes one container visible. For "1" it shows a list filled from a network
 * response. For "3" it shows a single WebView with JavaScript on. Any other value gives an
 * accordion of five WebViews, each loading a fixed page. In list mode the reply goes to
 * guidedetails, which fills GuideDetailsAda or shows the network-lost layout. onClick handles back
 * and toggles the accordion sections, using the flags b1 to b5 as shared state.
 */
package com.bratelor.willpromote.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.adapter.GuideDetailsAda;
import com.bratelor.willpromote.adapter.TranOfComProAda;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.AppQueryEnt;
import com.bratelor.willpromote.entity.DirectionEnt;
import com.bratelor.willpromote.network.NetworkController;

import java.util.List;

import okhttp3.Call;

public class GuideDetailsAct extends BaseActivity implements View.OnClickListener{
	
	/**
	 * The fields are package-visible rather than private so the binder class in this package can
	 * assign and clear them.
	 */
	@Bind(R.id.titleName)  TextView mTitle;
	@Bind(R.id.guideLayoutList)  ListView mListView;
	@Bind(R.id.iv_back) ImageView mDetailsReturn;
	@Bind(R.id.details_networkLost)	LinearLayout details_networkLost;

	@Bind(R.id.WebView1) WebView WebView1;
	@Bind(R.id.WebView2) WebView WebView2;
	@Bind(R.id.WebView3) WebView WebView3;
	@Bind(R.id.WebView4) WebView WebView4;
	@Bind(R.id.WebView5) WebView WebView5;
	@Bind(R.id.newsBuFen) LinearLayout newsBuFen;
	@Bind(R.id.htmlWebView) WebView htmlWebView;

	@Bind(R.id.mNewsBtn1) LinearLayout mNewsBtn1;
	@Bind(R.id.mNewsBtn2) LinearLayout mNewsBtn2;
	@Bind(R.id.mNewsBtn3) LinearLayout mNewsBtn3;
	@Bind(R.id.mNewsBtn4) LinearLayout mNewsBtn4;
	@Bind(R.id.mNewsBtn5) LinearLayout mNewsBtn5;
	@Bind(R.id.imgNews1) ImageView imgNews1;
	@Bind(R.id.imgNews2) ImageView imgNews2;
	@Bind(R.id.imgNews3) ImageView imgNews3;
	@Bind(R.id.imgNews4) ImageView imgNews4;
	@Bind(R.id.imgNews5) ImageView imgNews5;

	// true: 下次点击时展开对应的 WebView
	boolean b1 = true;
	/**
	 * b2 to b5 mean the same for sections 2 to 5. onClick keeps at most one flag false: the one
	 * whose WebView it last opened.
	 */
	boolean b2 = true;
	boolean b3 = true;
	boolean b4 = true;
	boolean b5 = true;
	private GuideDetailsAda mAdapter;
	private TranOfComProAda mCJWTAdapter;
	/**
	 * Created only in mode "1", which is also the only mode that starts a request whose callback
	 * dismisses it.
	 */
	private SVProgressHUD mSVProgressHUD;
	private List<DirectionEnt> mList;
	private List<AppQueryEnt> mCJWTList;
	private String mTitleName;
	String biaoj;
	private static final String TAG = "GuideDetailsAct";
	private String mUrl;

	@Override
	protected int getLayoutResource() {
		return R.layout.guide_layout_details;
	}

	@Override
	protected void initAfter() {
		// equals is called on the extra directly, and getStringExtra returns null for a missing
		// key, so the launching intent has to supply "biaoj".
		biaoj = getIntent().getStringExtra("biaoj");
		mTitleName = getIntent().getStringExtra("titleName");
		mTitle.setText(mTitleName);

		if (biaoj.equals("1")) {
			mListView.setVisibility(View.VISIBLE);
			mSVProgressHUD = new SVProgressHUD(this);
			mSVProgressHUD.showWithStatus("加载中...");
			mUrl = getIntent().getStringExtra("url");
			// Posts an empty body to the url extra. guidedetails was assigned during construction,
			// so it is already non-null when passed here.
			NetworkController.postObject(mUrl, "", guidedetails);
		}
		else if (biaoj.equals("3")){
			htmlWebView.setVisibility(View.VISIBLE);
			// SINGLE_COLUMN reflows page content to the screen width, so text wraps instead of
			// needing horizontal scrolling.
			htmlWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			htmlWebView.getSettings().setJavaScriptEnabled(true);//打开js支持
			htmlWebView.loadUrl(NetworkController.BASE_URL_IP + "/ecpa/ecpa/app/xysb/info.html");
		}
		else {
			// All five pages start loading now, whatever their visibility, so opening a section
			// later shows a page whose load is already under way.
			newsBuFen.setVisibility(View.VISIBLE);
			WebView1.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			WebView1.loadUrl(NetworkController.BASE_URL_IP + "/ecpa/ecpa/view/8/11/480/credit_system.html");
			WebView2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			WebView2.loadUrl(NetworkController.BASE_URL_IP + "/ecpa/ecpa/view/8/11/459/credit_system.html");
			WebView3.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			WebView3.loadUrl(NetworkController.BASE_URL_IP + "/ecpa/ecpa/view/8/11/460/credit_system.html");
			WebView4.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			WebView4.loadUrl(NetworkController.BASE_URL_IP + "/ecpa/ecpa/view/8/11/461/credit_system.html");
			WebView5.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			WebView5.loadUrl(NetworkController.BASE_URL_IP + "/ecpa/ecpa/view/8/11/462/credit_system.html");
		}
	}
	
	@OnClick({R.id.iv_back, R.id.mNewsBtn1,R.id.mNewsBtn2,R.id.mNewsBtn3,R.id.mNewsBtn4,R.id.mNewsBtn5})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.mNewsBtn1:
			// Worked case: all flags start true. Tapping button 1 shows WebView1, hides the other
			// four, gives arrow 1 bottom_jt2 and the rest bottom_jt, and leaves b1 false. A second
			// tap on button 1 takes the else branch and collapses the section. A tap on button 3
			// instead opens section 3 and sets b1 back to true.
			if (b1) {
				WebView1.setVisibility(View.VISIBLE);
				WebView2.setVisibility(View.GONE);
				WebView3.setVisibility(View.GONE);
				WebView4.setVisibility(View.GONE);
				WebView5.setVisibility(View.GONE);
				imgNews1.setBackgroundResource(R.mipmap.bottom_jt2);
				imgNews2.setBackgroundResource(R.mipmap.bottom_jt);
				imgNews3.setBackgroundResource(R.mipmap.bottom_jt);
				imgNews4.setBackgroundResource(R.mipmap.bottom_jt);
				imgNews5.setBackgroundResource(R.mipmap.bottom_jt);
				// The other flags are reset because their WebViews were just hidden. If one stayed
				// false, the next tap on that button would run the collapse branch, and opening it
				// would need a second tap.
				b2 = true;
				b3 = true;
				b4 = true;
				b5 = true;
				b1 = false;
			}
			else{
				// Collapsing touches only this section, because the branch that opened it already
				// hid the others.
				WebView1.setVisibility(View.GONE);
				imgNews1.setBackgroundResource(R.mipmap.bottom_jt);
				b1 = true;
			}
			break;
		case R.id.mNewsBtn2:
			// Cases 2 to 5 repeat case 1 for their own section, so any change to the open or close
			// behaviour has to be made in all five.
			if (b2) {
				WebView2.setVisibility(View.VISIBLE);
				WebView1.setVisibility(View.GONE);
				WebView3.setVisibility(View.GONE);
				WebView4.setVisibility(View.GONE);
				WebView5.setVisibility(View.GONE);
				imgNews2.setBackgroundResource(R.mipmap.bottom_jt2);
				imgNews1.setBackgroundResource(R.mipmap.bottom_jt);
				imgNews3.setBackgroundResource(R.mipmap.bottom_jt);
				imgNews4.setBackgroundResource(R.mipmap.bottom_jt);
				imgNews5.setBackgroundResource(R.mipmap.bottom_jt);
				b2 = false;
				b1 = true;
				b3 = true;
				b4 = true;
				b5 = true;
			}
			else{
				WebView2.setVisibility(View.GONE);
				imgNews2.setBackgroundResource(R.mipmap.bottom_jt);
				b2 = true;
			}
			break;
			case R.id.mNewsBtn3:
				if (b3) {
					WebView3.setVisibility(View.VISIBLE);
					WebView2.setVisibility(View.GONE);
					WebView1.setVisibility(View.GONE);
					WebView4.setVisibility(View.GONE);
					WebView5.setVisibility(View.GONE);
					imgNews3.setBackgroundResource(R.mipmap.bottom_jt2);
					imgNews2.setBackgroundResource(R.mipmap.bottom_jt);
					imgNews1.setBackgroundResource(R.mipmap.bottom_jt);
					imgNews4.setBackgroundResource(R.mipmap.bottom_jt);
					imgNews5.setBackgroundResource(R.mipmap.bottom_jt);
					b3 = false;
					b1 = true;
					b2 = true;
					b4 = true;
					b5 = true;
				}
				else{
					WebView3.setVisibility(View.GONE);
					imgNews3.setBackgroundResource(R.mipmap.bottom_jt);
					b3 = true;
				}
				break;
			case R.id.mNewsBtn4:
				if (b4) {
					WebView4.setVisibility(View.VISIBLE);
					WebView2.setVisibility(View.GONE);
					WebView3.setVisibility(View.GONE);
					WebView1.setVisibility(View.GONE);
					WebView5.setVisibility(View.GONE);
					imgNews4.setBackgroundResource(R.mipmap.bottom_jt2);
					imgNews2.setBackgroundResource(R.mipmap.bottom_jt);
					imgNews3.setBackgroundResource(R.mipmap.bottom_jt);
					imgNews1.setBackgroundResource(R.mipmap.bottom_jt);
					imgNews5.setBackgroundResource(R.mipmap.bottom_jt);
					b4 = false;
					b1 = true;
					b3 = true;
					b2 = true;
					b5 = true;
				}
				else{
					WebView4.setVisibility(View.GONE);
					imgNews4.setBackgroundResource(R.mipmap.bottom_jt);
					b4 = true;
				}
				break;
			case R.id.mNewsBtn5:
				if (b5) {
					WebView5.setVisibility(View.VISIBLE);
					WebView2.setVisibility(View.GONE);
					WebView3.setVisibility(View.GONE);
					WebView4.setVisibility(View.GONE);
					WebView1.setVisibility(View.GONE);
					imgNews5.setBackgroundResource(R.mipmap.bottom_jt2);
					imgNews2.setBackgroundResource(R.mipmap.bottom_jt);
					imgNews3.setBackgroundResource(R.mipmap.bottom_jt);
					imgNews4.setBackgroundResource(R.mipmap.bottom_jt);
					imgNews1.setBackgroundResource(R.mipmap.bottom_jt);
					b5 = false;
					b1 = true;
					b3 = true;
					b4 = true;
					b2 = true;
				}
				else{
					WebView5.setVisibility(View.GONE);
					imgNews5.setBackgroundResource(R.mipmap.bottom_jt);
					b5 = true;
				}
				break;
		default:
			break;
		}
	}
	
	/**
	 *指南详情请求回调
	 */
	StringCallback guidedetails = new StringCallback() {
		@Override
		public void onError(Call call, Exception e) {
			// Both onError and onResponse dismiss the HUD first, so the spinner goes away however
			// the request ends.
			mSVProgressHUD.dismiss();
			details_networkLost.setVisibility(View.VISIBLE);
		}
		@Override
		public void onResponse(String response) {
			Log.i("onResponse",response);
			mSVProgressHUD.dismiss();
			details_networkLost.setVisibility(View.GONE);
			// The body must be a JSON array of DirectionEnt objects. Each reply replaces mList and
			// builds a fresh adapter rather than updating the old one.
			mList = JSON.parseArray(response, DirectionEnt.class);
			mAdapter = new GuideDetailsAda(GuideDetailsAct.this,mList);
			mListView.setAdapter(mAdapter);
		}
	};
	
}
