// Part of the stand-in for the app's backend: the HTTP server, its routes, the sign and token checks and the envelope.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ShopServer {

    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final Gson GSON = new Gson();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static Store store;

    static {
        LoginApi.routes();
        GoodsApi.routes();
        AccountApi.routes();
        MessageApi.routes();
        CouponApi.routes();
        HomeApi.routes();
        CourseApi.routes();
        TeamApi.routes();
        MoneyApi.routes();
        WebApi.routes();
        TradeApi.routes();
        OrderApi.routes();
        WarehouseApi.routes();
        UploadApi.routes();
    }

    public interface Handler {
        Object handle(Req req);
    }

    /** Thrown by a handler to answer result "0" with this message. */
    public static class Refused extends RuntimeException {
        public Refused(String msg) {
            super(msg);
        }
    }

    public static class FilePart {
        public String fileName;
        public byte[] data;
    }

    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, FilePart> files = new HashMap<>();
        public byte[] body;
        public String token;
        public JsonObject user;

        public String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public String require(String key) {
            String v = param(key);
            if (v.isEmpty()) {
                throw new Refused("缺少参数" + key);
            }
            return v;
        }

        public long userId() {
            return user.get("id").getAsLong();
        }

        /** The 1-based page number in this param, 1 when absent. */
        public int page(String key) {
            return param(key).isEmpty() ? 1 : Integer.parseInt(param(key));
        }
    }

    private static class Route {
        boolean login;
        Handler handler;
    }

    /** Registers a signed GET route; login = refuse requests without a valid DOUTOKEN. */
    public static void get(String path, boolean login, Handler h) {
        route("GET", path, login, h);
    }

    public static void post(String path, boolean login, Handler h) {
        route("POST", path, login, h);
    }

    /** Unsigned PUT route (object store uploads), also for the paths under a path ending in "/": the raw body is in req.body. */
    public static void put(String path, Handler h) {
        route("PUT", path, false, h);
    }

    private static void route(String method, String path, boolean login, Handler h) {
        Route r = new Route();
        r.login = login;
        r.handler = h;
        ROUTES.put(method + " " + path, r);
    }

    public static synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ShopServer::serve);
        server.start();
        if (store == null) {
            reset();
        }
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    /** Fresh state from the seed files (once started: their pictures are named at its address). */
    public static synchronized void reset() {
        store = new Store("stubs/server/data");
    }

    public static Store store() {
        return store;
    }

    /** Test hook: the last SMS code sent to this mobile, or null. */
    public static synchronized String lastSmsCode(String mobile) {
        JsonObject row = store.find("sms", "mobile", mobile);
        return row == null ? null : row.get("code").getAsString();
    }

    private static void serve(HttpExchange ex) throws IOException {
        byte[] file = "GET".equals(ex.getRequestMethod()) ? UploadApi.object(ex.getRequestURI().getPath()) : null;
        if (file != null) {
            send(ex, 200, "application/octet-stream", file);
            return;
        }
        JsonObject env = new JsonObject();
        int status = 200;
        try {
            Req req = read(ex);
            Route route = ROUTES.get(req.method + " " + req.path);
            if (route == null && "PUT".equals(req.method)) {
                route = ROUTES.get("PUT " + req.path.substring(0, req.path.indexOf('/', 1) + 1));
            }
            if (route == null) {
                status = 404;
                throw new Refused("接口不存在");
            }
            synchronized (ShopServer.class) {
                if (!"PUT".equals(req.method) && !sign(req.path, req.params).equals(req.params.get("sign"))) {
                    throw new Refused("签名错误");
                }
                req.token = ex.getRequestHeaders().getFirst("DOUTOKEN");
                req.user = userOf(req.token);
                if (route.login && req.user == null) {
                    throw new Refused("请先登录");
                }
                Object data = route.handler.handle(req);
                env.addProperty("result", "1");
                env.addProperty("msg", "");
                if (data != null) {
                    env.add("data", GSON.toJsonTree(data));
                }
            }
        } catch (Refused e) {
            env.addProperty("result", "0");
            env.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            env.addProperty("result", "0");
            env.addProperty("msg", String.valueOf(e));
        }
        send(ex, status, "application/json;charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject userOf(String token) {
        JsonObject t = token == null || token.isEmpty() ? null : store.find("tokens", "token", token);
        return t == null ? null : store.find("users", "id", t.get("userId").getAsString());
    }

    /** md5(path + "?" + k=v&... sorted by key, without sign + SIGN_KEY), lower-case hex. */
    static String sign(String path, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(path).append('?');
        String sep = "";
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign")) {
                sb.append(sep).append(e.getKey()).append('=').append(e.getValue());
                sep = "&";
            }
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((sb + SIGN_KEY).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        req.body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(req, type.substring(type.indexOf("boundary=") + 9));
        } else if ("POST".equals(req.method)) {
            parseForm(new String(req.body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseMultipart(Req req, String boundary) {
        byte[] b = req.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(b, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(b, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName == null) {
                req.params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                FilePart f = new FilePart();
                f.fileName = fileName;
                f.data = data;
                req.files.put(name, f);
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
