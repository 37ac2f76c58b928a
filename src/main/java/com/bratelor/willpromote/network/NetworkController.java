/*
 * Sends the app's HTTP requests through OkHttpUtils and hands each result to the caller's
 * callback. Relative endpoint paths, kept as string constants, are joined onto a server root that
 * is read once from a system property. postMap sends form fields, postObject and getObject send a
 * fastjson body, postLogo uploads a multipart file, and downloadFile fetches an absolute URL. Each
 * method starts its call with execute(callback), and several return the RequestCall so the caller
 * keeps a handle to it.
 */
package com.bratelor.willpromote.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.bratelor.willpromote.base.BaseApplication;
import com.bratelor.willpromote.util.L;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 网络请求中心
 */
public class NetworkController {

    private static BaseApplication app;

    public static void setApp(BaseApplication app) {
        NetworkController.app = app;
    }

    /**
     * The server root comes from the JVM property willpromote.server when that is set, and
     * otherwise from the default given here. It is read once when the class loads, so setting the
     * property later has no effect.
     */
    public static final String BASE_URL_IP = System.getProperty("willpromote.server", "http://203.0.113.10:8085");
    /**
     * Path constants are appended after this prefix, and many of them start with ecpa/ themselves.
     * BANNERS, for example, becomes the server root followed by
     * /ecpa/ecpa/propaganda/selectPropaganda.json.
     */
    public static final String BASE_URL = BASE_URL_IP + "/ecpa/";
    // URL
    /**
     * 首页广告
     **/
    public static final String BANNERS = "ecpa/propaganda/selectPropaganda.json";

    public static final String LOGIN = "applogin.json";

    public static final String EDITION = "ecpa/app/android/version.json";

    public static final String POLICY = "ecpa/host/policy.json";

    /**
     * Ends in a slash, so anything a caller appends becomes a further path segment.
     */
    public static final String COMPANY = "ecpa/host/company/";

    public static final String COMPANY_JIBEN = "ecpa/view/company_jiben.json";
    public static final String COMPANY_FIND_BG="ecpa/host/company_find_bg";



    public static final String FIVE_GAZELLE = "ecpa/host/reports/dengling/";

    public static final String FIVE_SHUBAI = "ecpa/host/reports/shuangbai/";

    public static final String FIVE_ALEVE = "ecpa/empty/jiben/";

    public static final String ZHANYI = "ecpa/dengling/AppQueryzhan.json";

    public static final String DENGLING = "ecpa/dengling/AppQuery.json";

    public static final String MESSAGE= "ecpa/information/Information.json";

    public static final String RZXDQUERY = "ecpa/financial/app/query.json";
    //添加 Credit
    public static final String ADDCREDITFINANCING = "ecpa/financial/app/add.json";
    public static final String UPDATEADDCREDITFINANCING = "ecpa/financial/app/update.json";//修改融资入口
    public static final String ADDCREDIT = "ecpa/creditS/addCredit";
    public static final String ADDCREDIT2 = "ecpa/creditS/addCredit";
    //反馈
    public static final String FEEDBACK="ecpa/feedback/app/submit.json";

    public static final String DELCREDIT = "ecpa/creditS/delCredit/";
    public static final String UPDATECREDIT = "ecpa/creditS/updateCredit/";
    public static final String SELECTCREDIT = "ecpa/creditS/selectCredit/";
    public static final String SELECTCREDITPRODUCT = "ecpa/creditS/selectcreditProduct/";
    public static final String SELECTCREDITME = "ecpa/creditS/selectCreditMe/";
    public static final String SELECTCREDITRECOMMEND="ecpa/creditS/selectCreditRecommend";

    public static final String UPLOADPICTURE = "kernel/fm/upload.json";
    public static final String UPDATELOGO = "ecpa/logo/updateLogo";
    //根据产品标识基本信息产品推荐信息
    public static final String SELECT_PRODUCT_RECOMMEND = "ecpa/creditS/selectProductRecommend/";
    public static final String SELECT_CREDIT_PRODUCT = "ecpa/creditS/selectcreditProduct/";
    public static final String REQUEST_PRODUCT_LIST = "/ecpa/creditS/app/get/creditProduct/";


    ///客户端会告诉查询区间星级
    public static final String AJI = "ecpa/AjiXingji/Aji.json";
    public static final String XJI = "ecpa/AjiXingji/Xji.json";
    //双百
    public static final String SHUANGBAI="ecpa/shuangbai/App/query.json";

    ///意向
    public static final String QUERY="ecpa/financial/app/self/";
    public static final String DELQUERY="ecpa/financial/del.json";
    public static final String INDEXONE="ecpa/financial/app/index/1/query.json";



