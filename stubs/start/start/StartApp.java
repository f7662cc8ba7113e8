/*
 * The start harness, not part of the app: it does the host's part of starting the app here (compiled as test code
 * from stubs/start, run only by `mvn -B test -Pstart`). It starts the stand-in backend, points the app's server
 * setting at it (and the JVM's http proxy, for the other hosts the code names), launches the launcher activity of the
 * manifest in Robolectric and goes where a new user goes: the agreement (agree), the guide, the home screen; then a
 * second start (splash countdown, home with the tabs from channel/). Each screen's visible texts are printed and its
 * picture saved as target/start/NN-name.png. Its graphics mode comes from the pom (robolectric.graphicsMode): native
 * graphics on Linux x86_64, legacy graphics elsewhere, where the pictures hold no drawing.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.model.GlobalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final File OUT = new File("target/start");
    private int shot;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            GlobalConfig.setBaseUrl(server.baseUrl());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            System.out.println("[start] stand-in backend at " + server.baseUrl());
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
                System.out.println("[start] legacy graphics (Robolectric's native graphics exist for Linux x86_64 only):"
                        + " the pictures in " + OUT + " hold no drawing");
            }
            Application app = RuntimeEnvironment.getApplication();

            System.out.println("[start] first start");
            Activity splash = launch(app);
            Dialog agreement = ShadowDialog.getLatestDialog();
            show("agreement", splash, agreement);
            click(agreement.getWindow().getDecorView(), app.getString(R.string.agree));
            Activity guide = next();
            show("guide", guide, null);
            guide.findViewById(R.id.go_btn).performClick();
            Activity home = next();
            settle(3000);
            show("home", home, null);
            home.finish();
            splash.finish();
            settle(200);

            System.out.println("[start] second start (tabs from channel/ are used from now on)");
            splash = launch(app);
            show("splash", splash, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            home = next();
            settle(3000);
            ViewGroup bar = home.findViewById(R.id.bottom_bar);
            show("home", home, null);
            for (int i = 1; i < bar.getChildCount(); i++) {
                bar.getChildAt(i).performClick();
                settle(2000);
                show("home-tab" + i, home, null);
            }
        } finally {
            server.stop();
        }
    }

    /** Launches the activity the manifest names as launcher, as the home screen does. */
    private Activity launch(Application app) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        settle(3000);
        return activity;
    }

    /** Starts the activity the app asked for last (waits up to 10 s for it). */
    private Activity next() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200; i++) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                Activity activity = start(intent);
                settle(1000);
                return activity;
            }
            settle(50);
        }
        throw new AssertionError("the app opened no further screen");
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets the main thread run what the io threads handed it, for the given real time. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen's visible texts and saves its picture, the dialog (if any) over it. */
    private void show(String name, Activity activity, Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        String file = String.format("%02d-%s.png", ++shot, name);
        System.out.println("[start] " + activity.getClass().getSimpleName() + (dialog != null ? " + dialog" : "")
                + " (" + file + "): " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        OUT.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(OUT, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the shown view whose text is the given one. */
    private static void click(View root, String text) throws InterruptedException {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on the screen");
        }
        view.performClick();
        settle(500);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
