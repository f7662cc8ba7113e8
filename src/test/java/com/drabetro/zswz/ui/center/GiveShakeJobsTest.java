/*
 * Tests the shake lottery screen GiveShakeActivity. It opens with a rules page and no
 * accelerometer listener; closing the rules registers the listener. A strong sensor event then has
 * the server draw a prize, shown in result_view and copied to the clipboard on click. The
 * accelerometer is added to Robolectric's SensorManager shadow before the activity is built.
 */
package com.drabetro.zswz.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.model.GlobalConfig;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Shake for a prize (GiveShakeActivity, the accelerometer of the host, the lottery host on the stand-in). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class GiveShakeJobsTest {
    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    @Test
    public void shakingAfterTheRulesDrawsAPrize() throws Exception {
        StandIn.loginNew("shake-64");
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Added before building the screen so an accelerometer exists when the screen asks the
        // sensor service.
        shadowOf(sensors).addSensor(accelerometer);
        GiveShakeActivity screen = Robolectric.buildActivity(GiveShakeActivity.class).setup().get();
        TextView title = screen.findViewById(R.id.dialog_title_text);
        // The title is filled in once the rules request returns.
        StandIn.waitUntil(() -> "摇一摇抽奖".equals(title.getText().toString()));
        // By then the last dialog shown has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(GlobalConfig.getBaseUrl() + "/page/shake-rules.html", ((WebView) screen.findViewById(R.id.dialog_webview)).getUrl());
        // While the rules show, shakes are not listened to.
        assertFalse(shadowOf(sensors).hasListener(screen));

        screen.findViewById(R.id.dialog_close_btn).performClick();
        assertTrue(shadowOf(sensors).hasListener(screen));
        // An x of 25 plus gravity on z gives a vector of about 26.8, which the test expects to
        // count as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{25f, 0f, 9.8f}).build());
        StandIn.waitUntil(() -> screen.findViewById(R.id.result_view).getVisibility() == View.VISIBLE);
        // The progress view hides once the draw result is in.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.progress_view).getVisibility());
        String prize = ((TextView) screen.findViewById(R.id.result_text)).getText().toString();
        // The server's draw is random among these three; the message shows the actual prize if it
        // is none of them.
        assertTrue(prize, Arrays.asList("恭喜获得电影票一张", "恭喜获得十元话费", "谢谢参与").contains(prize));

        // Clicking the result copies its text and confirms with a toast.
        screen.findViewById(R.id.result_text).performClick();
        assertEquals("已复制:" + prize, ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(prize, clipboard.getText().toString());
    }

    @Test
    public void theTitleBackClosesTheScreen() throws Exception {
        StandIn.loginNew("shake-back");
        GiveShakeActivity screen = Robolectric.buildActivity(GiveShakeActivity.class).setup().get();
        screen.findViewById(R.id.ll_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
