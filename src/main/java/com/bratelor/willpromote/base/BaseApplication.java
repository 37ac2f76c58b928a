/*
 * Holds process-wide state. onCreate initializes Fresco once. addActivity records activities so
 * that exit can finish them together, and setUser keeps the given User.
 */
package com.bratelor.willpromote.base;

import android.app.Activity;
import android.app.Application;

import com.bratelor.willpromote.entity.User;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    private List<Activity> activities = new ArrayList<>();
    private User user;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }

    /**
     * 记录activity，重复添加的忽略
     */
    public void addActivity(Activity activity) {
        // Activity does not override equals, so contains matches by identity and each instance is
        // stored once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 关闭所有记录的activity，退出应用
     */
    public void exit() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared after the loop, not inside it, because removing from an ArrayList
        // during a for-each loop throws ConcurrentModificationException.
        activities.clear();
    }

    public void setUser(User user) {
        this.user = user;
    }
}
