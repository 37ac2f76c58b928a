/*
 * Builds the account screen: creating the view wires the click handlers and requests the avatar,
 * and when LoginAct.spk is set it also requests the company record whose name and grade fill the
 * header text views. Tapping the avatar offers the camera (request code 2) or the gallery (request
 * code 1). Both results go to cropPhoto (request code 3), whose returned bitmap setPicToView
 * writes to external storage, pointing temp at that file. temp is uploaded, the returned path is
 * sent to the logo-update endpoint, and that request's success calls getLogo again so the avatar
 * refreshes. The shared fields temp and mSVProgressHUD carry state across these asynchronous
 * steps.
 */
package com.bratelor.willpromote.frag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.AnnouncementNoticeAct;
import com.bratelor.willpromote.activity.AssociationProfileAct;
import com.bratelor.willpromote.activity.FeedbackAct;
import com.bratelor.willpromote.activity.LoginAct;
import com.bratelor.willpromote.activity.MeProductsAct;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.EnterpriseInformationEnt;
import com.bratelor.willpromote.entity.LogoEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.ActionSheetDialog;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.SharedPreferencesUtil;
import com.bratelor.willpromote.util.T;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 我的界面
 */
@SuppressLint("SdCardPath")
public class MeFra extends BaseFragment {

    /**
     * Static, so it holds the view of the most recently created instance; opening the notices
     * hides it together with the matching views in CreditServiceFra and LetterPromoteFra.
     */
    public static TextView meNum;
    private LinearLayout associationBtn;
    private LinearLayout annualAudit;
    private LinearLayout meProducts;
    private LinearLayout userExit;
    private TextView enterpriseName;
    private TextView enterpriseGrade;
    private TextView topEnterpriseGrade;
    private TextView topSmillGrade;
    private FrameLayout openAnnNotice;
    private LinearLayout llFeedback;//意见反馈

    private SimpleDraweeView iv;
    private RequestCall call;
    /**
     * The cropped bitmap from the request code 3 result; it is only written to disk by
     * setPicToView.
     */
    private Bitmap head;// 头像Bitmap
    /**
     * The file handed to the upload. Case 2 points it at the camera photo, setPicToView then
     * repoints it at the cropped file (or null), and the upload's onAfter deletes it.
     */
    private File temp;
    /**
     * Folder for the cropped avatar on the external storage (the device's sdcard).
     */
    private static String path = Environment.getExternalStorageDirectory() + "/myHead/";
    private SVProgressHUD mSVProgressHUD;

