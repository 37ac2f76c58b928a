/*
 * Stand-in server routes of the "我的" tab, my products and the product forms, feedback (see StandInServer):
 * the session company's basics and logo, picture upload, its own products (credit's `products` and
 * `financeProducts` tables; what it adds or edits waits for review, status "0"), the technology
 * categories and feedback. (The association's about pages are served by FiveInfoRoutes.)
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static server.StandInServer.db;
import static server.StandInServer.route;

public class MeRoutes {

    /** Largest picture the upload takes. */
    static final int MAX_UPLOAD = 2 * 1024 * 1024;

    static void register() {
        route("/ecpa/ecpa/view/company_jiben.json", req -> {
            JSONObject company = CoreRoutes.company(CoreRoutes.myCompany(req));
            JSONObject reply = new JSONObject();
            reply.put("qiYeMingCheng", company.getString("name"));
            reply.put("xinYongDengJi", company.getString("grade"));
            return reply;
        });
        route("/ecpa/ecpa/logo/selectLogo", req -> {
            JSONObject company = CoreRoutes.company(req.param("spk"));
            if (company == null) throw new StandInServer.Fail(404, "no such company");
            String logo = db.getJSONObject("meLogos").getString(company.getString("pk"));
            JSONObject reply = new JSONObject();
            reply.put("redirectUrl", logo != null ? logo : StandInServer.url + company.getString("logo"));
            return reply;
        });
        route("/ecpa/kernel/fm/upload.json", req -> {
            String pk = CoreRoutes.myCompany(req);
            byte[] file = req.files.get("logo");
            if (file == null || file.length == 0) throw new StandInServer.Fail(400, "no picture");
            if (file.length > MAX_UPLOAD) throw new StandInServer.Fail(413, "picture too large");
            String path = "/ecpa/download/upload/" + pk + "/" + (CoreRoutes.uploads.size() + 1) + "_"
                    + req.fileNames.get("logo");
            CoreRoutes.uploads.put(path, file);
            JSONObject reply = new JSONObject();
            reply.put("url", path);
            JSONArray list = new JSONArray();
            list.add(reply);
            return list;
        });
        route("/ecpa/ecpa/logo/updateLogo", req -> {
            req.needUser();
            JSONObject body = req.json();
            for (Object o : db.getJSONArray("companies")) {
                JSONObject company = (JSONObject) o;
                if (company.getString("name").equals(body.getString("qiyemingcheng"))) {
                    db.getJSONObject("meLogos").put(company.getString("pk"), body.getString("logo"));
                    return body;
                }
            }
            throw new StandInServer.Fail(404, "no such company");
        });
        route("/ecpa/ecpa/creditS/selectCreditMe/", req -> CoreRoutes.page(
                mine(req, "products", "credit_type", "2"), page(req, "/ecpa/ecpa/creditS/selectCreditMe/"), 20));
        route("/ecpa/ecpa/creditS/selectcreditProduct/", req -> CoreRoutes.page(
                mine(req, "products", "credit_type", "1"), page(req, "/ecpa/ecpa/creditS/selectcreditProduct/"), 20));
        route("/ecpa/ecpa/financial/app/self/", req -> {
            JSONArray rows = mine(req, "financeProducts", null, null);
            String page = req.rest("/ecpa/ecpa/financial/app/self/").split("/")[0];
            JSONObject reply = new JSONObject();
            reply.put("page", page);
            reply.put("total", String.valueOf(rows.size()));
            reply.put("rows", CoreRoutes.page(rows, Integer.parseInt(page), 20));
            return reply;
        });
        route("/ecpa/ecpa/creditS/addCredit", req -> {
            JSONObject p = req.json();
            p.put("id", StandInServer.nextId("products", "id"));
            p.put("jb_pk", CoreRoutes.myCompany(req));
            p.put("gongsimingcheng", CoreRoutes.company(p.getString("jb_pk")).getString("name"));
            if (p.getString("organization_name") == null) p.put("organization_name", p.getString("gongsimingcheng"));
            if ("2".equals(p.getString("credit_type"))) p.put("product_name", REPORTS[p.getIntValue("product_type")]);
            p.put("is_recommend", "0");
            submitted(p);
            db.getJSONArray("products").add(p);
            return p;
        });
        route("/ecpa/ecpa/creditS/updateCredit/", req -> {
            JSONObject body = req.json();
            JSONObject p = own(req, "products", body.getString("id"));
            body.remove("id");
            body.remove("jb_pk");
            p.putAll(body);
            if ("2".equals(p.getString("credit_type"))) p.put("product_name", REPORTS[p.getIntValue("product_type")]);
            submitted(p);
            return p;
        });
        route("/ecpa/ecpa/creditS/delCredit/", req -> {
            JSONObject p = own(req, "products", req.json().getString("id"));
            db.getJSONArray("products").remove(p);
            return p;
        });
        route("/ecpa/ecpa/financial/app/add.json", req -> {
            JSONObject f = req.json();
            String pk = CoreRoutes.myCompany(req);
            f.put("id", String.valueOf(StandInServer.nextId("financeProducts", "id")));
            f.put("jb_pk", pk);
            f.put("gongsimingcheng", CoreRoutes.company(pk).getString("name"));
            f.put("productType", "");
            f.put("isRecommend", "0");
            f.put("myOrder", f.getString("id"));
            submittedFinance(f);
            db.getJSONArray("financeProducts").add(f);
            return f;
        });
        route("/ecpa/ecpa/financial/app/update.json", req -> {
            JSONObject body = req.json();
            JSONObject f = own(req, "financeProducts", body.getString("id"));
            body.remove("id");
            f.putAll(body);
            submittedFinance(f);
            return f;
        });
        route("/ecpa/ecpa/financial/del.json", req -> {
            JSONObject f = own(req, "financeProducts", String.valueOf(JSON.parse(req.body)));
            db.getJSONArray("financeProducts").remove(f);
            return f;
        });
        route("/ecpa/ecpa/logo/selectCommonType", req -> {
            JSONArray rows = new JSONArray();
            for (Object o : db.getJSONArray("commonTypes")) {
                if (((JSONObject) o).getString("pid").equals(req.json().getString("pid"))) rows.add(o);
            }
            return rows;
        });
        route("/ecpa/ecpa/feedback/app/submit.json", req -> {
            JSONObject f = req.json();
            if (f.getString("content") == null || f.getString("content").trim().isEmpty()) {
                throw new StandInServer.Fail(400, "empty feedback");
            }
            f.put("id", StandInServer.nextId("meFeedback", "id"));
            f.put("account", req.user() == null ? null : req.user().getString("username"));
            f.put("time", System.currentTimeMillis());
            db.getJSONArray("meFeedback").add(f);
            return f;
        });
    }

    /** Names of the credit-report kinds by product_type. */
    static final String[] REPORTS = {null, "信用评级报告", "深度征信报告", "标准征信报告"};

    /** The session company's records of a table (newest first), optionally only those with field = value. */
    static JSONArray mine(StandInServer.Req req, String table, String field, String value) {
        String pk = CoreRoutes.myCompany(req);
        JSONArray rows = new JSONArray();
        JSONArray all = db.getJSONArray(table);
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject r = all.getJSONObject(i);
            if (pk.equals(r.getString("jb_pk")) && (field == null || value.equals(r.getString(field)))) rows.add(r);
        }
        return rows;
    }

    /** The session company's record with this id (HTTP 404 if it has none). */
    static JSONObject own(StandInServer.Req req, String table, String id) {
        for (Object r : mine(req, table, "id", id)) return (JSONObject) r;
        throw new StandInServer.Fail(404, "no such product");
    }

    static int page(StandInServer.Req req, String prefix) {
        return Integer.parseInt(req.rest(prefix));
    }

    /** A product added or changed waits for review again; a technology product gets the top category of its type. */
    static void submitted(JSONObject p) {
        p.put("release_statu", "0");
        p.put("audit_recommendation", "");
        p.put("last_updatetime", System.currentTimeMillis());
        if ("1".equals(p.getString("credit_type"))) {
            p.put("common_top_type", 78);
            for (Object o : db.getJSONArray("commonTypes")) {
                JSONObject t = (JSONObject) o;
                if (t.getString("id").equals(p.getString("common_type"))) p.put("common_top_type", t.getIntValue("pid"));
            }
        }
    }

    static void submittedFinance(JSONObject f) {
        f.put("releaseStatu", "0");
        f.put("audit_recommendation", "");
        f.put("lastUpdatetime", String.valueOf(System.currentTimeMillis()));
    }
}
