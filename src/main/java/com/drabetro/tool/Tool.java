package com.drabetro.tool;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.drabetro.android.DrabeTro;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.model.News;
import com.drabetro.model.User;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.database.OfflineDBHelper;
import com.drabetro.zswz.entity.InterfaceEntity;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.entity.OfflineDataInfoEntity;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.utils.DrawableUtils;
import com.drabetro.zswz.utils.Md5Utils;
import com.drabetro.zswz.utils.ShareUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The older classes' helpers: checks, messages, pictures, network, push state and offline data.
 */
public class Tool {
    private static final String TAG = "DrabeTro";
    /** The entry of an offline zip that holds one content's answer: content/<contentid>.json */
    private static final Pattern OFFLINE_CONTENT = Pattern.compile("content/(\\d+)\\.json");

    public static void SendMessage(Handler handler, int what) {
        handler.sendEmptyMessage(what);
    }

    public static void ShowToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The older classes' debug log. */
    public static void SystemOut(String text) {
        Log.d(TAG, text);
    }

    /** Null, empty, or the server's "null". */
    public static boolean isStringDataNull(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text);
    }

    public static boolean isObjectDataNull(Object object) {
        return object == null;
    }

    public static boolean isInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the app's process is running. */
    public static boolean getRunningProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (context.getPackageName().equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the user has push messages on (the "me" tab's switch). */
    public static boolean fetchPushEnable(Context context) {
        return SharedPreferencesHelper.getInstance().getBoolean("push_is_enable", false);
    }

    /** Notes that the app is started for a push message, so that the start goes home and opens its content. */
    public static void storeIsFromPush(Context context, News news) {
        InterfaceEntity entity = InterfaceManagement.getInterfaceEntity();
        entity.isFromPush = news.isFromPush();
        entity.pushContentid = news.getContentid();
        entity.pushModelid = news.getModelid();
        InterfaceManagement.updateInterface(entity);
    }

    /** The app's configuration as the splash answer left it. */
    public static InterfaceEntity fetchSplashData(Context context) {
        return InterfaceManagement.getInterfaceEntity();
    }

    /** The tag (isTag) or icon picture of the item's content type, 0 for none. */
    public static int getNewsDrawableId(boolean isTag, DrabeTroItemBase item) {
        NewsContentEntity entity = new NewsContentEntity();
        entity.modelid = item.getModelid();
        entity.isactivity = item.getIsactivity();
        return DrawableUtils.getNewsDrawableId(isTag, entity);
    }

    public static ImageLoader getImageLoader() {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(DrabeTro.getContext()));
        }
        return loader;
    }

    /** Options that show the picture while loading, for no address and on failure. */
    public static DisplayImageOptions getOptions(int resId) {
        return new DisplayImageOptions.Builder().showImageOnLoading(resId).showImageForEmptyUri(resId)
                .showImageOnFail(resId).cacheInMemory(true).cacheOnDisk(true).build();
    }

    public static void showBitmap(ImageLoader loader, String url, ImageView imageView, DisplayImageOptions options) {
        loader.displayImage(url, imageView, options);
    }

    /** A news row's picture with the options (or the defaults) and the picture to show on failure (0: theirs). */
    public static void setNewsItemImage(Context context, String url, ImageView imageView, DisplayImageOptions options, int failResId) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        if (options != null) {
            builder.cloneFrom(options);
        }
        if (failResId != 0) {
            builder.showImageOnFail(failResId);
        }
        showBitmap(getImageLoader(), url, imageView, builder.build());
    }

    public static void glideLoadImage(Context context, String url, ImageView imageView, boolean needCache,
                                      ImageView.ScaleType scaleType, int defaultResId, int errorResId) {
        HImageLoader.glideLoadImage(context, url, imageView, needCache, scaleType, defaultResId, errorResId);
    }

    public static void showShare(Activity activity, boolean silent, String platform, String content,
                                 String url, String imageUrl, String title) {
        ShareUtils.showShare(activity, silent, platform, content, url, imageUrl, title);
    }

    /** The text of the file (UTF-8); empty when it can't be read. */
    public static String readText(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unpacks a column's offline zip into the folder and records it for offline reading: one row
     * per content (content/<contentid>.json) and one for the column itself, each with the folder as
     * its picture folder (pictures lie under <host>/<path> as in their address) and list.json as the
     * column's list.
     */
    public static void Unzip(String zipPath, String dirPath, Context context, OfflineDataInfoEntity column)
            throws IOException {
        File dir = new File(dirPath);
        dir.mkdirs();
        String root = dir.getCanonicalPath() + File.separator;
        List<OfflineDataInfoEntity> rows = new ArrayList<OfflineDataInfoEntity>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(readAll(zip));
                }
                Matcher m = OFFLINE_CONTENT.matcher(entry.getName());
                if (m.matches()) {
                    OfflineDataInfoEntity row = new OfflineDataInfoEntity();
                    row.contentid = Integer.parseInt(m.group(1));
                    row.contentFilePath = file.getAbsolutePath();
                    rows.add(row);
                }
            }
        }
        column.zipName = new File(zipPath).getName();
        column.contentFilePath = new File(dir, "list.json").getAbsolutePath();
        rows.add(column);
        for (OfflineDataInfoEntity row : rows) {
            row.catid = column.catid;
            row.catName = column.catName;
            row.zipPath = column.zipPath;
            row.zipName = column.zipName;
            row.imagePath = dir.getAbsolutePath();
            row.jsonListPath = column.contentFilePath;
        }
        OfflineDBHelper helper = new OfflineDBHelper(context);
        try {
            helper.SynchronyData2DB(rows);
        } finally {
            helper.Close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** MD5 of the text, as hex. */
    public static String md5(String text) {
        return Md5Utils.md5(text);
    }

    /** The signed-in user; user id 0 when nobody is signed in. */
    public static User fetchUserInfo(Context context) {
        if (!UserInfoManager.isLogin()) {
            return new User(0, "", "", "");
        }
        LoginEntity user = UserInfoManager.getUser();
        return new User(Integer.parseInt(user.userid), user.username, user.userphone, user.avatar);
    }

    /** Whether the text is an http:// or https:// link; an address without a scheme is none. */
    public static boolean checkUrl(String text) {
        return text != null && text.trim().matches("(?i)https?://.+")
                && android.util.Patterns.WEB_URL.matcher(text.trim()).matches();
    }

    /** Whether the home has side menus. */
    public static boolean isSlideMenu() {
        return DrabeTro.getMySlidingMenu() != null;
    }

    public static void ShowToast(Context context, int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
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

    /** A play time as mm:ss, or HH:mm:ss from an hour on (the current TimeUtil.formatTime). */
    public static String formatTime(int time) {
        return com.drabetro.zswz.utils.TimeUtil.formatTime(time);
    }
}
