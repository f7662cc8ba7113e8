/*
 * Shows a web page in a WebView under a themed title bar, picked by the "aboutType" launch extra:
 * 0 for about us, 1 for the disclaimer, 2 for more apps. initViews builds the layout and loads the
 * page. MyWebViewClient keeps every link inside the same view after rewriting it through
 * GlobalConfig.getFinallyUrl, and reveals the WebView once a page finishes. Only the more-apps
 * page gets MyWebViewDownLoadListener. Its downloads pass a storage permission check, then
 * downloaderTask fetches the file on an IO thread into external storage. Back on the main thread,
 * getFileIntent builds the VIEW intent that opens the file. Pause and resume are also reported to
 * the analytics agent.
 */
package com.drabetro.zswz.ui.center;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityAboutUsBinding;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.ui.common.LinkWebViewActivity;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.FileUtils;
import com.drabetro.zswz.utils.FontUtils;
import com.drabetro.zswz.utils.PermissionUtils;
import com.drabetro.zswz.widget.CustomDialog;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

public class AboutUsActivity extends BaseActivity {

    /**
     * Created in initViews; MyWebViewClient also reads it, so no page may load before the binding
     * exists.
     */
    private ActivityAboutUsBinding mBinding;
    private int aboutType;
    /**
     * Set only for aboutType 2; the other pages load their URL straight from GlobalConfig.
     */
    private String needUrl;

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initViews() {

        // The binding is inflated and set as content before any view in it is touched below.
        mBinding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();

        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.backTextBtn.setVisibility(View.GONE);
        // The title is cleared first, so an aboutType with no branch, e.g. 3, ends with an empty
        // title and no page loaded.
        mBinding.titleBar.titleText.setText("");
        mBinding.titleBar.rightBtn.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        mBinding.titleBar.rightBtn.setText(getString(R.string.txicon_rightmenu_btn));
        Typeface typeface = FontUtils.getTypeface(this, 2);
        mBinding.titleBar.rightBtn.setTypeface(typeface);

        mBinding.titleBar.backBtn.setOnClickListener((v) -> {
            finish();
        });

        mBinding.newsContentWebview.getSettings().setJavaScriptEnabled(true);
        // The client is attached before any loadUrl call, so link handling applies from the first
        // page on.
        mBinding.newsContentWebview.setWebViewClient(new MyWebViewClient());
        aboutType = getIntent().getIntExtra("aboutType", 0);
        if (aboutType != 0) {
            if (aboutType == 1) {
                mBinding.titleBar.titleText.setText(getString(R.string.text_disclaimer));
                mBinding.newsContentWebview.loadUrl(GlobalConfig.getDisclaimer());
            } else if (aboutType == 2) {
                mBinding.titleBar.titleText.setText(getString(R.string.text_more_app));
                needUrl = GlobalConfig.getMoreApp();
                // Only this page passes download links to MyWebViewDownLoadListener and the
                // download flow.
                mBinding.newsContentWebview.setDownloadListener(new MyWebViewDownLoadListener());
                mBinding.newsContentWebview.loadUrl(needUrl);
            }
        } else {
            // Set to GONE here, yet given a click listener that opens a fixed site in
            // LinkWebViewActivity through the "content" extra.
            mBinding.floatGray.setVisibility(View.GONE);
            mBinding.floatGray.setOnClickListener((v) -> {
                Intent i = new Intent();
                i.putExtra("content", "http://www.vendor.example");
                i.setClass(mContext, LinkWebViewActivity.class);
                startActivity(i);
            });
            mBinding.titleBar.titleText.setText(getString(R.string.text_about_us));
            mBinding.newsContentWebview.loadUrl(GlobalConfig.getAboutUrl());
        }
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is rewritten and loaded in this same view. Returning true tells the
            // WebView the app has handled it, so the WebView does not load the original URL
            // itself.
            url = GlobalConfig.getFinallyUrl(url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Makes the WebView visible once a page has loaded.
            mBinding.newsContentWebview.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }

    }

