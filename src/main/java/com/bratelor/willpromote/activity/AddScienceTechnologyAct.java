/*
 * Collects a product record from a form, with up to five cropped photos, and posts it either as a
 * new entry or as an update to an entity passed in the intent. initAfter sets up the progress
 * indicator and the photo grid, fills the form in update mode, loads the top-level category list
 * and requests camera and storage permission. Each photo goes from the camera or gallery to a crop
 * step and into the logoFiles queue. Submit calls checkLogos, which uploads the queue one file at
 * a time and then posts. The category callbacks and the post share the pid field.
 */
package com.bratelor.willpromote.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.dialog.SVProgressHUD;
import com.bratelor.willpromote.entity.LogoEnt;
import com.bratelor.willpromote.entity.MaxListEnt;
import com.bratelor.willpromote.entity.SelectCreditEnt;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.Bimp;
import com.bratelor.willpromote.util.FileUtils;
import com.bratelor.willpromote.util.GridAdapter;
import com.bratelor.willpromote.util.L;
import com.bratelor.willpromote.util.PhotoActivity;
import com.bratelor.willpromote.util.T;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class AddScienceTechnologyAct extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the returning camera,
     * gallery and crop activities apart by them.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int CUT_PHOTO_REQUEST_CODE = 2;
    public static final int RESULT_LOAD_IMAGE = 1;
    private static final int SELECTIMG_SEARCH = 3;
    @Bind(R.id.mAddScienceBack)
    ImageView mAddScienceBack;
    @Bind(R.id.noScrollgridview)
    GridView gridview;
    @Bind(R.id.selectimg_horizontalScrollView)
    HorizontalScrollView selectimg_horizontalScrollView;
    @Bind(R.id.addScienceTechnology)
    TextView addScienceTechnology;
    @Bind(R.id.scienceImg1)
    ImageView scienceImg1;
    @Bind(R.id.scienceImg2)
    ImageView scienceImg2;
    @Bind(R.id.maxPop)
    LinearLayout maxPop;
    @Bind(R.id.minPop)
    LinearLayout minPop;
    @Bind(R.id.scienceTechMaxClass)
    TextView scienceTechMaxClass;
    @Bind(R.id.scienceTechMinClass)
    TextView scienceTechMinClass;
    @Bind(R.id.scienceTechName)
    EditText scienceTechName;
    @Bind(R.id.scienceTechBrand)
    EditText scienceTechBrand;
    @Bind(R.id.scienceTechPrice)
    EditText scienceTechPrice;
    @Bind(R.id.scienceTechSpecifications)
    EditText scienceTechSpecifications;
    @Bind(R.id.scienceTechRise)
    EditText scienceTechRise;
    @Bind(R.id.scienceTechTotal)
    EditText scienceTechTotal;
    @Bind(R.id.scienceTechTerm)
    EditText scienceTechTerm;
    @Bind(R.id.scienceTechSeatof)
    EditText scienceTechSeatof;
    @Bind(R.id.scienceTechValidityperiod)
    EditText scienceTechValidityperiod;
    @Bind(R.id.scienceTechUser)
    EditText scienceTechUser;
    @Bind(R.id.scienceTechPhone)
    EditText scienceTechPhone;
    @Bind(R.id.scienceTechDetailed)
    EditText scienceTechDetailed;
    @Bind(R.id.technologyTitles)
    TextView technologyTitles;
    @Bind(R.id.maxViewPop)
    ListView maxViewPop;
    @Bind(R.id.minViewPop)
    ListView minViewPop;

    /**
     * Width in pixels of one photo grid column, read from R.dimen.dp; the crop handler also scales
     * the photo frame from it.
     */
    private float dp;
    private List<Bitmap> bmp = new ArrayList<>();//选择多张照片的bitmap存储地
    private List<File> logoFiles = new ArrayList<>();//选择多张照片的file存储地
    /**
     * The five slots map in order to the logo, logo1 … logo4 setters. Uploads fill them from slot
     * 0, and in update mode initValues preloads them from the entity.
     */
    private String[] logos = new String[5];//服务器反馈的logo会存储在这里(等同于File)
    private SVProgressHUD mSVProgressHUD;
    private GridAdapter adapter;
    private Uri photoUri;
    /**
     * True only when the intent extra "update" equals "1". It decides between the update and add
     * posts and whether the category callbacks preselect the entity's categories.
     */
    private boolean update;
    /**
     * Set only in update mode; requestReviseCredit writes the form into this same object and posts
     * it.
     */
    private SelectCreditEnt entity;
    private MaxAda maxAdapter;
    private MinAda minAdapter;
    /**
     * max and min are true while their dropdown is closed, so the next tap opens it. Opening one
     * dropdown closes the other and sets its flag back to true.
     */
    boolean max = true;
    boolean min = true;
    /**
     * Category id kept as text. It starts at "0", becomes the top-level id when one is chosen and
     * the sub id when a sub category is chosen. requestMinList and both posts parse it with
     * Integer.parseInt, so a record posted with no choice carries common_type 0.
     */
    String pid = "0";


    @Override
    protected int getLayoutResource() {
        return R.layout.add_science_technology;
    }

    /**
     * initViews runs first because the later steps and callbacks use mSVProgressHUD.
     * requestMaxList runs after initValues so that maxList sees update and entity already set.
     */
    @Override
    protected void initAfter() {
        initViews();
        init();
        initValues();
        requestMaxList();
        // Runtime permissions apply only from API 23. If either permission is denied, both are
        // requested together. No result handler is shown, and photo() runs whatever the user
        // answered.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean success = true;
            String[] mPermissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String permission : mPermissionList) {
                if (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    success = false;
                }
            }
            if (!success) {
                requestPermissions(mPermissionList, 0);
            }
        }
    }

    /**
     * In update mode this fills the title, the button text, logos and every form field from the
     * serialized entity. In add mode it only sets the button text.
     */
    public void initValues() {
        update = getIntent().getStringExtra("update").equals("1");
        if (update) {
            entity = (SelectCreditEnt) getIntent().getSerializableExtra("entity");
            technologyTitles.setText("修改产品");
            addScienceTechnology.setText("确定修改");
            // This local reads the same extra again and hides the field for the rest of the
            // branch; the field was assigned from the same extra above.
            SelectCreditEnt entity = (SelectCreditEnt) getIntent().getSerializableExtra("entity");
            logos[0] = entity.getLogo();
            logos[1] = entity.getLogo1();
            logos[2] = entity.getLogo2();
            logos[3] = entity.getLogo3();
            logos[4] = entity.getLogo4();
            Log.i("message", "SelectCreditEnt:" + JSON.toJSONString(entity));
            if (entity != null) {
                scienceTechName.setText(entity.getProduct_name());
                scienceTechBrand.setText(entity.getBrand());
                scienceTechPrice.setText(entity.getProduct_price());
                scienceTechSpecifications.setText(entity.getStandard());
                // quantitative and gross are numeric on the entity, so String.valueOf turns them
                // into text for the EditTexts.
                scienceTechRise.setText(String.valueOf(entity.getQuantitative()));
                scienceTechTotal.setText(String.valueOf(entity.getGross()));
                scienceTechTerm.setText(entity.getShipments_deadline());
                scienceTechSeatof.setText(entity.getProduct_area());
                scienceTechValidityperiod.setText(entity.getValidity());
                scienceTechUser.setText(entity.getContacts());
                scienceTechPhone.setText(entity.getPhone());
                scienceTechDetailed.setText(entity.getProduct_desc());
            }
        } else {
            addScienceTechnology.setText("确定添加");
        }
    }

    /**
     * Asks for the top-level categories with parent id 78; the response goes to maxList.
     */
    private void requestMaxList() {
        Map<String, Integer> params = new HashMap<>();
        params.put("pid", 78);

        NetworkController.postObject("ecpa/logo/selectCommonType", params, maxList);
    }

    /**
     * Asks for the children of the current pid, so pid must hold a numeric id; the response goes
     * to minList.
     */
    private void requestMinList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", Integer.parseInt(pid));
        NetworkController.postObject("ecpa/logo/selectCommonType", params, minList);
    }

    /**
     * onError is empty, so a failed load leaves the dropdown as it was and shows no message.
     */
    StringCallback maxList = new StringCallback() {

        @Override
        public void onError(Call call, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            // Each top-level load resets the sub-category label to its prompt text.
            scienceTechMinClass.setText("选择小类分类型");
            L.d("MAX数据=成功====", response + "");
            List<MaxListEnt> list = JSON.parseArray(response, MaxListEnt.class);
            // The adapter is made once; later loads pass their data to it through ref.
            if (maxAdapter == null) {
                maxAdapter = new MaxAda(AddScienceTechnologyAct.this, list);
                maxViewPop.setAdapter(maxAdapter);
            } else {
                maxAdapter.ref(list);
            }

            // Preselects the edited record's categories. If its top type is 78, the same parent
            // requested for this list, then its common_type is matched directly here and no sub
            // list is loaded. Otherwise the top type is matched, pid is set and the sub list is
            // requested. For example, a top type of 5 with a common_type of 12 sets pid to "5",
            // calls requestMinList, and minList then sets pid to "12". The ids are compared as
            // strings because the entity stores them as ints.
            if (update) {
                for (MaxListEnt data : list) {
                    if (entity.getCommon_top_type() == 78) {
                        if (data.getId().equals(String.valueOf(entity.getCommon_type()))) {
                            scienceTechMaxClass.setText(data.getName());
                            pid = data.getId();
                            return;
                        }
                    } else if (data.getId().equals(String.valueOf(entity.getCommon_top_type()))) {
                        scienceTechMaxClass.setText(data.getName());
                        pid = data.getId();
                        requestMinList();
                        return;
                    }
                }
                return;
            }
        }
    };

    /**
     * Fills the sub-category dropdown. MinAda.ref refreshes the list on screen itself.
     */
    StringCallback minList = new StringCallback() {

        @Override
        public void onError(Call call, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            L.d("MIN数据=成功====", response + "");
            List<MaxListEnt> list = JSON.parseArray(response, MaxListEnt.class);

            if (minAdapter == null) {
                minAdapter = new MinAda(AddScienceTechnologyAct.this, list);
                minViewPop.setAdapter(minAdapter);
            } else {
                minAdapter.ref(list);
            }

            // Matches the edited record's common_type in the sub list and sets pid to it, so an
            // unchanged edit posts the same category.
            if (update) {
                for (MaxListEnt data : list) {
                    if (data.getId().equals(String.valueOf(entity.getCommon_type()))) {
                        scienceTechMinClass.setText(data.getName());
                        pid = data.getId();
                        return;
                    }
                }
            }
        }
    };

    /**
     * Shared by the add and update posts. onAfter hides the progress indicator after either
     * outcome, and any successful response closes the screen without its body being read.
     */
    StringCallback addScienceTech = new StringCallback() {

        @Override
        public void onBefore(Request request) {
            mSVProgressHUD.setText("提交中");
        }

        @Override
        public void onAfter() {
            mSVProgressHUD.dismiss();
        }

        @Override
        public void onError(Call call, Exception e) {
            L.e("onError===", e.getMessage(), e);
            T.showShort(AddScienceTechnologyAct.this, "提交失败");
        }

        @Override
        public void onResponse(String response) {
            L.d("onResponse===", response + "");
            finish();
        }
    };

    /**
     * Builds a new record from the form. gross is parsed before quantitative, so when both are
     * invalid only the gross message is shown. A parse failure, such as "12a", an empty field or a
     * number beyond int range, shows a message, hides the indicator and returns without posting.
     */
    private void requestAddScienceTechnology() {
        SelectCreditEnt addEnt = new SelectCreditEnt();
        addEnt.setProduct_name(scienceTechName.getText().toString());
        addEnt.setBrand(scienceTechBrand.getText().toString());
        addEnt.setProduct_price(scienceTechPrice.getText().toString());
        addEnt.setStandard(scienceTechSpecifications.getText().toString());
        int quantitative;
        int gross;
        String quantitativeStr = scienceTechRise.getText().toString();
        String grossStr = scienceTechTotal.getText().toString();
        if (grossStr != null) {
            try {
                gross = Integer.parseInt(grossStr);
                addEnt.setGross(gross);
            } catch (Exception e) {
                T.showShort(AddScienceTechnologyAct.this, "请输入正确的产品总量");
                mSVProgressHUD.dismiss();
                return;
            }
        }
        if (quantitativeStr != null) {
            try {
                quantitative = Integer.parseInt(quantitativeStr);
                addEnt.setQuantitative(quantitative);
            } catch (Exception e) {
                T.showShort(AddScienceTechnologyAct.this, "请输入正确起定量");
                mSVProgressHUD.dismiss();
                return;
            }
        }
        addEnt.setShipments_deadline(scienceTechTerm.getText().toString());
        addEnt.setProduct_area(scienceTechSeatof.getText().toString());
        addEnt.setValidity(scienceTechValidityperiod.getText().toString());
        addEnt.setContacts(scienceTechUser.getText().toString());
        addEnt.setPhone(scienceTechPhone.getText().toString());
        addEnt.setProduct_desc(scienceTechDetailed.getText().toString());
        // Every new record is posted with credit_type "1"; the update path leaves the entity's own
        // value in place.
        addEnt.setCredit_type("1");
        addEnt.setCommon_type(Integer.parseInt(pid));
        // Copies only the first count slots, and the switch maps each slot index to its setter.
        // With count 3, logo, logo1 and logo2 are set and logo3 and logo4 stay unset.
        for (int i = 0; i < count; i++) {
            switch (i) {
                case 0:
                    addEnt.setLogo(logos[i]);
                    break;
                case 1:
                    addEnt.setLogo1(logos[i]);
                    break;
                case 2:
                    addEnt.setLogo2(logos[i]);
                    break;
                case 3:
                    addEnt.setLogo3(logos[i]);
                    break;
                case 4:
                    addEnt.setLogo4(logos[i]);
                    break;
            }
        }

        NetworkController.postObject("ecpa/creditS/addCredit", addEnt, addScienceTech);
    }

    /**
     * Writes the form into the entity received from the intent and posts it to the update
     * endpoint. The numbers are parsed with the same order and early returns as the add path.
     */
    private void requestReviseCredit() {
        int quantitative;
        int gross;
        entity.setProduct_name(scienceTechName.getText().toString());
        entity.setBrand(scienceTechBrand.getText().toString());
        entity.setProduct_price(scienceTechPrice.getText().toString());
        entity.setStandard(scienceTechSpecifications.getText().toString());
        String quantitativeStr = scienceTechRise.getText().toString();
        String grossStr = scienceTechTotal.getText().toString();
        if (grossStr != null) {
            try {
                gross = Integer.parseInt(grossStr);
                entity.setGross(gross);
            } catch (Exception e) {
                T.showShort(AddScienceTechnologyAct.this, "请输入正确的产品总量");
                mSVProgressHUD.dismiss();
                return;
            }
        }
        if (quantitativeStr != null) {
            try {
                quantitative = Integer.parseInt(quantitativeStr);
                entity.setQuantitative(quantitative);
            } catch (Exception e) {
                T.showShort(AddScienceTechnologyAct.this, "请输入正确起定量");
                mSVProgressHUD.dismiss();
                return;
            }
        }
        entity.setShipments_deadline(scienceTechTerm.getText().toString());
        entity.setProduct_area(scienceTechSeatof.getText().toString());
        entity.setValidity(scienceTechValidityperiod.getText().toString());
        entity.setContacts(scienceTechUser.getText().toString());
        entity.setPhone(scienceTechPhone.getText().toString());
        entity.setProduct_desc(scienceTechDetailed.getText().toString());
        entity.setCommon_type(Integer.parseInt(pid));
        // count is index plus the queue length, so an edit that adds no photos has count 0 and
        // keeps the entity's own logo values. After two new uploads, count is 2 and only logo and
        // logo1 are replaced, with the uploaded urls.
        for (int i = 0; i < count; i++) {
            switch (i) {
                case 0:
                    entity.setLogo(logos[i]);
                    break;
                case 1:
                    entity.setLogo1(logos[i]);
                    break;
                case 2:
                    entity.setLogo2(logos[i]);
                    break;
                case 3:
                    entity.setLogo3(logos[i]);
                    break;
                case 4:
                    entity.setLogo4(logos[i]);
                    break;
            }
        }


        NetworkController.postObject("ecpa/creditS/updateCredit/", entity, addScienceTech);
    }

    public void initViews() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    /**
     * Runs once at start-up. The transparent selector removes the grid's press highlight, and
     * gridviewInit builds the first layout of the grid.
     */
    public void init() {
        dp = getResources().getDimension(R.dimen.dp);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridviewInit();
        final View decorView = getWindow().getDecorView();
        final WindowManager wm = this.getWindowManager();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int displayheight = wm.getDefaultDisplay().getHeight();
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int dynamicHight = rect.bottom - rect.top;
                float f = (float) dynamicHight / (float) displayheight;
            }
        });
    }

    /**
     * Rebuilt after every crop so the grid matches bmp. Below 6 bitmaps the grid has one more
     * column than there are photos; each column is dp wide and the grid's width is set to match.
     * For example, 2 photos give 3 columns and a width of 3 × dp. A tap from the adapter's
     * callback opens the camera-or-gallery dialog.
     */
    public void gridviewInit() {
        adapter = new GridAdapter(this, bmp, logoFiles);
        adapter.setOnCallBackClickListener(new GridAdapter.OnCallBackClickListener() {
            @Override
            public void callBack(int position) {
                click(position);
            }
        });
        adapter.setSelectedPosition(0);
        final int size;
        if (bmp.size() < 6) {
            size = bmp.size() + 1;
        } else {
            size = bmp.size();
        }

        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        final int width = size * (int) dp;
        params.width = width;
        gridview.setLayoutParams(params);
        gridview.setColumnWidth((int) dp);
        gridview.setStretchMode(GridView.NO_STRETCH);
        gridview.setNumColumns(size);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(this);
        // After layout, scrolls the strip to the grid's full width so the last cell is in view.
        // The listener removes itself so it runs once, and returning false cancels that one draw
        // pass.
        selectimg_horizontalScrollView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                selectimg_horizontalScrollView.scrollTo(width, 0);
                selectimg_horizontalScrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    /**
     * position is not used. The positive button starts the camera, and the neutral button opens
     * the gallery picker with RESULT_LOAD_IMAGE.
     */
    public void click(int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("选照片");
        dialog.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                photo();
                dialogInterface.dismiss();
            }
        });

        dialog.setNeutralButton("相册中选取", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, RESULT_LOAD_IMAGE);
                dialogInterface.dismiss();
            }
        });
        dialog.create();
        dialog.show();
    }

    /**
     * Needs mounted external storage; without it a message is shown and nothing starts. The camera
     * writes to a file in tempImage named by the current millisecond. photoUri is kept in a field
     * because onActivityResult passes it to the crop step.
     */
    public void photo() {
        try {
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String sdcardState = Environment.getExternalStorageState();
            String sdcardPathDir;
            if (Environment.MEDIA_MOUNTED.equals(sdcardState) == false) {
                T.showShort(this,"储存不可用，无法使用该功能");
                return;
            }
            sdcardPathDir = FileUtils.SDPATH + "/tempImage/";
            File fileDir = new File(sdcardPathDir);
            if (fileDir.exists() == false) {
                fileDir.mkdirs();
            }
            File file = new File(sdcardPathDir + System.currentTimeMillis()
                    + ".JPEG");
            photoUri = Uri.fromFile(file);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(openCameraIntent, TAKE_PICTURE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Camera and gallery results go to the crop step only while fewer than five files are
        // queued. The limit counts logoFiles, the not yet uploaded files, and not photos that were
        // already uploaded.
        L.i("onActivityResult", "request=" + requestCode + ", result=" + resultCode);
        switch (requestCode) {
            case TAKE_PICTURE:
                if (logoFiles.size() < 5 && resultCode == RESULT_OK) {
                    startPhotoZoom(photoUri);
                }
                break;
            case RESULT_LOAD_IMAGE:
                if (logoFiles.size() < 5 && resultCode == RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        startPhotoZoom(selectedImage);
                    }
                }
                break;
            case CUT_PHOTO_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    // The crop wrote into the file that startPhotoZoom appended last, so the last
                    // queue entry is the one read. The raw bitmap goes into the static list the
                    // photo viewer uses, a 480 × 480 framed copy goes into bmp, and the grid is
                    // rebuilt.
                    Bitmap bm = Bimp.getLocalBitmap(logoFiles.get(logoFiles.size() - 1).toString());
                    PhotoActivity.bitmap.add(bm);
                    bm = Bimp.createFramedPhoto(480, 480, bm,
                            (int) (dp * 1.6f));
                    bmp.add(bm);
                    gridviewInit();
                } else {
                    // A cancelled crop wrote no file, so its queued entry is dropped.
                    logoFiles.remove(logoFiles.size() - 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Number of photos to attach: those uploaded so far plus those queued when checkLogos last
     * ran. It bounds the logo copy loops and still holds that value after the queue empties.
     */
    private int count = 0;

    /**
     * Deletes both temporary folders and recycles every bitmap before clearing the lists.
     * PhotoActivity.bitmap is static and outlives this activity, so it is cleared here as well.
     */
    @Override
    protected void onDestroy() {
        FileUtils.deleteDir(FileUtils.SDPATH);
        FileUtils.deleteDir(FileUtils.SDPATH1);
        for (int i = 0; i < bmp.size(); i++) {
            bmp.get(i).recycle();
        }
        for (int i = 0; i < PhotoActivity.bitmap.size(); i++) {
            PhotoActivity.bitmap.get(i).recycle();
        }
        PhotoActivity.bitmap.clear();
        bmp.clear();
        logoFiles.clear();
        super.onDestroy();
    }

    /**
     * Appends the output file to logoFiles before the crop starts, because the crop result is
     * matched to the last entry. The name comes from the current time to the second. If
     * createSDDir throws IOException, nothing is queued and no crop starts. The extras ask for a
     * square 480 × 480 crop written to that file, with return-data false, so the result carries no
     * bitmap.
     */
    private void startPhotoZoom(Uri uri) {
        try {
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
            String address = sDateFormat.format(new Date());
            if (!FileUtils.isFileExist("")) {
                FileUtils.createSDDir("");
            }
            File file = new File(FileUtils.SDPATH + address + ".JPEG");
            logoFiles.add(file);
            Uri imageUri = Uri.parse("file://" + file.toString());
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 480);
            intent.putExtra("outputY", 480);
            intent.putExtra("output", imageUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", false);
            intent.putExtra("return-data", false);
            startActivityForResult(intent, CUT_PHOTO_REQUEST_CODE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the keyboard and opens the photo viewer, passing the tapped cell's position as "ID".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("ID", position);
        startActivity(intent);
    }

    /**
     * Handles the four views that have click listeners, choosing the action by view id.
     */
    @OnClick({R.id.mAddScienceBack, R.id.scienceTechMaxClass, R.id.scienceTechMinClass, R.id.addScienceTechnology})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mAddScienceBack:
                finish();
                break;
            // Toggles the top-level dropdown, closes the sub dropdown, and swaps the arrow images
            // to match.
            case R.id.scienceTechMaxClass:
                if (max == true) {
                    maxPop.setVisibility(View.VISIBLE);
                    minPop.setVisibility(View.GONE);
                    min = true;
                    scienceImg2.setImageResource(R.mipmap.antitri);
                    scienceImg1.setImageResource(R.mipmap.antitri_s);
                    max = false;
                } else {
                    maxPop.setVisibility(View.GONE);
                    scienceImg1.setImageResource(R.mipmap.antitri);
                    max = true;
                }
                break;
            case R.id.scienceTechMinClass:
                if (min == true) {
                    minPop.setVisibility(View.VISIBLE);
                    maxPop.setVisibility(View.GONE);
                    max = true;
                    scienceImg1.setImageResource(R.mipmap.antitri);
                    scienceImg2.setImageResource(R.mipmap.antitri_s);
                    min = false;
                } else {
                    minPop.setVisibility(View.GONE);
                    scienceImg2.setImageResource(R.mipmap.antitri);
                    min = true;
                }
                break;
            // Editing asks for confirmation and checks no fields. Adding requires the first eleven
            // text fields to be non-empty; the description is not checked. The first empty field
            // shows a message and ends handling.
            case R.id.addScienceTechnology:
                if (update) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示!");
                    builder.setMessage("确定要修改吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkLogos();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    if (scienceTechName.length() <= 0) {
                        T.showShort(this,"还有未填写");
                        break;
                    }
                    if (scienceTechBrand.length() <= 0) {
                        T.showShort(this,"还有未填写");
                        break;
                    }
                    if (scienceTechPrice.length() <= 0) {
                        T.showShort(this,"还有未填写");
                        break;
                    }
                    if (scienceTechSpecifications.length() <= 0) {
                        T.showShort(this,"还有未填写");
                        break;
                    }
                    if (scienceTechRise.length() <= 0) {
                        T.showShort(this,"还有未填写");
                        break;
                    }
                    if (scienceTechTotal.length() <= 0) {
                        T.showShort(this,"还有未填写");
                        break;
                    }
                    if (scienceTechTerm.length() <= 0) {
                        T.showShort(this,"还有未填写");
                        break;
                    }
                    if (scienceTechSeatof.length() <= 0) {
                        T.showShort(this,"还有未填写");
                        break;
                    }
                    if (scienceTechValidityperiod.length() <= 0) {
                        T.showShort(this,"还有未填写");
                        break;
                    }
                    if (scienceTechUser.length() <= 0) {
                        T.showShort(this,"还有未填写");
                        break;
                    }
                    if (scienceTechPhone.length() <= 0) {
                        T.showShort(this,"还有未填写");
                        break;
                    }

                    // The progress indicator is shown before checkLogos, which shows it again and
                    // then keeps updating its text through the uploads.
                    mSVProgressHUD.showWithStatus("提交中");
                    checkLogos();
                }
                break;
        }
    }

    /**
     * Entry point for submit. It runs again after the last upload, when the queue is empty, and
     * then posts the record. index counts the photos uploaded so far, also across a retry after a
     * failed upload, and count is that plus the queue. With 3 photos, count is 3 and logos[0..2]
     * are filled before the post.
     */
    private void checkLogos() {
        mSVProgressHUD.showWithStatus("");
        count = index + logoFiles.size();
        if (!logoFiles.isEmpty()) {
            mSVProgressHUD.setText("图片上传中");
            uploadLogos();
        } else {
            if (update) {
                requestReviseCredit();
            } else {
                requestAddScienceTechnology();
            }
        }
    }

    /**
     * Counts the photos uploaded so far and gives the next logos slot. It is kept across
     * checkLogos runs and is not reset in this class.
     */
    private int index;

    /**
     * Uploads the head of the queue. On success it stores the returned url in logos[index],
     * advances index, removes the head, and then uploads the next file or goes back to checkLogos
     * to post. Uploading one file at a time keeps the logos order equal to the queue order. On
     * failure the file stays at the head, so the next submit starts again from it.
     */
    private void uploadLogos() {
        NetworkController.postLogo("kernel/fm/upload.json", logoFiles.get(0), new StringCallback() {
            @Override
            public void onBefore(Request request) {
                // Shows progress as the 1-based number of the photo being uploaded over count; for
                // example, the second of three shows 2/3.
                mSVProgressHUD.setText("图片上传中 " + (index + 1) + "/" + count);
            }

            @Override
            public void onError(Call call, Exception e) {
                T.showShort(AddScienceTechnologyAct.this, "图片上传失败");
                L.e("图片上传onError", e.getMessage(), e);
                mSVProgressHUD.dismiss();
            }

            @Override
            public void onResponse(String response) {
                L.i("图片上传onResponse", response);
                // Only the first entry of the returned array is used; its url fills the slot for
                // this photo.
                logos[index] = JSON.parseArray(response, LogoEnt.class).get(0).getUrl();
                index++;
                logoFiles.remove(0);
                if (logoFiles.isEmpty()) {
                    L.i("图片上传", "完成");
                    checkLogos();
                } else {
                    uploadLogos();
                }
            }
        });
    }

    /**
     * 适配器
     */
    class MaxAda extends BaseAdapter {
        /**
         * MaxAda inflates its rows with mContext and keeps its own copy of the list in mList.
         */
        private Context mContext;
        private List<MaxListEnt> mList = new ArrayList<>();

        public MaxAda(Context context, List<MaxListEnt> list) {
            this.mContext = context;
            ref(list);
        }

        /**
         * Copies the entries into mList, so later changes to the caller's list do not reach the
         * adapter.
         */
        public void ref(List<MaxListEnt> list) {
            mList.clear();
            mList.addAll(list);

        }

        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        public Object getItem(int i) {
            return mList.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses row views through the holder. The click listener is set again on each call
         * because a reused row can show a different position.
         */
        public View getView(final int position, View view, ViewGroup viewGroup) {
            MaxAda.ViewHolder holder;
            if (view == null) {
                holder = new MaxAda.ViewHolder();
                view = View.inflate(mContext, R.layout.credit_product_list_item_lfet, null);
                holder.maxName = (TextView) view.findViewById(R.id.maxName);

                view.setTag(holder);
            } else {
                holder = (MaxAda.ViewHolder) view.getTag();
            }
            holder.maxName.setText(mList.get(position).getName());
            holder.maxName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pid is set before requestMinList because that request reads it.
                    pid = mList.get(position).getId();
                    // The label shows the chosen name, and then the sub list loads for the new
                    // pid.
                    scienceTechMaxClass.setText(mList.get(position).getName());
                    requestMinList();
                    maxPop.setVisibility(View.GONE);
                    scienceImg1.setImageResource(R.mipmap.antitri);
                    max = true;
                }
            });
            return view;
        }

        class ViewHolder {
            TextView maxName;
        }

    }

    /**
     * Works like MaxAda for the sub-category list, but ref also tells the list view to redraw.
     */
    class MinAda extends BaseAdapter {
        private Context mContext;
        private List<MaxListEnt> mList = new ArrayList<>();

        public MinAda(Context context, List<MaxListEnt> list) {
            this.mContext = context;
            ref(list);
        }

        /**
         * notifyDataSetChanged makes a visible list show the new data right away.
         */
        public void ref(List<MaxListEnt> list) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        public Object getItem(int i) {
            return mList.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(final int position, View view, ViewGroup viewGroup) {
            MinAda.ViewHolder holder;
            if (view == null) {
                holder = new MinAda.ViewHolder();
                view = View.inflate(mContext, R.layout.credit_product_list_item_lfet, null);
                // Both adapters use the same row layout, so the sub list also finds its text view
                // by the maxName id.
                holder.minName = (TextView) view.findViewById(R.id.maxName);

                view.setTag(holder);
            } else {
                holder = (MinAda.ViewHolder) view.getTag();
            }
            holder.minName.setText(mList.get(position).getName());
            holder.minName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a sub category replaces pid with the sub id, so the post sends that
                    // id; after this the top-level choice remains only in its label.
                    scienceTechMinClass.setText(mList.get(position).getName());
                    minPop.setVisibility(View.GONE);
                    scienceImg2.setImageResource(R.mipmap.antitri);
                    pid = mList.get(position).getId();
                    min = true;
                }
            });
            return view;
        }

        class ViewHolder {
            TextView minName;
        }

    }


}
