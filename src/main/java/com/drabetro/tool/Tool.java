package com.drabetro.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabetro.model.User;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.utils.Md5Utils;


/**
 * The older classes' helper box: only the members that the older classes in the build call.
 */
public class Tool {

    /** MD5 of the text, as hex. */
    public static String md5(String text) {
        return Md5Utils.md5(text);
    }

    /**
     * Loads the picture at url into the view with the given scale type; cache keeps it on disk; a non-zero
     * placeholder shows while it loads and a non-zero error when it fails.
     */
    public static void glideLoadImage(Context context, String url, ImageView imageView, boolean cache,
                                      ImageView.ScaleType scaleType, int placeholder, int error) {
        imageView.setScaleType(scaleType);
        RequestBuilder<Drawable> request = Glide.with(context).load(url)
                .diskCacheStrategy(cache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        request.into(imageView);
    }

    /** The signed-in user; user id 0 when nobody is signed in. */
    public static User fetchUserInfo(Context context) {
        if (!UserInfoManager.isLogin()) {
            return new User(0, "", "", "");
        }
        LoginEntity user = UserInfoManager.getUser();
        return new User(Integer.parseInt(user.userid), user.username, user.userphone, user.avatar);
    }

    /** Sends an empty message with this what to the handler. */
    public static void SendMessage(Handler handler, int what) {
        handler.sendEmptyMessage(what);
    }

    /** The app's Universal-Image-Loader, set up on first use. */
    public static ImageLoader getImageLoader() {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(com.drabetro.android.DrabeTro.getContext()));
        }
        return loader;
    }

    /** Shows the picture imageId while loading, for an empty address and on failure; keeps pictures in memory and on disk. */
    public static DisplayImageOptions getOptions(int imageId) {
        return new DisplayImageOptions.Builder().showImageOnLoading(imageId).showImageForEmptyUri(imageId)
                .showImageOnFail(imageId).cacheInMemory(true).cacheOnDisk(true).build();
    }

    public static void showBitmap(ImageLoader loader, String url, ImageView imageView, DisplayImageOptions options) {
        loader.displayImage(url, imageView, options);
    }

    /** Whether the text is a web address. */
    public static boolean checkUrl(String text) {
        return text != null && android.util.Patterns.WEB_URL.matcher(text.trim()).matches();
    }

    /** Whether the text is missing: null, empty or "null". */
    public static boolean isStringDataNull(String text) {
        return text == null || text.trim().isEmpty() || "null".equals(text.trim());
    }

    public static boolean isObjectDataNull(Object object) {
        return object == null;
    }

    /** Whether the home has side menus. */
    public static boolean isSlideMenu() {
        return com.drabetro.android.DrabeTro.getMySlidingMenu() != null;
    }

    public static void ShowToast(Context context, int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
    }

    public static void SystemOut(String text) {
        Log.d("DrabeTro", text);
    }

    public static void saveLongToSP(Context context, String file, String key, long value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    /** The number kept under key, -1 when none is. */
    public static long getLongFromSP(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, -1);
    }

    /** The first page of a video or photo-group list kept by the last load, as its JSON text ("" when none). */
    public static String fetchVideoAndGroupInfo(Context context, String key) {
        return context.getSharedPreferences("video_group_info", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void saveVideoAndGroupInfo(Context context, String key, String json) {
        context.getSharedPreferences("video_group_info", Context.MODE_PRIVATE).edit().putString(key, json).apply();
    }
}
