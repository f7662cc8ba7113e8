/*
 * Builds News items from JSON and checks which row view class NewsItemUtils.getNewsItemView
 * returns for each mix of style, model id, picture style, title lines, description flag and
 * description lines. It also checks that a NewsItemView shows its description block when
 * description lines are set and the description size is zero.
 */
package com.drabetro.tool;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.drabetro.cmsview.second.NewsItemMultiImageViewTwoFour;
import com.drabetro.cmsview.second.NewsItemStyleEight;
import com.drabetro.cmsview.second.NewsItemStyleFive;
import com.drabetro.cmsview.second.NewsItemStyleFour;
import com.drabetro.cmsview.second.NewsItemStyleOne;
import com.drabetro.cmsview.second.NewsItemStyleSeven;
import com.drabetro.cmsview.second.NewsItemStyleSix;
import com.drabetro.cmsview.second.NewsItemStyleThree;
import com.drabetro.cmsview.second.NewsItemStyleTwo;
import com.drabetro.cmsview.second.NewsItemView;
import com.drabetro.model.News;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The older news rows' layout, chosen by the item's style, its title and description lines, picture style and type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class NewsItemUtilsTest {

    private static Class<?> row(Activity activity, String style, int modelid, String picstyle, int titleLines, int descriptionOpen,
                                int descriptionLines) throws Exception {
        // Every image field is empty and both sizes are zero, so only the parameters differ
        // between cases.
        JSONObject json = new JSONObject().put("contentid", 1).put("modelid", modelid).put("title", "标题").put("description", "摘要")
                .put("thumb", "").put("multithumb", new JSONArray().put("")).put("thumbpic", "").put("comments", 0).put("sorttime", "1714528800").put("style", style).put("picstyle", picstyle)
                .put("title_number", titleLines).put("description_open", descriptionOpen).put("description_number", descriptionLines)
                .put("title_size", 0).put("description_size", 0);
        // Only the class of the built view is returned, because the tests compare layout choice
        // and nothing else.
        return NewsItemUtils.getNewsItemView(activity, new News(json), null, true, true).getClass();
    }

    @Test
    public void listRowsByTitleAndDescriptionLinesOthersWithPictures() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain list item with one title line and two description lines gives style one.
        assertEquals(NewsItemStyleOne.class, row(a, "list", 1, "", 1, 1, 2));
        // Zero title lines with one description line gives style eight.
        assertEquals(NewsItemStyleEight.class, row(a, "list", 1, "", 0, 1, 1));
        // With description_open 0, style two is chosen even though two description lines are set.
        assertEquals(NewsItemStyleTwo.class, row(a, "list", 1, "", 1, 0, 2));
        assertEquals(NewsItemStyleThree.class, row(a, "list", 1, "", 2, 1, 5));
        assertEquals(NewsItemStyleSeven.class, row(a, "list", 1, "", 2, 1, 1));
        // Zero description lines also gives style two, as a closed description does.
        assertEquals(NewsItemStyleTwo.class, row(a, "list", 1, "", 2, 1, 0));
        assertEquals(NewsItemStyleSix.class, row(a, "list", 1, "", 4, 1, 2));
        assertEquals(NewsItemStyleFive.class, row(a, "list", 1, "", 3, 1, 1));
        assertEquals(NewsItemStyleFour.class, row(a, "list", 1, "", 3, 0, 1));
        // Picture style "big", model id 4, or a style other than "list" each give the multi-image
        // row, even with line counts that select style one otherwise.
        assertEquals(NewsItemMultiImageViewTwoFour.class, row(a, "list", 1, "big", 1, 1, 2));
        assertEquals(NewsItemMultiImageViewTwoFour.class, row(a, "list", 4, "", 1, 1, 2));
        assertEquals(NewsItemMultiImageViewTwoFour.class, row(a, "", 1, "", 1, 1, 2));
    }

    @Test
    public void descriptionWithLinesAndNoSizeIsShown() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        NewsItemView item = new NewsItemView(a);
        item.setData(new News(new JSONObject().put("contentid", 1).put("modelid", 1).put("title", "标题").put("description", "摘要")
                .put("thumb", "").put("comments", 0).put("sorttime", "1714528800").put("title_number", 1).put("description_open", 1)
                .put("description_number", 2).put("title_size", 0).put("description_size", 0)), true, false, true, false, false);
        // A description set to two lines with size 0 still shows its middle content block.
        assertEquals(View.VISIBLE, item.findViewById(com.drabetro.zswz.R.id.item_news_middle_content).getVisibility());
    }
}
