/*
 * Runs the home tab, its banners and shortcuts, the announcement hub with its lists and activity
 * sign-up, the news tab, and the three paged home lists, all through Robolectric against
 * StandInServer. Each flow builds MainActivity directly or through TestSupport.login, then taps
 * its way forward; next, open and tapRow return each started screen. Tests remove or alter
 * StandInServer.db records to force empty or failing loads, then put the same objects back to
 * check recovery. The helpers at the end are static and not private, so other classes in the
 * package can call them.
 */
package com.bratelor.willpromote;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bratelor.willpromote.activity.ActivitySignAct;
import com.bratelor.willpromote.activity.AnnouncementNoticeAct;
import com.bratelor.willpromote.activity.FinanceIntermediaryDetailedAct;
import com.bratelor.willpromote.activity.GuideAct;
import com.bratelor.willpromote.activity.LoginAct;
import com.bratelor.willpromote.activity.MainFiveInformationAct;
import com.bratelor.willpromote.activity.MessageDetailAct;
import com.bratelor.willpromote.activity.MessageListAct;
import com.bratelor.willpromote.activity.NewsDetails;
import com.bratelor.willpromote.activity.ProductDetailsAct;
import com.bratelor.willpromote.activity.RatingReportAct;
import com.bratelor.willpromote.activity.SetLoanAct;
import com.bratelor.willpromote.frag.CreditServiceFra;
import com.bratelor.willpromote.frag.LetterPromoteFra;
import com.bratelor.willpromote.frag.MeFra;
import com.bratelor.willpromote.network.NetworkController;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import server.StandInServer;

