package com.drabetro.zswz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.lanlalix.common.uitls.GsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Shared by the job tests: the stand-in backend for the whole run (the app's base URL and the JVM's http proxy
 * point at it, so the absolute URLs the code names on other hosts reach it too), waiting for answers, and a
 * signed-in user.
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(new URL(server.baseUrl()).getPort()));
            System.setProperty("zswz.httpsAsHttp", "true");
        }
        GlobalConfig.setBaseUrl(server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (io threads answer meanwhile); fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer in time", condition.getAsBoolean());
    }

    /**
     * The user's pull on a list inside a pull-to-refresh layout (its parent): at the list's end, up to load more;
     * at its top, down to refresh. Earlier animations run out first, the drag's after.
     */
    public static void pull(RecyclerView list, boolean up) {
        list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        int y = 100, step = up ? -10 : 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 0; i < 50; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y += step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Signs a seed user in through the stand-in's password login and keeps it as the app does. */
    public static LoginEntity login(String username) throws Exception {
        return keep(post("member", "login", "username=" + URLEncoder.encode(username, "UTF-8") + "&password=123456"));
    }

    /** Signs a new user in, one with no phone (the stand-in's third-party sign-in with this platform id). */
    public static LoginEntity loginNew(String platformId) throws Exception {
        return keep(post("member", "thirdparty", "username=" + URLEncoder.encode(platformId, "UTF-8")));
    }

    private static LoginEntity keep(JsonObject answer) {
        LoginEntity user = GsonUtils.getInstance().fromJson(answer.get("data"), LoginEntity.class);
        UserInfoManager.updateUser(user);
        return user;
    }

    /** One request to the stand-in, as a second client would send it (e.g. to read back what the app stored). */
    public static JsonObject post(String controller, String action, String form) throws Exception {
        URL url = new URL(server().baseUrl() + "/mobile/index.php?app=mobile&controller=" + controller + "&action=" + action);
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        }
    }

    /** The row at a position of a list, scrolled to and laid out tall enough to show it (a small screen may not show it). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
