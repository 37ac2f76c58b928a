/*
 * Stand-in server routes of the app's core (see StandInServer): login, the newest app version, the
 * unread-message count and file downloads.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import static server.StandInServer.db;
import static server.StandInServer.route;

/**
 * Registers the core handlers on StandInServer and offers helpers that the other route classes
 * reuse: company lookup by key, the session's company, day parsing and 1-based paging over the
 * shared db.
 */
public class CoreRoutes {

    /** Files uploaded while the server runs, by path. */
    public static final Map<String, byte[]> uploads = new HashMap<>();

    static void register() {
        route("/ecpa/applogin.json", req -> {
            JSONObject body = req.json();
            JSONObject account = db.getJSONObject("accounts").getJSONObject(body.getString("username"));
            if (account == null || !account.getString("passwd").equals(body.getString("passwd"))) {
                throw new StandInServer.Fail(401, "wrong user name or password");
            }
            req.login(body.getString("username"));
            JSONObject company = company(account.getString("company"));
            JSONObject map = new JSONObject();
            map.put("ComName", company.getString("name"));
            map.put("SPK", company.getString("pk"));
            map.put("Type", company.getString("type"));
            map.put("EndTime", company.getString("endTime"));
            JSONObject reply = new JSONObject();
            reply.put("objectMap", map);
            return reply;
        });
        route("/ecpa/ecpa/app/android/version.json", req -> {
            JSONObject newest = null;
            for (Object o : db.getJSONArray("versions")) {
                JSONObject v = (JSONObject) o;
                if (newest == null || v.getIntValue("versionCode") > newest.getIntValue("versionCode")) newest = v;
            }
            return newest;
        });
        route("/ecpa/ecpa/information/Information.json", req -> {
            String pk = myCompany(req);
            long since = day(req.json().getString("info_date"));
            int num = 0;
            for (Object o : db.getJSONArray("information")) {
                JSONObject m = (JSONObject) o;
                if (pk.equals(m.getString("recipients_jb_pk")) && m.getLongValue("time") >= since) num++;
            }
            JSONObject reply = new JSONObject();
            reply.put("num", num);
            return reply;
        });
        route("/ecpa/download/", req -> {
            byte[] file = uploads.get(req.path);
            String text = db.getJSONObject("files").getString(req.path);
            if (file == null && text == null) throw new StandInServer.Fail(404, "no such file");
            return file != null ? file : text.getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The company record with this key, or null. */
    public static JSONObject company(String pk) {
        for (Object o : db.getJSONArray("companies")) {
            if (((JSONObject) o).getString("pk").equals(pk)) return (JSONObject) o;
        }
        return null;
    }

    /** The key of the logged-in user's company (HTTP 401 without a session). */
    public static String myCompany(StandInServer.Req req) {
        return req.needUser().getString("company");
    }

    /** Epoch milliseconds of a yyyy-MM-dd day. */
    public static long day(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
    }

    /** One page (1-based) of a list of records. */
    public static JSONArray page(JSONArray rows, int page, int size) {
        JSONArray out = new JSONArray();
        // Page 2 of size 20 takes indexes 20 to 39; page 0 or less starts below zero and yields an
        // empty page.
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) out.add(rows.get(i));
        return out;
    }
}
