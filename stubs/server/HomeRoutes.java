/*
 * Stand-in server routes of the home tab, announcements, activities and news (see StandInServer).
 * News rows carry the path of their article page, which this server also serves; the policies are the
 * news of the two policy categories; the user's messages are core's `information` addressed to the
 * session's company; the home recommendations read credit's `products` and `financeProducts`.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static server.StandInServer.db;
import static server.StandInServer.route;

public class HomeRoutes {

    static void register() {
        // ecpa/host/7/<category>/articles/<page>: one category's news, newest first, 20 a page
        route("/ecpa/ecpa/host/7/", req -> {
            String[] p = req.rest("/ecpa/ecpa/host/7/").split("/");
            return CoreRoutes.page(news(p[0]), Integer.parseInt(p[2]), 20);
        });
        route("/ecpa/ecpa/host/policy.json", req -> {
            String page = req.param("page");
            return CoreRoutes.page(news("9", "10"), page == null ? 1 : Integer.parseInt(page), 20);
        });
        route("/ecpa/host/article/", req -> {
            String id = req.rest("/ecpa/host/article/").replace(".html", "");
            JSONObject a = (JSONObject) select("homeNews", r -> r.getString("id").equals(id)).get(0);
            return "<html><body><h3>" + a.getString("title") + "</h3><p>" + a.getString("date") + "</p><p>"
                    + a.getString("content") + "</p></body></html>";
        });
        route("/ecpa/ecpa/notice/app/queryActivity.json", req -> newest(select("homeActivities", r -> true), "creatTime"));
        route("/ecpa/ecpa/notice/app/queryNotice.json", req -> newest(select("homeNotices", r -> true), "issuerDate"));
        route("/ecpa/ecpa/notice/app/queryInformation.json", req -> {
            String pk = CoreRoutes.myCompany(req);
            return newest(select("information", r -> pk.equals(r.getString("recipients_jb_pk"))), "time");
        });
        // ecpa/activity/app/<id>/jioncount.json: the number of sign-ups, as a bare number
        route("/ecpa/ecpa/activity/app/", req -> signups(req.rest("/ecpa/ecpa/activity/app/").split("/")[0], null).size());
        route("/ecpa/ecpa/activity/app/check/jion.json", req -> {
            JSONObject user = req.user();
            boolean signed = user != null && !signups(req.param("activityId"), user.getString("company")).isEmpty();
            return new JSONObject().fluentPut("flag", signed ? 300 : 200);
        });
        route("/ecpa/ecpa/activity/app/jion.json", req -> {
            JSONObject s = req.json();
            if (select("homeActivities", r -> r.getString("id").equals(s.getString("activityId"))).isEmpty()) {
                throw new StandInServer.Fail(404, "no such activity");
            }
            JSONObject user = req.user();
            s.put("id", StandInServer.nextId("homeSignups", "id"));
            s.put("company", user == null ? null : user.getString("company"));
            db.getJSONArray("homeSignups").add(s);
            return new JSONObject().fluentPut("flag", 200);
        });
        // ecpa/creditS/selectCreditRecommend/<page>: released, recommended credit-report products
        route("/ecpa/ecpa/creditS/selectCreditRecommend/", req -> CoreRoutes.page(ordered(select("products",
                r -> "2".equals(r.getString("credit_type")) && "2".equals(r.getString("release_statu"))
                        && "1".equals(r.getString("is_recommend"))), "my_order"),
                Integer.parseInt(req.rest("/ecpa/ecpa/creditS/selectCreditRecommend/")), 20));
        // ecpa/financial/app/index/<page>/query.json: released, recommended financial services, with
        // the update time as a date text
        route("/ecpa/ecpa/financial/app/index/", req -> {
            JSONArray rows = CoreRoutes.page(ordered(select("financeProducts", r -> "2".equals(r.getString("releaseStatu"))
                    && "1".equals(r.getString("isRecommend"))), "myOrder"),
                    Integer.parseInt(req.rest("/ecpa/ecpa/financial/app/index/").split("/")[0]), 20);
            JSONArray out = new JSONArray();
            for (Object o : rows) {
                JSONObject r = (JSONObject) ((JSONObject) o).clone();
                r.put("lastUpdatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(r.getLongValue("lastUpdatetime"))));
                out.add(r);
            }
            return out;
        });
    }

    /** The records of a list that the test keeps, in the list's order. */
    static JSONArray select(String list, Predicate<JSONObject> keep) {
        JSONArray out = new JSONArray();
        for (Object o : db.getJSONArray(list)) {
            if (keep.test((JSONObject) o)) out.add(o);
        }
        return out;
    }

    /** The news of the given categories, newest first. */
    static JSONArray news(String... categories) {
        return newest(select("homeNews", r -> Arrays.asList(categories).contains(r.getString("category"))), "date");
    }

    /** The rows sorted by a date or time field, newest first. */
    static JSONArray newest(JSONArray rows, String field) {
        rows.sort(Comparator.comparing((Object o) -> ((JSONObject) o).getString(field)).reversed());
        return rows;
    }

    /** The rows sorted by their set order. */
    static JSONArray ordered(JSONArray rows, String field) {
        rows.sort(Comparator.comparingInt(o -> ((JSONObject) o).getIntValue(field)));
        return rows;
    }

    /** The sign-ups of an activity, of one company or (null) of all. */
    static List<Object> signups(String activityId, String company) {
        return select("homeSignups", s -> s.getString("activityId").equals(activityId)
                && (company == null || company.equals(s.getString("company"))));
    }
}
