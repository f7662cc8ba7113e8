/*
 * Shares text, a link and an image through OnekeyShare once storage access is settled. On Android
 * 11 and later, showShare first sends users without all-files access to the settings page. It then
 * checks storage or media permissions through PermissionUtils. Once they are granted, an RxJava
 * chain downloads the image with Glide on the io scheduler and passes a ShareEntity to the main
 * thread. There, nextShare fills in defaults and opens the share. A refusal leads to a settings
 * dialog or a repeated permission request.
 */
package com.drabetro.zswz.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.CustomDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * 分享类
 */
public class ShareUtils {

    /**
     * 显示分享列表
     *
     * @param context
     * @param silent  是否直接分享
     */
    public static void showShare(Activity context, boolean silent, String platform, String content,
                                 String titleUrl, String imagedata, String title) {
        // Returning here means nothing is shared on this call; the share has to be started again
        // after access is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            // 跳转到"所有文件访问权限"设置页，本次不分享
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            // The package: URI opens the settings page for this app rather than the general list.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
            return;
        }
        final String[] permissionArray;
        // Below Android 13 the legacy external storage permissions apply; from Android 13 on, the
        // image and video media permissions replace them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissionArray = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }

        PermissionUtils.checkMorePermissions(context, permissionArray, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                // Glide's downloadOnly(...).get() blocks until the file is cached, so the work is
                // subscribed on Schedulers.io() and only the result is observed on the main
                // thread.
                Observable.create(new ObservableOnSubscribe<ShareEntity>() {
                    @Override
                    public void subscribe(ObservableEmitter<ShareEntity> emitter) throws Exception {
                        // 下载图片到本地缓存，取其文件路径
                        ShareEntity entity = new ShareEntity();
                        entity.activity = context;
                        entity.silent = silent;
                        entity.platform = platform;
                        entity.content = content;
                        entity.weixinUrl = titleUrl;
                        entity.imageUrl = imagedata;
                        entity.title = title;
                        try {
                            if (!TextUtils.isEmpty(imagedata)) {
                                File cacheFile = Glide.with(context).load(imagedata).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                // The local cache path replaces the remote URL because nextShare
                                // hands imageUrl to setImagePath.
                                entity.imageUrl = cacheFile.getAbsolutePath();
                            }
                            emitter.onNext(entity);
                            emitter.onComplete();

                        } catch (InterruptedException e) {
                            // On interruption nothing is emitted, so the chain ends without a
                            // share.
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                            // A failed download still shares, with the default app icon as image.
                            entity.imageUrl = null;
                            emitter.onNext(entity);
                            emitter.onComplete();
                        }
                    }
                }).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ShareEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ShareEntity entity) {
                                //请求完数据去分享
                                ShareUtils.nextShare(entity.activity, entity.silent, entity.platform, entity.content, entity.weixinUrl, entity.imageUrl, entity.title);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // After an earlier refusal, the user gets a dialog that leads to the app's
                // settings page.
                showFromAlbumDialog(context);
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // Requests the same permission array again, with request code 1.
                PermissionUtils.requestMorePermissions(context, permissionArray, 1);
            }
        });
    }

    /**
     * Carries showShare's arguments across the thread switch; imageUrl holds the remote URL at
     * first, then the cached file path, or null after a failed download.
     */
    static class ShareEntity {
        Activity activity;
        boolean silent;
        String platform;
        String content;
        String weixinUrl;
        String imageUrl;
        String title;
    }


    /**
     * Explains why storage access is needed; the positive button opens the app settings through
     * PermissionUtils.toAppSetting, and the negative button only closes the dialog.
     */
    static void showFromAlbumDialog(final Activity activity) {
        new CustomDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(activity.getResources().getString(R.string.need_write_tips))
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils.toAppSetting(activity);
                        dialog.dismiss();
                    }
                }).create().show();

    }

    /**
     * 具体分享
     */
    public static void nextShare(Activity context, boolean silent, String platform, String s, String titleUrl, String imageUrl, String title) {
        String content;
        // A null or empty text falls back to the text_share_content string; an empty title below
        // falls back to text_share.
        if (s == null || s.length() == 0) {
            content = context.getResources().getString(R.string.text_share_content);
        } else {
            content = s;
        }

        if (!TextUtils.isEmpty(titleUrl)) {
            Uri uri = Uri.parse(titleUrl);
            // Plain http links on one specific host are upgraded to https before the link serves
            // as title URL, URL and site URL.
            if ("http".equals(uri.getScheme()) && "m.news-portal.example".equals(uri.getHost())) {
                titleUrl = titleUrl.replace("http://", "https://");
            }
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setActivity(context);
        if (TextUtils.isEmpty(title)) {
            oks.setTitle(context.getString(R.string.text_share));
        } else {
            oks.setTitle(title);
        }
        oks.setTitleUrl(titleUrl);
        oks.setText(content);
        if (TextUtils.isEmpty(imageUrl)) {
            // 默认使用app头像
            oks.setImagePath(FileUtils.copyImage2Data(R.mipmap.icon, context));
        } else {
            oks.setImagePath(imageUrl);
        }
        oks.setUrl(titleUrl);
        oks.setComment(context.getString(R.string.text_share));
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl(titleUrl);
        oks.setVenueName("NEWSAPP");
        oks.setVenueDescription("newsapp client is nice");
        oks.setSilent(silent);// 是否直接分享
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // The customize callback changes nothing, so every platform receives the parameters set
        // above.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            }
        });

        oks.show(context);
    }
}
