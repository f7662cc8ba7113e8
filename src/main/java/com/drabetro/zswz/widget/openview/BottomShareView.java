/*
 * A bottom sheet that shares either a link or a poster image to WeChat friends, Moments, QQ
 * friends or QZone, or saves the poster to the gallery. show() stores the link data and opens the
 * first level, and the view's own tag records the active level: 1 for link sharing, 2 for poster
 * sharing after the poster option (index 5) is tapped. One click listener parses each option row's
 * tag as an index from 1 to 6 and routes it to shareUrl, shareImg, the gallery save or the second
 * level. The poster URL must be supplied through loadShareImgUrl before show(), or the poster
 * option stays hidden. Tapping the view outside the rows closes it.
 */
package com.drabetro.zswz.widget.openview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.model.AppModel;
import com.drabetro.zswz.utils.PermissionUtils;
import com.drabetro.zswz.utils.ShareUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class BottomShareView extends LinearLayout {
    private ImageView shareImg;

    /**
     * Option rows whose view tags, set in the layout, carry the numeric share index that the click
     * listener parses.
     */
    private LinearLayout wxHYLayout,
            wxPYQLayout,
            hbLayout,
            hbSaveLayout,
            qqHYLayout,
            qqKJLayout;

    private Context context;

    private Activity activity;
    /**
     * shareImgUrl is the poster image used for image sharing and saving; imgUrl is the thumbnail
     * passed along with link shares.
     */
    private String shareImgUrl, imgUrl;

    private AppModel appModel;
    private String titleStr;
    private String subTitleStr;
    private String urlStr;

    public BottomShareView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BottomShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BottomShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Stores the poster URL and loads it into a detached ImageView that is never shown. Whether
     * this URL is null is what show() later uses to decide if the poster option appears.
     */
    public void loadShareImgUrl(String sImgUrl){
        shareImgUrl = sImgUrl;
        HImageLoader.glideLoadImage(context,shareImgUrl,new ImageView(context),0);
    }

    /**
     * Each call resets the panel to the first level: the save row and preview are hidden, and the
     * poster row shows only when a poster URL is set. The Activity is kept for sharing, permission
     * checks and the QZone publish.
     */
    public void show(Activity activity, String titleStr, String subTitleStr, String urlStr, String imgUrl) {
        this.activity = activity;
        this.titleStr = titleStr;
        this.subTitleStr = subTitleStr;
        this.urlStr = urlStr;
        this.imgUrl = imgUrl;

        hbSaveLayout.setVisibility(GONE);
        if(shareImgUrl==null){
            hbLayout.setVisibility(GONE);
        }else{
            hbLayout.setVisibility(VISIBLE);
            HImageLoader.glideLoadImage(context,shareImgUrl,shareImg,0);
        }

        shareImg.setVisibility(GONE);
        setVisibility(VISIBLE);
        // Level 1 makes platform taps share the link until index 5 switches to level 2.
        setTag(1);
    }

    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_share_view, this);
        // The panel starts hidden; only show() makes it visible.
        setVisibility(GONE);


        appModel = new AppModel();

        shareImg = findViewById(R.id.hb_img_layout);
        wxHYLayout = findViewById(R.id.wx_hy_layout);
        wxPYQLayout = findViewById(R.id.wx_pyq_layout);
        hbLayout = findViewById(R.id.hb_layout);
        hbSaveLayout = findViewById(R.id.hb_save_layout);
        qqHYLayout = findViewById(R.id.qq_hy_layout);
        qqKJLayout = findViewById(R.id.qq_kj_layout);

        //底部分享index值
        // 1. 微信好友
        // 2. 微信朋友圈
        // 3. QQ好友
        // 4. QQ空间
        // 5. 分享红包 ---去展开第二层
        // 6. 保存图片
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every row wired to this listener needs a numeric tag; a missing tag or a
                // non-numeric one throws here.
                int shareIndex = Integer.parseInt(v.getTag().toString());

                // Index 5 shares nothing. It opens the second level by showing the save row and
                // the poster preview, hiding the poster row, and setting tag 2 so that the next
                // platform tap shares the image.
                if (shareIndex == 5) {
                    hbSaveLayout.setVisibility(VISIBLE);
                    hbLayout.setVisibility(GONE);
                    shareImg.setVisibility(VISIBLE);
                    setTag(2);
                    return;
                } else if (shareIndex == 6) {
                    // Index 6 saves the poster only once storage permissions are granted, and it
                    // returns without closing the panel.
                    PermissionUtils.checkMorePermissions(activity, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            // Glide fetches the poster bitmap asynchronously; the toast reports
                            // the outcome once the bitmap arrives and saveImageToGallery has run.
                            Glide.with(context).asBitmap()
                                    .load(shareImgUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            if(resource!=null){
                                                Boolean isSuccess = saveImageToGallery(activity,resource);
                                                Toast.makeText(activity,isSuccess?"已保存到相册":"保存失败",Toast.LENGTH_LONG).show();
                                            }else{
                                                Toast.makeText(activity,"保存失败",Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {

                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            // Asks for both storage permissions again with request code 666, so
                            // the result arrives in the Activity's permission callback.
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    666);
                        }
                    });
                    return;
                } else if (((Integer) getTag()) == 1) {
                    //第一层分享url
                    setVisibility(GONE);
                    // At level 1, indices 1 to 4 close the panel and share the link; at level 2
                    // (below), they close it and share the poster.
                    shareUrl(shareIndex);
                } else if (((Integer) getTag()) == 2) {
                    //第二次分享红包图片
                    setVisibility(GONE);
                    shareImg(shareIndex);
                }

            }
        };

        wxHYLayout.setOnClickListener(listener);
        wxPYQLayout.setOnClickListener(listener);
        hbLayout.setOnClickListener(listener);
        hbSaveLayout.setOnClickListener(listener);
        qqHYLayout.setOnClickListener(listener);
        qqKJLayout.setOnClickListener(listener);

        // Clicks on the view itself, outside the option rows, only hide it; the level tag stays as
        // it is until the next show().
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });

    }

    /**
     * 分享url参数
     */
    public void shareUrl(int index) {

        // Indices 1 to 4 map to platform names. Any other index leaves the name empty, and
        // showShare is still called.
        String name = "";
        if (index == 1) {
            name = Wechat.NAME;
        } else if (index == 2) {
            name = WechatMoments.NAME;
        } else if (index == 3) {
            name = QQ.NAME;
        } else if (index == 4) {
            name = QZone.NAME;
        }

        ShareUtils.showShare(activity, false, name, subTitleStr, urlStr, imgUrl,titleStr);
    }

    /**
     * 分享图片参数
     */
    public void shareImg(int index) {

        // Same index-to-platform mapping as shareUrl; index 4 is routed to shareTencent before the
        // OnekeyShare path is reached.
        String name = "";
        if (index == 1) {
            name = Wechat.NAME;
        } else if (index == 2) {
            name = WechatMoments.NAME;
        } else if (index == 3) {
            name = QQ.NAME;
        } else if (index == 4) {
            name = QZone.NAME;
        }


        //QQ空间改用腾讯SDK发布本地图片
        if (index == 4) {
            shareTencent();
            return;
        }

        // Builds an image-only share: title, text and URL are cleared and only the poster URL is
        // set.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("");
        oks.setTitleUrl("");
        oks.setText("");
        oks.setImageUrl(shareImgUrl);

        //设置选择分享平台
        oks.setPlatform(name);

        // The customize callback runs per platform just before sending and clears the same fields
        // again, so the platform receives only the image.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                paramsToShare.setText("");
                paramsToShare.setTitle("");
                paramsToShare.setTitleUrl("");
                paramsToShare.setImageUrl(shareImgUrl);

            }
        });
        oks.setUrl("");

        oks.setComment("");
        oks.setSite("");
        oks.setSiteUrl("");

        // Shown with the constructor's context, not the Activity passed to show().
        oks.show(this.context);
    }


    /**
     * 分享图片到QQ空间
     */
    private void shareTencent() {

        // Runs on a new thread because downloadOnly(...).get() blocks until the original-size
        // poster file is available locally. That file's absolute path is what gets published to
        // QZone.
        new Thread() {
            @Override
            public void run() {
                super.run();
                File file = null;
                try {
                    file = Glide.with(activity).load(shareImgUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    String imageUrl = file.getAbsolutePath();

                    Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
                    Bundle bundle = new Bundle();
                    //发布类型
                    bundle.putInt("req_type", 3);
                    //摘要
                    bundle.putString("summary", "");
                    //本地图片地址
                    ArrayList<String> list = new ArrayList<>();
                    list.add(imageUrl);
                    // A one-element list holding the downloaded file's local path.
                    bundle.putStringArrayList("imageUrl", list);
                    // The listener callbacks are empty, so success, errors and cancellation are
                    // not reported back to the user.
                    mTencent.publishToQzone(activity, bundle, new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                        }

                        @Override
                        public void onError(UiError uiError) {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } catch (InterruptedException e) {
                    // If the wait is interrupted or the download fails, the stack trace is printed
                    // and nothing is published.
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }


    /**
     * Writes the bitmap as a JPEG at quality 60 into a folder at the external storage root,
     * creating the folder if needed. The file name is the current time in milliseconds, e.g. 1234
     * gives "1234.jpg". After writing, it broadcasts a media-scan request for the file. It returns
     * compress()'s result, or false on an IOException.
     */
    public boolean saveImageToGallery(Context mContext, Bitmap pBitmap) {
        String savePath;
        File filePic;
        savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
        File fileDir = new File(savePath);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        filePic = new File(fileDir, fileName);
        boolean isSuccess;
        try {
            FileOutputStream fos = new FileOutputStream(filePic);
            isSuccess = pBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(filePic);
            // The scan broadcast goes out whenever the stream closes without an exception, even if
            // compress returned false.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            isSuccess = false;
            e.printStackTrace();
        }
        if (!isSuccess) {
            return false;
        }
        return true;
    }
}
