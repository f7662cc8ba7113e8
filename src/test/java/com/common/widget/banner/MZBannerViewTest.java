/*
 * Runs the banner's automatic page turning on Robolectric's main looper. A looping banner should
 * advance one page every 3000 ms and come round after its last page. A banner that does not loop
 * should stay on item 0, even when looping is switched off after start() and new pages are set.
 */
package com.common.widget.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.common.widget.R;
import com.common.widget.banner.holder.MZViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MZBannerViewTest {

    /**
     * Renders each item as a plain TextView. createView must run before onBind, because onBind
     * writes into the view that createView made.
     */
    static class TextHolder implements MZViewHolder<String> {
        private TextView mText;

        @Override
        public View createView(Context context) {
            mText = new TextView(context);
            return mText;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            mText.setText(data);
        }
    }

    @Test
    public void loopingBannerTurnsItsPagesAndComesRound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MZBannerView<String> banner = new MZBannerView<>(activity);
        activity.setContentView(banner);
        banner.setCanLoop(true);
        banner.setPages(Arrays.asList("a", "b", "c"), TextHolder::new);
        banner.start();
        ViewPager pager = banner.findViewById(R.id.mzbanner_vp);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Each 3000 ms step lets exactly one turn happen. Taking the item modulo 3 maps the
            // pager's item number to one of the three pages.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            shown.append(pager.getCurrentItem() % 3);
        }
        // Starting on page 0, four turns give pages 1, 2, 0 and 1, so the third turn has wrapped
        // past "c" back to "a".
        assertEquals("1201", shown.toString());
    }

    @Test
    public void bannerThatDoesNotLoopStaysPut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MZBannerView<String> banner = new MZBannerView<>(activity);
        activity.setContentView(banner);
        banner.setCanLoop(false);
        banner.setPages(Arrays.asList("a", "b"), TextHolder::new);
        banner.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, ((ViewPager) banner.findViewById(R.id.mzbanner_vp)).getCurrentItem());
    }

    @Test
    public void turningBannerGivenPagesThatDoNotLoopStaysPut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MZBannerView<String> banner = new MZBannerView<>(activity);
        activity.setContentView(banner);
        banner.setPages(Arrays.asList("a", "b", "c"), TextHolder::new);
        banner.start();
        // Looping is switched off on a banner that is already turning, and only then are the two
        // new pages set. Ten seconds later the pager must still show item 0.
        banner.setCanLoop(false);
        banner.setPages(Arrays.asList("d", "e"), TextHolder::new);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, ((ViewPager) banner.findViewById(R.id.mzbanner_vp)).getCurrentItem());
    }
}
