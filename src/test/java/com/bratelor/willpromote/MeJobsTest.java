/*
 * Exercises the Me tab under Robolectric: overview and logout, changing the logo, the three lists
 * in MeProductsAct, the three product forms, feedback and the association pages. Each test logs in
 * against the server that TestSupport.startServer runs, fakes clicks and activity results, then
 * checks toasts, dialogs, view texts and the records in StandInServer.db. MediaStoreStandIn,
 * registered in setUp, answers the media store calls made while taking photos and maps each
 * content URI to the file the test writes. The helpers find rows, dialogs, popups and drawee
 * addresses, and hold StandInServer's class lock to order replies.
 */
package com.bratelor.willpromote;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bratelor.willpromote.activity.AddCreditFinancingAct;
import com.bratelor.willpromote.activity.AddPeportCreditAct;
import com.bratelor.willpromote.activity.AddScienceTechnologyAct;
import com.bratelor.willpromote.activity.AssociationProfileAct;
import com.bratelor.willpromote.activity.FeedbackAct;
import com.bratelor.willpromote.activity.LoginAct;
import com.bratelor.willpromote.activity.MeProductsAct;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.util.PhotoActivity;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.CoreRoutes;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "我的" tab: overview and logo, my products and the three product forms, feedback, association profile. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        LoginAct.spk = null;
        // Photo and crop files go to external storage, so it starts mounted; one test unmounts it
        // and mounts it again before going on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Granted up front so the camera and file-writing steps do not depend on answering a
        // runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers MediaStoreStandIn under the media store's authority, so calls to that
        // authority reach the test's provider and its files map.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Test
    public void overviewShowsTheCompanyItsLogoAndAuditDateAndLogoutLeavesTheButtonsLocked() throws Exception {
        MainActivity main = TestSupport.login("demo", "123456");
        // The overview is filled from a server reply, so its name is polled for before the other
        // fields are read.
        TestSupport.waitFor(() -> "北京信达科技有限公司".equals(text(main, R.id.enterpriseName)));
        assertEquals("AAA", text(main, R.id.enterpriseGrade));
        assertEquals("A等", text(main, R.id.topEnterpriseGrade));
        TestSupport.waitFor(() -> logo(main) != null);
        // The logo address is BASE_URL_IP plus a path built from 101, the company key the login
        // stored.
        assertEquals(NetworkController.BASE_URL_IP + "/ecpa/download/logo/101.png", logo(main));
        main.findViewById(R.id.annualAudit).performClick();
        assertTrue(shows(main, "正式会员\n截止日期:2027-06-30"));

        main.findViewById(R.id.userExit).performClick();
        assertEquals("确定要退出登录吗？", message());
        press(Dialog.BUTTON_POSITIVE);
        assertEquals("退出成功", TestSupport.toast());
        assertNull(LoginAct.spk);
        // Logout opens LoginAct; backing out of it returns to the main screen with no session,
        // where the next clicks are refused.
        LoginAct login = TestSupport.next(main);
        login.onBackPressed();
        main.findViewById(R.id.meProducts).performClick();
        assertEquals("未登录!", TestSupport.toast());
        main.findViewById(R.id.annualAudit).performClick();
        assertEquals("未登录!", TestSupport.toast());
        // Neither refused button started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aCameraShotIsCroppedUploadedAndBecomesTheShownLogo() throws Exception {
        MainActivity main = TestSupport.login("demo", "123456");
        main.findViewById(R.id.userLogo).performClick();
        tapText(ShadowDialog.getLatestDialog(), "拍摄照片");
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's output extra is the content URI that MediaStoreStandIn.call handed out; its
        // files map gives the real file, which the test fills as a camera would.
        File shot = MediaStoreStandIn.files.get(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        Files.write(shot.toPath(), jpeg(600));
        // The camera result carries no data, so the crop request below must name the file that was
        // asked for, as the next asserts check.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(shot), crop.getData());
        // The crop result returns a 150-pixel bitmap in its data extra; that bitmap is what gets
        // uploaded.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture(150)));
        TestSupport.waitFor(() -> "修改Logo成功".equals(TestSupport.toast()));

        // meLogos is keyed by company; the uploaded file's address sits under the upload path for
        // company 101.
        String url = StandInServer.db.getJSONObject("meLogos").getString("101");
        assertTrue(url, url.startsWith(NetworkController.BASE_URL_IP + "/ecpa/download/upload/101/"));
        TestSupport.waitFor(() -> url.equals(logo(main)));
        byte[] stored = download(url);
        // 0xFF 0xD8 opens every JPEG file, so the stored upload is a JPEG.
        assertEquals((byte) 0xFF, stored[0]);
        assertEquals((byte) 0xD8, stored[1]);
        // The loading dialog is gone once the upload has finished.
        assertFalse(shows(main, "载入中..."));
    }

    @Test
    public void cancellingTheCameraOrTheCropChangesNothingAndAnUploadAfterTheSessionEndedIsRefused() throws Exception {
        MainActivity main = TestSupport.login("demo", "123456");
        // Baseline count: each check below expects no new upload.
        int uploads = CoreRoutes.uploads.size();
        main.findViewById(R.id.userLogo).performClick();
        tapText(ShadowDialog.getLatestDialog(), "拍摄照片");
        // A cancelled camera starts nothing more, so no crop request follows.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.userLogo).performClick();
        tapText(ShadowDialog.getLatestDialog(), "选取本地");
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(main).getNextStartedActivity();
        // The gallery's URI is passed on unchanged as the crop tool's input.
        assertEquals(picked, crop.getData());
        shadowOf(main).receiveResult(crop, Activity.RESULT_CANCELED, null);
        TestSupport.pass(500);
        // Neither cancel uploaded anything, and company 101 still has no logo entry.
        assertEquals(uploads, CoreRoutes.uploads.size());
        assertNull(StandInServer.db.getJSONObject("meLogos").get("101"));
        // a cropped picture that cannot be written to the storage is not uploaded
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        main.findViewById(R.id.userLogo).performClick();
        tapText(ShadowDialog.getLatestDialog(), "选取本地");
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", picture(150)));
        // The failure toast comes without a request, as the unchanged upload count after it shows.
        TestSupport.waitFor(() -> "上传图片失败".equals(TestSupport.toast()));
        // Mounted again so the next case fails only because the session has ended.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(uploads, CoreRoutes.uploads.size());
        // Clears the earlier failure toast so the wait below sees only the new one.
        ShadowToast.reset();

        // the server has ended the session (as on its restart): it refuses the cropped picture
        StandInServer.reset();
        main.findViewById(R.id.userLogo).performClick();
        tapText(ShadowDialog.getLatestDialog(), "选取本地");
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", picture(150)));
        TestSupport.waitFor(() -> "上传图片失败".equals(TestSupport.toast()));
        // The loading dialog is also dismissed when the upload fails.
        assertFalse(shows(main, "载入中..."));
        assertEquals(uploads, CoreRoutes.uploads.size());
    }

    @Test
    public void myProductsListsTheThreeKindsWithReviewAndDeletesAndEdits() throws Exception {
        // the association's reviewer has rejected one of the company's report products
        JSONObject rejected = record("products", "6");
        // A release_statu of 1 shows as rejected, and the review text is what noVia brings up.
        rejected.put("release_statu", "1");
        rejected.put("audit_recommendation", "价格说明不完整，请补充收费标准。");
        MainActivity main = TestSupport.login("demo", "123456");
        MeProductsAct act = myProducts(main).get();
        ListView credit = (ListView) act.findViewById(R.id.addCreditP);
        // rows subtracts header and footer views, so 2 counts report products only.
        TestSupport.waitFor(() -> rows(credit) == 2);
        assertEquals("信用评级报告", text(row(credit, 0), R.id.product_type));
        assertEquals("通过", text(row(credit, 0), R.id.release_statu));
        assertEquals("标准征信报告", text(row(credit, 1), R.id.product_type));
        assertEquals("未通过", text(row(credit, 1), R.id.release_statu));
        // noVia on the rejected row brings up the reviewer's text, which shows then finds in the
        // window.
        row(credit, 1).findViewById(R.id.noVia).performClick();
        assertTrue(shows(act, "价格说明不完整，请补充收费标准。"));

        row(credit, 0).findViewById(R.id.credDel).performClick();
        assertEquals("确定要删除?", message());
        // Row 0 is product 7, as its removal from the products table confirms.
        confirmDelete(credit);
        TestSupport.waitFor(() -> rows(credit) == 1);
        assertFalse(shows(act, "删除中..."));
        assertNull(record("products", "7"));

        ListView finance = (ListView) act.findViewById(R.id.addCreditFinnan);
        TestSupport.waitFor(() -> rows(finance) == 1);
        assertEquals("创业天使投资计划", text(row(finance, 0), R.id.product_type));
        row(finance, 0).findViewById(R.id.credDel).performClick();
        confirmDelete(finance);
        TestSupport.waitFor(() -> rows(finance) == 0);
        assertFalse(shows(act, "删除中..."));
        assertNull(record("financeProducts", "6"));

        ListView tech = (ListView) act.findViewById(R.id.addScienceTec);
        // Nine technology products of company 101 before the delete.
        TestSupport.waitFor(() -> rows(tech) == 9);
        assertEquals("可降解塑料母粒", text(row(tech, 0), R.id.product_type));
        assertEquals("34400元", text(row(tech, 0), R.id.product_price));
        assertEquals("通过", text(row(tech, 0), R.id.release_statu));
        row(tech, 0).findViewById(R.id.credDel).performClick();
        assertEquals("确定要删除?", message());
        confirmDelete(tech);
        TestSupport.waitFor(() -> rows(tech) == 8);
        assertFalse(shows(act, "删除中..."));
        assertNull(record("products", "33"));

        // with full first pages, each page's view built again (as the pager does) shows its list; a failed
        // load-more stops the footer, and the next one asks for the same page again
        int[] lists = {R.id.addCreditP, R.id.addCreditFinnan, R.id.addScienceTec};
        // Kept parallel to lists: report and technology products share the products table.
        String[] tables = {"products", "financeProducts", "products"};
        // Templates per list: report product 6, the last finance product and technology product 9.
        JSONObject[] kinds = {record("products", "6"), last("financeProducts"), record("products", "9")};
        // 63 copies, 21 per kind through i % 3, with ids 100 to 162, give every list more than one
        // page of 20 rows.
        for (int i = 0; i < 63; i++) {
            // Cloned so setting id and jb_pk leaves the template records as they were.
            JSONObject copy = (JSONObject) kinds[i % 3].clone();
            copy.put("id", 100 + i);
            copy.put("jb_pk", "101");
            StandInServer.db.getJSONArray(tables[i % 3]).add(copy);
        }
        for (Fragment page : act.getSupportFragmentManager().getFragments()) {
            // commitNow runs the detach and attach at once, so each page's view is built again
            // before the loop below looks it up.
            act.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            act.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        }
        for (int i = 0; i < 3; i++) {
            ListView list = (ListView) act.findViewById(lists[i]);
            // A full first page shows exactly 20 rows.
            TestSupport.waitFor(() -> rows(list) == 20);
            // With the table gone the next page request fails; the same object is put back
            // afterwards.
            Object kept = StandInServer.db.remove(tables[i]);
            HomeJobsTest.footer(list).performClick();
            // The footer's label going back to its idle text marks the failed load as ended.
            TestSupport.waitFor(() -> "加载更多".equals(HomeJobsTest.footer(list).getText().toString()));
            StandInServer.db.put(tables[i], kept);
            HomeJobsTest.footer(list).performClick();
            // After the deletes the lists hold 22, 21 and 29 records, so only page two has rows
            // past 20; more than 20 rows shows the retry asked for page two again and not for page
            // three.
            TestSupport.waitFor(() -> rows(list) > 20);
        }
    }

    @Test
    public void reportProductFormChecksAddsAndUpdatesKeepingTheStoredType() throws Exception {
        MainActivity main = TestSupport.login("demo", "123456");
        ActivityController<MeProductsAct> products = myProducts(main);
        ListView credit = (ListView) products.get().findViewById(R.id.addCreditP);
        TestSupport.waitFor(() -> rows(credit) == 2);
        products.get().findViewById(R.id.addReportCredit).performClick();
        AddPeportCreditAct form = TestSupport.next(products.get());
        // The form opens with the logged-in company's name already filled in.
        assertEquals("北京信达科技有限公司", text(form, R.id.addComName));
        form.findViewById(R.id.addGoCredit).performClick();
        assertEquals("还有未填写", TestSupport.toast());
        form.findViewById(R.id.addreportcredit).performClick();
        // The popup item sets the product type shown in the form.
        popupItem(R.id.reputation_popitem_v2).performClick();
        fill(form, R.id.addCreditPrice, "4500元", R.id.addCreditArea, "北京市", R.id.addCreditDesc, "深入核查经营与关联关系。",
                R.id.addCreditUse, "尽职调查");
        form.findViewById(R.id.addGoCredit).performClick();
        assertEquals("还有未填写", TestSupport.toast());
        // The process text was the last missing field, so this submit goes through.
        fill(form, R.id.addCreditFlow, "委托→核查→出具报告");
        form.findViewById(R.id.addGoCredit).performClick();
        TestSupport.waitFor(form::isFinishing);
        JSONObject added = last("products");
        // release_statu 0 is the unreviewed state, shown on the list as its own label after the
        // reload.
        assertEquals(Arrays.asList("101", "2", "2", "深度征信报告", "4500元", "0"),
                fields(added, "jb_pk", "credit_type", "product_type", "product_name", "product_price",
                        "release_statu"));
        // Cycling the controller through stop and resume makes the list load again, so the new
        // product appears first.
        products.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> rows(credit) == 3);
        assertEquals("深度征信报告", text(row(credit, 0), R.id.product_type));
        assertEquals("未审核", text(row(credit, 0), R.id.release_statu));
        // the unreviewed row's view, used again for a reviewed product, shows that product's dot
        View reused = credit.getAdapter().getView(1 + credit.getHeaderViewsCount(), row(credit, 0), credit);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.addDot).getVisibility());

        // Row 2 is product 6, whose title and price the edit form shows.
        row(credit, 2).findViewById(R.id.credProudUpdate).performClick();
        AddPeportCreditAct edit = TestSupport.next(products.get());
        assertEquals(Arrays.asList("修改产品", "标准征信报告", "600元"), Arrays.asList(text(edit, R.id.creditTitles),
                text(edit, R.id.addCreditTitle), text(edit, R.id.addCreditPrice)));
        fill(edit, R.id.addCreditPrice, "650元");
        edit.findViewById(R.id.addGoCredit).performClick();
        // An update asks for confirmation before sending.
        press(Dialog.BUTTON_POSITIVE);
        TestSupport.waitFor(edit::isFinishing);
        assertEquals("650元", record("products", "6").getString("product_price"));
        // The edit changed only the price; product_type stays 3.
        assertEquals("3", record("products", "6").getString("product_type"));

        // the credit tab's report products offer the same form, started without the "update" extra
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        TestSupport.pass(100);
        main.findViewById(R.id.ser_btnNav2).performClick();
        ((ViewPager) main.findViewById(R.id.credReport_pager)).setCurrentItem(1);
        TestSupport.pass(100);
        main.findViewById(R.id.addReportCredit).performClick();
        // The button shows the add label, so the form started in add mode.
        assertEquals("确定添加", text(TestSupport.next(main), R.id.addGoCredit));
    }

    @Test
    public void financingFormChecksAddsAnIntermediaryAndUpdatesKeepingTheStoredCodes() throws Exception {
        ActivityController<MeProductsAct> products = myProducts(TestSupport.login("demo", "123456"));
        MeProductsAct act = products.get();
        ListView finance = (ListView) act.findViewById(R.id.addCreditFinnan);
        TestSupport.waitFor(() -> rows(finance) == 1);
        act.findViewById(R.id.addCreditFin).performClick();
        Intent start = shadowOf(act).getNextStartedActivity();
        AddCreditFinancingAct form = Robolectric.buildActivity(AddCreditFinancingAct.class, start).setup().get();
        form.findViewById(R.id.addCredidFinancing).performClick();
        assertEquals("还有未填写", TestSupport.toast());
        form.findViewById(R.id.addtitleName).performClick();
        // Choosing the intermediary service relabels the first item and hides the shadow view.
        popupItem(R.id.addZJFW).performClick();
        assertEquals("担保类型", text(form, R.id.addCredidItem1));
        assertEquals(View.GONE, form.findViewById(R.id.addCreditShadowHiding).getVisibility());
        form.findViewById(R.id.loan).performClick();
        popupItem(R.id.loan_title20).performClick();
        form.findViewById(R.id.loan2).performClick();
        popupItem(R.id.loanPrice2).performClick();
        fill(form, R.id.addCrFinName, "小微企业贷款担保", R.id.finFBJG, "北京信达科技有限公司", R.id.addCrFinRate, "年费率1.5%",
                R.id.addCrFinDeadline, "12个月", R.id.addCrFinArea, "北京市", R.id.addCrFinCondition, "无不良信用记录",
                R.id.addCrFinDesc, "提供营业执照和财务报表", R.id.addCrFinProcess, "申请→审核→出具保函");
        form.findViewById(R.id.addCredidFinancing).performClick();
        // The intro is still empty, so the form is refused again.
        assertEquals("还有未填写", TestSupport.toast());
        fill(form, R.id.addCrFin_JJ, "为小微企业贷款提供担保。");
        form.findViewById(R.id.addCredidFinancing).performClick();
        TestSupport.waitFor(form::isFinishing);
        products.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> rows(finance) == 2);
        assertEquals("小微企业贷款担保", text(row(finance, 0), R.id.product_type));
        assertEquals("未审核", text(row(finance, 0), R.id.release_statu));
        JSONObject added = last("financeProducts");
        // The form stores codes for type, channel and unit, not the labels chosen in the popups.
        assertEquals(Arrays.asList("2", "69", "76", "101"),
                fields(added, "finType", "loanChannel", "loanUnit", "jb_pk"));

        row(finance, 0).findViewById(R.id.credProudUpdate).performClick();
        AddCreditFinancingAct edit = TestSupport.next(act);
        // The edit form turns the stored codes back into the labels that were chosen.
        assertEquals(Arrays.asList("中介服务", "担保类型", "中期贷款", "100-300万"), Arrays.asList(text(edit, R.id.addtitleName),
                text(edit, R.id.addCredidItem1), text(edit, R.id.loan), text(edit, R.id.loan2)));
        fill(edit, R.id.addCrFinRate, "年费率1.2%", R.id.addCrFinName, "小微企业融资担保");
        edit.findViewById(R.id.addCredidFinancing).performClick();
        // Cancelling the confirmation keeps the form open with nothing sent.
        press(Dialog.BUTTON_NEGATIVE);
        assertFalse(edit.isFinishing());
        edit.findViewById(R.id.addCredidFinancing).performClick();
        press(Dialog.BUTTON_POSITIVE);
        TestSupport.waitFor(edit::isFinishing);
        assertEquals(Arrays.asList("年费率1.2%", "2", "69", "76"),
                fields(last("financeProducts"), "loanRate", "finType", "loanChannel", "loanUnit"));
        products.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> "小微企业融资担保".equals(text(row(finance, 0), R.id.product_type)));

        // switched to 金融信贷, the product no longer carries the intermediary's loan channel
        row(finance, 0).findViewById(R.id.credProudUpdate).performClick();
        AddCreditFinancingAct switched = TestSupport.next(act);
        switched.findViewById(R.id.addtitleName).performClick();
        popupItem(R.id.addJRXD).performClick();
        switched.findViewById(R.id.addCredidFinancing).performClick();
        press(Dialog.BUTTON_POSITIVE);
        TestSupport.waitFor(switched::isFinishing);
        // After the switch finType is 1 and loanChannel is 8, no longer 69.
        assertEquals(Arrays.asList("1", "8"), fields(last("financeProducts"), "finType", "loanChannel"));
    }

    @Test
    public void technologyFormTakesCategoriesAndPhotosAndAddsTheProduct() throws Exception {
        ActivityController<MeProductsAct> products = myProducts(TestSupport.login("demo", "123456"));
        MeProductsAct act = products.get();
        act.findViewById(R.id.addTechnologyFin).performClick();
        AddScienceTechnologyAct form = TestSupport.next(act);
        ListView top = (ListView) form.findViewById(R.id.maxViewPop);
        // Four top categories arrive from the server before the first is picked.
        TestSupport.waitFor(() -> rows(top) == 4);
        form.findViewById(R.id.scienceTechMaxClass).performClick();
        row(top, 0).findViewById(R.id.maxName).performClick();
        ListView sub = (ListView) form.findViewById(R.id.minViewPop);
        // Picking a top category loads its three subcategories.
        TestSupport.waitFor(() -> rows(sub) == 3);
        row(sub, 0).findViewById(R.id.maxName).performClick();
        assertEquals("电子信息", text(form, R.id.scienceTechMaxClass));
        assertEquals("软件开发", text(form, R.id.scienceTechMinClass));
        form.findViewById(R.id.addScienceTechnology).performClick();
        // No photos or text yet, so the form is refused.
        assertEquals("还有未填写", TestSupport.toast());

        addPhoto(form, Dialog.BUTTON_POSITIVE, true, 100);
        addPhoto(form, Dialog.BUTTON_NEUTRAL, true, 100);
        addPhoto(form, Dialog.BUTTON_NEUTRAL, false, 100);
        GridView grid = (GridView) form.findViewById(R.id.noScrollgridview);
        // Two cropped photos plus the add cell give 3; the cancelled crop added nothing.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent preview = shadowOf(form).getNextStartedActivity();
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, preview).setup().get();
        // 1/2: the preview opens on the first of the two photos.
        assertEquals("1/2", text(photos, R.id.photo_index));

        fill(form, R.id.scienceTechName, "财务共享云平台", R.id.scienceTechBrand, "信达牌", R.id.scienceTechPrice, "12000元",
                R.id.scienceTechSpecifications, "标准版", R.id.scienceTechRise, "1", R.id.scienceTechTotal, "很多",
                R.id.scienceTechTerm, "7天", R.id.scienceTechSeatof, "北京市海淀区", R.id.scienceTechValidityperiod, "一年",
                R.id.scienceTechUser, "张伟", R.id.scienceTechPhone, "13810000001");
        form.findViewById(R.id.addScienceTechnology).performClick();
        // A non-numeric total is refused, and the toast names that field.
        TestSupport.waitFor(() -> "请输入正确的产品总量".equals(TestSupport.toast()));
        fill(form, R.id.scienceTechTotal, "500");
        form.findViewById(R.id.addScienceTechnology).performClick();
        TestSupport.waitFor(form::isFinishing);
        JSONObject added = last("products");
        assertEquals(Arrays.asList("财务共享云平台", "1", "83", "79", "500", "101"),
                fields(added, "product_name", "credit_type", "common_type", "common_top_type", "gross", "jb_pk"));
        // Both photo paths stored on the product are in the uploads map.
        assertTrue(CoreRoutes.uploads.containsKey(added.getString("logo")));
        assertTrue(CoreRoutes.uploads.containsKey(added.getString("logo1")));
        products.pause().stop().restart().start().resume();
        ListView tech = (ListView) act.findViewById(R.id.addScienceTec);
        TestSupport.waitFor(() -> rows(tech) == 10);
        assertEquals("财务共享云平台", text(row(tech, 0), R.id.product_type));
        assertEquals("未审核", text(row(tech, 0), R.id.release_statu));
        String picture = image(row(tech, 0).findViewById(R.id.productImg));
        // The list row loads BASE_URL_IP plus the stored logo path, and the downloaded file is a
        // JPEG.
        assertEquals(NetworkController.BASE_URL_IP + added.getString("logo"), picture);
        assertEquals((byte) 0xD8, download(picture)[1]);
    }

    @Test
    public void aRefusedPhotoUploadCanBeRetriedKeepingThePhotosAlreadyUploaded() throws Exception {
        MeProductsAct act = myProducts(TestSupport.login("demo", "123456")).get();
        ListView tech = (ListView) act.findViewById(R.id.addScienceTec);
        TestSupport.waitFor(() -> rows(tech) == 9);
        row(tech, 0).findViewById(R.id.credProudUpdate).performClick();
        AddScienceTechnologyAct form = TestSupport.next(act);
        assertEquals("修改产品", text(form, R.id.technologyTitles));
        assertEquals("可降解塑料母粒", text(form, R.id.scienceTechName));
        // The subcategory is filled in after a later reply, so it is polled for first.
        TestSupport.waitFor(() -> "复合材料".equals(text(form, R.id.scienceTechMinClass)));
        assertEquals("新材料", text(form, R.id.scienceTechMaxClass));

        addPhoto(form, Dialog.BUTTON_NEUTRAL, true, 100);
        addPhoto(form, Dialog.BUTTON_POSITIVE, true, 100);
        // Baseline count, used to wait for the first of the two uploads.
        int uploads = CoreRoutes.uploads.size();
        form.findViewById(R.id.addScienceTechnology).performClick();
        synchronized (StandInServer.class) { // the first upload is answered once the button's work is done
            press(Dialog.BUTTON_POSITIVE);
        }
        // Polls for up to ten seconds until the first upload is recorded, then ends the session
        // before the second one.
        for (long end = System.currentTimeMillis() + 10000; CoreRoutes.uploads.size() == uploads
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // then the server ends the session (as on its restart): the second photo is refused
        StandInServer.reset();
        TestSupport.waitFor(() -> "图片上传失败".equals(TestSupport.toast()));
        // A new login starts a new session for the retry.
        TestSupport.login("demo", "123456");
        form.findViewById(R.id.addScienceTechnology).performClick();
        press(Dialog.BUTTON_POSITIVE);
        TestSupport.waitFor(form::isFinishing);
        JSONObject updated = record("products", "33");
        assertTrue(updated.getString("logo").endsWith(".JPEG"));
        assertTrue(updated.getString("logo1").endsWith(".JPEG"));
        // The two photos keep different file names, and both are in the uploads map.
        assertFalse(updated.getString("logo").equals(updated.getString("logo1")));
        assertTrue(CoreRoutes.uploads.containsKey(updated.getString("logo")));
        assertTrue(CoreRoutes.uploads.containsKey(updated.getString("logo1")));
        // The categories are kept and release_statu drops back to 0, unreviewed, after the edit.
        assertEquals(Arrays.asList("89", "81", "0"),
                fields(updated, "common_type", "common_top_type", "release_statu"));
    }

    @Test
    public void feedbackIsStoredAndTheScreenCloses() throws Exception {
        MainActivity main = TestSupport.login("demo", "123456");
        main.findViewById(R.id.ll_feedback).performClick();
        FeedbackAct empty = TestSupport.next(main);
        empty.findViewById(R.id.bt_commit).performClick();
        // An empty feedback is refused and its screen stays open.
        TestSupport.waitFor(() -> "提交失败".equals(TestSupport.toast()));
        assertFalse(empty.isFinishing());

        main.findViewById(R.id.ll_feedback).performClick();
        FeedbackAct form = TestSupport.next(main);
        fill(form, R.id.et_nickname, "李明", R.id.et_phone, "13900000001", R.id.et_content, "希望增加产品搜索功能。");
        form.findViewById(R.id.bt_commit).performClick();
        // The success text shows first, and the screen closes about a second later.
        TestSupport.waitFor(() -> shows(form, "提交成功"));
        assertFalse(form.isFinishing());
        TestSupport.pass(1000);
        assertTrue(form.isFinishing());
        JSONObject stored = StandInServer.db.getJSONArray("meFeedback").getJSONObject(0);
        // account is the logged-in username, not a field of the form.
        assertEquals(Arrays.asList("李明", "13900000001", "希望增加产品搜索功能。", "demo"),
                fields(stored, "contactsName", "contactsPhone", "content", "account"));
    }

    @Test
    public void associationProfileShowsTheAssociationsThreePages() throws Exception {
        MainActivity main = TestSupport.login("demo", "123456");
        main.findViewById(R.id.associationBtn).performClick();
        AssociationProfileAct act = TestSupport.next(main);
        TestSupport.pass(100);
        int[] views = {R.id.associationProfile_web, R.id.platformHot_web, R.id.contactUs_web};
        String[] titles = {"协会简介", "平台网点", "联系我们"};
        for (int i = 0; i < 3; i++) {
            String url = shadowOf((WebView) act.findViewById(views[i])).getLastLoadedUrl();
            // Each web view loads a page under /ecpa whose HTML holds that page's title in an h3.
            assertTrue(url, url.startsWith(NetworkController.BASE_URL_IP + "/ecpa"));
            assertTrue(new String(download(url), StandardCharsets.UTF_8).contains("<h3>" + titles[i] + "</h3>"));
        }
    }

    // ---- helpers ----

    private static ActivityController<MeProductsAct> myProducts(MainActivity main) {
        // Returns the controller, not the activity, so tests can drive its lifecycle.
        main.findViewById(R.id.meProducts).performClick();
        return Robolectric.buildActivity(MeProductsAct.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Confirms a delete; the list binds a row again before the server answers. */
    private static void confirmDelete(ListView list) {
        // row(list, 0) runs while the lock is held, so the adapter must build its first row while
        // the delete is still waiting.
        synchronized (StandInServer.class) {
            press(Dialog.BUTTON_POSITIVE);
            row(list, 0);
        }
    }

    /**
     * Adds a photo through the grid's add cell: the camera (BUTTON_POSITIVE) or the gallery (BUTTON_NEUTRAL),
     * then the crop tool, which writes a picture of the given size or is cancelled.
     */
    private static void addPhoto(AddScienceTechnologyAct form, int source, boolean cropped, int bytes)
            throws Exception {
        GridView grid = (GridView) form.findViewById(R.id.noScrollgridview);
        // The grid's last cell is the add cell, whatever the number of photos.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        press(source);
        Intent pick = shadowOf(form).getNextStartedActivity();
        if (source == Dialog.BUTTON_POSITIVE) {
            // Camera: the file behind the output URI is filled with a 600-pixel JPEG before the
            // result returns.
            File shot = MediaStoreStandIn.files.get(pick.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            Files.write(shot.toPath(), jpeg(600));
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, null);
        } else {
            // Gallery: the result carries a fixed content URI as the picked image.
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/12")));
        }
        Intent crop = shadowOf(form).getNextStartedActivity();
        if (cropped) {
            Uri output = crop.getParcelableExtra("output");
            byte[] picture = jpeg(480);
            // If bytes is larger than the JPEG, copyOf pads it with zero bytes to that size;
            // smaller values leave it whole, as with 100 here.
            Files.write(new File(output.getPath()).toPath(), Arrays.copyOf(picture, Math.max(bytes, picture.length)));
            shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent());
        } else {
            shadowOf(form).receiveResult(crop, Activity.RESULT_CANCELED, null);
        }
        Thread.sleep(1000); // the crop file names count seconds
    }

    private static Bitmap picture(int size) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // An opaque single colour, so the picture has pixels to compress.
        b.eraseColor(0xFF7EADFF);
        return b;
    }

    private static byte[] jpeg(int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90; the result begins with the JPEG marker bytes that the tests check.
        picture(size).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body from the server in one call.
            return in.readAllBytes();
        }
    }

    /** The address of the picture the tab's logo view loads. */
    private static String logo(MainActivity main) {
        return image(main.findViewById(R.id.userLogo));
    }

    /** The address of the picture a drawee view loads. */
    private static String image(View drawee) {
        SimpleDraweeView view = (SimpleDraweeView) drawee;
        // Returns null until a pipeline controller is set, which is why the callers poll.
        if (!(view.getController() instanceof PipelineDraweeController)) return null;
        try {
            // Reads the controller's private cache key by reflection to get the source address it
            // loads.
            Field key = PipelineDraweeController.class.getDeclaredField("mCacheKey");
            key.setAccessible(true);
            return ((BitmapMemoryCacheKey) key.get(view.getController())).getSourceUriString();
        } catch (ReflectiveOperationException e) {
            // A changed field layout fails the test with a clear error.
            throw new AssertionError(e);
        }
    }

    private static JSONObject record(String table, String id) {
        for (Object o : StandInServer.db.getJSONArray(table)) {
            // Ids are compared as strings, so numeric and text ids both match; returns null when
            // none matches.
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    private static JSONObject last(String table) {
        JSONArray all = StandInServer.db.getJSONArray(table);
        // Throws when the table is empty.
        return all.getJSONObject(all.size() - 1);
    }

    private static List<String> fields(JSONObject record, String... keys) {
        List<String> values = new ArrayList<>();
        // A missing key gives null in the list.
        for (String key : keys) values.add(record.getString(key));
        return values;
    }

    private static void fill(Activity activity, Object... idsAndTexts) {
        // Pairs of id and text; an odd count throws.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches any view whose text contains the string, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static void tapText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Taps the first match; throws if the dialog has no such text.
        found.get(0).performClick();
    }

    /** Presses a button of the latest alert dialog (platform or support). */
    private static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(which)
                : ((android.support.v7.app.AlertDialog) d).getButton(which)).performClick();
        // Lets queued work run so the press takes effect before the next check.
        TestSupport.pass(10);
    }

    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Reads the text the dialog shows under the platform's message id.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static View popupItem(int id) {
        // Finds the item in the latest popup window the app opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static int rows(ListView list) {
        // A list with no adapter yet counts 0; otherwise header and footer views are left out.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int i) {
        // Binds a fresh view with no convertView, offset by the header count.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    /** Android's media store: it turns the file:// target an old app hands the camera into a content:// one. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static and never cleared, so it grows across tests; its size numbers the next URI.
         */
        static final Map<Uri, File> files = new HashMap<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // URIs count up from 100, one per call.
            Uri content = Uri.parse("content://media/external/images/media/" + (100 + files.size()));
            files.put(content, new File(arg)); // scan_file: arg is the file's path
            Bundle out = new Bundle();
            // The new content URI goes back under EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, content);
            return out;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Only call is used; the other operations return empty results.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
