/*
 * Stand-in for the app's backend (not part of the app; compiled as test code). A small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the CMS API <base>/mobile/index.php?app=..&controller=..&action=.. and the
 * other hosts the app names (sign-up, lottery, share poster, Changyan comments, recommend list), serves placeholder
 * images and stored uploads. Requests that come through the JVM proxy setting carry absolute URIs; they are routed by
 * host and path like any other. See README.md beside this file for every endpoint.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    private final HttpServer http;
    private final Backend backend;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private StandInServer(HttpServer http) {
        this.http = http;
        this.backend = new Backend("http://127.0.0.1:" + http.getAddress().getPort());
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts a server with fresh seed data; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's base URL (and image URLs) point at, e.g. http://127.0.0.1:8080 */
    public String baseUrl() {
        return backend.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for the phone and not yet used (also printed to stdout), or null. */
    /** A count the stand-in keeps (e.g. "forward301"), read without counting: for tests that wait on the app. */
    public int count(String key) {
        synchronized (backend) {
            return backend.news.count(key);
        }
    }

    public static String lastSmsCode(String phone) {
        return Backend.SMS.get(phone);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stand-in] backend on " + s.baseUrl() + "/mobile/index.php");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            Req r = new Req(host.replaceAll(":\\d+$", ""), uri.getPath() == null ? "/" : uri.getPath());
            readBody(ex, r);
            parseForm(uri.getRawQuery(), r.p); // the URL query wins over the form body
            route(ex, r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", Res.fail("服务器错误: " + e).toJson().toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, Req r) throws IOException {
        synchronized (backend) {
            routeLocked(ex, r);
        }
    }

    private void routeLocked(HttpExchange ex, Req r) throws IOException {
        String path = r.path;
        if (path.startsWith("/upload/") && backend.uploads.containsKey(path)) {
            send(ex, 200, "application/octet-stream", backend.uploads.get(path));
        } else if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
            send(ex, 200, "image/png", png(path, r.i("w", 240), r.i("h", 160)));
        } else if (path.endsWith("/shareimg/getshareimage.php")) {
            json(ex, backend.news.sharePoster(r));
        } else if (path.startsWith("/api/2/topic/comments")) {
            json(ex, backend.news.changyan(r));
        } else if (path.startsWith("/api/2/topic/load")) {
            json(ex, backend.news.cyTopic(r));
        } else if (path.startsWith("/api/2/comment/submit")) {
            json(ex, backend.news.cySubmit(r));
        } else if (path.startsWith("/api/2/comment/action")) {
            json(ex, backend.news.cyDing(r));
        } else if ("Wap".equals(r.s("g")) && "Activity".equals(r.s("m"))) {
            json(ex, backend.news.signup(r.s("a"), r));
        } else if ("Wap".equals(r.s("g")) && "Lotteryapp".equals(r.s("m"))) {
            json(ex, backend.lottery(r.s("a"), r));
        } else if ("content".equals(r.s("controller")) && "offline".equals(r.s("action"))) {
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"offline_" + r.s("catid") + ".zip\"");
            send(ex, 200, "application/zip", backend.special.offline(r));
        } else if (backend.wallet.handles(path)) {
            send(ex, 200, "application/json; charset=utf-8", backend.wallet.handle(r).toString().getBytes(StandardCharsets.UTF_8));
        } else if ("weixingzh/content".equals(r.s("r"))) { // the 温州号 tab's page
            send(ex, 200, "text/html; charset=utf-8", WenzhouhaoPage.html(backend.seed, backend.news.items).getBytes(StandardCharsets.UTF_8));
        } else if (r.p.containsKey("controller")) {
            json(ex, backend.handle(r.s("controller") + "/" + r.s("action"), r));
        } else {
            json(ex, Res.fail("没有这个接口: " + r.host + path), 404);
        }
    }

    private void json(HttpExchange ex, Res res) throws IOException {
        json(ex, res, 200);
    }

    private void json(HttpExchange ex, Res res, int code) throws IOException {
        send(ex, code, "application/json; charset=utf-8", res.toJson().toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (type.startsWith("application/json")) {
            for (Map.Entry<String, JsonElement> e : Backend.parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else if (type.startsWith("application/x-www-form-urlencoded") || !"GET".equals(ex.getRequestMethod()) && !type.startsWith("image/")
                && !type.startsWith("application/octet-stream")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        } else {
            r.fileName = "upload.bin";
            r.file = body;
        }
    }

    /** Fields go into the parameters; the first file part (whatever its field name) is the upload. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                if (r.file == null) {
                    r.fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    r.file = content.getBytes(StandardCharsets.ISO_8859_1);
                }
            } else {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = decode(eq < 0 ? kv : kv.substring(0, eq));
            if (!k.isEmpty()) into.put(k, eq < 0 ? "" : decode(kv.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A placeholder picture: a solid background with a lighter disc, its colour taken from the path. */
    static byte[] png(String path, int w, int h) throws IOException {
        w = Math.max(8, Math.min(w, 1080));
        h = Math.max(8, Math.min(h, 1920));
        Color bg = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.75f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(bg.brighter());
        int d = Math.min(w, h) / 2;
        g.fillOval((w - d) / 2, (h - d) / 2, d, d);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One request: host, path, the merged parameters (query over body) and an uploaded file if any. */
    static final class Req {
        final String host, path;
        final Map<String, String> p = new LinkedHashMap<>();
        byte[] file;
        String fileName;

        Req(String host, String path) {
            this.host = host;
            this.path = path;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** The envelope the app reads: state, message, data, time, more, plus top-level extras (key, mobile, url...). */
    static final class Res {
        JsonPrimitive state = new JsonPrimitive(true);
        String message = "";
        JsonElement data;
        boolean more;
        final Map<String, JsonElement> top = new LinkedHashMap<>();

        static Res ok(JsonElement data) {
            Res r = new Res();
            r.data = data;
            return r;
        }

        static Res fail(String message) {
            Res r = new Res();
            r.state = new JsonPrimitive(false);
            r.message = message;
            return r;
        }

        /** ResponseBeanState: the state is a string code. */
        static Res code(String code, String message, JsonElement data) {
            Res r = ok(data);
            r.state = new JsonPrimitive(code);
            r.message = message;
            return r;
        }

        Res msg(String m) {
            message = m;
            return this;
        }

        Res more(boolean m) {
            more = m;
            return this;
        }

        Res top(String k, String v) {
            top.put(k, new JsonPrimitive(v));
            return this;
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.add("state", state);
            o.addProperty("message", message);
            o.add("data", data);
            o.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            o.addProperty("more", more);
            for (Map.Entry<String, JsonElement> e : top.entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        }
    }
}
