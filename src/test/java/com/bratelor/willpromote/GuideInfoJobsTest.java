/*
 * Drives the service guide, common-question and enterprise-information screens through
 * Robolectric, and edits StandInServer.db to give paths that are empty or that fail. Each flow
 * starts from a fresh MainActivity by way of shortcut, then follows taps with open, and each tap
 * returns the next started screen through TestSupport.next. Loads finish asynchronously, so every
 * check on loaded content first goes through TestSupport.waitFor. setUp starts the server, clears
 * the static LoginAct.spk and switches the default time zone. tearDown restores the zone so that
 * later test classes in the same JVM see the original one.
 */
package com.bratelor.willpromote;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bratelor.willpromote.activity.CommonProblemAct;
import com.bratelor.willpromote.activity.CommonProblemDetailAct;
import com.bratelor.willpromote.activity.CreditServiceDetailsAct;
import com.bratelor.willpromote.activity.GuideAct;
import com.bratelor.willpromote.activity.GuideDetailsAct;
import com.bratelor.willpromote.activity.LoginAct;
import com.bratelor.willpromote.activity.MainFiveInformationAct;
import com.bratelor.willpromote.modle.CommonType;
import com.bratelor.willpromote.network.NetworkController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.TimeZone;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service guide, the common questions and the enterprise information, reached from the home tab's shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class GuideInfoJobsTest {

    /**
     * Default zone from before setUp, kept so that tearDown can put it back.
     */
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        // Screens begin loading as soon as they are set up, so the server has to be running before
        // any activity is built.
        TestSupport.startServer();
        // Static fields outlive a single test, so they are reset here rather than left from an
        // earlier run.
        LoginAct.spk = null;
        // The association's dates are Beijing dates.
        zone = TimeZone.getDefault();
        // Times such as "2025-06-30 09:00:00" are compared as text, so the formatting has to use
        // this zone; under another default the shown times could shift.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    // ---- 1. Service guide ----

    @Test
    public void guideEntriesListWhatTheServerHasForEachPath() throws Exception {
        // The first home shortcut starts GuideAct; HomeJobsTest checks the same mapping.
        GuideAct guide = shortcut(R.id.main_lettPro1);
        // Per guide button: the screen title, then the title and content of its first entry.
        String[][] entries = {{"办事指南", "申请条件", "在本市依法登记注册、具有独立法人资格、信用记录良好的企业均可申请入会。"},
                {"会员年审", "年审时间", "每年1月1日至3月31日办理上一年度的会员年审。"},
                {"星级评定", "评定对象", "入会满一年且年审合格的会员单位。"}};
        int[] ids = {R.id.mGuide1, R.id.mGuide2, R.id.mGuide3};
        // Entry count the server holds for each button's path, in the same order as ids.
        int[] counts = {4, 3, 3};
        for (int i = 0; i < 3; i++) {
            GuideDetailsAct details = open(guide, ids[i]);
            ListView list = (ListView) details.findViewById(R.id.guideLayoutList);
            // The adapter is only set once the load answers, so a null adapter means the load is
            // still pending.
            TestSupport.waitFor(() -> list.getAdapter() != null);
            assertEquals(entries[i][0], text(details, R.id.titleName));
            assertEquals(counts[i], list.getAdapter().getCount());
            // Building row 0 with a null convertView gives a fresh, bound row without needing a
            // layout pass.
            View row = list.getAdapter().getView(0, null, list);
            assertEquals(entries[i][1], text(row, R.id.guide_details_title));
            assertEquals(entries[i][2], text(row, R.id.guide_details_content));
            // On a successful load the network-lost view stays hidden.
            assertEquals(View.GONE, details.findViewById(R.id.details_networkLost).getVisibility());
        }
    }

    @Test
    public void guideShowsNoRowsForAnEmptyPathAndTheNetworkLostViewWhenTheLoadFails() throws Exception {
        // Empties the path that mGuide2 loads, while the other paths keep their rows.
        StandInServer.db.getJSONObject("fiveGuides").put("yyns", new JSONArray());
        GuideAct guide = shortcut(R.id.main_lettPro1);
        GuideDetailsAct empty = open(guide, R.id.mGuide2);
        ListView list = (ListView) empty.findViewById(R.id.guideLayoutList);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());

        // Without the whole record, any guide load fails. The test opens mGuide1 to show the
        // failure path.
        StandInServer.db.remove("fiveGuides");
        GuideDetailsAct failed = open(guide, R.id.mGuide1);
        TestSupport.waitFor(() -> failed.findViewById(R.id.details_networkLost).getVisibility() == View.VISIBLE);
        // A failed load never sets an adapter; it only shows the network-lost view.
        assertNull(((ListView) failed.findViewById(R.id.guideLayoutList)).getAdapter());
    }

    @Test
    public void creditShuangbaiOpensTheServersPage() throws Exception {
        // mGuide10 opens a web page in GuideDetailsAct instead of a list.
        GuideDetailsAct page = open(shortcut(R.id.main_lettPro1), R.id.mGuide10);
        assertEquals("信用双百", text(page, R.id.titleName));
        WebView web = (WebView) page.findViewById(R.id.htmlWebView);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The shadow records the URL passed to loadUrl; Robolectric does not fetch it.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(NetworkController.BASE_URL_IP + "/ecpa/ecpa/app/xysb/info.html", url);
        // Fetches the same URL from the server to check that the page behind it exists. The "\\A"
        // delimiter reads the whole stream as one token.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<h3>信用双百</h3>"));
        }
    }

    // ---- 2. Common questions ----

    @Test
    public void commonQuestionsPageByTypeAndOpenAQuestion() throws Exception {
        // mGuide8 opens the common-question list.
        CommonProblemAct problems = open(shortcut(R.id.main_lettPro1), R.id.mGuide8);
        Spinner types = (Spinner) problems.findViewById(R.id.common_problem_spinner);
        ListView list = (ListView) problems.findViewById(R.id.commonProblem_xlistView);
        // Types and questions arrive in separate loads, so the wait covers both. The spinner holds
        // the all-types entry plus three types, and the first page holds 20 questions.
        TestSupport.waitFor(() -> types.getCount() == 4 && rows(list).getCount() == 20);
        assertEquals(Arrays.asList("全部类型", "会员服务", "信用评级", "平台使用"), names(types));
        // The footer is the first child of the last view in the outer adapter, so the same
        // TextView is read again after each load.
        TextView more = footer(list);
        assertEquals(View.VISIBLE, more.getVisibility());
        // The second page holds 7 rows, giving 27. A page shorter than 20 hides the footer.
        more.performClick();
        TestSupport.waitFor(() -> rows(list).getCount() == 27);
        assertEquals(View.GONE, more.getVisibility());

        // A new search with more rows than a page pages again (the last load-more had 7 rows).
        types.setSelection(1);
        // Lets time pass so that the new selection is in place when the search runs.
        TestSupport.pass(100);
        search(problems);
        // Type 1 has 21 questions, so the first page is full and the footer shows again even
        // though the previous load-more had hidden it.
        TestSupport.waitFor(() -> rows(list).getCount() == 20);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // The 21st question is at index 20 of the wrapped rows.
        TestSupport.waitFor(() -> rows(list).getCount() == 21);
        assertEquals("分支机构可以单独入会吗？", question(list, 20));

        // Position 1 counts the pull header at 0 in the outer adapter, so it is the first question
        // row.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        CommonProblemDetailAct detail = TestSupport.next(problems);
        assertEquals("如何申请加入协会？", text(detail, R.id.tv_title));
        assertEquals("2025-06-30 09:00:00", text(detail, R.id.tv_time));
        assertEquals("登录协会网站下载入会申请表，填写后连同营业执照复印件提交至协会秘书处，审核通过并缴纳会费后即成为会员。",
                text(detail, R.id.tv_content));
    }

    @Test
    public void commonQuestionsSearchTextAndPullToRefresh() throws Exception {
        CommonProblemAct problems = open(shortcut(R.id.main_lettPro1), R.id.mGuide8);
        ListView list = (ListView) problems.findViewById(R.id.commonProblem_xlistView);
        TestSupport.waitFor(() -> rows(list).getCount() == 20);
        EditText box = (EditText) problems.findViewById(R.id.common_problem_editText);
        // Searching for this text returns 4 rows, fewer than a page, so the footer hides.
        box.setText("年审");
        search(problems);
        TestSupport.waitFor(() -> rows(list).getCount() == 4);
        assertEquals("会员年审什么时候进行？", question(list, 0));
        assertEquals(View.GONE, footer(list).getVisibility());

        // With the box cleared, the refresh brings back a full page of 20 and the footer shows
        // again.
        box.setText("");
        TextView header = pull(list);
        // Right after release, before the answer comes, the header shows the refreshing text.
        assertEquals("正在刷新...", header.getText().toString());
        TestSupport.waitFor(() -> rows(list).getCount() == 20);
        assertEquals("下拉刷新", header.getText().toString());
        assertEquals(View.VISIBLE, footer(list).getVisibility());

        box.setText("没有这个问题");
        search(problems);
        // A search with no match leaves the list with zero rows.
        TestSupport.waitFor(() -> rows(list).getCount() == 0);
    }

    @Test
    public void commonQuestionsFailedLoadsStopTheIndicatorAndKeepThePage() throws Exception {
        CommonProblemAct problems = open(shortcut(R.id.main_lettPro1), R.id.mGuide8);
        ListView list = (ListView) problems.findViewById(R.id.commonProblem_xlistView);
        TestSupport.waitFor(() -> rows(list).getCount() == 20);
        // The removed record is kept so that it can be put back later.
        Object questions = StandInServer.db.remove("fiveQuestions");

        TextView header = pull(list);
        // A failed refresh still returns the header to its idle text.
        TestSupport.waitFor(() -> header.getText().toString().equals("下拉刷新"));
        TextView more = footer(list);
        more.performClick();
        // The footer switches to its loading text as soon as it is tapped, before any answer.
        assertEquals("加载中...", more.getText().toString());
        TestSupport.waitFor(() -> more.getText().toString().equals("加载更多"));
        // A failed page adds nothing and keeps the 20 rows already shown.
        assertEquals(20, rows(list).getCount());

        // The next load-more asks again for page 2, which now answers.
        StandInServer.db.put("fiveQuestions", questions);
        more.performClick();
        // 27 (20 + 7) shows that the failed attempt did not advance the page number: the retry
        // fetched page 2, not page 3.
        TestSupport.waitFor(() -> rows(list).getCount() == 27);
    }

    // ---- 3. Enterprise information ----

    @Test
    public void fivePagesListTheirCompaniesByYearWithTheirFields() throws Exception {
        // The second home shortcut opens the five-page information screen.
        MainFiveInformationAct info = shortcut(R.id.main_lettPro2);
        // Groups are years, newest first, and each child is a company row.
        ExpandableListView shuangbai = page(info, 0, R.id.shuabaiExpendlist);
        assertEquals(Arrays.asList("2025", "2024", "2023"), headers(shuangbai));
        View row = child(shuangbai, 0, 0);
        assertEquals("北京信达科技有限公司", text(row, R.id.sj_name));
        assertEquals("2025-03-18", text(row, R.id.tv_date));
        assertEquals("AAA", text(row, R.id.iv_dengji));
        // stars counts the star images drawn from R.mipmap.xing; this row shows all five.
        assertEquals(5, stars(row));
        // Group 1, child 2 has no filled stars.
        assertEquals(0, stars(child(shuangbai, 1, 2)));

        ExpandableListView gazelle = page(info, 1, R.id.expendlist);
        assertEquals(Arrays.asList("2025", "2024", "2023"), headers(gazelle));
        assertEquals("中关村创新金融服务有限公司", text(child(gazelle, 0, 1), R.id.sj_name));
        assertEquals("2025-05-20", text(child(gazelle, 0, 1), R.id.tv_date));

        ExpandableListView wing = page(info, 2, R.id.wingExpendlist);
        // Group 1 (2024) on this page has two companies.
        assertEquals(2, wing.getExpandableListAdapter().getChildrenCount(1));
        assertEquals("海淀明德小额贷款有限公司", text(child(wing, 0, 0), R.id.sj_name));
        assertEquals("2025-07-08", text(child(wing, 0, 0), R.id.tv_date));

        ExpandableListView alevel = page(info, 3, R.id.aleveExpendlist);
        assertEquals("北京科建融资担保有限公司", text(child(alevel, 0, 2), R.id.sj_name));
        assertEquals("AA", text(child(alevel, 0, 2), R.id.iv_dengji));
        assertEquals("2025-04-25", text(child(alevel, 0, 2), R.id.tv_date));

        ExpandableListView member = page(info, 4, R.id.memberExpendlist);
        assertEquals(Arrays.asList("2025", "2024", "2023"), headers(member));
        assertEquals("中关村创新金融服务有限公司", text(child(member, 1, 0), R.id.sj_name));
        assertEquals("2024-05-10", text(child(member, 1, 0), R.id.tv_date));
        // The member page rates this 2024 row with three stars.
        assertEquals(3, stars(child(member, 1, 0)));
    }

    @Test
    public void searchNarrowsAPageToMatchingNames() throws Exception {
        MainFiveInformationAct info = shortcut(R.id.main_lettPro2);
        ExpandableListView shuangbai = page(info, 0, R.id.shuabaiExpendlist);
        ExpandableListAdapter all = shuangbai.getExpandableListAdapter();
        ((EditText) info.findViewById(R.id.five03Gazelle)).setText("华信");
        info.findViewById(R.id.five03GazelleBtn).performClick();
        // A search replaces the adapter instead of updating it, so the wait is for a different
        // instance.
        TestSupport.waitFor(() -> shuangbai.getExpandableListAdapter() != all);
        assertEquals(2, shuangbai.getExpandableListAdapter().getGroupCount());
        // Search results are grouped under the query text instead of years: two groups, each
        // holding the same company.
        assertEquals(Arrays.asList("华信", "华信"), headers(shuangbai));
        assertEquals("北京华信征信评估有限公司", text(child(shuangbai, 0, 0), R.id.sj_name));
        assertEquals("北京华信征信评估有限公司", text(child(shuangbai, 1, 0), R.id.sj_name));

        ExpandableListAdapter found = shuangbai.getExpandableListAdapter();
        ((EditText) info.findViewById(R.id.five03Gazelle)).setText("不存在的公司");
        info.findViewById(R.id.five03GazelleBtn).performClick();
        TestSupport.waitFor(() -> shuangbai.getExpandableListAdapter() != found);
        // With no match the new adapter has zero groups; it is not null.
        assertEquals(0, shuangbai.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void aRowLooksTheCompanyUpAndOpensItsDetails() throws Exception {
        MainFiveInformationAct info = shortcut(R.id.main_lettPro2);
        ExpandableListView shuangbai = page(info, 0, R.id.shuabaiExpendlist);
        // Group 1, child 1 on page 0. clickRow waits for the lookup to start the details screen.
        Intent intent = clickRow(info, shuangbai, 1, 1);
        assertEquals("中关村创新金融服务有限公司", intent.getStringExtra("name"));
        // From page 0 the intent carries "pos" as the string "0" and no "xingji". From the member
        // page it carries "xingji" as an int.
        assertEquals("0", intent.getStringExtra("pos"));
        assertFalse(intent.hasExtra("xingji"));

        ExpandableListView member = page(info, 4, R.id.memberExpendlist);
        intent = clickRow(info, member, 0, 2);
        assertEquals("北京科建融资担保有限公司", intent.getStringExtra("name"));
        assertEquals(4, intent.getIntExtra("xingji", -1));
        // Robolectric does not start the next activity itself, so the details screen is built from
        // the captured intent.
        CreditServiceDetailsAct details = Robolectric.buildActivity(CreditServiceDetailsAct.class, intent).setup().get();
        assertEquals("企业信息", text(details, R.id.credDetailsTitle));
        assertEquals("北京科建融资担保有限公司", text(details, R.id.reputation_report_detail_gongsimingcheng));
        // star4 becomes visible only after the details load, and star5 stays gone, matching xingji
        // 4.
        TestSupport.waitFor(() -> details.findViewById(R.id.reputation_report_detail_star4).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.reputation_report_detail_star5).getVisibility());
    }

    @Test
    public void aRowWithoutADateShowsThePlaceholderAndStillOpens() throws Exception {
        // Drops the date of the first 2025 row in fiveWing before the screen loads it.
        rowOf("fiveWing", "2025", 0).remove("date");
        MainFiveInformationAct info = shortcut(R.id.main_lettPro2);
        ExpandableListView wing = page(info, 2, R.id.wingExpendlist);
        // A row without a date shows the placeholder text instead.
        assertEquals("数据异常", text(child(wing, 0, 0), R.id.tv_date));
        assertEquals("海淀明德小额贷款有限公司", clickRow(info, wing, 0, 0).getStringExtra("name"));
    }

    @Test
    public void aFailedListLoadShowsAToastAndNoRows() throws Exception {
        // Removing page 0's record makes the first load fail. The screen shows the failure toast
        // and sets no adapter.
        StandInServer.db.remove("fiveShuangbai");
        MainFiveInformationAct info = shortcut(R.id.main_lettPro2);
        TestSupport.waitFor(() -> "查询失败".equals(TestSupport.toast()));
        assertNull(((ExpandableListView) info.findViewById(R.id.shuabaiExpendlist)).getExpandableListAdapter());
    }

    // ---- helpers ----

    /** Opens the home tab's shortcut and returns the screen it starts. */
    private static <T extends Activity> T shortcut(int id) throws Exception {
        // Each call builds a new MainActivity, so home state does not carry over between
        // shortcuts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(id).performClick();
        // The generic T is an unchecked cast; a wrong expected type fails with ClassCastException
        // at the caller.
        return TestSupport.next(main);
    }

    /**
     * Taps the view with the given id on a screen and returns the screen it starts.
     */
    private static <T extends Activity> T open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return TestSupport.next(from);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static ListAdapter rows(ListView list) {
        // The header and footer wrap the list's adapter in a HeaderViewListAdapter. Unwrapping it
        // counts only question rows; a list without a header or footer would fail the cast.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static String question(ListView list, int index) {
        // index counts question rows only, with the pull header not included.
        return text(rows(list).getView(index, null, list), R.id.problem_list_item_title);
    }

    private static List<String> names(Spinner spinner) {
        List<String> names = new ArrayList<>();
        // Spinner items are CommonType objects, so their names are read rather than their views.
        for (int i = 0; i < spinner.getCount(); i++) names.add(((CommonType) spinner.getItemAtPosition(i)).getName());
        return names;
    }

    private static TextView footer(ListView list) {
        // The last outer position is the footer view; its first child is the status TextView.
        return (TextView) ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
    }

    /** Taps the search control beside the question box. */
    private static void search(CommonProblemAct problems) {
        ((ViewGroup) problems.findViewById(R.id.common_problem_editText).getParent()).getChildAt(2).performClick();
    }

    /** Pulls the list down and lets go; returns the header's status text. */
    private static TextView pull(ListView list) {
        // A drag from y=100 to y=700 in events 0 to 150 ms, a 600-pixel pull, then a release.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 100, 700, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 150, MotionEvent.ACTION_UP, 100, 700, 0));
        // The pull header is outer view 0. Its first child group holds the status TextView as
        // child 0.
        ViewGroup header = (ViewGroup) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
        return (TextView) header.getChildAt(0);
    }

    /** Shows page `index` by tapping its title and waits for its list. */
    private static ExpandableListView page(MainFiveInformationAct info, int index, int listId) throws Exception {
        ((ViewGroup) info.findViewById(R.id.fiveInformPager)).getChildAt(index).performClick();
        // Tapping child index of fiveInformPager switches to that page, whose list then loads.
        ExpandableListView list = (ExpandableListView) info.findViewById(listId);
        // The adapter appears only after the page's load answers.
        TestSupport.waitFor(() -> list.getExpandableListAdapter() != null);
        return list;
    }

    private static List<String> headers(ExpandableListView list) {
        List<String> headers = new ArrayList<>();
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            // Each group header shows its label in denglin_topTime.
            headers.add(text(list.getExpandableListAdapter().getGroupView(g, false, null, list), R.id.denglin_topTime));
        }
        return headers;
    }

    private static View child(ExpandableListView list, int group, int child) {
        // Builds the child view fresh, without the group having to be expanded.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    private static int stars(View row) {
        int[] ids = {R.id.shuangbaicompanyactivity_layout_item_img_start1, R.id.shuangbaicompanyactivity_layout_item_img_start2,
                R.id.shuangbaicompanyactivity_layout_item_img_start3, R.id.shuangbaicompanyactivity_layout_item_img_start4,
                R.id.shuangbaicompanyactivity_layout_item_img_start5};
        int n = 0;
        for (int id : ids) {
            // A star counts as filled when its drawable was made from R.mipmap.xing.
            if (shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId() == R.mipmap.xing) n++;
        }
        return n;
    }

    /** Taps a row of an expanded group and returns the details screen's intent once the lookup answered. */
    private static Intent clickRow(Activity info, ExpandableListView list, int group, int child) throws Exception {
        // The group must be expanded for the child to have a flat position in the visible list.
        list.expandGroup(group);
        // Converts the group and child pair to the list's flat position. Example: with group 0
        // expanded holding 3 children, group 1 child 1 is at flat position 5.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(child(list, group, child), flat, 0);
        // The tap starts a lookup, and the details screen is started only once it answers.
        TestSupport.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that was only peeked at above.
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(CreditServiceDetailsAct.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static JSONObject rowOf(String list, String year, int index) {
        // Walks StandInServer.db from the list record, to the year's array, to the row at index.
        // Edits to the returned row change what the server returns.
        return StandInServer.db.getJSONObject(list).getJSONArray(year).getJSONObject(index);
    }
}
