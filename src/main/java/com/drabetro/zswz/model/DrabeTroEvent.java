package com.drabetro.zswz.model;

import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.entity.NewsContentEntity;

import java.util.List;

/**
 * The EventBus events that wire screens together. Each is posted with
 * EventBus.getDefault().post(...) and received in @Subscribe methods.
 */
public class DrabeTroEvent {

    /**
     * A list item was clicked; HomeActivity opens it. mData is the list it came from (may be
     * null).
     */
    public static class NewsContentEvent {
        public List<NewItemEntity> mData;
        public NewsContentEntity item;

        public NewsContentEvent(List<NewItemEntity> mData, NewsContentEntity item) {
            this.mData = mData;
            this.item = item;
        }
    }

    /**
     * A list video asks for landscape playback from currentPosition.
     */
    public static class VideoPlayerEvent {
        public boolean isFullScreen;
        public int currentPosition;
        public NewsContentEntity entity;

        public VideoPlayerEvent(boolean isFullScreen, int currentPosition, NewsContentEntity entity) {
            this.isFullScreen = isFullScreen;
            this.currentPosition = currentPosition;
            this.entity = entity;
        }
    }

    /**
     * Landscape playback ended; type names the screen that started it.
     */
    public static class PlayerFinishEvent {
        public String type;
        public int currentPosition;

        public PlayerFinishEvent(String type, int currentPosition) {
            this.type = type;
            this.currentPosition = currentPosition;
        }
    }

    /**
     * Select the channel tab catid (name given when the tab may have to be added).
     */
    public static class TagEvent {
        public int catid;
        public String name;

        public TagEvent(int catid) {
            this.catid = catid;
        }

        public TagEvent(int catid, String name) {
            this.catid = catid;
            this.name = name;
        }
    }

    public static class MenuUpdateEvent {
    }

    public static class HomeTopHeightEvent {
        public int bgHeight;

        public HomeTopHeightEvent(int bgHeight) {
            this.bgHeight = bgHeight;
        }
    }

    /**
     * isViewpage tells MainFragment whether to block swiping between its pages.
     */
    public static class ViewPageEvent {
        public static final String HOT = "hot";
        public String type;
        public boolean isViewpage;

        public ViewPageEvent(String type) {
            this.type = type;
        }
    }

    /**
     * Posted by the login and register screens after a login (they all post type 2).
     */
    public static class LoginEvent {
        public int type;

        public LoginEvent(int type) {
            this.type = type;
        }
    }

    public static class PermissionEvent {
    }

    public static class InvitationCodeEvent {
    }

    /**
     * Calls from web pages through the JS bridge (WebViewJS).
     */
    public static class WebViewJSEvent {
        public static final String CONTENT_HTML = "content_html";
        public static final String XUN_FEI = "xun_fei";
        public static final String SHOW_SHAR = "show_share";
        public static final String APP_SHARE = "app_share";
        public static final String RESUZE = "resize";

        public String type;
        public int code;
        public String content;

        public WebViewJSEvent(String type, int code) {
            this.type = type;
            this.code = code;
        }

        public WebViewJSEvent(String type, String content) {
            this.type = type;
            this.content = content;
        }
    }
}
