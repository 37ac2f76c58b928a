package com.bratelor.willpromote;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bratelor.willpromote.activity.LoginAct;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server and plays the host's part: runs the main looper, opens started activities. */
public class TestSupport {

    /** Starts the stand-in server (once) with fresh seed data; call before the app's first class loads. */
    public static void startServer() throws Exception {
        StandInServer.start();
        // Replies to an earlier test's requests may still be on their way: let them land now, before this
        // test's screens set the app's shared views.
        long end = System.currentTimeMillis() + 5000;
        while (OkHttpUtils.getClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException staleScreen) {
            // the earlier test's screen is gone with its test
        }
        StandInServer.reset();
        // ButterKnife's click debouncing is one static switch that a click posts to turn on again; a test
        // that ended before that post ran would leave every bound click of the next test dead.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Runs the main looper, its clock in step with real time, until the condition holds (replies arrive
     * from the server's thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            pass(10);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            Thread.sleep(10);
        }
    }

    /** Lets the given time pass on the main looper (delayed posts run). */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Creates, as Android would, the activity that the given one started last; null if it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        synchronized (StandInServer.class) {
            // the server answers once the new screen has drawn its first frame, as on a device
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            pass(100);
            return activity;
        }
    }

    /** Logs in through the login screen as a user does; returns the main screen it opens (on "我的"). */
    public static MainActivity login(String username, String password) throws Exception {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        return next(login);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
