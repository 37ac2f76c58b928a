/*
 * Drives MainActivity's credit-service tab, and the detail screens reached from it, under
 * Robolectric, with the data held in StandInServer.db. Each test builds a MainActivity or logs
 * into one, then opens a page with creditTab. It waits for list rows with TestSupport.waitFor,
 * follows taps into the next activity through TestSupport.next, and compares the text shown
 * against the seeded rows. Several tests edit StandInServer.db partway through to force empty
 * results or failed requests. The helpers at the end read list rows past the header, press the
 * load-more footer, fake a pull gesture and pick entries from popups and the drop-down menu.
 */
package com.bratelor.willpromote;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bratelor.willpromote.activity.AddPeportCreditAct;
import com.bratelor.willpromote.activity.AnnouncementNoticeAct;
import com.bratelor.willpromote.activity.CredProductDetailedAct;
import com.bratelor.willpromote.activity.CreditServiceDetailsAct;
import com.bratelor.willpromote.activity.CreditServiceDetailsAct2;
import com.bratelor.willpromote.activity.FinanceIntermediaryDetailedAct;
import com.bratelor.willpromote.activity.LoginAct;
import com.bratelor.willpromote.activity.ProductDetailsAct;
import com.bratelor.willpromote.activity.RatingReportAct;
import com.bratelor.willpromote.activity.SetLoanAct;
import com.bratelor.willpromote.frag.CreditService_CreditFra;
import com.bratelor.willpromote.util.DropDownMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The credit-service tab (信用服务) and its detail screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CreditJobsTest {

    /**
     * The login fields and MainActivity.open are static, so they outlive each activity. Clearing
     * them gives every test a logged-out start, and the server is started before any activity
     * makes a request.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        LoginAct.spk = null;
        LoginAct.name = null;
        MainActivity.open = 0;
    }

    @Test
    public void hotProductsComeTwentyToAPageAndARowOpensItsDetails() throws Exception {
        MainActivity main = creditTab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.ser_btnNav1);
        ListView list = (ListView) main.findViewById(R.id.hot_listView);
        // The first page holds 20 rows; one load-more brings five more, 25 in all, at which point
        // the footer is expected to hide.
        TestSupport.waitFor(() -> rows(list) == 20);
        assertEquals("云端财务管理软件", text(row(list, 0), R.id.homeprouducts_Title));
        loadMore(list);
        TestSupport.waitFor(() -> rows(list) == 25);
        assertEquals(View.GONE, footer(list).getVisibility());
        row(list, 24).findViewById(R.id.homeprouducts_Items).performClick();
        ProductDetailsAct details = TestSupport.next(main);
        assertEquals(text(row(list, 24), R.id.homeprouducts_Title), text(details, R.id.productItemsTie));
        // A pull refresh goes back to the first page of 20 and brings the footer back.
        pull(list);
        TestSupport.waitFor(() -> rows(list) == 20);
        assertEquals(View.VISIBLE, footer(list).getVisibility());
    }

    @Test
    public void reportSearchFiltersByTypeAndFieldAndARowOpensTheCompany() throws Exception {
        MainActivity main = creditTab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.ser_btnNav2);
        ListView list = (ListView) main.findViewById(R.id.cred_creditList);
        TestSupport.waitFor(() -> rows(list) == 20);
        loadMore(list);
        TestSupport.waitFor(() -> rows(list) == 25);
        // Each icon opens a PopupWindow, and popupItem reads from the latest one, so each item is
        // taken right after its opener is clicked.
        main.findViewById(R.id.reputationreport_iv_type_popup).performClick();
        popupItem(R.id.reputation_popitem_v2).performClick();
        main.findViewById(R.id.reputationreport_iv_content_popup).performClick();
        popupItem(R.id.reputation_popitem_report_no).performClick();
        assertEquals("报告编号", text(main, R.id.reputationreport_tv_content));
        ((EditText) main.findViewById(R.id.reputationreport_et_keyword2)).setText("SDZX-2024");
        main.findViewById(R.id.reputationreport_iv_searchser).performClick();
        // Searching by report number keeps only the rows whose number starts with the keyword,
        // four of them here.
        TestSupport.waitFor(() -> rows(list) == 4);
        for (int i = 0; i < 4; i++) assertTrue(text(row(list, i), R.id.reputation_reportno).startsWith("SDZX-2024"));
        assertEquals("北京信达科技有限公司", text(row(list, 0), R.id.reputation_companyname));

        row(list, 0).findViewById(R.id.credDetailsItem).performClick();
        // The company screen starts only after a request returns, so the test waits for the
        // started intent before calling TestSupport.next.
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        CreditServiceDetailsAct company = TestSupport.next(main);
        assertEquals("信用报告查询", text(company, R.id.credDetailsTitle));
        assertEquals(founded(1205539200000L), text(company, R.id.reputation_report_detail_chengliriqi));
        assertEquals(5, litStars(company));
        // a company not yet rated opens with no stars
        StandInServer.db.getJSONArray("companies").getJSONObject(0).remove("stars");
        row(list, 0).findViewById(R.id.credDetailsItem).performClick();
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(0, litStars(TestSupport.next(main)));

        ((EditText) main.findViewById(R.id.reputationreport_et_keyword2)).setText("无此编号");
        main.findViewById(R.id.reputationreport_iv_searchser).performClick();
        TestSupport.waitFor(() -> "查无此数据！".equals(TestSupport.toast()));
        assertEquals(0, rows(list));
    }

    @Test
    public void theProductsCompanyButtonOpensItsDetailsWithHistoryAndTheFiveSections() throws Exception {
        ProductDetailsAct product = firstHotProduct(Robolectric.buildActivity(MainActivity.class).setup().get());
        product.findViewById(R.id.productDetails_btn).performClick();
        TestSupport.waitFor(() -> shadowOf(product).peekNextStartedActivity() != null);
        CreditServiceDetailsAct company = TestSupport.next(product);
        ListView history = (ListView) company.findViewById(R.id.historical_data);
        // History and stars arrive with the company's data, and waiting on both avoids checking a
        // half-filled screen.
        TestSupport.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == 4
                && litStars(company) == 5);
        assertEquals("企业信息", text(company, R.id.credDetailsTitle));
        assertEquals("北京信达科技有限公司", text(company, R.id.reputation_report_detail_gongsimingcheng));
        assertEquals(founded(1205539200000L), text(company, R.id.reputation_report_detail_chengliriqi));
        assertEquals("入会北京市信用促进会", text(history.getAdapter().getView(2, null, history), R.id.mEnterprise));

        // The five arrays run in parallel: button i opens a section titled titles[i] with
        // sections[i] shown and rows[i] reading values[i]. For example, i = 2 taps mCreditSer3 and
        // expects 工商信息, content10 visible, and 李建国 in detailsItem1User.
        int[] buttons = {R.id.mCreditSer1, R.id.mCreditSer2, R.id.mCreditSer3, R.id.mCreditSer4, R.id.mCreditSer5};
        int[] sections = {R.id.content1, R.id.content2, R.id.content10, R.id.content4, R.id.content5};
        int[] rows = {R.id.detailsItem3XinYDJ, R.id.detailsItem2YouB, R.id.detailsItem1User,
                R.id.detailsItem4GuoSuiDJJG, R.id.detailsItem5JinYinFW};
        String[] titles = {"信用信息", "联系信息", "工商信息", "税务信息", "经营业务"};
        String[] values = {"AAA", "100090", "李建国", "北京市海淀区国家税务局", "技术开发、技术咨询、技术服务；销售计算机软硬件。"};
        for (int i = 0; i < 5; i++) {
            TestSupport.pass(100);
            company.findViewById(buttons[i]).performClick();
            CreditServiceDetailsAct2 section = TestSupport.next(company);
            // The wait on detailsItem1User holds for every section, so its text turning non-empty
            // marks that section's data as arrived.
            TestSupport.waitFor(() -> !"".equals(text(section, R.id.detailsItem1User)));
            assertEquals(titles[i], text(section, R.id.detTopTitles));
            assertEquals(View.VISIBLE, section.findViewById(sections[i]).getVisibility());
            assertEquals(values[i], text(section, rows[i]));
        }
        TestSupport.pass(100);
        // The sixth button opens no section and only toasts.
        company.findViewById(R.id.mCreditSer6).performClick();
        assertEquals("暂无公司新闻", TestSupport.toast());
    }

    @Test
    public void reportProductsFilterByTypeOpenTheirDetailsAndTheAddEntry() throws Exception {
        MainActivity main = creditTab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.ser_btnNav2);
        // The pager title 信用产品 switches the report page to the credit-product list.
        tapText(main.findViewById(R.id.report_Pager), "信用产品");
        ListView list = (ListView) main.findViewById(R.id.credProudCred);
        TestSupport.waitFor(() -> rows(list) == 8);
        main.findViewById(R.id.credProudCredSousou).performClick();
        popupItem(R.id.reputation_popitem_v2).performClick();
        // Picking the second type from the popup leaves two of the eight rows.
        TestSupport.waitFor(() -> rows(list) == 2);
        assertEquals("深度征信报告", text(row(list, 1), R.id.credProud_Title));
        assertEquals("中关村创新金融服务有限公司", text(row(list, 1), R.id.organization_Name));

        row(list, 1).findViewById(R.id.credproud_Detailed).performClick();
        RatingReportAct report = TestSupport.next(main);
        assertEquals("深度征信报告", text(report, R.id.cred_name));
        assertEquals("4500元", text(report, R.id.cred_price));
        assertEquals("北京市", text(report, R.id.cred_region));

        // The add entry opens AddPeportCreditAct directly, with no wait for a request.
        main.findViewById(R.id.addReportCredit).performClick();
        assertEquals(AddPeportCreditAct.class, TestSupport.next(main).getClass());

        // the page's view made again while the page lives on: its own titles light up
        Fragment credit = fragment(main.getSupportFragmentManager(), CreditService_CreditFra.class);
        // Detaching and then attaching with commitNow destroys and rebuilds the fragment's view
        // synchronously, while the fragment instance itself stays.
        credit.getFragmentManager().beginTransaction().detach(credit).commitNow();
        credit.getFragmentManager().beginTransaction().attach(credit).commitNow();
        // The titles are gathered after the rebuild, so they are the new views, and the tapped one
        // must take the highlight color.
        ArrayList<View> titles = new ArrayList<>();
        main.findViewById(R.id.report_Pager).findViewsWithText(titles, "信用产品", View.FIND_VIEWS_WITH_TEXT);
        tapText(main.findViewById(R.id.report_Pager), "信用产品");
        assertEquals(Color.parseColor("#7eadff"), ((TextView) titles.get(0)).getCurrentTextColor());
    }

    @Test
    public void financePagesFilterAndOpenTheProductsFields() throws Exception {
        MainActivity main = creditTab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.ser_btnNav3);
        ListView loans = (ListView) main.findViewById(R.id.credjrxd_view);
        TestSupport.waitFor(() -> rows(loans) == 10);
        assertEquals("共找到 10 个结果", text(main, R.id.RZXD_size));
        DropDownMenu menu = (DropDownMenu) main.findViewById(R.id.dropDownMenu);
        // pick takes a menu tab label and a list position. Position 17 of 产品类型 narrows the ten
        // loans to two, position 1 of 贷款额度 then narrows them to one, and the count label follows
        // each step.
        pick(menu, "产品类型", 17);
        TestSupport.waitFor(() -> rows(loans) == 2);
        pick(menu, "贷款额度", 1);
        TestSupport.waitFor(() -> rows(loans) == 1);
        assertEquals("共找到 1 个结果", text(main, R.id.RZXD_size));
        ArrayList<View> tabs = new ArrayList<>();
        menu.findViewsWithText(tabs, "担保贷款", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tabs.size());
        row(loans, 0).findViewById(R.id.creditsItems).performClick();
        FinanceIntermediaryDetailedAct loan = TestSupport.next(main);
        assertEquals("科技型企业信用贷", text(loan, R.id.detailsTitleOne));
        assertEquals("担保贷款", text(loan, R.id.valueOne));
        assertEquals("0-100万", text(loan, R.id.valueTwo));
        assertEquals("信用担保", text(loan, R.id.valueFive));
        assertEquals("政策性融资", text(loan, R.id.valueEight));

        // The guarantee list loads its own five rows, and the loan popup's loan_title20 entry
        // narrows them to two.
        ListView guarantees = (ListView) main.findViewById(R.id.fin_zjtList);
        TestSupport.waitFor(() -> rows(guarantees) == 5);
        main.findViewById(R.id.loan).performClick();
        popupItem(R.id.loan_title20).performClick();
        TestSupport.waitFor(() -> rows(guarantees) == 2);
        assertEquals("共找到 2 个结果", text(main, R.id.totalNumZJ));
        row(guarantees, 1).findViewById(R.id.creditsItems).performClick();
        FinanceIntermediaryDetailedAct guarantee = TestSupport.next(main);
        assertEquals("项目中期贷款担保", text(guarantee, R.id.detailsTitleOne));
        assertEquals("中期贷款", text(guarantee, R.id.valueOne));
        assertEquals("海淀明德小额贷款有限公司", text(guarantee, R.id.valueEight));
    }

    @Test
    public void productPromotionListsTheChosenCategoryAndARowOpensItsDetails() throws Exception {
        MainActivity main = creditTab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.ser_btnNav4);
        ListView list = (ListView) main.findViewById(R.id.cred_productList_Right);
        Spinner mainMenu = (Spinner) main.findViewById(R.id.poduce_main_menu_spinner);
        Spinner subMenu = (Spinner) main.findViewById(R.id.poduce_vice_menu_spinner);
        // Both the rows and the five main categories come from requests, so the wait covers both.
        TestSupport.waitFor(() -> rows(list) == 20 && mainMenu.getCount() == 5);
        loadMore(list);
        TestSupport.waitFor(() -> rows(list) == 26);
        mainMenu.setSelection(2);
        // Choosing main entry 2 fills the sub menu with three entries; the query itself runs only
        // when productCXBtn is clicked.
        TestSupport.waitFor(() -> subMenu.getCount() == 3);
        assertEquals("生物医药", text(mainMenu.getSelectedView(), R.id.ProdName));
        subMenu.setSelection(1);
        TestSupport.pass(100);
        main.findViewById(R.id.productCXBtn).performClick();
        TestSupport.waitFor(() -> rows(list) == 3);
        assertEquals("便携式心电监测仪", text(row(list, 0), R.id.prouductRightTitle));
        // Position 3 is data row 2 behind the list's one header view, matching row()'s header
        // offset, so the detail screen shows that third row's product.
        list.performItemClick(row(list, 2), 3, 3);
        ProductDetailsAct details = TestSupport.next(main);
        assertEquals("医用防护口罩生产线", text(details, R.id.productItemsTie));
        // a category with no products shows none, not the last category's rows
        StandInServer.db.getJSONArray("products").removeIf(p -> "87".equals(((JSONObject) p).getString("common_type")));
        subMenu.setSelection(2);
        TestSupport.pass(100);
        main.findViewById(R.id.productCXBtn).performClick();
        // The list must drop to zero rather than keep the three rows of the previous query.
        TestSupport.waitFor(() -> rows(list) == 0);
    }

    @Test
    public void productDetailsShowTheFieldsAndStars() throws Exception {
        ProductDetailsAct details = firstHotProduct(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("2000元", text(details, R.id.productItemsPri));
        assertEquals("供货总量：50台", text(details, R.id.productItemsNum));
        assertEquals("AAA", text(details, R.id.productItemsDenj));
        assertEquals("张伟", text(details, R.id.productItemsUse));
        assertEquals("北京市信用促进会", text(details, R.id.productDetFK2));
        // Drawables loaded from one resource share a ConstantState, so identity with the gray
        // star's state picks out an empty star.
        Object gray = details.getDrawable(R.mipmap.star_gray_empty).getConstantState();
        StringBuilder stars = new StringBuilder();
        // The ten star ids differ only in their numeric suffix, so they are looked up by name. The
        // string records 1 for a lit star and 0 for a gray one, and eight are lit here.
        for (int i = 1; i <= 10; i++) {
            ImageView star = (ImageView) details.findViewById(details.getResources().getIdentifier(
                    "shuangbaicompanyactivity_layout_item_img_start" + i, "id", details.getPackageName()));
            stars.append(star.getDrawable().getConstantState() == gray ? '0' : '1');
        }
        assertEquals("1111111100", stars.toString());
        // The content block starts hidden, and productItemsBtn reveals it.
        assertEquals(View.GONE, details.findViewById(R.id.productItemsCon).getVisibility());
        details.findViewById(R.id.productItemsBtn).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.productItemsCon).getVisibility());
    }

    @Test
    public void consultationsReachTheProductsCompanyAndCheckTheirFields() throws Exception {
        ProductDetailsAct anonymous = firstHotProduct(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Without a login, the consult button only toasts.
        anonymous.findViewById(R.id.zxProductBtn).performClick();
        assertEquals("未登录", TestSupport.toast());

        MainActivity main = creditTab(TestSupport.login("demo", "123456"), R.id.ser_btnNav2);
        tapText(main.findViewById(R.id.report_Pager), "信用产品");
        ListView reports = (ListView) main.findViewById(R.id.credProudCred);
        TestSupport.waitFor(() -> rows(reports) == 8);
        row(reports, 1).findViewById(R.id.credproud_Detailed).performClick();
        RatingReportAct report = TestSupport.next(main);
        report.findViewById(R.id.detailed).performClick();
        CredProductDetailedAct form = TestSupport.next(report);
        assertEquals("北京华信征信评估有限公司", text(form, R.id.addUsername));
        // The form checks the title first and then the content, with one toast for each;
        // assertSent fills both afterwards.
        form.findViewById(R.id.addInformation).performClick();
        assertEquals("标题不可为空", TestSupport.toast());
        ((EditText) form.findViewById(R.id.addTitle)).setText("评级报告咨询");
        TestSupport.pass(100);
        form.findViewById(R.id.addInformation).performClick();
        assertEquals("内容不可为空", TestSupport.toast());
        assertSent(form, "评级报告咨询", "104", "2", "2");

        creditTab(main, R.id.ser_btnNav3);
        ListView guarantees = (ListView) main.findViewById(R.id.fin_zjtList);
        TestSupport.waitFor(() -> rows(guarantees) == 5);
        // A list row's consult button opens the form directly, and the detail screen's consulting
        // button opens another; both are expected to leave product_type empty.
        row(guarantees, 0).findViewById(R.id.JRFU_consultBtn).performClick();
        assertSent(TestSupport.next(main), "担保费率咨询", "102", "11", "");
        row(guarantees, 1).findViewById(R.id.creditsItems).performClick();
        FinanceIntermediaryDetailedAct guarantee = TestSupport.next(main);
        guarantee.findViewById(R.id.consulting_jrxd_zjfw).performClick();
        assertSent(TestSupport.next(guarantee), "中期贷款担保咨询", "102", "12", "");

        // A second login's message list must contain both guarantee consultation titles, and the
        // full title list becomes the failure message if it does not.
        MainActivity other = creditTab(TestSupport.login("kejian", "654321"), R.id.ser_btnNav1);
        other.findViewById(R.id.openAnnNotice).performClick();
        AnnouncementNoticeAct hub = TestSupport.next(other);
        // The hub's content becomes visible only once its data loads, so ll_information is tapped
        // after that.
        TestSupport.waitFor(() -> hub.findViewById(R.id.sv_content).getVisibility() == View.VISIBLE);
        hub.findViewById(R.id.ll_information).performClick();
        Activity messages = TestSupport.next(hub);
        ListView inbox = (ListView) messages.findViewById(R.id.listview);
        TestSupport.waitFor(() -> inbox.getAdapter() != null && inbox.getAdapter().getCount() > 0);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < inbox.getAdapter().getCount(); i++) {
            titles.add(text(inbox.getAdapter().getView(i, null, inbox), R.id.tv_title));
        }
        assertTrue(titles.toString(), titles.contains("担保费率咨询") && titles.contains("中期贷款担保咨询"));
    }

    @Test
    public void setLoanFromTheFirstBannerShowsTheLoanList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of icv_topView is the banner pager.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.icv_topView)).getChildAt(0);
        Object first = main.getDrawable(R.drawable.banner01).getConstantState();
        // Every pager child whose image shares banner01's ConstantState is clicked, whatever
        // position it holds in the pager.
        for (int i = 0; i < banners.getChildCount(); i++) {
            ImageView banner = (ImageView) banners.getChildAt(i);
            if (banner.getDrawable().getConstantState() == first) banner.performClick();
        }
        SetLoanAct loans = TestSupport.next(main);
        ListView list = (ListView) loans.findViewById(R.id.credjrxd_view);
        TestSupport.waitFor(() -> rows(list) == 10);
        assertEquals("共找到 10 个结果", text(loans, R.id.RZXD_size));
        row(list, 2).findViewById(R.id.creditsItems).performClick();
        FinanceIntermediaryDetailedAct loan = TestSupport.next(loans);
        assertEquals("个体商户经营贷", text(loan, R.id.detailsTitleOne));
        assertEquals("个体商户", text(loan, R.id.valueSix));
    }

    @Test
    public void failedRequestsSayAccessFailedAndEndTheLoading() throws Exception {
        MainActivity main = creditTab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.ser_btnNav1);
        int[] lists = {R.id.hot_listView, R.id.cred_creditList, R.id.credProudCred, R.id.credjrxd_view,
                R.id.fin_zjtList, R.id.cred_productList_Right};
        // counts[i] is the first-page row count expected for lists[i], and every list is fully
        // loaded before any table is removed.
        int[] counts = {20, 20, 8, 10, 5, 20};
        for (int i = 0; i < lists.length; i++) {
            ListView list = (ListView) main.findViewById(lists[i]);
            // i is copied into an effectively final local because the lambda cannot capture the
            // changing loop variable.
            int count = counts[i];
            TestSupport.waitFor(() -> rows(list) == count);
        }
        ListView hot = (ListView) main.findViewById(R.id.hot_listView);
        ListView reports = (ListView) main.findViewById(R.id.cred_creditList);
        // With these tables gone from StandInServer.db, the requests below fail, and the lists
        // must keep their rows.
        StandInServer.db.remove("products");
        StandInServer.db.remove("creditReports");
        StandInServer.db.remove("financeProducts");
        loadMore(hot);
        // The footer reads 加载中... right after the tap and must return to 加载更多 once the failure is
        // handled, with the 20 rows untouched.
        assertEquals("加载中...", ((TextView) footer(hot)).getText().toString());
        TestSupport.waitFor(() -> "加载更多".equals(((TextView) footer(hot)).getText().toString()));
        assertEquals(20, rows(hot));
        for (int i = 0; i < lists.length; i++) {
            ListView list = (ListView) main.findViewById(lists[i]);
            // Each pull shows 正在刷新... and must settle back to 下拉刷新 with the row count unchanged.
            TextView header = pull(list);
            assertEquals("正在刷新...", header.getText().toString());
            TestSupport.waitFor(() -> "下拉刷新".equals(header.getText().toString()));
            assertEquals(counts[i], rows(list));
        }

        creditTab(main, R.id.ser_btnNav2);
        // The report search fails too: it toasts 访问网络失败 and leaves the 20 rows in place.
        main.findViewById(R.id.reputationreport_iv_searchser).performClick();
        TestSupport.waitFor(() -> "访问网络失败".equals(TestSupport.toast()));
        assertEquals(20, rows(reports));

        // after a failed load-more the next one brings the second page, not the third
        int[] paged = {R.id.hot_listView, R.id.cred_creditList, R.id.credProudCred, R.id.credjrxd_view, R.id.fin_zjtList};
        // These are the rows expected after the second page: 40 is two full pages of 20, and 25 is
        // a full page plus the five that remain.
        int[] twoPages = {25, 25, 40, 40, 25};
        moreRows();
        // Pulling each list reloads its first page, so all five start from 20 rows.
        for (int id : paged) pull((ListView) main.findViewById(id));
        for (int id : paged) TestSupport.waitFor(() -> rows((ListView) main.findViewById(id)) == 20);
        // With the tables removed again, each load-more fails, and its footer must return to 加载更多.
        for (String name : new String[]{"products", "creditReports", "financeProducts"}) StandInServer.db.remove(name);
        for (int id : paged) {
            loadMore((ListView) main.findViewById(id));
            TestSupport.waitFor(() -> "加载更多".equals(((TextView) footer((ListView) main.findViewById(id))).getText().toString()));
        }
        // With the rows restored, one load-more must yield exactly twoPages[i]; a load that
        // fetched a later page would give a different count.
        moreRows();
        for (int i = 0; i < paged.length; i++) {
            ListView list = (ListView) main.findViewById(paged[i]);
            int count = twoPages[i];
            loadMore(list);
            TestSupport.waitFor(() -> rows(list) == count);
        }
    }

    // ---- helpers ----

    /** Fresh seed data with five times the report and finance products, so that their lists have a second page. */
    private static void moreRows() throws Exception {
        // reset restores the seed data. Then each row whose credit_type is not "1" gets four
        // copies appended, so it appears five times.
        StandInServer.reset();
        for (String name : new String[]{"products", "financeProducts"}) {
            JSONArray all = StandInServer.db.getJSONArray(name);
            // Iterating over a snapshot keeps the loop from visiting the copies it appends.
            for (Object row : new ArrayList<>(all)) {
                if (!"1".equals(((JSONObject) row).getString("credit_type"))) all.addAll(Collections.nCopies(4, row));
            }
        }
    }

    /** The fragment of the given class, searched through the fragments' own managers. */
    private static Fragment fragment(FragmentManager fm, Class<?> type) {
        // The search is depth first: each fragment is tested, then its child manager is searched.
        // It returns null when nothing in the tree matches.
        for (Fragment f : fm.getFragments()) {
            Fragment found = type.isInstance(f) ? f : fragment(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the tab 信用服务 and the given page of it. */
    private static MainActivity creditTab(MainActivity main, int nav) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // The passes separate the tab switch, the page tap and the caller's checks.
        TestSupport.pass(100);
        main.findViewById(nav).performClick();
        TestSupport.pass(100);
        return main;
    }

    private static ProductDetailsAct firstHotProduct(MainActivity main) throws Exception {
        creditTab(main, R.id.ser_btnNav1);
        ListView list = (ListView) main.findViewById(R.id.hot_listView);
        // Used by the tests that start from a product's details: it waits for the full first page,
        // then opens row 0.
        TestSupport.waitFor(() -> rows(list) == 20);
        row(list, 0).findViewById(R.id.homeprouducts_Items).performClick();
        return TestSupport.next(main);
    }

    /** Fills in and sends a consultation; checks the stored message's recipient and product. */
    private static void assertSent(CredProductDetailedAct form, String title, String company, String productId,
                                   String productType) throws Exception {
        ((EditText) form.findViewById(R.id.addTitle)).setText(title);
        ((EditText) form.findViewById(R.id.addContoet)).setText("请联系我们，谢谢。");
        TestSupport.pass(100);
        form.findViewById(R.id.addInformation).performClick();
        // The form finishes after a successful send, so waiting for isFinishing means the message
        // is stored before it is read below.
        TestSupport.waitFor(form::isFinishing);
        assertEquals("发送成功", TestSupport.toast());
        JSONArray all = StandInServer.db.getJSONArray("information");
        // The newest entry in the information array is the message just sent.
        JSONObject sent = all.getJSONObject(all.size() - 1);
        assertEquals(title, sent.getString("title"));
        // The author is expected to be 101 on every call, all of which are made under the same
        // login.
        assertEquals("101", sent.getString("author_jb_pk"));
        assertEquals(company, sent.getString("recipients_jb_pk"));
        assertEquals(productId, sent.getString("product_id"));
        assertEquals(productType, sent.getString("product_type"));
    }

    private static int rows(ListView list) {
        // The count is the adapter's entries minus header and footer views; for example, 22
        // entries with one header and one footer give 20 rows. A null adapter counts as 0, so
        // waits can begin before the first load.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int i) {
        // Shifts the index by the header count and asks the adapter for a fresh view with no
        // convertView, so clicks reach the listeners the adapter binds in getView.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    /** The list's "加载更多" footer. */
    private static View footer(ListView list) {
        // The footer is the adapter's last entry, and its first child is the view the tests tap
        // and read as a TextView.
        return ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
    }

    /** Pulls the list down and lets go (the rows take the first move); returns the header's status text. */
    private static TextView pull(ListView list) {
        TestSupport.pass(100);
        // The touch moves step from y = 100 to 900 over 200 ms of event time before release.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 100, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 150, MotionEvent.ACTION_MOVE, 100, 900, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 100, 900, 0));
        // Adapter position 0 is the pull header, and its first child's first child is the status
        // text.
        return (TextView) ((ViewGroup) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0)).getChildAt(0);
    }

    private static void loadMore(ListView list) {
        TestSupport.pass(100);
        footer(list).performClick();
    }

    private static View popupItem(int id) {
        // Reads the most recently shown PopupWindow, so it must be called right after the click
        // that opens the popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Opens a tab of the drop-down menu and chooses an entry. */
    private static void pick(DropDownMenu menu, String tab, int position) {
        tapText(menu, tab);
        // The menu's third child, and that child's third child, hold the popup lists; the visible
        // one belongs to the tab just tapped.
        ViewGroup popups = (ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2);
        for (int i = 0; i < popups.getChildCount(); i++) {
            ListView popup = (ListView) popups.getChildAt(i);
            if (popup.getVisibility() == View.VISIBLE) {
                // position serves as both the position and the id of the click.
                popup.performItemClick(popup.getAdapter().getView(position, null, popup), position, position);
                return;
            }
        }
        throw new AssertionError("menu " + tab + " did not open");
    }

    private static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static int litStars(CreditServiceDetailsAct company) {
        int n = 0;
        for (int id : new int[]{R.id.reputation_report_detail_star1, R.id.reputation_report_detail_star2,
                R.id.reputation_report_detail_star3, R.id.reputation_report_detail_star4, R.id.reputation_report_detail_star5}) {
            // Stars show by visibility, so the number of visible ones, from 0 to 5, is the rating
            // shown.
            if (company.findViewById(id).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    private static String founded(long millis) {
        // Formats with the JVM's default time zone and locale.
        return new SimpleDateFormat("yyyy年MM月dd日").format(millis);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
