package com.drabetro.zswz.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.bean.ResponseBeanState;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * AppModel against a small local server: what each call sends, and how replies reach
 * AbSubscriber on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AppModelTest {
    private static HttpServer server;
    private static String host;

    /**
     * Echoes the request (method, request line, Host, content type, body) in data. The "action"
     * query parameter picks the reply: "false" a state:false reply, "fail" HTTP 500, "bad" a
     * body that is not JSON.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            String query = String.valueOf(exchange.getRequestURI().getRawQuery());
            JsonObject data = new JsonObject();
            data.addProperty("method", exchange.getRequestMethod());
            data.addProperty("uri", exchange.getRequestURI().toString());
            data.addProperty("path", exchange.getRequestURI().getPath());
            data.addProperty("query", query);
            data.addProperty("host", exchange.getRequestHeaders().getFirst("Host"));
            data.addProperty("type", exchange.getRequestHeaders().getFirst("Content-Type"));
            data.addProperty("body", body.toString("UTF-8"));
            int code = 200;
            String reply;
            if (query.contains("action=fail")) {
                code = 500;
                reply = "error";
            } else if (query.contains("action=bad")) {
                reply = "<html>not json</html>";
            } else {
                JsonObject bean = new JsonObject();
                bean.addProperty("state", !query.contains("action=false"));
                bean.addProperty("message", query.contains("action=false") ? "no such thing" : "");
                bean.add("data", data);
                reply = bean.toString();
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        GlobalConfig.setBaseUrl(host);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        GlobalConfig.setBaseUrl(GlobalConfig.DEFAULT_BASE_URL);
    }

    /** What reached the subscriber, and whether it arrived on the main thread. */
    static class Result<T> {
        T value;
        ApiException error;
        boolean onMain = true;
        boolean done;
    }

    private static <T> Result<T> await(Observable<T> observable) throws InterruptedException {
        final Result<T> result = new Result<>();
        observable.subscribe(new AbSubscriber<T>() {
            @Override
            public void OnSuccess(T t) {
                result.value = t;
                result.onMain &= Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void OnFail(ApiException e) {
                result.error = e;
                result.onMain &= Looper.myLooper() == Looper.getMainLooper();
                result.done = true;
            }

            @Override
            public void OnCompleted() {
                result.done = true;
            }
        });
        for (int i = 0; i < 500 && !result.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", result.done);
        assertTrue("delivered off the main thread", result.onMain);
        return result;
    }

    private static JsonObject echo(ResponseBean bean) {
        return GsonUtils.getInstance().toJsonTree(bean.data).getAsJsonObject();
    }

    private static Map<String, String> params(String action) {
        Map<String, String> map = new HashMap<>();
        map.put("app", "mobile");
        map.put("controller", "test");
        map.put("action", action);
        map.put("content", "a b&c");
        return map;
    }

    @Test
    public void getSendsEveryParameterInTheQueryOfTheApi() throws Exception {
        Result<ResponseBean> r = await(new AppModel().generalReq(params("ok")));
        assertNull(r.error);
        assertTrue(r.value.state);
        JsonObject echo = echo(r.value);
        assertEquals("GET", echo.get("method").getAsString());
        assertEquals("/mobile/index.php", echo.get("path").getAsString());
        String query = echo.get("query").getAsString();
        assertTrue(query, query.contains("app=mobile") && query.contains("controller=test")
                && URLDecoder.decode(query, "UTF-8").contains("content=a b&c"));
    }

    @Test
    public void postKeepsTheGivenQueryAndSendsTheParametersAsAForm() throws Exception {
        Result<ResponseBean> r = await(new AppModel().generalPostReq("?app=mobile&controller=test&action=ok", params("ok")));
        JsonObject echo = echo(r.value);
        assertEquals("POST", echo.get("method").getAsString());
        assertEquals("app=mobile&controller=test&action=ok", echo.get("query").getAsString());
        assertTrue(echo.get("type").getAsString().startsWith("application/x-www-form-urlencoded"));
        String body = echo.get("body").getAsString();
        assertTrue(body, body.contains("content=a") && URLDecoder.decode(body, "UTF-8").contains("content=a b&c"));

        // an absolute URL that already has a query gets the parameters appended to it
        Map<String, String> extra = new HashMap<>();
        extra.put("contentid", "7");
        echo = echo(await(new AppModel().customUrlGet(host + "/shareimg/get.php?action=ok&x=1", extra)).value);
        assertEquals("action=ok&x=1&contentid=7", echo.get("query").getAsString());
    }

    @Test
    public void stateFalseIsAnAnswerButHttpFailureAndBadBodiesFail() throws Exception {
        Result<ResponseBean> r = await(new AppModel().generalReq(params("false")));
        assertNull(r.error);
        assertFalse(r.value.state);
        assertEquals("no such thing", r.value.message);

        Result<ResponseBeanState> s = await(new AppModel().generalPostStateReq("?app=mobile&controller=test&action=false", params("false")));
        assertEquals("false", s.value.state);

        r = await(new AppModel().generalReq(params("fail")));
        assertNull(r.value);
        assertNotNull(r.error);
        assertNotNull(r.error.getMsg());

        r = await(new AppModel().generalPostReq("?app=mobile&controller=test&action=bad", params("bad")));
        assertNull(r.value);
        assertNotNull(r.error);
    }

    @Test
    public void uploadSendsTheFileAsMultipart() throws Exception {
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), "PNGDATA".getBytes(StandardCharsets.UTF_8));
        Result<ResponseBean> r = await(new AppModel().uploadPic("?app=mobile&controller=upload&action=upload", file.getPath()));
        JsonObject echo = echo(r.value);
        assertEquals("app=mobile&controller=upload&action=upload", echo.get("query").getAsString());
        assertTrue(echo.get("type").getAsString().startsWith("multipart/form-data"));
        String body = echo.get("body").getAsString();
        assertTrue(body, body.contains("name=\"" + AppModel.UPLOAD_FIELD + "\"; filename=\"" + file.getName() + "\"")
                && body.contains("PNGDATA"));
    }

    @Test
    public void otherHostsGoThroughTheJvmProxy() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            Result<ResponseBean> r = await(new AppModel().getYaoYiYaoInfo(new HashMap<>()));
            JsonObject echo = echo(r.value);
            assertEquals("lottery.example", echo.get("host").getAsString());
            assertEquals(AppModel.YAOYIYAO_URL, echo.get("uri").getAsString());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
