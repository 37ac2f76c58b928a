/*
 * Persists the logged-in user and two query timestamps in the private "setting" preferences file.
 * saveUser writes the username with a SHA-256 hex digest of the password, and getUser reads them
 * back. clearUser removes both and resets the session held in LoginAct.spk. Each timestamp pair
 * stores the current time in milliseconds and reads it back, with -1 meaning nothing has been
 * recorded yet.
 */
package com.bratelor.willpromote.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratelor.willpromote.activity.LoginAct;
import com.bratelor.willpromote.entity.User;

import okio.ByteString;

/**
 * used to save和retrieve info
 */
public class SharedPreferencesUtil {

    /**
     * Every method reads and writes this one file, so keys must stay distinct across the user data
     * and the query data.
     */
    private static SharedPreferences getSettingPreferences(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static String KEY_USERNAME = "username";
    public static String KEY_PASSWD = "passwd";

    /**
     * used to 获得保存的user info.
     * @return  the saved user, or null if none is saved
     */
    public static User getUser(Context context) {
        User user = null;
        SharedPreferences sp = getSettingPreferences(context);
        String username = sp.getString(KEY_USERNAME, null);
        // Only the username decides whether a user exists; the password then read is the stored
        // hex digest, not the plain password.
        if (username != null) {
            String passwd = sp.getString(KEY_PASSWD, null);
            user = new User(username, passwd);
        }
        return user;
    }

    /**
     * used to 保存username和passwd
     */
    public static void saveUser(Context context, User user) {
        SharedPreferences sp = getSettingPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_USERNAME, user.getUsername())
                // only the password's SHA-256 digest is kept, never the password itself
                .putString(KEY_PASSWD, ByteString.encodeUtf8(user.getPasswd()).sha256().hex());
        // apply writes to disk asynchronously, so a crash right after this call can lose the save.
        editor.apply();
    }

    /**
     * used to 删除保存的user info
     */
    public static void clearUser(Context context) {
        SharedPreferences sp = getSettingPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Putting null removes the key, so getUser returns null after this.
        editor.putString(KEY_USERNAME, null);
        editor.putString(KEY_PASSWD, null);
        editor.apply();
        LoginAct.spk = null;    // 退出后重置session
    }

    private static final String KEY_INFORMATION_QUERY_TIME = "InformationQueryTime";

    public static long getQueryInformationTime(Context context){
        return getSettingPreferences(context)
                .getLong(KEY_INFORMATION_QUERY_TIME, -1);
    }

    public static void queryInformation(Context context){
        SharedPreferences sp = getSettingPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(KEY_INFORMATION_QUERY_TIME, System.currentTimeMillis());
        editor.apply();
    }

    private static final String KEY_INFORMATION_QUERY_COUNT = "InformationQueryCountTime";

    public static long getQueryInformationCountTime(Context context){
        return getSettingPreferences(context)
                .getLong(KEY_INFORMATION_QUERY_COUNT, -1);
    }

    public static void queryInformationCount(Context context){
        SharedPreferences sp = getSettingPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(KEY_INFORMATION_QUERY_COUNT, System.currentTimeMillis());
        editor.apply();
    }
}
