/*
 * Picks a news-item drawable from a NewsContentEntity. An isactivity value of "1" overrides
 * everything; otherwise modelid selects an image, link, video, survey, activity, vote, special or
 * live resource, and isTag chooses the tag variant over the icon variant.
 */
package com.drabetro.zswz.utils;

import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.NewsContentEntity;

public class DrawableUtils {

    public static int getNewsDrawableId(boolean isTag, NewsContentEntity item) {
        int modelId = item.modelid;
        int drawableId = 0;
        // Only the exact string "1" counts; null or any other value falls through to the modelid
        // switch.
        if (item.isactivity != null && item.isactivity.equals("1")) {
            drawableId = R.mipmap.news_activity_icon;
        } else {
            // Case 9 ignores isTag; an unlisted id such as 1 or 5 leaves drawableId at 0, which is
            // returned.
            switch (modelId) {
                case 2:
                    drawableId = isTag ? R.mipmap.news_image_tag : R.mipmap.news_image_icon;
                    break;
                case 3:
                    drawableId = isTag ? R.mipmap.news_link_tag : R.mipmap.news_link_icon;
                    break;
                case 4:
                    drawableId = isTag ? R.mipmap.news_video_tag : R.mipmap.news_video_icon;
                    break;
                case 9:
                    drawableId = R.mipmap.mark_icon_survey;
                    break;
                case 7:
                    drawableId = isTag ? R.mipmap.mark_icon_activity : R.mipmap.news_activity_icon;
                    break;
                case 8:
                    drawableId = isTag ? R.mipmap.news_vote_tag : R.mipmap.news_vote_icon;
                    break;
                case 10:
                    drawableId = isTag ? R.mipmap.news_special_tag : R.mipmap.news_special_icon;
                    break;
                case 11:
                    drawableId = isTag ? R.mipmap.news_live_tag : R.mipmap.news_live_icon;
                    break;
            }
        }
        return drawableId;
    }
}
