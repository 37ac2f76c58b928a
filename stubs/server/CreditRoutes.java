/*
 * Stand-in server routes of the credit-service tab and its detail screens (see StandInServer): hot and
 * promoted products, report products, finance products, credit reports, company details and history,
 * and consultation messages. Lists show only approved records (release_statu / releaseStatu "2").
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static server.StandInServer.db;
import static server.StandInServer.route;

/**
 * Answers the credit tab's list, detail and message requests from the shared db, filtering with
 * the small helpers below and paging 20 rows through CoreRoutes.page, the page number mostly read
 * from the path after the route prefix.
 */
public class CreditRoutes {

    static void register() {
        route("/ecpa/ecpa/creditS/selectProductRecommend/", req -> {
            String type = req.json().getString("common_type");
            JSONArray rows = new JSONArray();
            for (JSONObject p : approvedProducts("1")) {
                if ("1".equals(p.getString("is_recommend")) && inType(p, type)) rows.add(p);
            }
            return CoreRoutes.page(rows, pageOf(req, "/ecpa/ecpa/creditS/selectProductRecommend/"), 20);
        });
        route("/ecpa/ecpa/creditS/app/get/creditProduct/", req -> {
            JSONObject body = req.json();
            // A common_type of -1 becomes null, which inType treats as no category filter.
            String type = body.getIntValue("common_type") == -1 ? null : body.getString("common_type");
            JSONArray rows = new JSONArray();
            for (JSONObject p : approvedProducts(body.getString("credit_type"))) {
                if (inType(p, type)) rows.add(p);
            }
            return CoreRoutes.page(rows, pageOf(req, "/ecpa/ecpa/creditS/app/get/creditProduct/"), 20);
        });
        route("/ecpa/ecpa/creditS/selectCredit/", req -> {
            String type = req.json().getString("product_type");
            JSONArray rows = new JSONArray();
            for (JSONObject p : approvedProducts("2")) {
                if (empty(type) || type.equals(p.getString("product_type"))) rows.add(p);
            }
            return CoreRoutes.page(rows, pageOf(req, "/ecpa/ecpa/creditS/selectCredit/"), 20);
        });
        route("/ecpa/ecpa/financial/app/query.json", req -> {
            JSONObject body = req.json();
            JSONArray rows = new JSONArray();
            for (Object o : db.getJSONArray("financeProducts")) {
                JSONObject f = (JSONObject) o;
                // 融资信贷 sends its loan channel code under productType, 中介服务 under loanChannel
                if ("2".equals(f.getString("releaseStatu")) && body.getString("finType").equals(f.getString("finType"))
                        && matches(f, "loanChannel", body.getString("loanChannel"))
                        && matches(f, "loanChannel", body.getString("productType"))
                        && matches(f, "loanUnit", body.getString("loanUnit"))) rows.add(f);
            }
            // releaseStatu of the request carries the page number
            String page = body.getString("releaseStatu");
            JSONObject reply = new JSONObject();
            reply.put("total", rows.size());
            reply.put("page", page);
            reply.put("rows", CoreRoutes.page(rows, Integer.parseInt(page), 20));
            return reply;
        });
        route("/ecpa/ecpa/host/reports/", req -> {
            JSONArray rows = new JSONArray();
            for (Object o : db.getJSONArray("creditReports")) {
                JSONObject r = (JSONObject) o;
                if (r.getString("type").equals(req.form.get("type")) && contains(r, "qiyemingcheng", req.form.get("company"))
                        && contains(r, "delgate", req.form.get("delgate")) && contains(r, "baogaobianma", req.form.get("report_no"))) {
                    rows.add(r);
                }
            }
            return CoreRoutes.page(rows, pageOf(req, "/ecpa/ecpa/host/reports/"), 20);
        });
        route("/ecpa/ecpa/host/company/", req -> details(req.rest("/ecpa/ecpa/host/company/")));
        route("/ecpa/ecpa/host/company_find_bg", req -> details(pkOf(req.form.get("company_name"))));
        route("/ecpa/ecpa/shuangbai/App/queryCompany.json", req -> {
            JSONArray history = db.getJSONObject("creditCompanyHistory").getJSONArray(pkOf(req.param("gongsimingcheng")));
            return history == null ? new JSONArray() : history;
        });
        route("/ecpa/ecpa/information/addInformation.json", req -> {
            JSONObject body = req.json();
            // new JSONObject(true) keeps insertion order, so the stored message lists the id
            // first, then the copied fields, then the times and the flag.
            JSONObject message = new JSONObject(true);
            message.put("id", StandInServer.nextId("information", "id"));
            for (String key : new String[]{"author", "recipients", "title", "content", "state", "author_jb_pk",
                    "recipients_jb_pk", "product_id", "product_type"}) {
                message.put(key, body.getString(key));
            }
            message.put("time", System.currentTimeMillis());
            message.put("last_time", message.get("time"));
            message.put("flag", "0");
            db.getJSONArray("information").add(message);
            return message;
        });
    }