    //新闻
    public static final String NEWS="ecpa/host/7/";
    //消息
    public static final String ADD_INFORMATION="ecpa/information/addInformation.json";
    public static final String QUERYCOMPANY="ecpa/shuangbai/App/queryCompany.json";
    //活动报名
    public static final String ACTIVITY_SIGN="ecpa/activity/app/jion.json";
    //活动报名验证
    public static final String ACTIVITY_SIGN_CHECK="ecpa/activity/app/check/jion.json";
    //问题列表问题类型
    public static final String APP_PROBLEM_TYPES="ecpa/commontype/app/problemTypes.json";
    //问题列表
    public static final String APP_PROBLEM_LIST="ecpa/commonQuestion/app/query.json";
    //通告查询
    public static final String QUERYNOTICE="ecpa/notice/app/queryNotice.json";
    public static final String QUERYACTIVITY="ecpa/notice/app/queryActivity.json";
    public static final String QUERYINFORMATION="ecpa/notice/app/queryInformation.json";
    //相关问题查询
    public static final String APPQUERY="ecpa/commonQuestion/appQuery.json";
    //活动问题查询
    public static final String COMMONTYPEQUERY="ecpa/commontype/app/%@/query.json";
    public static final String CREDITCREDIT="ecpa/host/reports/";
    public static final String SELECT_LOGO="ecpa/logo/selectLogo";
    //最高的type
    public static final String MAX_COMMONTYPE="ecpa/logo/selectCommonType";
    public static final String company ="ecpa/bszn/";

    /**
     * Media Type
     **/
    public static final String MEDIA_TYPE = "application/json; charset=utf-8";


    /**
     * Overload without fields: posts an empty form to BASE_URL plus url and writes no log line.
     */
    public static void postMap(String url, StringCallback callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(BASE_URL + url);
        builder.build().execute(callback);
    }

    /**
     * Each key and value passes through String.valueOf, so a null value is sent as the text null
     * and a non-string key is sent by its toString. Fields are added in the map's own iteration
     * order, and a null map throws at keySet().
     */
    public static void postMap(String url, Map param, StringCallback callback) {
        L.d("postObject", "URL:" + BASE_URL + url + " ,param:" + JSON.toJSONString(param));
        PostFormBuilder builder = OkHttpUtils.post().url(BASE_URL + url);
        Iterator iterator = param.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            builder.addParams(String.valueOf(key), String.valueOf(param.get(key)));
        }
        builder.build().execute(callback);
    }

    public static RequestCall postObject(String url, Object param, StringCallback callback) {
        // Defaults withHost to true, so the path goes under BASE_URL.
        return postObject(url, param, callback, true);
    }

    public static RequestCall postObject(String url, Object param, StringCallback callback, boolean withHost) {
        // withHost picks the root: with true, kernel/fm/upload.json becomes the server root plus
        // /ecpa/kernel/fm/upload.json; with false it becomes the server root plus
        // /kernel/fm/upload.json.
        String prefix = withHost ? BASE_URL : BASE_URL_IP + "/";
        url = prefix + url;
        L.d("postObject", "URL:" + url + " ,param:" + JSON.toJSONString(param));
        // param is serialized twice, once for the log and once for the body, so both show the same
        // JSON.
        RequestCall requestCall = OkHttpUtils.postString()
                .url(url)
                .mediaType(MediaType.parse(MEDIA_TYPE))
                .content(JSON.toJSONString(param))
                .build();
        requestCall.execute(callback);
        return requestCall;
    }

    /**
     * Despite its name, this sends the same JSON POST that postObject builds with withHost true,
     * but returns no RequestCall.
     */
    public static void getObject(String url, Object param, StringCallback callback) {
        L.d("getObject", "URL:" + BASE_URL + url + " ,param:" + JSON.toJSONString(param));
        OkHttpUtils.postString()
                .url(BASE_URL + url)
                .mediaType(MediaType.parse(MEDIA_TYPE))
                .content(JSON.toJSONString(param))
                .build()
                .execute(callback);
    }

    private static RequestCall postJSONString(String url, @Nullable String json, StringCallback callback) {
        L.d("postObject", "URL:" + BASE_URL + url + " ,param:" + json);
        RequestCall requestCall = OkHttpUtils.postString()
                .url(BASE_URL + url)
                .mediaType(MediaType.parse(MEDIA_TYPE))
                .content(json == null ? "{}" : json)
                .build();
        requestCall.execute(callback);
        return requestCall;
    }


    public static RequestCall postLogo(String url, @NonNull File file, StringCallback callback) {
        L.d("postLogo", "URL:" + BASE_URL + url + " ,file:" + file.toString());
        // Multipart POST with one part named logo, using the file's own name as the upload
        // filename.
        RequestCall requestCall = OkHttpUtils.post().url(BASE_URL + url)
                .addFile("logo", file.getName(), file)
                .build();
        requestCall.execute(callback);
        return requestCall;
    }

    public static RequestCall downloadFile(String url, Map<String, String> param, FileCallBack callBack) {
        // Unlike the other methods, url gets no prefix and must be a full address. param becomes
        // the query parameters of a GET, and the FileCallBack decides where the bytes are written.
        L.d("downloadFile", "URL:" + url + ", param:" + JSON.toJSONString(param));
        RequestCall requestCall = OkHttpUtils.get()
                .url(url)
                .params(param).build();
        requestCall.execute(callBack);
        return requestCall;
    }

}
