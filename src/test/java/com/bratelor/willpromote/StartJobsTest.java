/*
 * Drives the app's launch flow under Robolectric. Each test restarts the test server in setUp and
 * builds an activity. It then advances the main looper with TestSupport.pass or waitFor, and calls
 * TestSupport.next to create whatever activity the current one started. Finally it checks that
 * activity's class and whether the starter is finishing. Which path the splash takes depends on
 * the "firststart" flag in the "phone" preferences, which one test writes before building the
 * splash.
 */
package com.bratelor.willpromote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bratelor.willpromote.activity.GuidepagAct;
import com.bratelor.willpromote.activity.LoginAct;
import com.bratelor.willpromote.activity.StartAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: splash, first-run intro, the main screen's tabs and quitting. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // LoginAct.spk is static, so without this reset a value left by an earlier test in the
        // same process would carry into this one.
        LoginAct.spk = null;
    }

    @Test
    public void firstLaunchShowsTheIntroWhoseLastPageOpensTheMainScreen() throws Exception {
        StartAct splash = Robolectric.buildActivity(StartAct.class).setup().get();
        // Moves the looper clock 3 s so the splash's delayed posts run; without it next(splash)
        // finds no started activity and returns null.
        TestSupport.pass(3000);
        // Preferences start empty here, so the splash treats this as a first launch and opens the
        // intro.
        GuidepagAct intro = TestSupport.next(splash);
        assertTrue(splash.isFinishing());
        ViewPager pager = (ViewPager) intro.findViewById(R.id.guide_pager);
        // Jumps to the last page, for example index 2 when the adapter has 3 pages, since the
        // start button is looked up after this.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        ArrayList<View> buttons = new ArrayList<>();
        // The button is found by its shown text, not by id, so changing that text in the layout
        // breaks this lookup.
        intro.getWindow().getDecorView().findViewsWithText(buttons, "立即体验", View.FIND_VIEWS_WITH_TEXT);
        // If no view matched, get(0) throws IndexOutOfBoundsException and the test fails here.
        buttons.get(0).performClick();
        assertEquals(MainActivity.class, TestSupport.next(intro).getClass());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightToTheMainScreen() throws Exception {
        // commit() writes synchronously, so the flag is stored before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("phone", Context.MODE_PRIVATE)
                .edit().putBoolean("firststart", false).commit();
        StartAct splash = Robolectric.buildActivity(StartAct.class).setup().get();
        TestSupport.pass(3000);
        assertEquals(MainActivity.class, TestSupport.next(splash).getClass());
    }

    @Test
    public void mainScreenHasFourTabsAndMeWithoutLoginOpensTheLoginScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = (ViewPager) main.findViewById(R.id.vp_content);
        assertEquals(4, pages.getAdapter().getCount());
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // Index 3 is the fourth tab; with no login it starts LoginAct instead of showing the page.
        assertEquals(LoginAct.class, TestSupport.next(main).getClass());
        // The pager stays on page 0, so a refused tab switch leaves the visible page unchanged.
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void backOnTheMainScreenAsksWhetherToQuit() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Finishing may happen in a post, so this runs the looper until it does, failing with
        // AssertionError after 10 s.
        TestSupport.waitFor(main::isFinishing);
    }
}
