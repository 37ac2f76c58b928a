package com.bratelor.willpromote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TabHost;

import butterknife.Bind;

import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.activity.LoginAct;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.base.BaseApplication;
import com.bratelor.willpromote.dialog.SVCircleProgressBar;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.User;
import com.bratelor.willpromote.frag.CreditServiceFra;
import com.bratelor.willpromote.frag.LetterPromoteFra;
import com.bratelor.willpromote.frag.MeFra;
import com.bratelor.willpromote.frag.NewFra;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.SharedPreferencesUtil;
import com.bratelor.willpromote.util.T;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG_LOGIN = "MainActivity";
    public static int open = 0;
    @Bind(R.id.vp_content)
    ViewPager viewPager;
    private FragmentTabHost tabHost;
    private List<Fragment> fragments;
    private BaseApplication baseApplication;
    private User user;
    int tabBtn = 0;

    static int version;
    private int infNum;
    String versionStr = "";
    int versionCode;
    String versionDesc;
    String appUrl;

    private ProgressBar mProgressBar;
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected void initAfter() {
        getVersionCode(this);
        initEdition();
        mSVProgressHUD = new SVProgressHUD(this);
        long timeStack = SharedPreferencesUtil.getQueryInformationCountTime(this);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time;
        if (timeStack == -1) {
            time = format.format(new Date(System.currentTimeMillis()));
        } else {
            time = format.format(new Date(timeStack));
        }
        Map<String, String> param = new HashMap<>();
        param.put("info_date", time);

        if (LoginAct.spk != null) {
            NetworkController.postObject("ecpa/information/Information.json", param, messageCallback);
        }
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        initTabHost();
        setViewPager();
        baseApplication = (BaseApplication) getApplication();
        baseApplication.addActivity(this);

        tabBtn = getIntent().getIntExtra("tabBtn", 0);
        open = getIntent().getIntExtra("open", 0);
        if (tabBtn == 3) {
            viewPager.setCurrentItem(3, true);
        } else if (tabBtn == 1) {
            viewPager.setCurrentItem(1, true);
        } else {
            viewPager.setCurrentItem(0, true);
        }
    }

    /**
     * 获取当前应用版本号
     *
     * @return 版本号
     */
    public static int getVersionCode(Context context) {
        // 获取packagemanager的实例
        int i = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionCode;
            L.d("当前应用的版本号-----", version + "");
            i = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * 初始化fragmenttabhost
     */
    private void initTabHost() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        View tab1ViewLayout = View.inflate(this, R.layout.tab1_layout, null);
        View tab2ViewLayout = View.inflate(this, R.layout.tab2_layout, null);
        View tab3ViewLayout = View.inflate(this, R.layout.tab3_layout, null);
        View tab4ViewLayout = View.inflate(this, R.layout.tab4_layout, null);
        tabHost.addTab(tabHost.newTabSpec("0").setIndicator(tab1ViewLayout), Fragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("1").setIndicator(tab2ViewLayout), Fragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("2").setIndicator(tab3ViewLayout), Fragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("3").setIndicator(tab4ViewLayout), Fragment.class, null);
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                int tabIndex = tabHost.getCurrentTab();
                switch (tabIndex) {
                    case 0:
                        viewPager.setCurrentItem(0, true);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1, true);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2, true);
                        break;
                    case 3:
                        EventBus.getDefault().register(MainActivity.this);
                        NetworkController.setApp((BaseApplication) getApplication());
                        user = SharedPreferencesUtil.getUser(MainActivity.this);
                        if (user == null) {
                            startActivity(new Intent(MainActivity.this, LoginAct.class));
                        } else {
                            viewPager.setCurrentItem(3, true);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 初始化fragmentlist并设置viewpager的适配器
     */
    private void setViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new LetterPromoteFra());
        fragments.add(new CreditServiceFra());
        fragments.add(new NewFra());
        fragments.add(new MeFra());
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.setOffscreenPageLimit(3);
        // 拦截滑动
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * 页面切换时同步选中对应的标签
     *
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int tabIndex) {
            tabHost.setCurrentTab(tabIndex);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Subscriber(tag = MainActivity.TAG_LOGIN)
    private void login(String response) {
        if (response.isEmpty()) {
            startActivity(new Intent(this, LoginAct.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听返回键，退出当前应用
     *
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("退出提示！");
        builder.setMessage("确定要退出吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                baseApplication.exit();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    StringCallback messageCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e) {
        }

        @Override
        public void onResponse(String response) {
            L.i("queryInformationCount", response);
            try {
                JSONObject obj = new JSONObject(response);
                int num = obj.getInt("num");
                L.d("num==", num + "");
                if (LoginAct.spk == null) {
                    T.showShort(MainActivity.this, "未登录");
                } else {
                    if (num >= 1) {
                        infNum = num;
                        LetterPromoteFra.letnum.setVisibility(View.VISIBLE);
                        CreditServiceFra.serNum.setVisibility(View.VISIBLE);
                        MeFra.meNum.setVisibility(View.VISIBLE);
                        LetterPromoteFra.letnum.setText(infNum + "");
                        CreditServiceFra.serNum.setText(infNum + "");
                        MeFra.meNum.setText(infNum + "");
                        L.d("信用服务==消息", "");
                    } else {
                        LetterPromoteFra.letnum.setVisibility(View.GONE);
                        CreditServiceFra.serNum.setVisibility(View.GONE);
                        MeFra.meNum.setVisibility(View.GONE);
                    }
                }
                SharedPreferencesUtil.queryInformationCount(MainActivity.this);
            } catch (JSONException e) {

            }
        }
    };

    /**
     * 获取app版本
     */
    public void initEdition() {
        NetworkController.postObject("ecpa/app/android/version.json", "", editionCallback);
    }

    StringCallback editionCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e) {
            L.e("获取版本===onError", e.getMessage(), e);
        }

        @Override
        public void onResponse(String response) {
            L.d("获取版本===onResponse", response + "");
            try {
                L.d("版本信息", response);
                JSONObject obj = new JSONObject(response);
                versionStr = obj.getString("versionStr");
                versionDesc = obj.getString("versionDesc");
                versionCode = obj.getInt("versionCode");
                appUrl = obj.getString("appUrl");

                if (tabBtn != 3 && tabBtn != 1) {
                    L.d("IF=versionCode===", versionCode + "");
                    L.d("IF=version===", version + "");
                    L.d("IF=versionCode===", versionCode + "-|-" + version);
                    if (versionCode > version) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                //execute the task
                                showUpdateDialog();
                            }
                        }, 5000);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 弹出版本更新
     */
    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("版本更新！发现最新版本：" + versionStr);
        builder.setMessage(versionDesc);
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                L.d("appUrl===", NetworkController.BASE_URL_IP + appUrl);
                NetworkController.downloadFile(NetworkController.BASE_URL_IP + appUrl, null, downloadCallback);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private FileCallBack downloadCallback = new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "xch.apk") {

        SVCircleProgressBar progressBar;

        @Override
        public void onBefore(Request request) {
            progressBar = mSVProgressHUD.getProgressBar();
            progressBar.setMax(100);
            mSVProgressHUD.showWithProgress("下载中...", SVProgressHUD.SVProgressHUDMaskType.Black);
        }

        @Override
        public void onAfter() {
            mSVProgressHUD.dismiss();
        }

        @Override
        public void inProgress(float progress, long total) {
            int progressPercent = (int) (progress * 100);
            L.i("progress", total + " - " + progressPercent);
            progressBar.setProgress(progressPercent);
            mSVProgressHUD.setText("下载中... " + progressPercent + "%");
        }

        @Override
        public void onError(Call call, Exception e) {
            T.showShort(MainActivity.this, "更新失败，请检查网络环境");
            L.e("downloadFail", "更新失败", e);
        }

        @Override
        public void onResponse(final File file) {
            L.i("downloadSuccess", file.toString() + ", length: " + file.length());
            T.showShort(MainActivity.this, "下载完成，开始安装");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //execute the task
                    if (!matchesInstalledPackage(file)) {
                        file.delete();
                        T.showShort(MainActivity.this, "更新失败，安装包校验未通过");
                        L.e("downloadFail", "安装包签名不一致", null);
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
                    startActivity(intent);
                }
            }, 1000);

        }

    };

    /**
     * 校验下载的安装包与当前应用的包名和签名是否一致
     */
    private boolean matchesInstalledPackage(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            Signature[] installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return installed != null && installed.length > 0 && Arrays.equals(installed, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
