package com.drabetro.zswz.ui.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.entity.InterfaceEntity;
import com.drabetro.zswz.entity.SplashDataEntity;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.service.UserInfoManager;
import com.lanlalix.common.uitls.GsonUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the detail-screen job tests share: the app as the splash leaves it, screens opened and closed, their web pages. */
public final class Screens {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Screens() {
    }

    /** The stand-in running, nobody signed in, and the configuration the splash screen keeps from the stand-in. */
    public static void start() throws Exception {
        StandIn.server();
        UserInfoManager.clearUser();
        InterfaceEntity config = new InterfaceEntity();
        config.setSplashDataEntity(GsonUtils.getInstance().fromJson(StandIn.post("index", "splash", "").get("data"), SplashDataEntity.class));
        InterfaceManagement.updateInterface(config);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Shows a screen's fragment in an activity of its own, as its tab or channel page holds it. */
    public static <F extends Fragment> F show(F fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(controller);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Opens the screen the app started last from this one. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** The screen the app started last (from any screen or fragment), as its intent. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Destroys what the test opened (they stop listening to the app's events). */
    public static void closeAll() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished
            }
        }
        opened.clear();
    }

    /** The platform web view (inside the app's X5 web view where it is one). */
    public static android.webkit.WebView web(Activity a, int id) {
        View v = a.findViewById(id);
        return (android.webkit.WebView) (v instanceof com.tencent.smtt.sdk.WebView ? ((com.tencent.smtt.sdk.WebView) v).getView() : v);
    }

    /** The HTML the screen put into its web view. */
    public static String page(Activity a, int id) {
        return shadowOf(web(a, id)).getLastLoadDataWithBaseURL().data;
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
    }

    /** The user pulls at the end of the list: the screen's load-more listener runs, if load-more is on. */
    public static boolean loadMore(Activity a, int id) throws Exception {
        SmartRefreshLayout list = a.findViewById(id);
        if (!(Boolean) field(list, "mEnableLoadMore")) return false;
        ((OnLoadMoreListener) field(list, "mLoadMoreListener")).onLoadMore(list);
        return true;
    }

    private static Object field(SmartRefreshLayout list, String name) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(list);
    }
}
