/*
 * Stand-in server routes of the service guide, common questions and enterprise information (see StandInServer).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static server.StandInServer.db;
import static server.StandInServer.route;

/**
 * Serves guide, question and enterprise lists, plus HTML pages, from the shared db; enterprises
 * registers one search route per list and keeps only the years that have a matching row.
 */
public class FiveInfoRoutes {

    static void register() {
        // Guide entries of one path, e.g. /ecpa/ecpa/bszn/rhsq/bszn.
        route("/ecpa/ecpa/bszn/", req -> {
            JSONArray rows = db.getJSONObject("fiveGuides").getJSONArray(req.rest("/ecpa/ecpa/bszn/").split("/")[0]);
            if (rows == null) throw new StandInServer.Fail(404, "no such guide");
            return rows;
        });
        route("/ecpa/ecpa/commontype/app/problemTypes.json", req -> db.getJSONArray("fiveQuestionTypes"));
        // Questions of a type (-1: all) whose text contains the search text, 20 a page; the page comes in is_recommend.
        route("/ecpa/ecpa/commonQuestion/app/query.json", req -> {
            JSONObject body = req.json();
            int type = body.getIntValue("answer_type");
            String text = body.getString("question") == null ? "" : body.getString("question");
            JSONArray found = new JSONArray();
            for (Object o : db.getJSONArray("fiveQuestions")) {
                JSONObject q = (JSONObject) o;
                if ((type == -1 || q.getIntValue("answer_type") == type) && q.getString("question").contains(text)) found.add(q);
            }
            int page = body.getIntValue("is_recommend");
            JSONObject reply = new JSONObject();
            reply.put("page", page);
            // total counts pages, rounded up: 41 matches give (41 + 19) / 20 = 3.
            reply.put("total", (found.size() + 19) / 20);
            reply.put("records", found.size());
            reply.put("rows", CoreRoutes.page(found, page, 20));
            return reply;
        });
        // The five enterprise lists: {year: [rows]}, only the rows whose company name contains gongsimingcheng.
        enterprises("/ecpa/ecpa/shuangbai/App/query.json", "fiveShuangbai", "CompanyName");
        enterprises("/ecpa/ecpa/dengling/AppQuery.json", "fiveGazelle", "FaRenDanWeiMC");
        enterprises("/ecpa/ecpa/dengling/AppQueryzhan.json", "fiveWing", "FaRenDanWeiMC");
        enterprises("/ecpa/ecpa/AjiXingji/Aji.json", "fiveAlevel", "company");
        enterprises("/ecpa/ecpa/AjiXingji/Xji.json", "fiveMember", "company");
        // The 信用双百 page and the association's pages.
        StandInServer.Route page = req -> {
            String html = db.getJSONObject("fivePages").getString(req.path);
            if (html == null) throw new StandInServer.Fail(404, "no such page");
            return html;
        };
        route("/ecpa/ecpa/app/xysb/info.html", page);
        route("/ecpa/download/update/xch_about/", page);
    }

    static void enterprises(String path, String list, String nameField) {
        route(path, req -> {
            String text = req.param("gongsimingcheng") == null ? "" : req.param("gongsimingcheng");
            JSONObject reply = new JSONObject();
            for (Map.Entry<String, Object> year : db.getJSONObject(list).entrySet()) {
                JSONArray rows = new JSONArray();
                for (Object o : (JSONArray) year.getValue()) {
                    if (((JSONObject) o).getString(nameField).contains(text)) rows.add(o);
                }
                if (!rows.isEmpty()) reply.put(year.getKey(), rows);
            }
            return reply;
        });
    }
}
