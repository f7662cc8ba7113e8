package com.drabetro.zswz.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.ui.common.NewsContentWebViewActivity;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.drabetro.zswz.ui.news.ActionDetailActivity;
import com.drabetro.zswz.ui.news.ArticleDetailActivity;
import com.drabetro.zswz.ui.news.ArticleLinkToDetailActivity;
import com.drabetro.zswz.ui.news.GroupPicsDetailActivity;
import com.drabetro.zswz.ui.news.LandscapePlaybackVideoActivity;
import com.drabetro.zswz.ui.news.NewVideosDetailActivity;
import com.drabetro.zswz.ui.news.SurveyDetailActivity;
import com.drabetro.zswz.ui.news.VoteDetailActivity;

/**
 * Opens screens: the detail screen of a content type, login, the full-screen player, other apps.
 */
public class ActivityTool {
    /**
     * Starts the intent (extras "contentid" and the like already set) on the detail screen of the
     * content type (modelid, as the server sends it); an unknown type opens nothing.
     */
    public static void jumpActivity(Context context, Intent intent, int modelid) {
        Class<?> target;
        switch (modelid) {
            case 1: // article
                target = ArticleDetailActivity.class;
                break;
            case 2: // gallery
                target = GroupPicsDetailActivity.class;
                break;
            case 3: // link
            case 9: // special (its link)
                target = NewsContentWebViewActivity.class;
                break;
            case 4: // video
                target = NewVideosDetailActivity.class;
                break;
            case 5: // live
                target = ArticleLinkToDetailActivity.class;
                break;
            case 6: // vote
                target = VoteDetailActivity.class;
                break;
            case 7: // survey
                target = SurveyDetailActivity.class;
                break;
            case 8: // event (activity with sign-up)
                target = ActionDetailActivity.class;
                break;
            default:
                return;
        }
        intent.setClass(context, target);
        context.startActivity(intent);
    }

    public static void jumpLoginActivity(Context context) {
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.putExtra("isRegistActivity", 0);
        context.startActivity(intent);
    }

    /**
     * Plays the video of the entity in landscape from the position (ms); type tells the caller
     * ("home" or "details") in the PlayerFinishEvent the player posts when it closes.
     */
    public static void goLandscapePlaybackVideo(Activity activity, String type, int currentPosition, NewsContentEntity entity) {
        Intent intent = new Intent(activity, LandscapePlaybackVideoActivity.class);
        intent.putExtra("title", entity.title);
        intent.putExtra("thumb", entity.thumb);
        intent.putExtra("videoUrl", entity.videourl);
        intent.putExtra("type", type);
        intent.putExtra("currentPosition", currentPosition);
        activity.startActivity(intent);
    }

    /**
     * Hands a link that is not http(s) (an app scheme) to the app that handles it, if any.
     */
    public static void launchThirdPartyApp(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The transition of the screen just started: type 0 fades it in.
     */
    public static void setActivityAnimation(Activity activity, int type) {
        if (type == 0) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