    @Override
    protected void initStatusBar() {
        // Any exception from the status bar helpers is swallowed, so the screen still opens with
        // the default bar.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // The pause and resume hooks let the analytics agent time how long this screen is in view.
        MobclickAgent.onResume(this);
        super.onResume();
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Writing to external storage needs permission; the download starts only in
            // onHasPermission.
            PermissionUtils.onRequestMorePermissionsResult(
                    AboutUsActivity.this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            // A missing SD card is checked first, then the network; each failure
                            // shows its own toast and nothing is fetched.
                            if (!FileUtils.isHasSdcard()) {
                                toast(getString(R.string.text_insert_sd));
                                return;
                            }
                            if (GlobalConfig.isNetworkReachable(mContext)) {
                                downloaderTask(url);
                            } else {
                                toast(getString(R.string.net_isnot_response));
                            }
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            // After a plain refusal, a dialog offers a route to the app settings
                            // screen.
                            showReqPermissionsDialog();
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            // After a refusal with "don't ask again", asks once more for a wider
                            // set of three permissions, tagged with request code 1991.
                            PermissionUtils.requestMorePermissions(AboutUsActivity.this, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                            }, 1991);
                        }
                    });
        }

    }

    private void showReqPermissionsDialog() {
        // The negative button, labelled with the submit string, opens the app settings; the
        // positive one, labelled cancel, only closes the dialog.
        new CustomDialog.Builder(this)
                .setTitle(getString(R.string.text_permission_apply))
                .setMessage(getString(R.string.text_read_write))
                .setNegativeButton(getString(R.string.text_submit), (dialog, which) -> {
                    PermissionUtils.toAppSetting(this);
                    dialog.dismiss();
                })
                .setPositiveButton(getString(R.string.text_cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();

    }

    private void downloaderTask(String url) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The file name is the URL-decoded text after the last slash, e.g.
            // ".../files/My%20App.apk" gives "My App.apk".
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            fileName = URLDecoder.decode(fileName);

            File sdcard = Environment.getExternalStorageDirectory();
            File apkfile = new File(sdcard, fileName);
            String basePath = sdcard.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            // Rejects names that resolve outside the storage root. For example, "..%2Fx.apk"
            // decodes to "../x.apk", whose canonical path leaves that root, so the error path
            // runs. The separator appended above stops a sibling folder with the same prefix from
            // passing.
            if (!apkfile.getCanonicalPath().startsWith(basePath)) {
                emitter.onError(new Throwable());
                return;
            }
            // Any earlier file with the same name is removed so the download is written fresh.
            if (apkfile.exists()) {
                apkfile.delete();
            }

            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // Connecting may take up to 5 s and each read up to 10 s; going past either throws and
            // reaches onError.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.connect();
            // Only an HTTP 200 reply is saved; any other code takes the error path and shows the
            // connection-error toast.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                FileUtils.writeToSDCard(fileName, connection.getInputStream());
                emitter.onNext(fileName);
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String fileName) {
                        if (fileName == null) {
                            AboutUsActivity.this.toast(getString(R.string.text_connection_error));
                            return;
                        }
                        // The file is rebuilt from the same storage root and name that
                        // downloaderTask wrote to.
                        File sdcard = Environment.getExternalStorageDirectory();
                        File apkfile = new File(sdcard, fileName);
                        Log.i("tag", "Path=" + apkfile.getAbsolutePath());
                        // Hands the downloaded file to whichever app handles its MIME type, e.g.
                        // an installer for an APK.
                        startActivity(getFileIntent(apkfile));

                    }

                    @Override
                    public void onError(Throwable e) {
                        AboutUsActivity.this.toast(getString(R.string.text_connection_error));
                    }

                    @Override
                    public void onComplete() {

                    }

                });


    }

    public Intent getFileIntent(File file) {
        // From Android 7 another app is handed a content URI, with leave to read it.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, "com.drabetro.zswz.fileprovider", file) : Uri.fromFile(file);
        String type = FileUtils.getMIMEType(file);
        Log.i("tag", "type=" + type);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // The read grant lets the receiving app open the content URI, and NEW_TASK lets the viewer
        // start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, type);
        return intent;
    }
}