    List<EnterpriseInformationEnt> mList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.me_main, null);
        initViews(v);

        // One HUD per created view, shared by the annual-audit message and the avatar upload
        // progress.
        mSVProgressHUD = new SVProgressHUD(getActivity());
        // Without a session key the stored user is cleared and no company request is made, so the
        // header keeps the layout's default text.
        if (LoginAct.spk == null) {
            SharedPreferencesUtil.clearUser(getActivity());
        } else {
            NetworkController.postObject(
                    "ecpa/view/company_jiben.json", "",
                    companyJiben);
        }
        return v;
    }

    /**
     * Parsed upload response; only its first element's URL is used.
     */
    private List<LogoEnt> userLogo;

    /**
     * 获取用户头像
     */
    public void getLogo() {

        // Without a session key nothing is requested and the avatar keeps whatever it currently
        // shows.
        if (LoginAct.spk != null) {
            Map<String, String> param = new HashMap<>();
            param.put("spk", LoginAct.spk);
            NetworkController.postObject("ecpa/logo/selectLogo", param, getLogoCallback);

        }
    }

    /**
     * 控件初始化及获取数据
     */
    public void initViews(View v) {
        // Assigning the static field here makes it point at this newest view.
        meNum = (TextView) v.findViewById(R.id.meNum);
        associationBtn = (LinearLayout) v.findViewById(R.id.associationBtn);
        annualAudit = (LinearLayout) v.findViewById(R.id.annualAudit);
        meProducts = (LinearLayout) v.findViewById(R.id.meProducts);
        userExit = (LinearLayout) v.findViewById(R.id.userExit);
        openAnnNotice = (FrameLayout) v.findViewById(R.id.openAnnNotice);

        enterpriseName = (TextView) v.findViewById(R.id.enterpriseName);
        enterpriseGrade = (TextView) v.findViewById(R.id.enterpriseGrade);
        topEnterpriseGrade = (TextView) v.findViewById(R.id.topEnterpriseGrade);
        topSmillGrade = (TextView) v.findViewById(R.id.topSmillGrade);
        llFeedback = (LinearLayout) v.findViewById(R.id.ll_feedback);

        // Each listener is the fragment itself; onClickEvent below switches on these view ids.
        llFeedback.setOnClickListener(this);
        openAnnNotice.setOnClickListener(this);
        meProducts.setOnClickListener(this);
        userExit.setOnClickListener(this);
        annualAudit.setOnClickListener(this);
        associationBtn.setOnClickListener(this);

        iv = (SimpleDraweeView) v.findViewById(R.id.userLogo);
        iv.setOnClickListener(this);

        // Requesting here means the avatar is fetched again every time the view is rebuilt.
        getLogo();
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated in onCreateView instead, so this hook supplies nothing.
        return null;
    }

    /**
     * 创建对话框
     */
    public void loadOut() {
        //1.产生一个dialog的构造器
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //2.设置标题
        builder.setTitle("温馨提示!");
        // The positive button clears the stored user and opens LoginAct; this code does not finish
        // the current activity.
        builder.setMessage("确定要退出登录吗？");
        //3.设置一个确定按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转到登录界面
                SharedPreferencesUtil.clearUser(getActivity());
                Intent i = new Intent(getActivity(), LoginAct.class);
                startActivity(i);
                T.showShort(getActivity(), "退出成功");
            }
        });
        //4.设置取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            // Opening the notices hides the counters on this screen and on the two other fragments
            // before starting the notice activity.
            case R.id.openAnnNotice:
                meNum.setVisibility(View.GONE);
                CreditServiceFra.credNum.setVisibility(View.GONE);
                LetterPromoteFra.letnum.setVisibility(View.GONE);
                Intent i = new Intent(getActivity(), AnnouncementNoticeAct.class);
                startActivity(i);
                break;
            case R.id.userLogo:
                new ActionSheetDialog(getActivity()).builder()
                        .setTitle("选项").setCancelable(true).setCanceledOnTouchOutside(true)
                        .addSheetItem("拍摄照片", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera writes to head.jpg at the external storage root; case
                                // 2 of onActivityResult reads that same path, so the two must stay
                                // in step.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
                                startActivityForResult(intent, 2);
                            }
                        }).addSheetItem("选取本地", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // The gallery returns the chosen image's URI in the result intent's data,
                        // which case 1 passes on to cropPhoto.
                        startActivityForResult(intent, 1);
                    }
                }).show();
                break;
            case R.id.annualAudit: //年审交费时间
                if (LoginAct.spk == null) {
                    T.showShort(getActivity(), "未登录!");
                } else {
                    String date;
                    // Only the part before the first space is shown, so a value shaped like
                    // "yyyy-MM-dd HH:mm:ss" displays as "yyyy-MM-dd"; a value without a space is
                    // shown whole.
                    if (LoginAct.limitedtime.contains(" ")) {
                        String[] strs = LoginAct.limitedtime.split(" ");
                        date = strs[0];
                    } else {
                        date = LoginAct.limitedtime;
                    }
                    // The flag text and the deadline are shown together in the HUD's error style,
                    // with a gradient mask that can be tapped to cancel.
                    mSVProgressHUD.showErrorWithStatus(LoginAct.limitedflag + "\n截止日期:" + date, SVProgressHUD.SVProgressHUDMaskType.GradientCancel);
                }

                break;
            case R.id.meProducts://我的产品与服务
                if (LoginAct.spk == null) {
                    T.showShort(getActivity(), "未登录!");
                } else {
                    Intent intent = new Intent(getActivity(), MeProductsAct.class);
                    startActivity(intent);
                }
                break;
            case R.id.associationBtn:
                //入会申请
                Intent intent = new Intent(getActivity(), AssociationProfileAct.class);
                startActivity(intent);
                break;
            case R.id.ll_feedback://意见反馈
                startActivity(new Intent(getContext(), FeedbackAct.class));
                break;
            case R.id.userExit:
                loadOut();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cases 1 and 3 do not check resultCode; a null intent is what stops a cancelled pick or
        // crop.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    cropPhoto(data.getData());
                }
                break;
            case 2:
                // The camera was given EXTRA_OUTPUT, so the photo is read from the file rather
                // than from the returned intent. A cancelled shot leaves no photo to crop.
                if (resultCode != Activity.RESULT_OK) break;
                temp = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                cropPhoto(Uri.fromFile(temp));
                break;
            case 3:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // The bitmap sits under the "data" extra because cropPhoto asked for
                    // return-data.
                    head = extras.getParcelable("data");
                    if (head != null) {
                        // Must run before the upload, because it points temp at the newly written
                        // file that postLogo sends. If nothing could be written, temp is null and
                        // nothing is uploaded.
                        setPicToView(head);
                        if (temp != null) call = NetworkController.postLogo("kernel/fm/upload.json", temp,
                                new StringCallback() {

                                    @Override
                                    public void onBefore(Request request) {
                                        // The HUD shown here is dismissed in onError, or after
                                        // success by updateLogoCallback.onAfter, so it stays up
                                        // across both requests.
                                        mSVProgressHUD.showWithStatus("载入中...");
                                    }

                                    @Override
                                    public void onAfter() {
                                        // The file is deleted after every outcome; the next crop
                                        // writes it again.
                                        temp.delete();
                                    }

                                    @Override
                                    public void onError(Call call, Exception e) {
                                        mSVProgressHUD.dismiss();
                                        L.d("上传-onError", e + "");
                                        T.showShort(getActivity(),
                                                "上传图片失败");
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        L.d("上传-onResponse", response
                                                + "");
                                        T.showShort(getActivity(),
                                                "上传图片成功");

                                        // The response is a JSON array, and its first entry's
                                        // relative URL is joined to BASE_URL_IP; for example a URL
                                        // of "/a.jpg" becomes BASE_URL_IP + "/a.jpg".
                                        userLogo = JSON.parseArray(response,
                                                LogoEnt.class);
                                        L.d("修改logo",
                                                userLogo.get(0).getUrl());

                                        Map<String, String> param = new HashMap<>();
                                        // The logo update is keyed by the company name stored at
                                        // login.
                                        param.put("qiyemingcheng", LoginAct.name);
                                        param.put("logo", NetworkController.BASE_URL_IP
                                                + userLogo.get(0).getUrl());

                                        NetworkController.postObject(
                                                "ecpa/logo/updateLogo", param,
                                                updateLogoCallback);
                                    }
                                });
                        else T.showShort(getActivity(), "上传图片失败");
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片方法实现
     */
    public void cropPhoto(Uri uri) {
        // Uses the system crop action with a 1:1 aspect ratio and a 150x150 output. With
        // return-data set, the bitmap comes back inside the result intent rather than as a file,
        // and request code 3 routes it to the upload branch.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to head.jpg under path, creating the folder first.
     * temp is reset to null at the start, so a failure anywhere leaves no stale file for the
     * caller to upload.
     */
    private void setPicToView(Bitmap mBitmap) {
        temp = null;
        String sdStatus = Environment.getExternalStorageState();
        // Without mounted external storage, nothing is written and temp stays null.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            return;
        }
        FileOutputStream b = null;
        File file = new File(path);
        // mkdirs is harmless when the folder already exists.
        file.mkdirs();// 创建文件夹
        String fileName = path + "head.jpg";

        try {
            b = new FileOutputStream(fileName);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (b != null) {
                    // If flush or close throws, the catch below skips the temp assignment and temp
                    // stays null.
                    b.flush();
                    b.close();
                    // temp is set only when the stream was opened; a failed open leaves it null.
                    temp = new File(fileName);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取得用户logo的Callback
     */
    StringCallback getLogoCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e) {
            L.e("客户头像onError", e.getMessage(), e);
        }

        @Override
        public void onResponse(String response) {

            L.d("客户头像onResponse", response);

            // The response is a JSON object whose redirectUrl field is used directly as the image
            // URI.
            String selectLogo = JSON.parseObject(response).getString(
                    "redirectUrl");

            // The hierarchy is rebuilt on every response: the placeholder shows until the image
            // loads, then the image fades in over 300 ms.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(
                    getActivity().getResources())
                    .setFadeDuration(300)
                    .setPlaceholderImage(R.mipmap.userimage)
                    .build();
            iv.setHierarchy(hierarchy);

            iv.setImageURI(Uri.parse(selectLogo));
        }

    };
    /**
     * 修改logo
     */
    StringCallback updateLogoCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception ex) {
            L.e("修改LogoOnError", ex.getMessage(), ex);
            T.showShort(getActivity(), "修改Logo失败");
        }

        @Override
        public void onResponse(String response) {
            L.d("修改LogoOnResponse", response);
            T.showShort(getActivity(), "修改Logo成功");
            // Re-fetching the logo makes the avatar show the image that was just uploaded.
            getLogo();
        }

        @Override
        public void onAfter() {
            // Dismisses the HUD that the upload's onBefore opened, whether this update succeeded
            // or failed.
            mSVProgressHUD.dismiss();
        }
    };
    /**
     * 企业信息Callback
     */
    StringCallback companyJiben = new StringCallback() {

        @Override
        public void onError(Call call, Exception e) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response) {
            L.i("companyJiben", response);
            // A missing field comes back null and leaves the matching text view unchanged.
            JSONObject jsonObject = JSON.parseObject(response);
            String qyName = jsonObject.getString("qiYeMingCheng");
            String qyGrade = jsonObject.getString("xinYongDengJi");

            if (qyName != null) enterpriseName.setText(qyName);

            if (qyGrade != null) {
                enterpriseGrade.setText(qyGrade);
                topSmillGrade.setText(qyGrade);

                // The top badge shows only the grade's first character followed by "等"; for
                // example "XYZ" becomes "X等".
                topEnterpriseGrade.setText(qyGrade.substring(0, 1) + "等");
            }

        }
    };

}