    /** The approved products of one credit_type ("1" technology products, "2" report products). */
    static java.util.List<JSONObject> approvedProducts(String creditType) {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (Object o : db.getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            if ("2".equals(p.getString("release_statu")) && creditType.equals(p.getString("credit_type"))) out.add(p);
        }
        return out;
    }

    /** Whether a product is of the category (its own or its main one); an empty category is any. */
    static boolean inType(JSONObject p, String type) {
        return empty(type) || type.equals(p.getString("common_type")) || type.equals(p.getString("common_top_type"));
    }

    static boolean matches(JSONObject record, String key, String value) {
        return empty(value) || value.equals(record.getString(key));
    }

    static boolean contains(JSONObject record, String key, String word) {
        // An empty search word keeps every record; otherwise the field must hold the word as a
        // substring.
        return empty(word) || record.getString(key).contains(word);
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static int pageOf(StandInServer.Req req, String prefix) {
        return Integer.parseInt(req.rest(prefix));
    }

    /** The key of the company with this name, or null. */
    static String pkOf(String name) {
        for (Object o : db.getJSONArray("companies")) {
            if (((JSONObject) o).getString("name").equals(name)) return ((JSONObject) o).getString("pk");
        }
        return null;
    }

    /**
     * A company's details as CreditCreditEnt fields: its sections, founding date (epoch ms), stars,
     * and its newest credit rating report; {} for an unknown company.
     */
    static JSONObject details(String pk) {
        JSONObject company = pk == null ? null : CoreRoutes.company(pk);
        JSONObject out = new JSONObject(true);
        if (company == null) return out;
        out.put("pk", pk);
        out.put("qiyemingcheng", company.getString("name"));
        out.put("ChengLiRiQi", company.getString("foundDate"));
        out.put("xingji", company.getString("stars"));
        out.put("xinyongdengji", company.getString("grade"));
        out.putAll(db.getJSONObject("creditCompanyDetails").getJSONObject(pk));
        JSONObject newest = null;
        for (Object o : db.getJSONArray("creditReports")) {
            JSONObject r = (JSONObject) o;
            // Start dates are compared as text, so the v1 report whose date sorts last is kept.
            if (pk.equals(r.getString("pk")) && "v1".equals(r.getString("type"))
                    && (newest == null || r.getString("youxiaoqikaishi").compareTo(newest.getString("youxiaoqikaishi")) > 0)) {
                newest = r;
            }
        }
        if (newest != null) {
            out.put("PJBGDJ", newest.getString("xinyongdengji"));
            out.put("baoGaoBianMa", newest.getString("baogaobianma"));
            out.put("YouXiaoQi", newest.getString("youxiaoqikaishi"));
            out.put("youXiaoQiJieShu", newest.getString("youxiaoqijieshu"));
            out.put("PingYu", newest.getString("pingyu"));
        }
        return out;
    }
}
