/*
 * Exercises the app's own widgets inside a plain Robolectric activity: the bottom list dialog, the
 * bottom bar tied to a pager, channel drag ordering, the single-button confirm dialog and the
 * emoji text. Lists get a measure and layout pass first so their view holders exist and rows can
 * be read and clicked.
 */
package com.drabetro.zswz.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.BasePagerAdapter;
import com.drabetro.zswz.adapter.MoreSelectDataAdapter;
import com.drabetro.zswz.entity.NewsTagEntity;
import com.drabetro.zswz.utils.CommonDialogUtils;
import com.drabetro.zswz.widget.bottombar.BottomBarItem;
import com.drabetro.zswz.widget.bottombar.BottomBarLayout;
import com.drabetro.zswz.widget.emoji.SmileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void layout(View view) {
        // The width is fixed at 1080 and the height is capped at 1920; without this pass the
        // RecyclerView has no view holders and findViewHolderForAdapterPosition returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The bottom list dialog (ListItemAdapter on BaseQuickAdapter): rows from the data, a tap hands back its text. */
    @Test
    public void listDialogShowsTheItemsAndReturnsTheTappedOne() {
        // A one-slot array lets the lambda hand back the chosen text.
        String[] chosen = new String[1];
        Dialog dialog = CommonDialogUtils.showListDialog(activity, new String[]{"拍照", "从相册选择"}, str -> chosen[0] = str);
        RecyclerView list = dialog.findViewById(R.id.rv_data);
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("从相册选择", ((TextView) second.findViewById(R.id.tv_content)).getText().toString());

        second.performClick();
        assertEquals("从相册选择", chosen[0]);
        // The tap also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    /** Home tabs: a tap on an item turns the pager, turning the pager selects the item. */
    @Test
    public void bottomBarAndPagerFollowEachOther() {
        NoSwipeViewPager pager = new NoSwipeViewPager(activity);
        pager.setAdapter(new BasePagerAdapter(Arrays.asList(new View(activity), new View(activity), new View(activity))));
        BottomBarLayout bar = new BottomBarLayout(activity);
        for (String title : new String[]{"首页", "就直播", "我的"}) {
            BottomBarItem.Builder builder = new BottomBarItem.Builder(activity);
            builder.title(title);
            builder.titleNormalColor(0xFF999999);
            builder.titleSelectedColor(0xFFFF0000);
            bar.addItem(new BottomBarItem(activity).create(builder));
        }
        // Linking the pager lets pager page changes reach the bar as well as taps.
        bar.setViewPager(pager);
        int[] moves = new int[2];
        bar.setOnItemSelectedListener((item, previous, current) -> {
            moves[0] = previous;
            moves[1] = current;
        });

        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // The listener gets the previous and current index, here 0 then 2.
        assertArrayEquals(new int[]{0, 2}, moves);
        assertEquals(0xFFFF0000, ((TextView) bar.getChildAt(2).findViewById(R.id.tv_text)).getCurrentTextColor());

        pager.setCurrentItem(1);
        // Turning the pager to page 1 reports 2 then 1, and item 2 goes back to its normal colour.
        assertArrayEquals(new int[]{2, 1}, moves);
        assertEquals(0xFF999999, ((TextView) bar.getChildAt(2).findViewById(R.id.tv_text)).getCurrentTextColor());
    }

    /** Channel order: dragging reorders the adapter's data; the first channel stays put. */
    @Test
    public void channelDragReordersButKeepsTheFirstChannel() {
        List<NewsTagEntity.NewsBean> channels = new ArrayList<>();
        for (String name : new String[]{"推荐", "本地", "视频"}) {
            NewsTagEntity.NewsBean bean = new NewsTagEntity.NewsBean();
            bean.catname = name;
            channels.add(bean);
        }
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        MoreSelectDataAdapter adapter = new MoreSelectDataAdapter(channels);
        grid.setAdapter(adapter);
        layout(grid);
        ZItemTouchHelperCallBack callBack = new ZItemTouchHelperCallBack();
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder third = grid.findViewHolderForAdapterPosition(2);

        // Zero movement flags mean the first channel cannot be dragged at all.
        assertEquals(0, callBack.getMovementFlags(grid, first));
        // Dropping onto the first position is refused, so nothing moves.
        assertFalse(callBack.onMove(grid, third, first));
        // Moving the third channel onto position 1 swaps the two, leaving 推荐, 视频, 本地.
        callBack.onMove(grid, third, grid.findViewHolderForAdapterPosition(1));
        assertEquals("视频", adapter.getData().get(1).catname);
        assertEquals("本地", adapter.getData().get(2).catname);
        assertEquals("推荐", adapter.getData().get(0).catname);
    }

    /** Confirm dialogs: a single-button dialog shows only the negative button, whose listener gets the tap. */
    @Test
    public void singleButtonDialogHandsTheTapToItsListener() {
        int[] which = {0};
        CustomDialog dialog = new CustomDialog.Builder(activity).setTitle("提示").setMessage("已保存")
                .setNegativeButton("确定", (d, w) -> which[0] = w).setSingleButton(true).create();
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.positiveTextView).getVisibility());
        dialog.findViewById(R.id.negativeTextView).performClick();
        // The listener receives BUTTON_NEGATIVE as its which argument.
        assertEquals(DialogInterface.BUTTON_NEGATIVE, which[0]);
    }

    /** Comment emoji: a panel cell names a SmileUtils field (read by reflection as the screens do) whose code shows as an image. */
    @Test
    public void emojiCellsGiveCodesThatShowAsImages() throws Exception {
        List<String> cells = SmileUtils.getExpressionRes(27);
        // Asking for 27 expressions gives 28 cells, with delete_expression added last.
        assertEquals(28, cells.size());
        assertEquals("delete_expression", cells.get(27));
        // Each cell is the name of a public static String field in SmileUtils, read here by
        // reflection.
        String code = (String) SmileUtils.class.getField(cells.get(0)).get(null);
        assertTrue(SmileUtils.containsKey(code));
        Spannable text = SmileUtils.getSmiledText(activity, "好" + code + "[不是表情]");
        // Only the emoji code becomes an ImageSpan; bracketed text that is not a known code stays
        // plain.
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
    }
}
