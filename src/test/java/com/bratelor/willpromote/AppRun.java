/*
 * Walks the app screen by screen, starting from its launcher activity, and saves a PNG of each
 * screen under target/screens. start builds the launch activity and then loops. Each pass lets
 * time go by, waits three times over for OkHttp to have no running calls, and shoots the screen.
 * It taps through the intro pager when one is present, then moves on to whatever TestSupport.next
 * yields, until that is null. shoot rearranges the tab indicators and drops disappearing views
 * before drawing the decor view into a bitmap.
 */
package com.bratelor.willpromote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The README's start command: the host's part only. Starts the app from its launcher and shoots each screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class AppRun {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Context app = RuntimeEnvironment.getApplication();
        // The intent is the one the package manager resolves for this package's launcher entry,
        // and its component names the activity class to build.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives the activity through create, start and resume, so its views exist before
        // the first shot.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // n numbers the shots in order, and the walk ends only when TestSupport.next returns null.
        for (int n = 1; screen != null; n++) {
            TestSupport.pass(3000);
            for (int settled = 0; settled < 3; settled++) { // replies may lead to further requests
                TestSupport.waitFor(() -> OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0);
                TestSupport.pass(500);
            }
            shoot(screen, n);
            ViewPager pager = (ViewPager) screen.findViewById(R.id.guide_pager);
            if (pager != null) {
                // the intro: swipe to the last page and tap its button, as a user does
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                TestSupport.pass(1000);
                ArrayList<View> buttons = new ArrayList<>();
                screen.getWindow().getDecorView().findViewsWithText(buttons, "立即体验", View.FIND_VIEWS_WITH_TEXT);
                buttons.get(0).performClick();
            }
            screen = TestSupport.next(screen);
        }
    }

    static void shoot(Activity screen, int n) throws Exception {
        View root = screen.getWindow().getDecorView();
        TabHost host = (TabHost) screen.findViewById(android.R.id.tabhost);
        while (host != null && host.getChildCount() > 1) {
            // Robolectric's TabHost puts the tab indicators on itself; Android puts them in its TabWidget
            View indicator = host.getChildAt(1);
            host.removeView(indicator);
            // Width 0 with weight 1 makes the moved indicators share the widget's width equally.
            host.getTabWidget().addView(indicator, new LinearLayout.LayoutParams(0, -1, 1f));
        }
        // views that left with an exit animation (a HUD) are gone by the time a person looks
        ((ViewGroup) screen.findViewById(android.R.id.content)).clearDisappearingChildren();
        // The bitmap takes the decor view's current size, and the measure and layout passes below
        // re-place the moved views at that same size before drawing.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        root.draw(new Canvas(picture));
        // Files are named by order and activity class: if the third screen were a LoginAct, the
        // file would be target/screens/3-LoginAct.png, relative to the working directory.
        File file = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
