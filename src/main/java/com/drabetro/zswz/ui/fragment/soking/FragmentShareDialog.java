/*
 * Runs a share dialog that sends either a link or an image to WeChat friends, WeChat Moments, QQ
 * or QZone through ShareSDK, and can also save the image to external storage. Every clickable
 * layout carries a numeric tag that one click listener parses into a code: 1 to 4 pick a platform,
 * 5 switches to image mode and 6 saves the image. The shareTag field starts at 1 for link sharing
 * and becomes 2 after code 5, which decides whether shareUrl or shareImg handles a platform code.
 * Saving checks storage permissions, downloads the image on an RxJava IO thread, and writes a JPEG
 * on the main thread.
 */
package com.drabetro.zswz.ui.fragment.soking;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.utils.PermissionUtils;
import com.drabetro.zswz.utils.ShareUtils;
import com.lanlalix.common.base.BaseDialogFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class FragmentShareDialog extends BaseDialogFragment {

    /**
     * Preview of the image to share. It is loaded in initView but only shown after switching to
     * image mode.
     */
    private ImageView shareImg;
    private String titleStr, subTitleStr, urlStr, imgUrl;
    /**
     * Share mode: 1 shares a link and 2 shares the image only. Code 5 sets it to 2, and initView
     * sets it back to 1.
     */
    private int shareTag;

    /**
     * Holds the latest download subscription so onDestroy can dispose of it. Each new download
     * overwrites the field.
     */
    private Disposable saveDisposable;

    /**
     * @param titleStr    标题
     * @param deputyTitle 副标题
     * @param url         链接地址
     * @param imgUrl      图片地址
     */
    public static FragmentShareDialog newInstance(String titleStr, String deputyTitle, String url, String imgUrl) {
        // The values travel in the arguments Bundle so they survive fragment recreation. initView
        // reads them back by the same keys.
        FragmentShareDialog mDialogFragment = new FragmentShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("titleStr", titleStr);
        bundle.putString("subTitleStr", deputyTitle);
        bundle.putString("urlStr", url);
        bundle.putString("imgUrl", imgUrl);
        mDialogFragment.setArguments(bundle);
        return mDialogFragment;
    }

    /**
     * 分享到微信好友
     */
    private LinearLayout wxHYLayout;

    /**
     * 分享到微信朋友圈
     */
    private LinearLayout wxPYQLayout;

    /**
     * 切换到图片分享
     */
    private LinearLayout hbLayout;

    /**
     * 保存图片
     */
    private LinearLayout hbSaveLayout;

    /**
     * 分享到QQ好友
     */
    private LinearLayout qqHYLayout;

    /**
     * 分享到QQ空间
     */
    private LinearLayout qqKJLayout;

    @Override
    protected void initView() {
        shareImg = mRootView.findViewById(R.id.hb_img_layout);

        wxHYLayout = mRootView.findViewById(R.id.wx_hy_layout);
        wxPYQLayout = mRootView.findViewById(R.id.wx_pyq_layout);
        hbLayout = mRootView.findViewById(R.id.hb_layout);
        hbSaveLayout = mRootView.findViewById(R.id.hb_save_layout);
        qqHYLayout = mRootView.findViewById(R.id.qq_hy_layout);
        qqKJLayout = mRootView.findViewById(R.id.qq_kj_layout);


        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each layout's tag must be a string holding an integer. A missing or non-numeric
                // tag throws here.
                int code = Integer.parseInt(view.getTag().toString());
                // Switching shows the save button and the preview and hides the switch button, so
                // code 5 can be chosen only once per dialog.
                if (code == 5) {//切换为图片分享
                    hbSaveLayout.setVisibility(View.VISIBLE);
                    hbLayout.setVisibility(View.GONE);
                    shareImg.setVisibility(View.VISIBLE);
                    shareTag = 2;
                } else if (code == 6) {
                    // Saving writes to external storage, so both storage permissions are checked
                    // first, and only onHasPermission starts the download.
                    PermissionUtils.checkMorePermissions(getContext(),
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    //下载图片
                                    downloadImg(imgUrl);
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {

                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    // After a "don't ask again" refusal, the permissions are
                                    // requested again with request code 666.
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 666);
                                }
                            });

                } else {
                    // Codes 1 to 4 are sent to the link share or the image share depending on
                    // shareTag, and the dialog then closes.
                    if (shareTag == 1) {
                        shareUrl(code);
                        dismiss();
                    } else if (shareTag == 2) {
                        shareImg(code);
                        dismiss();
                    }
                }

            }
        };
        wxHYLayout.setOnClickListener(onClickListener);
        wxPYQLayout.setOnClickListener(onClickListener);
        hbLayout.setOnClickListener(onClickListener);
        hbSaveLayout.setOnClickListener(onClickListener);
        qqHYLayout.setOnClickListener(onClickListener);
        qqKJLayout.setOnClickListener(onClickListener);

        // The arguments are read after the listeners are attached, which works because they are
        // only used when a view is clicked.
        titleStr = getArguments().getString("titleStr");
        subTitleStr = getArguments().getString("subTitleStr");
        urlStr = getArguments().getString("urlStr");
        imgUrl = getArguments().getString("imgUrl");

        // The save button starts hidden and appears only after the switch to image mode.
        hbSaveLayout.setVisibility(View.GONE);

        // With no image URL, image mode is hidden and only link sharing is offered.
        if (TextUtils.isEmpty(imgUrl)) {
            hbLayout.setVisibility(View.GONE);
        } else {
            hbLayout.setVisibility(View.VISIBLE);
            HImageLoader.glideLoadImage(getContext(), imgUrl, shareImg, 0);
        }
        // The preview stays hidden in link mode, even though Glide has already been asked to load
        // it.
        shareImg.setVisibility(View.GONE);
        //默认链接分享 1   图片分享 2
        shareTag = 1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_dialog;
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }

    public void shareUrl(int code) {
        // Maps code 1 to WeChat, 2 to Moments, 3 to QQ and 4 to QZone. Any other code passes an
        // empty platform name.
        ShareUtils.showShare(getActivity(), false, code == 1 ? Wechat.NAME : code == 2 ? WechatMoments.NAME : code == 3 ? QQ.NAME :
                code == 4 ? QZone.NAME : "", subTitleStr, urlStr, imgUrl, titleStr);

    }

    /**
     * Shares only the image: title, text and links are blanked, and the same code-to-platform
     * mapping as shareUrl is used.
     */
    public void shareImg(int code) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("");
        oks.setTitleUrl("");
        oks.setText("");
        oks.setImageUrl(imgUrl);
        //设置分享平台：1 微信，2 朋友圈，3 QQ，4 QQ空间
        oks.setPlatform(code == 1 ? Wechat.NAME : code == 2 ? WechatMoments.NAME : code == 3 ? QQ.NAME :
                code == 4 ? QZone.NAME : "");
        // Sets the blank fields and the image URL again on each platform's parameters just before
        // sharing, so they do not depend on OnekeyShare's own defaults.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                paramsToShare.setText("");
                paramsToShare.setTitle("");
                paramsToShare.setTitleUrl("");
                paramsToShare.setImageUrl(imgUrl);
            }
        });

        oks.setUrl("");
        oks.setComment("");
        oks.setSite("");
        oks.setSiteUrl("");
        // 启动分享
        oks.show(getContext());
    }

    public void downloadImg(String imgurl) {
        // getBitmap blocks on the network, so it runs on the IO scheduler, and the result is
        // delivered on the main thread, where the file is written and the toast shown.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = getBitmap(imgurl);
                // getBitmap may return null; RxJava 2 turns a null onNext into an error, which
                // onError reports as a failed save.
                emitter.onNext(bitmap);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        saveDisposable = d;
                    }

                    @Override
                    public void onNext(Bitmap value) {
                        // Writes the file on the main thread, inside the observer.
                        saveBitmap2file(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("保存失败！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the image with a GET and a 2-second connect timeout. It returns the decoded bitmap
     * only on HTTP 200, and returns null for other statuses, a bad URL or an IOException.
     * BitmapFactory.decodeStream also returns null for data it cannot decode.
     */
    private Bitmap getBitmap(String path) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(2000);
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // try-with-resources closes the stream, and the finally block below always
                // disconnects.
                try (InputStream inputStream = conn.getInputStream()) {
                    return BitmapFactory.decodeStream(inputStream);
                }

            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }


    public void saveBitmap2file(Bitmap bmp) {
        // A random UUID name keeps a new save from overwriting an earlier one.
        String filename = UUID.randomUUID().toString() + ".JPEG";
        //判断当前手机是否含有SD卡
        String state = Environment.getExternalStorageState();
        // Saves only when external storage is mounted, and reports failure otherwise.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            //图片保存目录
            String path = ConstantValues.IMAGE_PATH;
            // The directory and the name are joined with no separator, so IMAGE_PATH must end with
            // one.
            File file = new File(path + filename);
            try {
                //创建父目录
                file.getParentFile().mkdirs();
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    // Writes JPEG at quality 100. A false return from compress is turned into an
                    // IOException so that it reaches the failure toast.
                    if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        throw new IOException("compress failed");
                    }
                    fos.flush();
                }
                toast("保存成功");
            } catch (IOException e) {
                e.printStackTrace();
                toast("保存失败！");
            }

            // Sends a media scanner broadcast with the file URI so gallery apps can list the new
            // file.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path + filename)));
        } else {
            toast("保存失败！");
        }
    }
}
