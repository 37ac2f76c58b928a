/*
 * Shows one company's details on an Android screen, split into sections that the layout holds.
 * getLayoutResource names the layout; once its views are bound, initAfter reads the intent extras,
 * makes one content section visible and posts one of two requests, chosen by the pos extra. Both
 * requests report to the single creditServiceDetails callback. That callback dismisses the
 * progress HUD, parses the response as one CreditCreditEnt and writes its values into the
 * TextViews, showing 无 wherever a value is null. The back arrow closes the screen.
 */
package com.bratelor.willpromote.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.CreditCreditEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * onClick is reached through the binder's debounced listener on iv_back rather than by being
 * registered from this class.
 */
public class CreditServiceDetailsAct2 extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.detTopTitles)
    TextView detTopTitles;//详情的最上面标题
    /**
     * initAfter makes at most one of the five content layouts visible, depending on the content
     * extra. The rest keep the visibility the layout gives them.
     */
    @Bind(R.id.content1)
    LinearLayout content1;
    @Bind(R.id.content2)
    LinearLayout content2;
    @Bind(R.id.content4)
    LinearLayout content4;
    @Bind(R.id.content5)
    LinearLayout content5;
    @Bind(R.id.content10)
    LinearLayout content10;
    @Bind(R.id.iv_back)
    ImageView mImageView; //返回箭头
    /**
     * The callback dismisses this HUD, so it has to exist before any response can arrive.
     * initAfter creates it before posting either request.
     */
    private SVProgressHUD mSVProgressHUD;
    String topTitle;
    /**
     * content and pos are compared with equals, so both extras must be present; a missing one
     * throws a NullPointerException in initAfter.
     */
    String content;
    String pk;
    String name;
    String pos;
    /**
     * Each successful response replaces this object, and it is read only inside onResponse.
     */
    private CreditCreditEnt mCreditCreditEnt; //接口拿到的数据

    @Bind(R.id.detailsItem1User)
    TextView detailsItem1User;
    @Bind(R.id.detailsItem1Ziben)
    TextView detailsItem1Ziben;
    @Bind(R.id.detailsItem1Money)
    TextView detailsItem1Money;
    @Bind(R.id.detailsItem1ZuCh)
    TextView detailsItem1ZuCh;
    @Bind(R.id.detailsItem1Jigou)
    TextView detailsItem1Jigou;
    @Bind(R.id.detailsItem1JinTRQ)
    TextView detailsItem1JinTRQ;
    @Bind(R.id.detailsItem1QiYeLX)
    TextView detailsItem1QiYeLX;
    @Bind(R.id.detailsItem1UserNum)
    TextView detailsItem1UserNum;
    @Bind(R.id.detailsItem1YesNo)
    TextView detailsItem1YesNo;
    @Bind(R.id.detailsItem1HangYeDM)
    TextView detailsItem1HangYeDM;
    @Bind(R.id.detailsItem1ZhiZhaoDate)
    TextView detailsItem1ZhiZhaoDate;
    @Bind(R.id.detailsItem1QiYeLB)
    TextView detailsItem1QiYeLB;
    @Bind(R.id.detailsItem1SuoSuHY)
    TextView detailsItem1SuoSuHY;
    @Bind(R.id.detailsItem1JinYinFS)
    TextView detailsItem1JinYinFS;
    @Bind(R.id.detailsItem1JinYinFW)
    TextView detailsItem1JinYinFW;
    @Bind(R.id.detailsItem1ZuYinYW)
    TextView detailsItem1ZuYinYW;

    @Bind(R.id.detailsItem2UserName)
    TextView detailsItem2UserName;
    @Bind(R.id.detailsItem2Phone)
    TextView detailsItem2Phone;
    @Bind(R.id.detailsItem2ChuanZ)
    TextView detailsItem2ChuanZ;
    @Bind(R.id.detailsItem2YouB)
    TextView detailsItem2YouB;
    @Bind(R.id.detailsItem2Email)
    TextView detailsItem2Email;
    @Bind(R.id.detailsItem2User)
    TextView detailsItem2User;
    @Bind(R.id.detailsItem2QiYeDZ)
    TextView detailsItem2QiYeDZ;
    @Bind(R.id.detailsItem2ZuCheDZ)
    TextView detailsItem2ZuCheDZ;
    @Bind(R.id.detailsItem2Http)
    TextView detailsItem2Http;

    @Bind(R.id.detailsItem3XinYDJ)
    TextView detailsItem3XinYDJ;
    @Bind(R.id.detailsItem3BaoGBM)
    TextView detailsItem3BaoGBM;
    @Bind(R.id.detailsItem3PingCJG)
    TextView detailsItem3PingCJG;
    @Bind(R.id.detailsItem3BsoGaoYXSJ)
    TextView detailsItem3BsoGaoYXSJ;
    @Bind(R.id.detailsItem3JieSSJ)
    TextView detailsItem3JieSSJ;
    @Bind(R.id.detailsItem3BaoGaoWCSJ)
    TextView detailsItem3BaoGaoWCSJ;
    @Bind(R.id.detailsItem3BaoGaoPY)
    TextView detailsItem3BaoGaoPY;

    @Bind(R.id.detailsItem4GuoSuiDJJG)
    TextView detailsItem4GuoSuiDJJG;
    @Bind(R.id.detailsItem4GuoSuiDJR)
    TextView detailsItem4GuoSuiDJR;
    @Bind(R.id.detailsItem4GuoSuiDJDM)
    TextView detailsItem4GuoSuiDJDM;
    @Bind(R.id.detailsItem4ZuiCheZBBZ)
    TextView detailsItem4ZuiCheZBBZ;
    @Bind(R.id.detailsItem4DiSuiDJJG)
    TextView detailsItem4DiSuiDJJG;
    @Bind(R.id.detailsItem4DiSuiDJDM)
    TextView detailsItem4DiSuiDJDM;
    @Bind(R.id.detailsItem4NianDuJZCZ)
    TextView detailsItem4NianDuJZCZ;
    @Bind(R.id.detailsItem4NianDuSHLR)
    TextView detailsItem4NianDuSHLR;
    @Bind(R.id.detailsItem4NianDuSJSF)
    TextView detailsItem4NianDuSJSF;
    @Bind(R.id.detailsItem4NianDuXSSR)
    TextView detailsItem4NianDuXSSR;
    @Bind(R.id.detailsItem4NianDuZZCR)
    TextView detailsItem4NianDuZZCR;

    @Bind(R.id.detailsItem5ZhuYaoCP)
    TextView detailsItem5ZhuYaoCP;
    @Bind(R.id.detailsItem5JinYinFS)
    TextView detailsItem5JinYinFS;
    @Bind(R.id.detailsItemZhuYinYW)
    TextView detailsItemZhuYinYW;
    @Bind(R.id.detailsItem5JinYinFW)
    TextView detailsItem5JinYinFW;


    @Override
    protected int getLayoutResource() {
        // Every id bound to a field here is required by the binder, so this layout must contain
        // all 54 of them.
        return R.layout.creditservice_details2;
    }

    @Override
    protected void initAfter() {
        mSVProgressHUD = new SVProgressHUD(this); //加载动画
        topTitle = getIntent().getStringExtra("topTitle");
        content = getIntent().getStringExtra("content");
        detTopTitles.setText(topTitle);
        pk = getIntent().getStringExtra("pk");
        //企业名字
        name = getIntent().getStringExtra("name");
        //pos 为 1 时按 pk 查询，否则按企业名字查询
        pos = getIntent().getStringExtra("pos");

        // Prefixing with an empty string turns a missing extra into the text null in the log,
        // instead of passing null through.
        L.d("pk===", "" + pk);
        L.d("name===", "" + name);
        L.d("pos===", "" + pos);

        // The content value selects the section to show: 1 shows content1, 2 shows content2, 3
        // shows content10 rather than a third layout, 4 shows content4 and 5 shows content5. The
        // value 11 matches a branch that does nothing, which has the same effect as any unmatched
        // value.
        if (content.equals("1")) {
            content1.setVisibility(View.VISIBLE);
        } else if (content.equals("2")) {
            content2.setVisibility(View.VISIBLE);
        } else if (content.equals("3")) {
            content10.setVisibility(View.VISIBLE);
        } else if (content.equals("4")) {
            content4.setVisibility(View.VISIBLE);
        } else if (content.equals("5")) {
            content5.setVisibility(View.VISIBLE);
        } else if (content.equals("11")) {

        }

        pk = getIntent().getStringExtra("pk");
        // With pos "1" and pk "42", the request posts an empty body to ecpa/host/company/42. Any
        // other pos value, including "0", posts a map with company_name set to the name extra.
        if (pos.equals("1")) {//按 pk 查询企业详情
            NetworkController.postObject("ecpa/host/company/" + pk, "", creditServiceDetails);
        } else {//按企业名字查询报告
            Map<String, String> param = new HashMap<>();
            param.put("company_name", name);
            NetworkController.postMap("ecpa/host/company_find_bg", param, creditServiceDetails);
        }


    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        // Ids other than iv_back fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.iv_back://返回箭头的点击事件
                // Closes the screen without setting a result for the caller.
                finish();//关闭当前界面
                break;
        }
    }


    /*
       请求企业详情的回调
        */
    StringCallback creditServiceDetails = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
            // On failure the HUD is only dismissed: no retry runs, and the views keep the text the
            // layout gave them.
            mSVProgressHUD.dismiss();
        }

        @Override
        public void onResponse(String response) {
            // The whole response is logged before parsing. The HUD is dismissed ahead of the
            // parse, so it is gone even if parsing throws.
            L.e("onResponse=====", response);
            mSVProgressHUD.dismiss();
            //返回的 json 是单个对象
            mCreditCreditEnt = JSON.parseObject(response.toString(), CreditCreditEnt.class);

//=======工商==========

            // 值为空的时候不闪退
            detailsItem1User.setText(mCreditCreditEnt.getFaDingDaiBiaoRen() == null ? "无" : mCreditCreditEnt.getFaDingDaiBiaoRen());//法定代表人
            // Every field follows the same rule: only null becomes 无. An empty string from the
            // server is shown as empty text, and the getter is called twice.
            detailsItem1Ziben.setText(mCreditCreditEnt.getZhuCeZiBen() == null ? "无" : mCreditCreditEnt.getZhuCeZiBen());//注册资本
            detailsItem1Money.setText(mCreditCreditEnt.getBiZhong() == null ? "无" : mCreditCreditEnt.getBiZhong());//币种
            detailsItem1ZuCh.setText(mCreditCreditEnt.getZhuCeHao() == null ? "无" : mCreditCreditEnt.getZhuCeHao());//注册号
            detailsItem1Jigou.setText(mCreditCreditEnt.getJiGouDaiMa() == null ? "无" : mCreditCreditEnt.getJiGouDaiMa());//机构代码
            detailsItem1JinTRQ.setText(mCreditCreditEnt.getJingYingQiXian() == null ? "无" : mCreditCreditEnt.getJingYingQiXian());//经营期限
            detailsItem1QiYeLX.setText(mCreditCreditEnt.getQiYeLeiXing() == null ? "无" : mCreditCreditEnt.getQiYeLeiXing());//企业类型
            detailsItem1UserNum.setText(mCreditCreditEnt.getCongyerenshu() == null ? "无" : mCreditCreditEnt.getCongyerenshu());//从业人数
            // This value is fixed at 是 and does not depend on the response.
            detailsItem1YesNo.setText("是");
            detailsItem1HangYeDM.setText(mCreditCreditEnt.getHangYeDaiMa() == null ? "无" : mCreditCreditEnt.getHangYeDaiMa());//行业代码
            detailsItem1ZhiZhaoDate.setText(mCreditCreditEnt.getYingyezhizhaodaoqiri() == null ? "无" : mCreditCreditEnt.getYingyezhizhaodaoqiri());//营业执照到期日
            detailsItem1QiYeLB.setText(mCreditCreditEnt.getQiyeleibie() == null ? "无" : mCreditCreditEnt.getQiyeleibie());//企业类别
            detailsItem1SuoSuHY.setText(mCreditCreditEnt.getSuoShuHangYe() == null ? "无" : mCreditCreditEnt.getSuoShuHangYe());//所属行业
            detailsItem1JinYinFS.setText(mCreditCreditEnt.getJingYingFangShi() == null ? "无" : mCreditCreditEnt.getJingYingFangShi());//经营方式
            detailsItem1JinYinFW.setText(mCreditCreditEnt.getJingYingFanWei() == null ? "无" : mCreditCreditEnt.getJingYingFanWei());//经营范围
            detailsItem1ZuYinYW.setText(mCreditCreditEnt.getZhuyingyewu() == null ? "无" : mCreditCreditEnt.getZhuyingyewu());//主营业务

//=======联系方式==========

            detailsItem2UserName.setText(mCreditCreditEnt.getLianXiRen() == null ? "无" : mCreditCreditEnt.getLianXiRen());//联系人
            detailsItem2Phone.setText(mCreditCreditEnt.getLianXiDianHua() == null ? "无" : mCreditCreditEnt.getLianXiDianHua());//电话
            detailsItem2ChuanZ.setText(mCreditCreditEnt.getLianXiChuanZhen() == null ? "无" : mCreditCreditEnt.getLianXiChuanZhen());//传真
            detailsItem2YouB.setText(mCreditCreditEnt.getYouBian() == null ? "无" : mCreditCreditEnt.getYouBian());//邮编
            detailsItem2Email.setText(mCreditCreditEnt.getEmail() == null ? "无" : mCreditCreditEnt.getEmail());//Email
            // This field reuses the same getter as detailsItem1User, so both views show the same
            // value.
            detailsItem2User.setText(mCreditCreditEnt.getFaDingDaiBiaoRen() == null ? "无" : mCreditCreditEnt.getFaDingDaiBiaoRen());//法定代表人
            detailsItem2QiYeDZ.setText(mCreditCreditEnt.getBanGongDiZhi() == null ? "无" : mCreditCreditEnt.getBanGongDiZhi());//企业地址
            detailsItem2ZuCheDZ.setText(mCreditCreditEnt.getZhuCeDiZhi() == null ? "无" : mCreditCreditEnt.getZhuCeDiZhi());//注册地址
            detailsItem2Http.setText(mCreditCreditEnt.getWangzhi() == null ? "无" : mCreditCreditEnt.getWangzhi());//网址
//=======评价报告==========
            detailsItem3XinYDJ.setText(mCreditCreditEnt.getPJBGDJ() == null ? "无" : mCreditCreditEnt.getPJBGDJ());//信用等级
            detailsItem3BaoGBM.setText(mCreditCreditEnt.getBaoGaoBianMa() == null ? "无" : mCreditCreditEnt.getBaoGaoBianMa());//报告编码
            // The evaluation result is always shown as 无, whatever the response holds.
            detailsItem3PingCJG.setText("无");//评测结果
            detailsItem3BsoGaoYXSJ.setText(mCreditCreditEnt.getYouXiaoQi() == null ? "无" : mCreditCreditEnt.getYouXiaoQi());//报告开始
            detailsItem3JieSSJ.setText(mCreditCreditEnt.getYouXiaoQiJieShu() == null ? "无" : mCreditCreditEnt.getYouXiaoQiJieShu());//报告结束
            detailsItem3BaoGaoWCSJ.setText(mCreditCreditEnt.getBaoGaoWanChengRiQi() == null ? "无" : mCreditCreditEnt.getBaoGaoWanChengRiQi());//报告完成日期
            detailsItem3BaoGaoPY.setText(mCreditCreditEnt.getPingYu() == null ? "无" : mCreditCreditEnt.getPingYu());//报告评语
//=======税务==========
            detailsItem4GuoSuiDJJG.setText(mCreditCreditEnt.getGuoShuiDengJiJiGuan() == null ? "无" : mCreditCreditEnt.getGuoShuiDengJiJiGuan());//国税登记机关
            detailsItem4GuoSuiDJR.setText(mCreditCreditEnt.getGuoShuiDengJiRiQi() == null ? "无" : mCreditCreditEnt.getGuoShuiDengJiRiQi());//国税登记日期
            detailsItem4GuoSuiDJDM.setText(mCreditCreditEnt.getGuoShuiDengJiDaiMa() == null ? "无" : mCreditCreditEnt.getGuoShuiDengJiDaiMa());//国税登记代码
            // Despite its different field name, this view shows the same getBiZhong value as
            // detailsItem1Money.
            detailsItem4ZuiCheZBBZ.setText(mCreditCreditEnt.getBiZhong() == null ? "无" : mCreditCreditEnt.getBiZhong());//币种
            detailsItem4DiSuiDJJG.setText(mCreditCreditEnt.getDiShuiDengJiJiGuan() == null ? "无" : mCreditCreditEnt.getDiShuiDengJiJiGuan());//地税登记机关
            detailsItem4DiSuiDJDM.setText(mCreditCreditEnt.getDiShuiDengJiDaiMa() == null ? "无" : mCreditCreditEnt.getDiShuiDengJiDaiMa());//地税登记代码
            detailsItem4NianDuJZCZ.setText(mCreditCreditEnt.getJingZiChanZhi() == null ? "无" : mCreditCreditEnt.getJingZiChanZhi());//净资产值
            // These four annual figures are always set to 无 and never taken from the parsed
            // entity.
            detailsItem4NianDuSHLR.setText("无");
            detailsItem4NianDuSJSF.setText("无");
            detailsItem4NianDuXSSR.setText("无");
            detailsItem4NianDuZZCR.setText("无");
//=======主要产品与服务==========
            detailsItem5ZhuYaoCP.setText("无");//主要产品
            // In this section, the operating mode, main business and business scope repeat the
            // values already written to the first section's views.
            detailsItem5JinYinFS.setText(mCreditCreditEnt.getJingYingFangShi() == null ? "无" : mCreditCreditEnt.getJingYingFangShi());//经营方式
            detailsItemZhuYinYW.setText(mCreditCreditEnt.getZhuyingyewu() == null ? "无" : mCreditCreditEnt.getZhuyingyewu());//主营业务
            detailsItem5JinYinFW.setText(mCreditCreditEnt.getJingYingFanWei() == null ? "无" : mCreditCreditEnt.getJingYingFanWei());//经营范围

        }
    };

}
