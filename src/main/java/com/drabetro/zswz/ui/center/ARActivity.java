/*
 * Hosts an AR camera fragment set up from launch extras and reacts to what that fragment reports.
 * onCreate packs the "ar_key" and "ar_type" extras into one JSON string for the fragment, then
 * wires two callbacks. Captured photos and videos are registered with the device media store and
 * followed by a notice view. Link and share requests from the fragment open a web page or start a
 * share. mARFragment is kept so back presses can be offered to the fragment first, and
 * arshare_view is looked up again each time the notice is shown.
 */
package com.drabetro.zswz.ui.center;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.ar.ARFragment;
import com.baidu.ar.external.ARCallbackClient;
import com.baidu.ar.external.ARCaptureResultCallback;
import com.drabetro.zswz.R;
import com.drabetro.zswz.ui.common.WebViewActivity;
import com.drabetro.zswz.utils.ShareUtils;
import com.drabetro.zswz.widget.openview.ARShareView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ARActivity extends FragmentActivity {
    private ARShareView arshare_view;
    /**
     * Set only when the layout has the fragment container; while it is null, onBackPressed falls
     * straight through to normal back handling.
     */
    private ARFragment mARFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载主Layout
        setContentView(R.layout.activity_aractivity);

        // 初始化并设置JSONObject
        if (null != findViewById(R.id.bdar_id_fragment_container)) {
            // Reached only when the loaded layout contains the container view; otherwise no
            // fragment is created and the screen stays empty.
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            String arKey = getIntent().getStringExtra("ar_key");
            // A missing "ar_type" extra gives 0. A missing "ar_key" gives null, and putting a null
            // value into a JSONObject drops that key rather than storing it.
            int arype = getIntent().getIntExtra("ar_type", 0);
            // 构造启动ARFragment的bundle，包括AK等配置信息。
            Bundle bundle = new Bundle();
            JSONObject json = new JSONObject();
            try {
                json.put("ar_key", arKey);
                json.put("ar_type", arype);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The fragment reads all its settings from this one string argument, e.g.
            // {"ar_key":"k1","ar_type":5} for key k1 and type 5.
            bundle.putString("arValue", json.toString());

            // 创建ARFragment实例
            mARFragment = new ARFragment();
            // 设置bundle
            mARFragment.setArguments(bundle);
            // 设置ARFragment拍照/录制回调接口
            mARFragment.setARCaptureResultCallback(new ARCaptureResultCallback() {
                // The saved photo path goes to udpateMedia, which registers it and then shows the
                // photo notice.
                @Override
                public void onPictureTaken(String path) {
                    // 相册更新，便于在其他App中查看照片。
                    udpateMedia(path);
                }

                // The saved video path goes to updateVideo, which registers it and then shows the
                // video notice.
                @Override
                public void onVideoTaken(String path) {
                    // 相册更新，便于在其他App中查看照片。
                    updateVideo(path);
                }
            });
            // 设置ARFragment回调接口
            mARFragment.setARCallbackClient(new ARCallbackClient() {
                @Override
                public void nonsupport(String errStr) {

                }

                @Override
                public void openUrl(String url) {
                    // Any page the AR content asks to open is shown in WebViewActivity, passed
                    // through the "urlStr" extra.
                    Intent arWebViewActivity = new Intent(ARActivity.this, WebViewActivity.class);
                    arWebViewActivity.putExtra("urlStr", url);
                    startActivity(arWebViewActivity);
                }

                @Override
                public void share(String type, String iconUrl, String qrUrl, String localPicPath, int msgType) {
                    // msgType 1 sends the local file down the video branch of arShare; any other
                    // value sends it down the image branch, so exactly one branch runs per
                    // request.
                    if (msgType == 1) {
                        arShare(localPicPath, null);
                    }else {
                        arShare(null, localPicPath);
                    }
                }
            });

            transaction.replace(R.id.bdar_id_fragment_container, mARFragment);
            // Commits even if the activity state was already saved, where a plain commit() would
            // throw.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Either argument may be null, and each non-null one starts its own share to the WeChat
     * platform, so passing both would start two shares.
     */
    public void arShare(String videoPath, String imagePath){
        if (videoPath != null){
            // Videos go through ShareUtils with a fixed title, thumbnail and caption rather than
            // through OnekeyShare.
            ShareUtils.showShare(ARActivity.this, true,  Wechat.NAME, "掌上温州客户端",  videoPath,"http://m.news.example/images/logo.jpg",  "我录制的AR视频");
        }
        if (imagePath != null){
            //弹出分享
            OnekeyShare oks = new OnekeyShare();
            oks.setTitle("我拍摄的AR照片");
            oks.setImageUrl(imagePath);
            oks.setSilent(true);
            oks.setPlatform(Wechat.NAME);//设置某个平台
            // 设置分享内容的回调
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                }
            });

            // 启动分享
            oks.show(ARActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        // 优先响应Fragment的返回逻辑
        if (mARFragment != null ? !mARFragment.onFragmentBackPressed() : true) {
            // 不处理，正常返回
            super.onBackPressed();
        }
    }

    /**
     * 通知相册更新
     * @param path
     */
    public void udpateMedia(String path){
        // Registers a captured photo in three steps: insert a media-store row, ask the media
        // scanner to scan the file, then show the photo notice.
        File toScanFile = new File(path );
        ContentResolver cr = getContentResolver();
        ContentValues cv = getImageContentValues(this, toScanFile, System.currentTimeMillis());
        // The inserted row gets its metadata from getImageContentValues, all stamped with the
        // current time.
        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                cv);

        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri localUri = Uri.fromFile(toScanFile);
        intent1.setData(localUri);
        sendBroadcast(intent1);
        // 0 selects the photo wording in showARDialog.
        showARDialog(0);
    }

    /**
     * All three date columns get the same timestamp, and the size comes from File.length(), which
     * is 0 when the file does not exist. The MIME type is always image/jpeg and the orientation
     * always 0, whatever the file holds.
     */
    public static ContentValues getImageContentValues(Context paramContext, File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("title", paramFile.getName());
        localContentValues.put("_display_name", paramFile.getName());
        localContentValues.put("mime_type", "image/jpeg");
        localContentValues.put("datetaken", Long.valueOf(paramLong));
        localContentValues.put("date_modified", Long.valueOf(paramLong));
        localContentValues.put("date_added", Long.valueOf(paramLong));
        localContentValues.put("orientation", Integer.valueOf(0));
        localContentValues.put("_data", paramFile.getAbsolutePath());
        localContentValues.put("_size", Long.valueOf(paramFile.length()));
        return localContentValues;
    }

    /**
     * 通知相册更新
     * @param path
     */
    public void updateVideo(String path){
        // Unlike udpateMedia, no media-scanner broadcast is sent; the video is only inserted as a
        // row and the video notice shown.
        File mVideoPath = new File(path );
        ContentResolver cr = getContentResolver();
        ContentValues cv = getVideoContentValues(this, mVideoPath, System.currentTimeMillis());
        cr.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                cv);
        showARDialog(1);
    }

    /**
     * Same layout as getImageContentValues but with video columns, no orientation column and the
     * type fixed at video/3gp.
     */
    public static ContentValues getVideoContentValues(Context paramContext, File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(MediaStore.Video.VideoColumns.TITLE, paramFile.getName());
        localContentValues.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, paramFile.getName());
        localContentValues.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/3gp");
        localContentValues.put(MediaStore.Video.VideoColumns.DATE_TAKEN, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Video.VideoColumns.DATE_ADDED, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Video.VideoColumns.DATA, paramFile.getAbsolutePath());
        localContentValues.put(MediaStore.Video.VideoColumns.SIZE, Long.valueOf(paramFile.length()));
        return localContentValues;
    }

    public void showARDialog(int type){
        arshare_view = findViewById(R.id.arshare_view);
        // Type 0 picks the photo message and any other value the video message.
        arshare_view.infoText.setText(type == 0 ? "请到微信上传图片来分享": "请到微信上传视频来分享");
        // The notice is only made visible here; nothing in this class hides it again.
        arshare_view.setVisibility(View.VISIBLE);
    }
}
