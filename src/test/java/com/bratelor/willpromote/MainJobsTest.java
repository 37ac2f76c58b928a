/*
 * Drives the login screen, the main activity and the database helper under Robolectric, against
 * the server that TestSupport.startServer runs. Each test starts with that server running and
 * LoginAct.spk cleared. A test that needs a session logs in through TestSupport.login. The
 * assertions read toasts, dialogs, views, shared preferences and the server's JSON store. Network
 * replies are handled after the calls that send them, so results are polled with
 * TestSupport.waitFor rather than read at once.
 */
package com.bratelor.willpromote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.bratelor.willpromote.activity.LoginAct;
import com.bratelor.willpromote.database.DatabaseOpenHelper;
import com.bratelor.willpromote.frag.LetterPromoteFra;
import com.bratelor.willpromote.frag.MeFra;
import com.bratelor.willpromote.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.CoreRoutes;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs against the stand-in server: login, update check, unread badge, message table. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // LoginAct.spk is static and so outlives a test in the same process; the assertNull checks
        // rely on every test starting without it.
        LoginAct.spk = null;
    }

    @Test
    public void loginChecksItsFieldsAndRefusesAWrongPassword() throws Exception {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        View send = login.findViewById(R.id.tv_login);
        // Both fields are empty here, so the toast shows which check comes first: the username
        // before the password.
        send.performClick();
        assertEquals("用户名不可为空", TestSupport.toast());
        ((EditText) login.findViewById(R.id.et_username)).setText("demo");
        TestSupport.pass(10);
        send.performClick();
        assertEquals("密码不可为空", TestSupport.toast());
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        TestSupport.pass(10);
        send.performClick();
        // The refusal comes back from the server, so the toast is polled for instead of read right
        // after the click.
        TestSupport.waitFor(() -> "登录失败".equals(TestSupport.toast()));
        assertFalse(login.isFinishing());
        // A refused login leaves the company key unset and the login screen open.
        assertNull(LoginAct.spk);
        // a reply that lacks one of the company's values fails the login the same way
        CoreRoutes.company("101").remove("endTime");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // Clears the first failure's toast so the wait below can succeed only on a toast from this
        // second attempt.
        ShadowToast.reset();
        TestSupport.pass(10);
        send.performClick();
        TestSupport.waitFor(() -> "登录失败".equals(TestSupport.toast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginStoresTheCompanyAndOpensTheMainScreenOnMe() throws Exception {
        MainActivity main = TestSupport.login("demo", "123456");
        assertEquals("101", LoginAct.spk);
        assertEquals("北京信达科技有限公司", LoginAct.name);
        assertEquals("正式会员", LoginAct.limitedflag);
        // Index 3 of the content pager is the page the test name calls Me, so a successful login
        // lands on it and not on the first page.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        // the password is not kept in plain text
        assertFalse(main.getSharedPreferences("setting", Context.MODE_PRIVATE).getAll().containsValue("123456"));
        // nothing new since today: the badge stays hidden
        TestSupport.waitFor(() -> SharedPreferencesUtil.getQueryInformationCountTime(main) != -1);
        assertEquals(View.GONE, MeFra.meNum.getVisibility());
    }

    @Test
    public void unreadBadgeCountsTheUsersMessagesSinceTheLastCheck() throws Exception {
        // Written before the activity is built so the unread count starts from this earlier time;
        // the assertions below expect two messages after it.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                .putLong("InformationQueryCountTime", 1761955200000L).commit(); // 2025-11-01
        MainActivity main = TestSupport.login("demo", "123456");
        TestSupport.waitFor(() -> LetterPromoteFra.letnum.getVisibility() == View.VISIBLE);
        assertEquals("2", LetterPromoteFra.letnum.getText().toString());
        assertEquals("2", MeFra.meNum.getText().toString());
        // the badge the user sees is the home page's own, also after the tabs change
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        TestSupport.pass(100);
        assertTrue(isInside(LetterPromoteFra.letnum, (ViewPager) main.findViewById(R.id.vp_content)));
        assertEquals(View.VISIBLE, LetterPromoteFra.letnum.getVisibility());
    }

    @Test
    public void updateCheckOffersANewerVersionAndDownloadsIt() throws Exception {
        JSONObject newer = new JSONObject();
        newer.put("versionCode", 2);
        newer.put("versionStr", "1.1");
        newer.put("versionDesc", "修复问题");
        newer.put("appUrl", "/ecpa/download/app/xch-1.apk");
        StandInServer.db.getJSONArray("versions").add(newer);
        // Built without logging in: the update check needs no session and runs as the activity
        // starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // appUrl is set once the version reply has been handled, so it marks the end of the check.
        TestSupport.waitFor(() -> main.appUrl != null);
        // Lets five seconds pass so that any dialog shown after a delay has appeared before it is
        // looked up.
        TestSupport.pass(5000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新！发现最新版本：1.1", shadowOf(dialog).getTitle().toString());
        // Accepting downloads the package from appUrl; the toasts below then report the download
        // and the refused package check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "下载完成，开始安装".equals(TestSupport.toast()));
        TestSupport.pass(1000);
        // the stand-in's package is not signed like the app: the check refuses it
        assertEquals("更新失败，安装包校验未通过", TestSupport.toast());
    }

    @Test
    public void updateCheckStaysQuietWithoutANewerVersion() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> main.appUrl != null);
        TestSupport.pass(5000);
        // The versions array has no newer entry, so no alert dialog appears at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void messageTableIsCreatedWhenTheDatabaseOpens() {
        // A fresh helper with a null cursor factory at version 1 creates the database, and the
        // query then looks up the message table by name.
        SQLiteDatabase db = new DatabaseOpenHelper(RuntimeEnvironment.getApplication(), null, 1).getWritableDatabase();
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{DatabaseOpenHelper.TABLE_INFO});
        assertTrue(c.moveToFirst());
        c.close();
    }

    static boolean isInside(View view, View parent) {
        // Walks the parent chain to the root and compares by identity, so a view inside a detached
        // copy of the pager counts as not inside.
        for (Object p = view.getParent(); p != null; p = ((android.view.ViewParent) p).getParent()) {
            if (p == parent) return true;
        }
        return false;
    }
}