import static com.bratelor.willpromote.TestSupport.next;
import static com.bratelor.willpromote.TestSupport.pass;
import static com.bratelor.willpromote.TestSupport.toast;
import static com.bratelor.willpromote.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, announcements and activities, and news, run as a user does against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The server must be running before any screen loads.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Both statics outlive a test, so they are reset before each one.
        LoginAct.spk = null;
        MainActivity.open = 0;
    }

    // Banners, shortcuts and the recommended products of the home tab.
    @Test
    public void homeTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView products = (ListView) main.findViewById(R.id.homeprouducts_listView);
        // Products load asynchronously, so the wait is for at least one row.
        waitFor(() -> rows(products) > 0);
        String name = text(row(products, 0), R.id.homeprouducts_Title);
        // The shown name must appear as a product_name in the server's products.
        assertTrue(db("products").toString().contains("\"product_name\":\"" + name + "\""));
        row(products, 0).findViewById(R.id.homeprouducts_Items).performClick();
        ProductDetailsAct product = next(main);
        // The detail screen titles itself with the product that was tapped.
        assertEquals(name, text(product, R.id.productItemsTie));
        // the tab's view made again while the fragment stays shows the products at once
        LetterPromoteFra home = fragment(main, LetterPromoteFra.class);
        // Detaching and re-attaching remakes the fragment's view but keeps the same fragment
        // instance.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // There is no wait here: the new view must show as many rows as the old one at once.
        assertEquals(rows(products), rows((ListView) home.getView().findViewById(R.id.homeprouducts_listView)));

        // Banner 1 starts SetLoanAct.
        tapBanner(main, 1);
        assertTrue(next(main) instanceof SetLoanAct);
        // Banners 2 and 3 each start a MainActivity on page 1 of vp_content, with server_vp on
        // item 1 or 3 respectively.
        for (int banner = 2; banner <= 3; banner++) {
            tapBanner(main, banner);
            MainActivity credit = next(main);
            // Gives the new screen's pagers time to move to their items.
            pass(500);
            assertEquals(1, ((ViewPager) credit.findViewById(R.id.vp_content)).getCurrentItem());
            assertEquals(banner == 2 ? 1 : 3, ((ViewPager) credit.findViewById(R.id.server_vp)).getCurrentItem());
        }
        // Banner 4 only shows a toast and starts nothing.
        tapBanner(main, 4);
        assertEquals("暂无详细页面", toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // getNextStartedActivity consumes each intent, so each assertion sees only the intent
        // started by its own tap.
        main.findViewById(R.id.main_lettPro1).performClick();
        assertEquals(GuideAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.main_lettPro2).performClick();
        assertEquals(MainFiveInformationAct.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // The hub from each tab's bell, its three lists, an activity's and a notice's details.
    @Test
    public void announcementsAndMessages() throws Exception {
        // Logs in first, because the message list needs a logged-in user (see
        // announcementsErrors).
        MainActivity main = TestSupport.login("demo", "123456");
        // Bells on the credit and me fragments, and on the home screen, all lead to the same hub.
        fragment(main, CreditServiceFra.class).getView().findViewById(R.id.openAnnNotice).performClick();
        assertTrue(next(main) instanceof AnnouncementNoticeAct);
        fragment(main, MeFra.class).getView().findViewById(R.id.openAnnNotice).performClick();
        assertTrue(next(main) instanceof AnnouncementNoticeAct);
        main.findViewById(R.id.openAnnNoticeLet).performClick();
        AnnouncementNoticeAct hub = next(main);
        // sv_content shows only after the hub's load succeeds.
        waitFor(() -> hub.findViewById(R.id.sv_content).getVisibility() == View.VISIBLE);

        MessageListAct activities = open(hub, R.id.ll_activity);
        assertEquals("活动", text(activities, R.id.tv_title));
        ListView list = (ListView) activities.findViewById(R.id.listview);
        assertEquals(3, rows(list));
        assertEquals("2026年度企业信用管理高级研修班", text(row(list, 0), R.id.tv_title));
        assertEquals("2026-12-10 09:30", text(row(list, 0), R.id.tv_date));
        MessageDetailAct detail = tapRow(activities, 0);
        // The activity block appears only after that activity's sign-ups have loaded.
        waitFor(() -> detail.findViewById(R.id.ll_activity).getVisibility() == View.VISIBLE);
        assertEquals("2026年度企业信用管理高级研修班", text(detail, R.id.tv_title));
        assertEquals("2026-12-28 14:00", text(detail, R.id.tv_time));
        assertEquals("李老师", text(detail, R.id.tv_contactor));
        assertEquals("报名", text(detail, R.id.tv_signup));
        // This user has not signed up yet, so sign-up is offered and enabled.
        assertTrue(detail.findViewById(R.id.tv_signup).isEnabled());

        MessageListAct messages = open(hub, R.id.ll_information);
        assertEquals("消息", text(messages, R.id.tv_title));
        list = (ListView) messages.findViewById(R.id.listview);
        // Messages show dates without times, unlike activity rows.
        assertEquals(2, rows(list));
        assertEquals("融资产品咨询", text(row(list, 0), R.id.tv_title));
        assertEquals("2026-12-01", text(row(list, 0), R.id.tv_date));
        assertEquals("2026-11-20", text(row(list, 1), R.id.tv_date));

        MessageListAct notices = open(hub, R.id.ll_notice);
        assertEquals("公告", text(notices, R.id.tv_title));
        assertEquals(3, rows((ListView) notices.findViewById(R.id.listview)));
        MessageDetailAct notice = tapRow(notices, 0);
        assertEquals("关于2026年度会员年检工作的通知", text(notice, R.id.tv_title));
        // A notice's details have no activity block.
        assertEquals(View.GONE, notice.findViewById(R.id.ll_activity).getVisibility());
    }

    // Hub error paths: messages without login, an activity whose sign-ups fail to load, an empty list, a
    // failed load.
    @Test
    public void announcementsErrors() throws Exception {
        // Built without login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.openAnnNoticeLet).performClick();
        AnnouncementNoticeAct hub = next(main);
        waitFor(() -> hub.findViewById(R.id.sv_content).getVisibility() == View.VISIBLE);
        MessageListAct messages = open(hub, R.id.ll_information);
        // Without login the message list shows a toast and its load-fail view.
        assertEquals("未登录", toast());
        assertEquals(View.VISIBLE, messages.findViewById(R.id.ll_load_fail).getVisibility());
        // With sign-ups gone, the activity's details show the loading overlay, which then goes,
        // and the activity block never appears.
        StandInServer.db.remove("homeSignups");
        MessageDetailAct detail = tapRow(open(hub, R.id.ll_activity), 0);
        assertTrue(shows(detail, "载入中..."));
        waitFor(() -> !shows(detail, "载入中..."));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_activity).getVisibility());

        // An empty but present list gives a toast and zero rows rather than a failure.
        db("homeActivities").clear();
        main.findViewById(R.id.openAnnNoticeLet).performClick();
        AnnouncementNoticeAct empty = next(main);
        waitFor(() -> empty.findViewById(R.id.sv_content).getVisibility() == View.VISIBLE);
        MessageListAct activities = open(empty, R.id.ll_activity);
        assertEquals("暂无数据", toast());
        assertEquals(0, rows((ListView) activities.findViewById(R.id.listview)));

        // With notices gone, the hub's own load fails.
        StandInServer.db.remove("homeNotices");
        main.findViewById(R.id.openAnnNoticeLet).performClick();
        AnnouncementNoticeAct failed = next(main);
        waitFor(() -> failed.findViewById(R.id.ll_load_fail).getVisibility() == View.VISIBLE);
        // The wait rules out sv_content appearing late after the failure view.
        pass(500);
        assertEquals(View.GONE, failed.findViewById(R.id.sv_content).getVisibility());
    }

    // The sign-up form stops at each empty field, fails while the server does, then signs up; the
    // activity then shows it.
    @Test
    public void activitySignUp() throws Exception {
        // Reaches the first activity's details as a logged-in user.
        MessageDetailAct detail = activityDetail(TestSupport.login("demo", "123456"));
        detail.findViewById(R.id.tv_signup).performClick();
        ActivitySignAct sign = next(detail);
        // tv_count shows how many have signed up so far; 2 here, and 3 after the sign-up below.
        assertEquals("2", text(sign, R.id.tv_count));
        assertEquals("2026年度企业信用管理高级研修班", text(sign, R.id.tv_activity_name));
        int[] fields = {R.id.et_name, R.id.et_phone, R.id.et_job, R.id.et_address, R.id.et_email};
        String[] values = {"张伟", "13911112222", "财务总监", "北京市海淀区中关村大街1号", "zhangwei@xinda.com"};
        String[] toasts = {"请输入姓名", "请输入电话", "请输入职位", "请输入通信地址", "请输入电子邮箱地址"};
        // Each pass taps commit with field i still empty and expects its toast, then fills that
        // field. The checks run in this order, and all five fields are set after the loop.
        for (int i = 0; i < fields.length; i++) {
            pass(100);
            sign.findViewById(R.id.tv_commit).performClick();
            assertEquals(toasts[i], toast());
            ((EditText) sign.findViewById(fields[i])).setText(values[i]);
        }
        // Without the sign-up record the commit fails and the form stays open.
        JSONArray signups = (JSONArray) StandInServer.db.remove("homeSignups");
        pass(100);
        sign.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "报名失败".equals(toast()));
        assertFalse(sign.isFinishing());
        // Puts back the same array object, so the server's append lands in signups and can be read
        // below. It held 7 entries, so the new one is at index 7.
        StandInServer.db.put("homeSignups", signups);
        assertEquals(7, signups.size());
        pass(100);
        sign.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "报名成功".equals(toast()));
        assertEquals("张伟", signups.getJSONObject(7).getString("jionName"));
        // The screen finishes only after a delay that follows the success toast.
        pass(1000);
        assertTrue(sign.isFinishing());
        // Robolectric does not pass results back by itself, so the form's result is handed to the
        // detail screen, which then finishes.
        shadowOf(detail).receiveResult(sign.getIntent(), shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertTrue(detail.isFinishing());

        // A fresh login and detail screen now reads the stored sign-up: the button shows "signed
        // up" text and is disabled.
        MessageDetailAct again = activityDetail(TestSupport.login("demo", "123456"));
        assertEquals("已报名", text(again, R.id.tv_signup));
        assertFalse(again.findViewById(R.id.tv_signup).isEnabled());
        // A different user can still sign up, and the count now includes the new entry.
        MessageDetailAct other = activityDetail(TestSupport.login("kejian", "654321"));
        assertEquals("报名", text(other, R.id.tv_signup));
        other.findViewById(R.id.tv_signup).performClick();
        assertEquals("3", text(next(other), R.id.tv_count));
    }

    // The four news lists, paging by 20, refresh, the last page and an article.
    @Test
    public void newsTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2); // the tab "新闻"
        // Switching the tab moves vp_content to the same index.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals("新闻中心 中关村政策 北京市政策 各园区", text(main, R.id.new_Nav1) + " " + text(main, R.id.new_Nav2)
                + " " + text(main, R.id.new_Nav3) + " " + text(main, R.id.new_Nav4));
        ListView center = (ListView) main.findViewById(R.id.newCenterList);
        int[] others = {R.id.newZhonggcList, R.id.newBeijiCityList, R.id.newVariouList};
        // These three lists hold fewer than 20 items, so each fits on one page and hides its
        // footer.
        int[] counts = {12, 10, 5};
        String[] firsts = {"中关村示范区企业信用体系建设若干措施", "北京市社会信用体系建设“十五五”规划", "海淀园举办科技企业信用融资沙龙"};
        for (int i = 0; i < 3; i++) {
            ListView list = (ListView) main.findViewById(others[i]);
            waitFor(() -> rows(list) > 0);
            assertEquals(counts[i], rows(list));
            assertEquals(firsts[i], text(row(list, 0), R.id.news_title));
            assertEquals(View.GONE, footer(list).getVisibility());
        }
        // The center list holds 25 items: a full first page of 20, then 5 more.
        waitFor(() -> rows(center) == 20);
        assertEquals("中关村信用促进会召开2026年度会员大会", text(row(center, 0), R.id.news_title));
        assertEquals("2026-12-13", text(row(center, 0), R.id.news_date));
        assertEquals("加载更多", footer(center).getText().toString());
        footer(center).performClick();
        waitFor(() -> rows(center) == 25);
        assertEquals("促进会召开信用服务产品推介会", text(row(center, 21), R.id.news_title));
        assertEquals(View.GONE, footer(center).getVisibility());
        // A refresh goes back to the first page of 20 and shows the footer again.
        pull(center);
        waitFor(() -> rows(center) == 20);
        assertEquals(View.VISIBLE, footer(center).getVisibility());

        row(center, 0).findViewById(R.id.news_item).performClick();
        NewsDetails article = next(main);
        assertEquals("新闻中心", text(article, R.id.topTit));
        assertEquals("中关村信用促进会召开2026年度会员大会", text(article, R.id.newTitle));
        assertEquals("2026-12-13", text(article, R.id.newDate));
        String url = shadowOf((WebView) article.findViewById(R.id.newWebview)).getLastLoadedUrl();
        // The article is loaded from BASE_URL_IP plus the article's path on the server.
        assertEquals(NetworkController.BASE_URL_IP + "/ecpa/host/article/1.html", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()
                    .contains("中关村信用促进会召开2026年度会员大会"));
        }
    }

    // News error paths: a failed first load shows "network lost"; a failed load-more stops the footer
    // and the same page comes on the next try.
    @Test
    public void newsFailedLoads() throws Exception {
        // Removing the news record before the screen is built makes every news list's first load
        // fail.
        JSONArray news = (JSONArray) StandInServer.db.remove("homeNews");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] lost = {R.id.center_networkLost, R.id.zhonggc_networkLost, R.id.beijing_networkLost, R.id.variou_networkLost};
        for (int id : lost) waitFor(() -> main.findViewById(id).getVisibility() == View.VISIBLE);
        // showedToast looks at every toast shown, not only the latest.
        waitFor(() -> ShadowToast.showedToast("访问网络失败"));
        // a pull that fails too stops its header, so the next pull loads the list
        ListView failed = (ListView) main.findViewById(R.id.newCenterList);
        pull(failed);
        // No running OkHttp calls means the failed pull has answered; the short pass lets its
        // callback run before the record is restored.
        waitFor(() -> OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0);
        pass(10);
        StandInServer.db.put("homeNews", news);
        pull(failed);
        // The second pull loads, which shows that the failed one stopped the header.
        waitFor(() -> rows(failed) == 20);

        // A new screen loads its first page normally; only the load-more below fails.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView center = (ListView) again.findViewById(R.id.newCenterList);
        waitFor(() -> rows(center) == 20);
        StandInServer.db.remove("homeNews");
        footer(center).performClick();
        assertEquals("加载中...", footer(center).getText().toString());
        waitFor(() -> "加载更多".equals(footer(center).getText().toString()));
        // A failed load-more does not show the network-lost view.
        assertEquals(View.GONE, again.findViewById(R.id.center_networkLost).getVisibility());
        StandInServer.db.put("homeNews", news);
        footer(center).performClick();
        waitFor(() -> rows(center) == 25);
        // Row 20 is the first item of page 2, so the retry asked again for page 2.
        assertEquals("中关村信用促进会新增十五家会员单位", text(row(center, 20), R.id.news_title));
    }

    // The three home lists, joined into the home tab; each row opens its detail; load-more asks for
    // the next page and stops at the last; a failed load-more can be tried again.
    @Test
    public void homeLists() throws Exception {
        // Clones of the first record get ids 101 to 117 and distinct descriptions. Their flags are
        // set so that the home lists include them, and the distinct texts let distinct() spot
        // repeated rows.
        for (int i = 1; i <= 17; i++) { // a second page of recommended credit reports and financial services
            db("products").add(((JSONObject) db("products").getJSONObject(0).clone()).fluentPut("id", 100 + i)
                    .fluentPut("credit_type", "2").fluentPut("release_statu", "2").fluentPut("is_recommend", "1")
                    .fluentPut("product_desc", "企业主体信用评级第" + i + "期"));
            db("financeProducts").add(((JSONObject) db("financeProducts").getJSONObject(0).clone())
                    .fluentPut("id", String.valueOf(100 + i)).fluentPut("releaseStatu", "2").fluentPut("isRecommend", "1")
                    .fluentPut("finName", "科技型企业信用贷" + i + "号"));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView credit = (ListView) main.findViewById(R.id.mian_LetterCreditList);
        ListView finance = (ListView) main.findViewById(R.id.mian_LetterFinanceList);
        ListView policy = (ListView) main.findViewById(R.id.mian_LetterPolicyList);
        // The three lists load separately, so the wait covers all of them.
        waitFor(() -> rows(credit) > 0 && rows(finance) > 0 && rows(policy) > 0);
        int[][] lists = {{R.id.mian_LetterCreditList, R.id.addCredit_Desc},
                {R.id.mian_LetterFinanceList, R.id.lettterTitle}, {R.id.mian_LetterPolicyList, R.id.news_title}};
        String[] records = {"products", "financeProducts", "homeNews"};
        for (int i = 0; i < lists.length; i++) {
            int[] l = lists[i];
            ListView list = (ListView) main.findViewById(l[0]);
            // Each list's first page holds 20 rows.
            assertEquals(20, rows(list));
            // a failed load-more stops the footer, and the next one asks for the same page again
            Object kept = StandInServer.db.remove(records[i]);
            footer(list).performClick();
            waitFor(() -> "加载更多".equals(footer(list).getText().toString()));
            StandInServer.db.put(records[i], kept);
            footer(list).performClick();
            waitFor(() -> rows(list) > 20);
            // Every row text is different, so the retry appended page 2 and not page 1 again.
            assertEquals(rows(list), distinct(list, l[1]));
            assertEquals(View.GONE, footer(list).getVisibility());
        }
        // Policy news runs to 22 rows: 20 on page 1 and 2 on page 2.
        assertEquals(22, rows(policy));

        assertEquals("信用评级报告", text(row(credit, 0), R.id.credProud_Title));
        row(credit, 0).findViewById(R.id.credproud_Detailed).performClick();
        RatingReportAct report = next(main);
        assertEquals("北京华信征信评估有限公司", text(report, R.id.cred_organization_Name));

        String finName = text(row(finance, 0), R.id.lettterTitle);
        assertTrue(db("financeProducts").toString().contains("\"finName\":\"" + finName + "\""));
        // Finance dates show as yyyy-MM-dd.
        assertTrue(text(row(finance, 0), R.id.lettterDate).matches("\\d{4}-\\d\\d-\\d\\d"));
        row(finance, 0).findViewById(R.id.leeterPromoteItems).performClick();
        FinanceIntermediaryDetailedAct service = next(main);
        assertEquals(finName, text(service, R.id.detailsTitleOne));

        String title = text(row(policy, 0), R.id.news_title);
        row(policy, 0).findViewById(R.id.news_item).performClick();
        NewsDetails article = next(main);
        // The same article screen titles itself by its source: here policy, where the news tab
        // gave the news-center title.
        assertEquals("政策", text(article, R.id.topTit));
        assertEquals(title, text(article, R.id.newTitle));
    }

    /** Logs-in user's way to the first activity's detail page, once its sign-up block shows. */
    static MessageDetailAct activityDetail(MainActivity main) throws Exception {
        // The bell starts the hub, and the hub has to load before its entries lead anywhere.
        main.findViewById(R.id.openAnnNoticeLet).performClick();
        AnnouncementNoticeAct hub = next(main);
        waitFor(() -> hub.findViewById(R.id.sv_content).getVisibility() == View.VISIBLE);
        MessageDetailAct detail = tapRow(open(hub, R.id.ll_activity), 0);
        // The sign-up block appears only once the activity's sign-ups have loaded.
        waitFor(() -> detail.findViewById(R.id.ll_activity).getVisibility() == View.VISIBLE);
        return detail;
    }

    static <T extends Activity> T open(Activity from, int entry) throws Exception {
        // Taps the view with the given entry id on a screen and returns the screen it starts.
        from.findViewById(entry).performClick();
        return next(from);
    }

    static <T extends Activity> T tapRow(Activity from, int position) throws Exception {
        // Lists in the hub's list screens share the id R.id.listview.
        ListView list = (ListView) from.findViewById(R.id.listview);
        list.performItemClick(row(list, position), position, position);
        return next(from);
    }

    /** Taps the carousel page that shows banner n (1-4). */
    static void tapBanner(MainActivity main, int n) {
        // The carousel's ViewPager is the first child of icv_topView.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.icv_topView)).getChildAt(0);
        int item = pager.getCurrentItem();
        // Rounds the current item down to the start of a four-page cycle, then adds n-1. Example:
        // item 9 and n=3 give 9-1+2=10.
        pager.setCurrentItem(item - item % 4 + n - 1, false);
        // Lets the pager lay out the pages around the new item.
        pass(100);
        int banner = new int[]{R.drawable.banner01, R.drawable.banner02, R.drawable.banner03, R.drawable.banner04}[n - 1];
        // The right page is found by its drawable's resource, not by child order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            if (shadowOf(page.getDrawable()).getCreatedFromResId() == banner) {
                page.performClick();
                return;
            }
        }
        throw new AssertionError("banner " + n + " not shown");
    }

    /** A pull-to-refresh gesture: finger down at the top of the list, drawn down, lifted. */
    static void pull(ListView list) {
        // Uses the current uptime so that the events count as fresh.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Twenty moves of 20 pixels each, reaching y=400 before the release.
        for (int y = 20; y <= 400; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    static int rows(ListView list) {
        // A list with no adapter yet counts as 0 rows. Otherwise headers and footers are
        // subtracted, giving data rows only.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row view the list shows at a position (after its header, if any). */
    static View row(ListView list, int position) {
        // Offsets by the header count, so position 0 is the first data row.
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    /** The "load more" text at the foot of an XListView. */
    static TextView footer(ListView list) {
        // The footer is the last outer view, and its first child holds the status text.
        return (TextView) ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
    }

    /** Whether a view of the screen shows the text (e.g. the loading overlay's). */
    static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** How many different texts the rows of a list show in one view. */
    static int distinct(ListView list, int id) {
        Set<String> texts = new HashSet<>();
        // A set keeps one copy of each text, so repeated rows lower the count.
        for (int i = 0; i < rows(list); i++) texts.add(text(row(list, i), id));
        return texts.size();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type among the activity's fragments, and fails the
        // test if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static JSONArray db(String key) {
        // Returns the array held in StandInServer.db itself, so add or clear on it changes what
        // the server returns.
        return StandInServer.db.getJSONArray(key);
    }
}
