/*
 * Runs the launch screen, and the presenter's callbacks decide where the user goes next. On a
 * first launch an agreement dialog comes first; accepting it loads a static file, and
 * setStaticFileSuccess then either opens the guide or asks for splash data. setSplashData compares
 * the server data with the saved InterfaceEntity and then shows a forced or optional update
 * dialog, or a timed splash image that leads to HomeActivity. Accepting an update gets storage
 * access, after which downloadApk streams the package on an IO thread, checks its signature and
 * opens the installer. The fields updateState and mInterfaceEntity carry the update state across
 * the trips to the settings screen.
 */
package com.drabetro.zswz.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.drabetro.db.DbUsingHelp;
import com.drabetro.model.News;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.MApplication;
import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivitySplashBinding;
import com.drabetro.zswz.entity.AppDownloadEntity;
import com.drabetro.zswz.entity.InterfaceEntity;
import com.drabetro.zswz.entity.SplashDataEntity;
import com.drabetro.zswz.model.ConstantValues;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.SplashPresenter;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.ui.common.WebViewActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.utils.PermissionUtils;
import com.drabetro.zswz.utils.SpannableStringUtils;
import com.drabetro.zswz.utils.SystemUtils;
import com.drabetro.zswz.widget.CustomDialog;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.SharedPreferencesHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class SplashActivity extends BaseActivity<SplashPresenter, SplashPresenter.View> implements SplashPresenter.View {
    private ActivitySplashBinding binding;
    /**
     * Created only in goMainPage when a cached splash image is shown, so it is null on every other
     * path.
     */
    private CountDownTimer countDownTimer;
    /**
     * Copied from the first-launch flag in setStaticFileSuccess and read by setSplashData. On
     * launches that skip the static-file step it keeps its default of false.
     */
    private boolean firstCode;
    /**
     * Set to false in setSplashData when the received square version differs from the stored one.
     */
    private boolean isSquareVersionSame;// 不一致只需要更新
    /**
     * Set to true in setSplashData when SystemUtils.isNeedUpdate reports the installed version
     * name against entity.app.version; it selects the optional update dialog.
     */
    private boolean isAppVersionSame;// 不一致用新版本
    /**
     * Set to true when isNeedUpdate reports the installed version against entity.app.lowestid; it
     * is checked before isAppVersionSame, so the forced dialog wins when both are set.
     */
    private boolean isMustUpdate;// 不一致需要更新
    /**
     * Set to 1 by reqDownloadApkPermission and to 2 by every download emission; onResume and
     * onRequestPermissionsResult put it back to 0.
     */
    private int updateState = 0; // 0 不处理，1 去下载，2 已开始下载
    /**
     * Filled by reqDownloadApkPermission; downloadApk does nothing while it is null and reads the
     * package URL from it.
     */
    private InterfaceEntity mInterfaceEntity;
    /**
     * Captured in onSubscribe so that onDestroy can stop a running download.
     */
    private Disposable downloadDisposable;

    /**
     * Inflates the layout, picks the startup path and wires the retry and skip buttons. Each path
     * ends in a presenter request or a page change, so the activity never stays idle.
     */
    @Override
    protected void initViews() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The flag defaults to true, so on a fresh install the agreement dialog is shown before
        // any network request. Later launches fetch splash data directly,
        // or, started for a push, open its content.
        if (SharedPreferencesHelper.getInstance().getBoolean(ConstantValues.IS_FIRST_COME, true)) {
            initAgreement();
        } else if (InterfaceManagement.getInterfaceEntity().isFromPush) {
            goPushPage();
        } else {
            mPresenter.getSplashData(ScreenUtil.getScreenWidthPix(mContext), ScreenUtil.getScreenHeightPix(mContext));
        }

        // This retry button is made visible only by the download observer's onError; tapping it
        // starts a new download with the same mInterfaceEntity.
        binding.tvDownload.setOnClickListener(v -> {
            binding.tvDownload.setVisibility(View.GONE);
            downloadApk();
        });

        // The skip button becomes visible only in goMainPage after the timer is created.
        // Cancelling the timer stops its onFinish from starting HomeActivity a second time.
        binding.skipBtn.setOnClickListener(view -> {
            countDownTimer.cancel();
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        });
    }

    /**
     * Builds the agreement text from five string resources. The second and fourth pieces are
     * clickable spans that open the user agreement and privacy policy URLs in WebViewActivity,
     * titled with the matching string resource.
     */
    private void initAgreement() {
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.agree_text_one))
            .append(getResources().getString(R.string.agree_text_tow))
            .setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent fuwuIntent = new Intent(mContext, WebViewActivity.class);
                    fuwuIntent.putExtra("urlStr", GlobalConfig.YHXY_URL);
                    fuwuIntent.putExtra("defaultTitleStr", getResources().getString(R.string.user_agreement_text));
                    mContext.startActivity(fuwuIntent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    // Draws the link text in color_b73738 without an underline, so it stands out
                    // from the plain text only by its color.
                    paint.setColor(ContextCompat.getColor(SplashActivity.this, R.color.color_b73738));
                    paint.setUnderlineText(false);
                }
            })
            .append(getResources().getString(R.string.agree_text_three))
            .append(getResources().getString(R.string.agree_text_four))
            .setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent fuwuIntent = new Intent(mContext, WebViewActivity.class);
                    fuwuIntent.putExtra("urlStr", GlobalConfig.YSXY_URL);
                    fuwuIntent.putExtra("defaultTitleStr", getResources().getString(R.string.privacy_agreement_text));
                    mContext.startActivity(fuwuIntent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    paint.setColor(ContextCompat.getColor(SplashActivity.this, R.color.color_b73738));
                    paint.setUnderlineText(false);
                }
            })
            .append(getResources().getString(R.string.agree_text_five));

        CustomDialog customDialog = new CustomDialog.Builder(this)
            .setTitle(getResources().getString(R.string.warm_reminder))
            .setMessage(builder)
            .setNegativeButton(getResources().getString(R.string.agree), (dialog, which) -> {
                MApplication.getInstance().initMultiProcess();//同意协议后，在初始化多进程服务
                mPresenter.getStaticFileJsonStr();
                dialog.dismiss();
            })
            .setPositiveButton(getResources().getString(R.string.no_agree), (dialog, which) -> {
                // Declining ends the whole process rather than only this activity, so nothing
                // further runs without consent.
                System.exit(0);
                dialog.dismiss();
            })
            .create();
        // Touches outside the dialog do not dismiss it, so the flow continues only through one of
        // its buttons.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Gives the base activity the presenter type to create.
     */
    @Override
    protected Class<SplashPresenter> getPresenterClass() {
        return SplashPresenter.class;
    }

    /**
     * Gives the base activity the view interface the presenter talks to.
     */
    @Override
    protected Class<SplashPresenter.View> getViewClass() {
        return SplashPresenter.View.class;
    }

    /**
     * Runs on every return, including from the all-files access screen, app settings or the
     * installer. The progress and retry views are hidden first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.cvProgress.setVisibility(View.GONE);
        binding.tvDownload.setVisibility(View.GONE);
        // 一定要做状态复位
        if (updateState == 1) { // 去下载
            updateState = 0;
            downloadApk();
        } else if (updateState == 2) {
            updateState = 0;
            mPresenter.getSplashData(ScreenUtil.getScreenWidthPix(mContext),
                ScreenUtil.getScreenHeightPix(mContext));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposal comes before binding is cleared, so no download callback can reach the view
        // after onDestroy.
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
            downloadDisposable = null;
        }
        super.onDestroy();
        binding = null;
        // The timer is null whenever no splash image was shown; the empty catch absorbs the
        // exception from calling cancel on it.
        try {
            countDownTimer.cancel();
            countDownTimer = null;
        } catch (Exception e) {

        }
    }

    /**
     * Answers the static-file request. It stores the screen width in the shared InterfaceEntity
     * and resets the text size preferences to position 1 and size 22. Then it branches on the
     * first-launch flag.
     */
    @Override
    public void setStaticFileSuccess() {
        firstCode = SharedPreferencesHelper.getInstance().getBoolean(ConstantValues.IS_FIRST_COME, true);
        int screenWidth = ScreenUtil.getScreenWidthPix(mContext);
        InterfaceEntity mInterfaceEntity = InterfaceManagement.getInterfaceEntity();
        mInterfaceEntity.screenWidth = screenWidth;
        InterfaceManagement.updateInterface(mInterfaceEntity);
        SharedPreferencesHelper.getInstance().put("textSizePositon", 1);
        SharedPreferencesHelper.getInstance().put("textSize", 22);
        // On a first launch, splash data is fetched only to be stored, since setSplashData returns
        // early while firstCode is true. GuideActivity is opened at the same time.
        if (firstCode) {
            mPresenter.getSplashData(ScreenUtil.getScreenWidthPix(mContext),
                ScreenUtil.getScreenHeightPix(mContext));
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            if (InterfaceManagement.getInterfaceEntity().isFromPush) {
                goPushPage();
            } else {
                mPresenter.getSplashData(ScreenUtil.getScreenWidthPix(mContext),
                    ScreenUtil.getScreenHeightPix(mContext));
            }
        }
    }

    /**
     * Handles the splash response. A null entity changes nothing and starts no navigation. On a
     * first launch the versions, image URL and time are only saved. Otherwise the version flags
     * are computed, the entity is saved and one of three outcomes follows: the forced dialog, the
     * optional dialog, or goMainPage.
     */
    @Override
    public void setSplashData(SplashDataEntity entity) {
        InterfaceEntity interfaceEntity = InterfaceManagement.getInterfaceEntity();
        if (entity != null) {
            if (firstCode) {
                interfaceEntity.squareVersion = entity.squareVersion;
                interfaceEntity.weatherVersion = entity.weatherVersion;// 保存广场频道及天气频道数据版本
                interfaceEntity.imgUrl = entity.image;
                interfaceEntity.imgTime = System.currentTimeMillis();
                interfaceEntity.setSplashDataEntity(entity);
                InterfaceManagement.updateInterface(interfaceEntity);
                return;
            } else {
                // The version comparisons run only when the response carries app information with
                // a non-empty version; without it, all flags keep their earlier values.
                if (entity.app != null && !TextUtils.isEmpty(entity.app.version)) {
                    if (entity.squareVersion != interfaceEntity.squareVersion) {// 广场频道数据版本有更新
                        isSquareVersionSame = false;
                    }
                    if (SystemUtils.isNeedUpdate(SystemUtils.getVersionName(mContext), entity.app.version)) {
                        isAppVersionSame = true;
                    }
                    if (SystemUtils.isNeedUpdate(SystemUtils.getVersionName(mContext), entity.app.lowestid)) {
                        isMustUpdate = true;
                    }
                    if (interfaceEntity.weatherVersion != entity.weatherVersion) {// 天气数据版本有更新，选择的城市列表获取需要更新
                        SharedPreferencesHelper.getInstance().put("is_weather_city_changed", true);
                    }
                }
                // Saved whether or not app information was present. Refreshing imgTime here
                // restarts the one-week image window that goMainPage checks.
                interfaceEntity.squareVersion = entity.squareVersion;// 保存广场频道数据版本
                interfaceEntity.weatherVersion = entity.weatherVersion;// 保存天气频道数据版本
                interfaceEntity.setSplashDataEntity(entity);
                interfaceEntity.imgUrl = entity.image;
                interfaceEntity.imgTime = System.currentTimeMillis();
                InterfaceManagement.updateInterface(interfaceEntity);
                // Reads descriptionGrey back from the entity just saved and copies it into shared
                // preferences.
                SharedPreferencesHelper.getInstance().put("descriptionGrey", InterfaceManagement.getInterfaceEntity().descriptionGrey, false);
            }
            // The forced dialog's cancel button finishes the activity without opening
            // HomeActivity. Its other button starts the permission and download flow.
            if (isMustUpdate) {
                new CustomDialog.Builder(mContext)
                    .setTitle("")
                    .setMessage(String.valueOf(interfaceEntity.app_version_des))
                    .setPositiveButton("取消",
                        (dialog, which) -> {
                            finish();
                            dialog.dismiss();
                        })
                    .setNegativeButton("后台更新",
                        (dialog, which) -> {
                            reqDownloadApkPermission(interfaceEntity);
                            dialog.dismiss();
                        }).create().show();
            } else {
                // In the optional dialog, cancelling continues to goMainPage, so an update can be
                // skipped.
                if (isAppVersionSame) {
                    //显示更新弹窗
                    new CustomDialog.Builder(mContext)
                        .setTitle("新版本")
                        .setMessage(String.valueOf(interfaceEntity.app_version_des))
                        .setPositiveButton("后台更新",
                            (dialog, which) -> {
                                reqDownloadApkPermission(interfaceEntity);
                                dialog.dismiss();
                            })
                        .setNegativeButton("取消",
                            (dialog, which) -> {
                                goMainPage();
                                dialog.dismiss();
                            }).create().show();
                } else {
                    //直接进入首页
                    goMainPage();
                }
            }

        }
    }

    /** 推送启动：进入首页后打开推送的内容（modelid 为 0 不打开），标为已读，清除标记，下次正常启动 */
    private void goPushPage() {
        // The entity is read from InterfaceManagement each time, so the push content id and model
        // id set for this launch are used.
        InterfaceEntity entity = InterfaceManagement.getInterfaceEntity();
        startActivity(new Intent(this, HomeActivity.class));
        DbUsingHelp.setNotificationContentIsRead(this, 1, entity.pushContentid);
        ActivityTool.jumpActivity(this, new Intent().putExtra("contentid", entity.pushContentid), entity.pushModelid);
        Tool.storeIsFromPush(this, new News(0, 0, false));
        finish();
    }

    /**
     * Shows the cached splash image with a countdown when the image is recent, and otherwise goes
     * straight to HomeActivity.
     */
    private void goMainPage() {
        InterfaceEntity interfaceEntity = InterfaceManagement.getInterfaceEntity();
        String imgUrl = interfaceEntity.imgUrl;
        // The image counts as fresh only when imgTime is set and no more than 604800 seconds (7 ×
        // 86400) have passed. For example, eight days is 691200 seconds, which gives 1; an imgTime
        // of 0 also gives 1.
        int imgStatus = interfaceEntity.imgTime != 0 && (System.currentTimeMillis() - interfaceEntity.imgTime) / 1000 <= 7 * 86400 ? 0 : 1;// 缓存的图片是否超过一周时间
        binding.skipBtn.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(imgUrl) && imgStatus == 0) {
            binding.splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext).load(imgUrl).into(binding.splashImage);
            binding.skipBtn.setVisibility(View.VISIBLE);
            binding.splashImage.setOnClickListener(view -> {
            });
            // Stays at 3 seconds when screen_durationDefault is null or not an integer, because
            // parseInt throws and the catch keeps the default.
            int duration = 3;
            try {
                duration = Integer.parseInt(interfaceEntity.screen_durationDefault);
            } catch (Exception ex) {

            }
            // With a duration of 3 the timer runs 3000 ms and ticks every 1000 ms. The label shows
            // millisUntilFinished / 1000 whole seconds, so a tick at 2999 ms shows 2. When it
            // finishes, HomeActivity opens.
            countDownTimer = new CountDownTimer(duration * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    binding.skipBtn.setText(String.format(getResources().getString(R.string.str_skip_m), String.valueOf(millisUntilFinished / 1000)));
                }

                public void onFinish() {
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    finish();
                }
            }.start();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    /**
     * Any API failure, from either the static file or the splash request, goes straight to
     * HomeActivity and skips the update checks.
     */
    @Override
    public void setError(ApiException e) {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Handles results from the below-Android-11 path with request code 1011. Instead of reading
     * grantResults, it checks READ_EXTERNAL_STORAGE directly.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cleared so that the following onResume does not start the download a second time.
        updateState = 0;
        // When access was denied, a toast is shown and splash data is fetched again. That runs
        // setSplashData once more, which can show the update dialog again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            downloadApk();
        } else {
            toast(R.string.no_write_tips);
            mPresenter.getSplashData(ScreenUtil.getScreenWidthPix(mContext),
                ScreenUtil.getScreenHeightPix(mContext));
        }
    }

    /**
     * Stores the entity for downloadApk and sets updateState to 1, so that a return through
     * onResume retries the download.
     */
    private void reqDownloadApkPermission(InterfaceEntity interfaceEntity) {
        mInterfaceEntity = interfaceEntity;
        updateState = 1;
        // From Android 11 the download waits for all-files access. Without it, splash data is
        // fetched again and the system settings page for that access is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//是否获得所有文件访问权限
            if (Environment.isExternalStorageManager()) {
                downloadApk();
            } else {//申请所有文件访问权限
                mPresenter.getSplashData(ScreenUtil.getScreenWidthPix(mContext),
                    ScreenUtil.getScreenHeightPix(mContext));
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);
            }
        } else {
            // Earlier versions request the storage permissions through PermissionUtils with code
            // 1011. The results arrive in onRequestPermissionsResult.
            PermissionUtils.checkAndRequestMorePermissions(
                mContext,
                new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                },
                1011,
                new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        downloadApk();
                    }

                    // After an earlier denial, a dialog lets the user either fetch splash data
                    // again or open the app settings page.
                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        new CustomDialog.Builder(mContext)
                            .setTitle(getString(R.string.warm_reminder))
                            .setMessage(getString(R.string.text_read_write))
                            .setPositiveButton(getString(R.string.text_cancel),
                                (dialog, which) -> {
                                    mPresenter.getSplashData(ScreenUtil.getScreenWidthPix(mContext),
                                        ScreenUtil.getScreenHeightPix(mContext));
                                    dialog.dismiss();
                                })
                            .setNegativeButton(getString(R.string.submit_text),
                                (dialog, which) -> {
                                    PermissionUtils.toAppSetting(mContext);
                                    dialog.dismiss();
                                }).create().show();
                    }

                    // When the user has chosen not to be asked again, the same permission set is
                    // requested once more with code 1011.
                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        PermissionUtils.requestMorePermissions(mContext, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        }, 1011);
                    }
                });
        }
    }

    /**
     * Returns true only when the archive parses, names this app's package, and both the archive
     * and the installed app have non-empty signature sets that are equal. Any exception gives
     * false.
     */
    private boolean matchesInstalledSignature(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            String packageName = getPackageName();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // A package archive that cannot be parsed, or that names another package, is rejected
            // before the installed signatures are read.
            if (archiveInfo == null || !packageName.equals(archiveInfo.packageName)
                || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores the order of the signatures, so two identical sets listed
            // in different order still match.
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Ignores null and swallows close errors, so the finally block can pass streams that were
     * never opened or were already closed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Downloads the package off the main thread and sends progress to the UI; the final emission
     * triggers installation.
     */
    private void downloadApk() {
        // Nothing has chosen a package yet, for example when onResume runs before any update
        // dialog, so it returns at once.
        if (mInterfaceEntity == null) {
            return;
        }
        //启动子线程下载文件
        Observable.create((ObservableOnSubscribe<AppDownloadEntity>) emitter -> {
                // These are declared outside the try block so that finally can release whichever
                // of them was actually opened.
                HttpURLConnection httpURLConnection = null;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    URL url = new URL(mInterfaceEntity.app_version_url);
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    // Only the connect timeout is set, at 10 seconds.
                    httpURLConnection.setConnectTimeout(10 * 1000);
                    inputStream = httpURLConnection.getInputStream();
                    // Without mounted external storage, no file is written and the observer
                    // receives an error.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        // The result is the public Download directory, then a folder named after
                        // the package, holding zswz.apk.
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator
                            + Environment.DIRECTORY_DOWNLOADS
                            + File.separator
                            + MApplication.getInstance().getPackageName()
                            + File.separator;
                        File file = new File(path, "zswz.apk");
                        // An earlier download is removed before writing; when there is no file,
                        // the folder is created so the output stream can open.
                        if (file.exists()) {
                            file.delete();
                        } else {
                            new File(path).mkdirs();
                        }
                        fileOutputStream = new FileOutputStream(file);
                        byte[] bytes = new byte[1024];
                        int len;
                        AppDownloadEntity appDownloadEntity = new AppDownloadEntity();

                        // getContentLength returns -1 when the server sends no length; the value
                        // is used as the percentage denominator.
                        appDownloadEntity.fileAllSize = httpURLConnection.getContentLength();
                        appDownloadEntity.file = file;

                        // The same entity is emitted after each chunk of up to 1024 bytes, so the
                        // observer always sees the running total in currSize.
                        while ((len = inputStream.read(bytes)) != -1) {
                            //用FileOutputStream类来对将该文件读到内存中，并存放于sdcard中
                            fileOutputStream.write(bytes, 0, len);
                            appDownloadEntity.addCurrSize(len);
                            emitter.onNext(appDownloadEntity);
                        }
                        //释放资源
                        fileOutputStream.close();
                        inputStream.close();
                        // The check runs after both streams are closed, so the whole archive is on
                        // disk. On a mismatch the file is deleted and an error is emitted.
                        if (!matchesInstalledSignature(file)) {
                            file.delete();
                            emitter.tryOnError(new Exception("安装包校验失败"));
                            return;
                        }
                        // A status of 1 tells onNext to install instead of updating the progress.
                        appDownloadEntity.status = 1;
                        emitter.onNext(appDownloadEntity);
                        emitter.onComplete();
                    } else {
                        emitter.tryOnError(new Exception("SD卡不可读写"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Every exception, whether from a URL, I/O or file error, reaches the observer
                    // as the same network-error message. tryOnError does nothing once the
                    // subscription is disposed.
                    emitter.tryOnError(new Exception("网络异常"));
                } finally {
                    // These second closes cover the exception paths, where the explicit closes
                    // above were never reached.
                    closeQuietly(fileOutputStream);
                    closeQuietly(inputStream);
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<AppDownloadEntity>() {
                // The work runs on the IO scheduler and the callbacks run on the main thread, so
                // the binding can be changed here.
                @Override
                public void onSubscribe(Disposable d) {
                    downloadDisposable = d;
                }

                @Override
                public void onNext(AppDownloadEntity appDownloadEntity) {
                    // Any emission marks the download as started, so returning to this activity
                    // later fetches splash data instead of downloading again.
                    updateState = 2;
                    // 下载进度
                    if (appDownloadEntity.status == 0) {
                        binding.cvProgress.setVisibility(View.VISIBLE);
                        // The 100L keeps the product in long. For example, 30,000,000 bytes × 100
                        // would exceed the int range; 512,000 of 1,024,000 bytes gives 51,200,000
                        // / 1,024,000 = 50.
                        int percent = (int) (appDownloadEntity.currSize * 100L / appDownloadEntity.fileAllSize);
                        binding.progressBar.setMax(100);
                        binding.progressBar.setProgress(percent);
                        binding.tvProgress.setText(percent + "%");
                    }
                    // 安装
                    else {
                        binding.progressBar.setProgress(100);
                        toast(getString(R.string.text_app_update_finish));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (appDownloadEntity.file == null) {
                            return;
                        }
                        // From Android N the file is shared as a content URI through the app's
                        // FileProvider authority with a read grant. Earlier versions pass a plain
                        // file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri uri = FileProvider.getUriForFile(SplashActivity.this.mContext, "com.drabetro.zswz.fileprovider", appDownloadEntity.file);
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(appDownloadEntity.file),
                                // 文件路径为在SD卡中的安装路径 安装的类型为.apk
                                "application/vnd.android.package-archive");
                        }
                        startActivity(intent);
                        // The splash closes once the installer has been started.
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Shows the error message and makes the retry button visible, which lets the
                    // user start downloadApk again.
                    toast(e.getMessage());
                    binding.tvDownload.setVisibility(View.VISIBLE);
                }

                @Override
                public void onComplete() {
                    // Hides the progress and retry views once the stream has finished without an
                    // error.
                    binding.cvProgress.setVisibility(View.GONE);
                    binding.tvDownload.setVisibility(View.GONE);
                }
            });
    }
}
