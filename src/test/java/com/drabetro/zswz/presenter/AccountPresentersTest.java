package com.drabetro.zswz.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drabetro.zswz.entity.CommentsMeEntity;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.entity.WdtUserEntity;
import com.drabetro.zswz.entity.WdtUserLoginEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.center.ChangPhonePresenter;
import com.drabetro.zswz.presenter.center.CommentMePresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlalix.common.bean.ResponseBean;
import com.sun.net.httpserver.HttpServer;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The account presenters written for this app (password login, phone binding, my comments,
 * wallet) against a local server that answers by controller/action as the stand-in does.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPresentersTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mobile/index.php", exchange -> {
            Map<String, String> p = new HashMap<>();
            Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            parse(body.hasNext() ? body.next() : "", p);
            parse(exchange.getRequestURI().getRawQuery(), p);
            JsonObject reply = new JsonObject();
            JsonObject data = new JsonObject();
            reply.addProperty("state", true);
            reply.add("data", data);
            switch (p.get("controller") + "/" + p.get("action")) {
                case "member/login":
                    if ("123456".equals(p.get("password"))) {
                        data.addProperty("userid", "7");
                        data.addProperty("username", p.get("username"));
                    } else {
                        reply.addProperty("state", false);
                        reply.addProperty("message", "密码错误");
                    }
                    break;
                case "member/bindmobile":
                    reply.addProperty("mobile", p.get("mobile") + "/" + p.get("reg_mobile_code"));
                    break;
                case "comment/mycomment":
                    JsonArray list = new JsonArray();
                    JsonObject item = new JsonObject();
                    item.addProperty("comment", p.get("type") + "/" + p.get("page"));
                    list.add(item);
                    reply.add("data", list);
                    reply.addProperty("more", true);
                    break;
                case "member/wdtlogin":
                    data.addProperty("vid", "v" + p.get("mobile"));
                    break;
                case "member/wdtinfo":
                    data.addProperty("nickname", "of " + p.get("vid"));
                    break;
                default:
                    reply.addProperty("state", false);
            }
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        GlobalConfig.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Query keys win over form keys, as on the stand-in. */
    private static void parse(String pairs, Map<String, String> into) throws java.io.UnsupportedEncodingException {
        if (pairs == null || pairs.isEmpty()) return;
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        GlobalConfig.setBaseUrl(GlobalConfig.DEFAULT_BASE_URL);
    }

    /** Records what the presenters hand their view. */
    static class FakeView implements UserLoginPresenter.View, ChangPhonePresenter.View, CommentMePresenter.View, UserInfoPresenter.View {
        final List<Object> calls = new ArrayList<>();

        @Override
        public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
            return RxLifecycle.bindUntilEvent(BehaviorSubject.<ActivityEvent>create(), event);
        }

        @Override public void toast(String msg) { calls.add("toast " + msg); }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void setLoginEntity(LoginEntity loginEntity) { calls.add(loginEntity); }
        @Override public void setSendMessage() { calls.add("sent"); }
        @Override public void setBindSuccess(ResponseBean entity) { calls.add(entity); }
        @Override public void setCommentsMeList(List<CommentsMeEntity> list, boolean hasMore) { calls.add(list.get(0).comment + " more=" + hasMore); }
        @Override public void setRequestFail(int type) { calls.add("fail " + type); }
        @Override public void setRequestToComment(ResponseBean entity) { }
        @Override public void setSupportComment(ResponseBean entity) { }
        @Override public void setReportComment(ResponseBean entity) { }
        @Override public void setSuccessData(WdtUserEntity user, WdtUserLoginEntity login) { calls.add(login.getData().getVid() + " " + user.getData().getNickname()); }

        Object next() throws InterruptedException {
            for (int i = 0; i < 500 && calls.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("no callback", !calls.isEmpty());
            return calls.remove(0);
        }
    }

    @Test
    public void passwordLoginGivesTheUserOrTheServerMessage() throws Exception {
        FakeView view = new FakeView();
        new UserLoginPresenter(view).login("zhangsan", "123456");
        LoginEntity user = (LoginEntity) view.next();
        assertEquals("7", user.userid);
        assertEquals("zhangsan", user.username);

        new UserLoginPresenter(view).login("zhangsan", "wrong");
        assertEquals("toast 密码错误", view.next());
    }

    @Test
    public void bindingSendsCodeAndPhoneInTheScreensOrder() throws Exception {
        LoginEntity user = new LoginEntity();
        user.userid = "7";
        user.userauth = "auth7";
        UserInfoManager.updateUser(user);
        FakeView view = new FakeView();
        new ChangPhonePresenter(view).requestToBind("1234", "13800000000");
        assertEquals("13800000000/1234", ((ResponseBean) view.next()).mobile);
    }

    @Test
    public void myCommentsAskByTypeAndPage() throws Exception {
        FakeView view = new FakeView();
        new CommentMePresenter(view).requestCommentsMeList("COMMENT_ME", "7", 2, "");
        assertEquals("COMMENT_ME/2 more=true", view.next());
    }

    @Test
    public void walletReadsTheAccountOfTheVidItsLoginGave() throws Exception {
        FakeView view = new FakeView();
        new UserInfoPresenter(view).getWdtUserLogin("13800000000");
        assertEquals("v13800000000 of v13800000000", view.next());
    }
}
