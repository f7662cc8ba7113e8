/*
 * Shows one image full screen from the "url" intent extra and lets the user save it. A value
 * containing "http" is loaded into the zoomable view by the shared image loader, with a progress
 * bar. Any other value is treated as a local path and decoded with downscaling so both sides stay
 * within 1024 pixels. Only the decoded local bitmap is kept in a field, and it is what the save
 * button writes and the back button recycles. Remote images leave that field null, so saving
 * downloads them again on a worker thread, and the reload button reruns the same loading choice.
 */
package com.drabetro.zswz.ui.news;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivitySingleImageBinding;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.FileUtils;
import com.drabetro.zswz.utils.FontUtils;
import com.drabetro.zswz.utils.Md5Utils;
import com.drabetro.zswz.utils.RegularUtils;
import com.drabetro.zswz.widget.photoview.PhotoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;

public class SingleImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Either a remote address or a local file path; loadAllImage picks the branch by whether it
     * contains "http".
     */
    private String url;
    /**
     * Set only for local files, by compressPicToBitmap; it stays null for remote images, which
     * sends saving down the download branch.
     */
    private Bitmap bitmap = null;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    /**
     * Toast text for saving, written by the UI thread or the download thread and shown after the
     * save attempt.
     */
    private String result;

    private ActivitySingleImageBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivitySingleImageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initStatusBar();
        // RGB_565 keeps two bytes per pixel with no alpha, and loaded images are cached both in
        // memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.weibo_default_pic)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.weibo_default_pic)// 设置图片加载或解码过程中发生错误显示的图片
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading().cacheOnDisc().cacheInMemory()
                .displayer(new SimpleBitmapDisplayer()).build();

        // Nothing else starts the image loader; a second init only logs a warning.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        url = getIntent().getStringExtra("url");
        // The reload button and progress bar start hidden; loadAllImage and the loader callbacks
        // show them when needed.
        mBinding.reloadingImage.setVisibility(View.GONE);
        mBinding.reloadingImage.setOnClickListener(this);
        mBinding.progressBarUp.setVisibility(View.GONE);
        mBinding.saveImage.setOnClickListener(this);
        FontUtils.setTextBgIcon(mContext, mBinding.saveImage, R.string.txicon_download_btn, R.color.color_ffffff);
        findViewById(R.id.back_image).setOnClickListener(this);
        loadAllImage();
    }

    @Override
    protected void initStatusBar() {
        try {
            // Any exception from status bar styling is swallowed, so screen setup still completes.
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }


    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    /**
     * The remote branch needs network; without it the image view is hidden and the reload button
     * shown so the user can retry. The local branch decodes the file, and a null result (rejected
     * name or unreadable image) also shows the reload button, while a missing file only toasts and
     * leaves the views as they are.
     */
    private void loadAllImage() {
        if (url.contains("http")) {
            if (GlobalConfig.isNetworkReachable(mContext)) {
                mBinding.photoView.setVisibility(View.VISIBLE);
                mBinding.reloadingImage.setVisibility(View.GONE);
                loadImage(mBinding.photoView);
            } else {
                toast(R.string.net_isnot_response);
                mBinding.photoView.setVisibility(View.GONE);
                mBinding.reloadingImage.setVisibility(View.VISIBLE);
            }
        } else {
            File file = new File(url);
            if (file.exists()) {
                bitmap = compressPicToBitmap(file);
                if (bitmap != null) {
                    mBinding.photoView.setVisibility(View.VISIBLE);
                    mBinding.reloadingImage.setVisibility(View.GONE);
                    mBinding.photoView.setImageBitmap(bitmap);
                } else {
                    mBinding.photoView.setVisibility(View.GONE);
                    mBinding.reloadingImage.setVisibility(View.VISIBLE);
                }
            } else {
                toast(R.string.net_isnot_response);
            }
        }
    }

    /**
     * 下载图片
     */
    private void loadImage(final PhotoView imageView) {
        imageLoader.displayImage(url, imageView, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                mBinding.progressBarUp.setVisibility(View.VISIBLE);

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Maps the loader's failure type to a short English toast; the progress bar is
                // hidden whether loading fails or completes.
                String message = null;
                switch (failReason.getType()) {
                    case IO_ERROR:
                        message = "Input/Output error";
                        break;
                    case DECODING_ERROR:
                        message = "Image can't be decoded";
                        break;
                    case NETWORK_DENIED:
                        message = "Downloads are denied";
                        break;
                    case OUT_OF_MEMORY:
                        message = "Out Of Memory error";
                        break;
                    case UNKNOWN:
                        message = "Unknown error";
                        break;
                }
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                mBinding.progressBarUp.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mBinding.progressBarUp.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                /**
                 * 图片不是null
                 */
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Frees the decoded pixels before leaving; remote images never fill the field,
                    // so nothing is recycled for them.
                    bitmap.recycle();
                    System.gc();
                }
                finish();
                break;
            case R.id.save_image:
                // Preset to the failure text so that a FileNotFoundException, which skips the
                // assignment, still ends in a failure toast.
                result = getString(R.string.text_save_faliure);

                // A decoded local bitmap is saved directly. Otherwise the image is fetched again
                // from url on a background thread. The file name is the url's MD5 plus everything
                // from the last "." of the url's last path segment, if it has one.
                if (bitmap != null) {
                    try {
                        //原图进行缓存
                        result = FileUtils.saveImage(Md5Utils.md5(url) +
                                fileSuffix(url), bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    toast(result);
                } else {
                    if (GlobalConfig.isNetworkReachable(mContext)) {
                        // The download runs off the main thread, and the result is posted back
                        // with runOnUiThread so the toast is shown on the UI thread.
                        new Thread(() -> {
                            try {
                                //先下载bitmap，再对原图进行缓存
                                result = FileUtils.saveImage(Md5Utils.md5(url) +
                                        fileSuffix(url), FileUtils.returnBitMap(url));
                            } catch (FileNotFoundException e) {
                                // result keeps the failure message
                            }
                            runOnUiThread(() -> toast(result));
                        }).start();
                    } else {
                        toast(R.string.net_isnot_response);
                    }
                }
                break;
            // Retries the whole choice in loadAllImage, including the network check.
            case R.id.reloading_image:
                loadAllImage();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume()

    {
        super.onResume();
        // Reports resume and pause to the analytics agent, each paired with the matching lifecycle
        // step.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen; other keys reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private static String fileSuffix(String path) {
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }

    /**
     * 根据伸缩比例压缩图片，长边不超过1024
     *
     * @param file 图片文件
     * @return Bitmap 位图
     */
    public static Bitmap compressPicToBitmap(File file) {
        // 判断文件名是否正确
        // 如果正确压缩图片，否则返回null
        if ((!RegularUtils.isNiceFileName(file.getAbsolutePath()))) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        if (FileUtils.checkImageRight(file.getPath())) {
            BitmapFactory.decodeFile(file.getPath(), options);
            int i = 0;
            Bitmap bitmap = null;

            // Finds the smallest shift i that brings both sides to 1024 or less, then decodes with
            // inSampleSize 2^i. For a 3000x2000 image, i=0 gives 3000 and i=1 gives 1500, both too
            // wide, while i=2 gives 750x500, so the sample size is 4. If that decode fails, i
            // keeps growing and coarser samples are tried. This stops when a bitmap results or
            // both shifted sides reach 1 or less, and in the latter case null is returned.
            while (true) {
                if ((options.outWidth >> i <= 1024) && (options.outHeight >> i <= 1024)) {
                    options.inSampleSize = (int) Math.pow(2.0D, i);
                    options.inJustDecodeBounds = false;
                    try {
                        bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                    } catch (Exception e) {
                        bitmap = null;
                    }
                    if (bitmap != null || ((options.outWidth >> i) <= 1 && (options.outHeight >> i) <= 1)) {
                        break;
                    }
                }
                i += 1;
            }
            return bitmap;
        } else {
            return null;
        }
    }
}
