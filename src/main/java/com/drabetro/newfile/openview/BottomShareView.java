/*
 * A bottom panel that shares either a link or an image to one of four platforms, or saves the
 * image to the gallery. loadShareImgUrl fetches the image URL on a background thread and hands off
 * to the handler, which preloads the picture. show() then stores the link texts and reveals the
 * panel in link mode (view tag 1). Choosing the image option switches the panel to image mode (tag
 * 2), and each platform click is routed to shareUrl or shareImg by the clicked child's tag and the
 * panel's mode. The QZone image path downloads the file first and finishes in the handler.
 */
package com.drabetro.newfile.openview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.android.DrabeTro;
import com.drabetro.exception.ApiException;
import com.drabetro.newfile.util.PermissionsUtil;
import com.drabetro.newfile.util.SavePhoto;
import com.drabetro.share.onekey.OnekeyShare;
import com.drabetro.share.onekey.ShareContentCustomizeCallback;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomShareView extends LinearLayout {
    private LinearLayout wxHYLayout;
    private LinearLayout wxPYQLayout;
    private LinearLayout hbLayout;
    private LinearLayout hbSaveLayout;
    private LinearLayout qqHYLayout;
    private LinearLayout qqKJLayout;
    private Context context;
    /**
     * Set by show(); the click and share paths use it, so show() must run before any platform or
     * save click.
     */
    private Activity activity;
    private ImageView shareImg;
    /**
     * Written only by loadShareImgUrl's background thread; it stays null until a request succeeds,
     * and show() hides the image option while it is null.
     */
    private String shareImgUrl;
    private String urlStr;
    private String imgUrl;
    private String subTitleStr;
    private String titleStr;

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

    public BottomShareView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * The network call runs off the UI thread. Only a response whose code is greater than zero
     * updates shareImgUrl; errors are printed and dropped, which leaves any earlier URL in place.
     */
    public void loadShareImgUrl(String contentid) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    JSONObject jsonObject = DrabeTro.getApi().getContentShareImgUrl(context, contentid);
                    if (jsonObject != null) {
                        int code = jsonObject.getInt("code");
                        if (code > 0) {
                            shareImgUrl = jsonObject.getString("data");
                            Message msg = new Message();
                            // what = 1 asks the handler to preload the image so it is cached
                            // before the panel displays it.
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Resets the panel to link mode on every call: the save option and the large image are hidden,
     * the image option appears only if a URL has arrived, and tag 1 tells later clicks to share
     * the link.
     */
    public void show(Activity activity, String titleStr, String subTitleStr, String urlStr, String imgUrl) {
        this.activity = activity;
        this.titleStr = titleStr;
        this.subTitleStr = subTitleStr;
        this.urlStr = urlStr;
        this.imgUrl = imgUrl;
        hbSaveLayout.setVisibility(GONE);
        if (shareImgUrl == null) {
            hbLayout.setVisibility(GONE);
        } else {
            hbLayout.setVisibility(VISIBLE);
            Tool.glideLoadImage(context, shareImgUrl, shareImg, 0);
        }
        shareImg.setVisibility(GONE);
        this.setVisibility(VISIBLE);
        this.setTag(1);
    }

    /**
     * Inflates the layout into this view, which starts hidden. One listener serves all six option
     * layouts and dispatches on each child's tag, which it reads as text and parses, so every
     * child tag must hold an integer.
     */
    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.bottom_share_view, BottomShareView.this);
        setVisibility(View.GONE);
        shareImg = (ImageView) findViewById(R.id.hb_img_layout);
        wxHYLayout = (LinearLayout) findViewById(R.id.wx_hy_layout);
        wxPYQLayout = (LinearLayout) findViewById(R.id.wx_pyq_layout);
        hbLayout = (LinearLayout) findViewById(R.id.hb_layout);
        hbSaveLayout = (LinearLayout) findViewById(R.id.hb_save_layout);
        qqHYLayout = (LinearLayout) findViewById(R.id.qq_hy_layout);
        qqKJLayout = (LinearLayout) findViewById(R.id.qq_kj_layout);
        OnClickListener layoutOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = Integer.parseInt(v.getTag().toString());
                // Tag 5 is the image option: it shows the image and the save option in its own
                // place and sets the panel tag to 2, so the next platform click shares the image
                // instead of the link.
                if (tag == 5) {
                    //点击分享图片
                    hbSaveLayout.setVisibility(VISIBLE);
                    hbLayout.setVisibility(GONE);
                    shareImg.setVisibility(VISIBLE);
                    setTag(2);
                } else if (tag == 6) {
                    //保存图片
                    boolean isHavePermission = PermissionsUtil.checkPermission1(
                            activity,
                            new String[]{
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    // Saving needs both storage permissions. Without them the code only requests
                    // them with request code 666 and saves nothing, so the user has to tap save
                    // again after granting.
                    if (isHavePermission) {
                        // Glide decodes the URL into a bitmap asynchronously, and the toast
                        // reports whether writing it to the gallery succeeded.
                        Glide.with(context)
                                .asBitmap()
                                .load(shareImgUrl)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        if (resource != null) {
                                            Boolean result = SavePhoto.saveImageToGallery(activity, resource);
                                            Toast.makeText(activity, result ? "已保存到相册" : "保存失败", Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 666);
                    }
                } else {
                    // Tags other than 5 and 6 are platforms. The panel's own tag, set by show() or
                    // by the image option, chooses link or image sharing, and the panel hides
                    // before the share starts.
                    if ((int) getTag() == 1) {
                        //分享链接
                        setVisibility(View.GONE);
                        shareUrl(tag);
                    } else if ((int) getTag() == 2) {
                        //分享图片
                        setVisibility(View.GONE);
                        shareImg(tag);
                    }
                }
            }
        };
        wxHYLayout.setOnClickListener(layoutOnClickListener);
        wxPYQLayout.setOnClickListener(layoutOnClickListener);
        hbLayout.setOnClickListener(layoutOnClickListener);
        hbSaveLayout.setOnClickListener(layoutOnClickListener);
        qqHYLayout.setOnClickListener(layoutOnClickListener);
        qqKJLayout.setOnClickListener(layoutOnClickListener);
        // Clicks on the panel area outside the options close it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
            }
        });
    }

    /**
     * 分享链接
     *
     * @param tag 分享到哪个平台的标识
     */
    public void shareUrl(int tag) {
        // Maps tags 1 to 4 to Wechat, WechatMoments, QQ and QZone, and any other tag to an empty
        // platform name. Example: tag 3 passes QQ.NAME along with the texts, URL and image stored
        // by show().
        Tool.showShare(activity, false,
                tag == 1 ? Wechat.NAME : tag == 2 ? WechatMoments.NAME : tag == 3 ? QQ.NAME : tag == 4 ? QZone.NAME : "",
                subTitleStr, urlStr, imgUrl, titleStr);
    }

    /**
     * 分享图片
     *
     * @param tag 分享到哪个平台的标识
     */
    public void shareImg(int tag) {
        // QZone needs a local file path, so tag 4 downloads the image on a background thread and
        // sends the path to the handler as message 2.
        if (tag == 4) {
            //QQ空间：先下载图片取得本地路径
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // get() blocks until Glide finishes, which is why this runs off the UI
                        // thread; on failure the error is printed and no share happens.
                        File cacheFile = Glide.with(activity).load(shareImgUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                        String filePath = cacheFile.getAbsolutePath();
                        Message msg = new Message();
                        msg.obj = filePath;
                        msg.what = 2;
                        handler.sendMessage(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            //微信朋友圈，微信好友，QQ
            OnekeyShare oks = new OnekeyShare();
            oks.setTitle("");
            oks.setTitleUrl("");
            oks.setText("");
            // The image URL is the one fetched by loadShareImgUrl, not the imgUrl passed to
            // show(), which only link shares use.
            oks.setImageUrl(shareImgUrl);
            oks.setPlatform(
                    tag == 1 ? Wechat.NAME : tag == 2 ? WechatMoments.NAME : tag == 3 ? QQ.NAME : tag == 4 ? QZone.NAME : "");
            //只分享图片，清空其余内容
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
            // 启动分享GUI
            oks.show(context);
        }
    }

    /**
     * Created with the no-argument constructor, so it handles messages on the thread that built
     * the view; this lets both cases do view and share work after the background threads finish.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //预加载分享海报
                    Tool.glideLoadImage(context, shareImgUrl, new ImageView(context), 0);
                    break;
                case 2:
                    //分享空间需要图片的本地路径
                    Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
                    // The request bundle carries the downloaded file's absolute path as the only
                    // entry of the imageUrl list; the listener just prints the outcome.
                    final Bundle params = new Bundle();
                    params.putInt("req_type", 3);
                    params.putString("summary", "");
                    ArrayList<String> imgList = new ArrayList<>();
                    String filePath = (String) msg.obj;
                    imgList.add(filePath);
                    System.out.println("publishToQzone======================" + imgList.toString());
                    params.putStringArrayList("imageUrl", imgList);
                    mTencent.publishToQzone(activity, params, new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            System.out.println("======================onComplete");
                        }

                        @Override
                        public void onError(UiError uiError) {
                            System.out.println("======================onError");
                        }

                        @Override
                        public void onCancel() {
                            System.out.println("======================onCancel");
                        }
                    });
                    break;
            }
        }
    };
}
