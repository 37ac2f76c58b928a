package com.bratelor.willpromote;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bratelor.willpromote.activity.LoginAct;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server and plays the host's part: runs the main looper, opens started activities. */
public class TestSupport {

    /** Starts the stand-in server (once) with fresh seed data; call before the app's first class loads. */
    public static void startServer() throws Exception {
        StandInServer.start();
        StandInServer.reset();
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
        return Robolectric.buildActivity(type, intent).setup().get();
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
