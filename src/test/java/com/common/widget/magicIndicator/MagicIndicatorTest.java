/*
 * Binds a three-page ViewPager to a MagicIndicator that holds a CommonNavigator, and records each
 * title's callbacks as text. The recorded events then show their order in three cases: when the
 * page is set in code, when a title is clicked, and when the pager is dragged by half a page. The
 * events list is cleared before each step, so each assertion sees only the events of that step.
 */
package com.common.widget.magicIndicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.common.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.common.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MagicIndicatorTest {

    /** Wired like the app's tab screens: a title click sets the page, ViewPagerHelper does the rest. */
    @Test
    public void titlesFollowThePagerAndSelectIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A bare adapter of three empty views. instantiateItem adds the view and returns it, so
        // isViewFromObject can compare the two by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        List<String> events = new ArrayList<>();
        List<View> titles = new ArrayList<>();
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView title = new CommonPagerTitleView(context);
                // The content layout is only filler, because the checks read the callbacks and
                // never the view.
                title.setContentView(android.R.layout.simple_list_item_1);
                title.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        events.add("selected " + index);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        events.add("deselected " + index);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // The percentage is multiplied by ten and rounded, so a drag halfway
                        // between two pages is recorded as 5.
                        events.add("leave " + index + " " + Math.round(leavePercent * 10));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        events.add("enter " + index + " " + Math.round(enterPercent * 10));
                    }
                });
                // A title click sets the page without smooth scrolling, so the events arrive
                // before the next assertion runs.
                title.setOnClickListener(v -> pager.setCurrentItem(index, false));
                // Titles are collected as the navigator asks for them, so the test can click title
                // 1 later.
                titles.add(title);
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LinePagerIndicator(context);
            }
        });
        MagicIndicator indicator = new MagicIndicator(activity);
        indicator.setNavigator(navigator);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(root);
        // bind feeds the pager's scroll and selection changes to the indicator. Idling the looper
        // lets layout and the first selection run, and that selection reports title 0.
        ViewPagerHelper.bind(indicator, pager);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains("selected 0"));

        events.clear();
        pager.setCurrentItem(2, false);
        // Jumping from page 0 to page 2 reports the old title as deselected first and the new one
        // as selected second.
        assertEquals(List.of("deselected 0", "selected 2"), events);

        events.clear();
        titles.get(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        // A click gives the opposite order: the new title is selected before the old one is
        // deselected.
        assertEquals(List.of("selected 1", "deselected 2"), events);

        events.clear();
        pager.beginFakeDrag();
        // Dragging left by half the pager's width moves halfway towards page 2. Title 1 is
        // therefore left by 50% and title 2 is entered by 50%.
        pager.fakeDragBy(-pager.getWidth() / 2f);
        assertEquals(List.of("leave 1 5", "enter 2 5"), events);
    }
}
