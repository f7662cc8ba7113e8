/*
 * Runs AppModel's request methods against a StandInServer started once for the class, with the
 * app's base URL pointed at it and reset to GlobalConfig.DEFAULT_BASE_URL afterwards. Each request
 * goes through await, which subscribes an AbSubscriber and pumps the main looper until OnFail or
 * OnCompleted marks the result done. await fails if any success or failure callback ran off the
 * main thread. route sets the routing parameters on GlobalConfig's global map, and data turns a
 * ResponseBean's payload back into a JSON tree so tests can read fields whatever Java type the
 * payload has.
 */
package com.drabetro.zswz.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.bean.ResponseBeanState;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import standin.StandInServer;

/**
 * AppModel against the stand-in server: how requests are sent and how every kind of reply
 * reaches AbSubscriber, on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AppModelTest {
    /**
     * Shared by every test; startServer starts it before the first test and stopServer stops it
     * after the last.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        GlobalConfig.setBaseUrl(server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        GlobalConfig.setBaseUrl(GlobalConfig.DEFAULT_BASE_URL);
    }

    /** What reached the subscriber, and whether it arrived on the main thread. */
    static class Result<T> {
        /**
         * OnSuccess sets value and OnFail sets error; only OnFail and OnCompleted set done, so a
         * success alone does not end the wait.
         */
        T value;
        ApiException error;
        /**
         * Starts true and is and-ed with each callback's check, so a single callback off the main
         * thread turns it false.
         */
        boolean onMain = true;
        boolean done;
    }

    static <T> Result<T> await(Observable<T> observable) throws InterruptedException {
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
        // Up to 500 rounds of 10 ms, about 5 s: the sleep lets work on other threads proceed, and
        // idle runs what was posted to the main looper.
        for (int i = 0; i < 500 && !result.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", result.done);
        assertTrue("delivered off the main thread", result.onMain);
        return result;
    }

    private static JsonElement data(ResponseBean bean) {
        // Gson rebuilds the payload as a tree, whatever type bean.data holds after parsing.
        return GsonUtils.getInstance().toJsonTree(bean.data);
    }

    private static Map<String, String> route(String controller, String action) {
        // Starts from GlobalConfig.getGlobalMap() and sets app, controller and action, the same
        // routing keys that StandIn.post puts in its query.
        Map<String, String> map = GlobalConfig.getGlobalMap();
        map.put("app", "mobile");
        map.put("controller", controller);
        map.put("action", action);
        return map;
    }

    @Test
    public void getAndPostReachTheApi() throws Exception {
        Map<String, String> params = route("content", "index");
        params.put("catid", "0");
        params.put("page", "1");
        // Asks for a content list with catid 0 and page 1; a true state and a non-empty array are
        // expected.
        Result<ResponseBean> r = await(new AppModel().generalReq(params));
        assertTrue(r.value.state);
        assertTrue(data(r.value).getAsJsonArray().size() > 0);

        // the routing query of the URL stays, the rest goes as the form body
        params = route("member", "wrong");
        params.put("username", "zhangsan");
        params.put("password", "123456");
        // The map says action wrong while the URL says login; a successful login for userid 1
        // shows the request followed the URL's routing.
        r = await(new AppModel().generalPostReq("?app=mobile&controller=member&action=login", params));
        assertTrue(r.value.message, r.value.state);
        assertEquals("1", data(r.value).getAsJsonObject().get("userid").getAsString());
    }

    @Test
    public void stateFalseIsAnAnswerButHttpFailureAndBadBodiesFail() throws Exception {
        // An unknown controller still yields a parsed reply: OnSuccess gets state false with a
        // message, and OnFail is not called.
        Result<ResponseBean> r = await(new AppModel().generalReq(route("nosuch", "thing")));
        assertNull(r.error);
        assertFalse(r.value.state);
        assertNotNull(r.value.message);

        Map<String, String> bind = route("invite", "bindcode");
        bind.put("userid", "1");
        bind.put("code", "NOSUCHCODE");
        // generalPostStateReq parses into ResponseBeanState, whose state is a string; an unknown
        // invite code gives "2".
        Result<ResponseBeanState> s = await(new AppModel().generalPostStateReq("?app=mobile&controller=invite&action=bindcode", bind));
        assertEquals("2", s.value.state);

        // customUrlGet takes an absolute URL; a missing page reaches OnFail with error code 404
        // and leaves value unset.
        r = await(new AppModel().customUrlGet(server.baseUrl() + "/no/such/page", new HashMap<>()));
        assertNull(r.value);
        assertEquals(404, r.error.getCode());

        // An image answers with a body that is not JSON, so parsing fails and the error code is
        // AbSubscriber.CODE_PARSE.
        r = await(new AppModel().customUrlGet(server.baseUrl() + "/images/a.png", new HashMap<>()));
        assertNull(r.value);
        assertEquals(AbSubscriber.CODE_PARSE, r.error.getCode());
    }

    @Test
    public void uploadSendsTheFile() throws Exception {
        // Eight bytes are written, so the server's reply to the upload must give size 8 and the
        // temp file's own name.
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
        Result<ResponseBean> r = await(new AppModel().uploadPic("?app=mobile&controller=upload&action=upload", file.getPath()));
        JsonObject uploaded = data(r.value).getAsJsonObject();
        assertEquals(file.getName(), uploaded.get("name").getAsString());
        assertEquals(8, uploaded.get("size").getAsInt());
    }

    @Test
    public void otherHostsGoThroughTheJvmProxy() throws Exception {
        // getYaoYiYaoInfo calls another host, so the JVM's http proxy properties point at the
        // local server's port for this test only; the finally block clears them so later tests
        // connect directly.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Result<ResponseBean> r = await(new AppModel().getYaoYiYaoInfo(new HashMap<>()));
            assertTrue(r.value.state);
            assertTrue(data(r.value).getAsJsonObject().has("title"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
