/*
 * Stand-in for the association's web server, which cannot be had. A small HTTP server (the JDK's
 * com.sun.net.httpserver) on a free loopback port; its state lives in memory, seeded from the
 * seed-*.json files beside this file, and every answer is computed from that state and the request.
 * start() sets the system property willpromote.server, which NetworkController reads, before the app
 * starts. Each area of the app has its own routes class (CoreRoutes, HomeRoutes, ...).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class StandInServer {

    /** Answers one request: a String (JSON or HTML text), a byte[] (a file) or an object sent as JSON. */
    public interface Route {
        Object answer(Req req) throws Exception;
    }

    /** Thrown by a route to answer with an HTTP error status. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its path, body, form fields, uploaded files and session. */
    public static class Req {
        public String path;
        public String body = "";
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        String session;
        String newSession;

        /** The JSON body as an object; a body of "" or null gives an empty object. */
        public JSONObject json() {
            Object o = body.isEmpty() ? null : JSON.parse(body);
            return o instanceof JSONObject ? (JSONObject) o : new JSONObject();
        }

        /** The value of a JSON field or form field. */
        public String param(String name) {
            String v = form.get(name);
            return v != null ? v : json().getString(name);
        }

        /** The part of the path after the given route prefix. */
        public String rest(String prefix) {
            return path.substring(prefix.length());
        }

        /** The logged-in account of this request's session, or null. */
        public JSONObject user() {
            String name = session == null ? null : sessions.get(session);
            return name == null ? null : db.getJSONObject("accounts").getJSONObject(name);
        }

        /** The logged-in account, or an HTTP 401 answer. */
        public JSONObject needUser() {
            JSONObject u = user();
            if (u == null) throw new Fail(401, "not logged in");
            return u;
        }

        /** Starts a session for the account; its cookie goes out with the answer. */
        public void login(String account) {
            newSession = UUID.randomUUID().toString();
            sessions.put(newSession, account);
        }
    }

    public static JSONObject db;
    static final Map<String, String> sessions = new HashMap<>();
    static final Map<String, Route> routes = new LinkedHashMap<>();
    static HttpServer http;
    static String url;

    /** Registers a route; a path ending in "/" matches every path that starts with it. */
    public static void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts the server once, seeds it, and points the app at it. Returns its address. */
    public static synchronized String start() throws IOException {
        if (http == null) {
            reset();
            CoreRoutes.register();
            HomeRoutes.register();
            CreditRoutes.register();
            MeRoutes.register();
            FiveInfoRoutes.register();
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", StandInServer::handle);
            http.start();
            url = "http://127.0.0.1:" + http.getAddress().getPort();
        }
        System.setProperty("willpromote.server", url);
        return url;
    }

    /** Reloads the seed data and forgets every session. */
    public static synchronized void reset() throws IOException {
        db = new JSONObject(true);
        File[] seeds = new File("stubs/server").listFiles((d, n) -> n.startsWith("seed") && n.endsWith(".json"));
        for (File f : seeds) {
            db.putAll(JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
        }
        sessions.clear();
    }

    /** The next free id of a list of records. */
    public static int nextId(String list, String idField) {
        int max = 0;
        for (Object o : db.getJSONArray(list)) {
            max = Math.max(max, ((JSONObject) o).getIntValue(idField));
        }
        return max + 1;
    }

    static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        Req req = new Req();
        try {
            req.path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] in = readAll(ex.getRequestBody());
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.startsWith("multipart/form-data")) {
                parseMultipart(req, in, contentType.substring(contentType.indexOf("boundary=") + 9));
            } else {
                req.body = new String(in, StandardCharsets.UTF_8);
                if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(req.form, req.body);
            }
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseForm(req.form, query);
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null && cookie.contains("SESSION=")) {
                req.session = cookie.substring(cookie.indexOf("SESSION=") + 8).split(";")[0];
            }
            Object answer;
            synchronized (StandInServer.class) {
                answer = find(req.path).answer(req);
            }
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = "application/octet-stream";
            } else {
                String text = answer instanceof String ? (String) answer : JSON.toJSONString(answer);
                if (text.startsWith("<")) type = "text/html;charset=utf-8";
                out = text.getBytes(StandardCharsets.UTF_8);
            }
            if (req.newSession != null) {
                ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + req.newSession + "; Path=/");
            }
        } catch (Fail f) {
            status = f.status;
            out = f.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Route find(String path) {
        Route r = routes.get(path);
        String best = null;
        for (String p : routes.keySet()) {
            if (r == null && p.endsWith("/") && path.startsWith(p) && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        if (r == null && best == null) throw new Fail(404, "no such path: " + path);
        return r != null ? r : routes.get(best);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(Map<String, String> form, String text) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body into its form fields and files (ISO-8859-1 keeps the bytes as they are). */
    static void parseMultipart(Req req, byte[] in, String boundary) {
        String all = new String(in, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, part.length() - 2);
            String name = between(headers, "name=\"", "\"");
            String fileName = between(headers, "filename=\"", "\"");
            if (fileName != null) {
                req.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                req.fileNames.put(name, fileName);
            } else if (name != null) {
                req.form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static String between(String text, String start, String end) {
        int i = text.indexOf(start);
        return i < 0 ? null : text.substring(i + start.length(), text.indexOf(end, i + start.length()));
    }
}
