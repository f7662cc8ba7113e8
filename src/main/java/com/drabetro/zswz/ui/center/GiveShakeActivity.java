/*
 * Runs a shake screen: it fetches activity info from GiveShakePresenter, shows it in an in-page
 * web dialog, and only after that dialog is closed listens to the accelerometer. A strong enough
 * shake vibrates twice, plays a sound and slides the top and bottom views apart and back, timed by
 * a worker thread posting three messages to a main-thread handler. At the end of a shake it either
 * scans for iBeacons first, when the entity's is_wechat is "1", and posts to the server only if
 * any were found, or posts straight away. The server's msg is shown and can be copied. The isShake
 * flag blocks new shakes until a round is over, and isDialogViewClose decides whether resume and
 * pause touch the sensor.
 */
package com.drabetro.zswz.ui.center;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityGiveShakeBinding;
import com.drabetro.zswz.entity.GiveShakeEntity;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.model.SDKConfig;
import com.drabetro.zswz.presenter.GiveShakePresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.utils.BluetoothUtil;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.OpenUtil;
import com.drabetro.zswz.utils.iBeaconClass;
import com.drabetro.zswz.widget.CustomDialog;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class GiveShakeActivity extends BaseActivity<GiveShakePresenter, GiveShakePresenter.View> implements GiveShakePresenter.View, View.OnClickListener, SensorEventListener {
    private ActivityGiveShakeBinding mBinding;

    /**
     * Message codes for one shake round; the worker thread posts them in this order, 500 ms apart,
     * and the handler reacts to each.
     */
    private static final int START_SHAKE = 1;
    private static final int AGAIN_SHAKE = 2;
    private static final int END_SHAKE = 3;
    private SensorManager mSensorManager;
    private Sensor mAccelerometerSensor;
    private SoundPool mSoundPool;
    /**
     * Sound id returned by SoundPool.load; played at the start of every round.
     */
    private int mWeiChatAudio;
    private Vibrator mVibrator;
    /**
     * Set when a shake is accepted and cleared when its round ends, so shakes during the sequence,
     * the scan or the direct post are ignored.
     */
    private boolean isShake;
    /**
     * Beacons reported during the current scan; replaced by a new list at each accepted shake so
     * results from earlier rounds are not counted.
     */
    private List<iBeaconClass.iBeacon> arrayiBeacon = new ArrayList<>();
    /**
     * Last successful server reply, kept so tapping the result text can copy its msg.
     */
    private JSONObject serverJson;
    private GiveShakeEntity entity; //摇一摇信息

    /**
     * Stays false until the info dialog is closed; while false, onResume and onPause leave the
     * sensor alone.
     */
    private boolean isDialogViewClose;  //弹窗关闭标识

    @Override
    protected void initViews() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mBinding = ActivityGiveShakeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        initView();
        // One stream on the system audio channel is enough for the single shake sound.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        mWeiChatAudio = mSoundPool.load(this, R.raw.yaoyiyao, 1);
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The sensor is not registered yet; the reply arrives in setGiveShakeEntity or
        // setGiveShakeFail.
        mPresenter.getYaoYiYaoInfo();
    }

    private void initView() {
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(this);
        mBinding.titleBar.titleText.setText("摇一摇");
        mBinding.bgView.setVisibility(View.INVISIBLE);
        mBinding.topLineImg.setVisibility(View.GONE);
        mBinding.bottomLineImg.setVisibility(View.GONE);
        mBinding.resultText.setOnClickListener(this);
        mBinding.resultView.setVisibility(View.INVISIBLE);
        mBinding.progressView.setVisibility(View.INVISIBLE);

        int screenWidth = ScreenUtil.getScreenWidthPix(this);
        // Example: a 1080 px wide screen with a 72 px status bar at density 3 (44 dp = 132 px)
        // gives 876; the center image is then 876 * 0.75 / 2 / 2 * 0.8, about 0.15 of it, cut down
        // to a 131 px square.
        int topViewHeight = screenWidth - ScreenUtil.getStatusBarHeight(this) - ScreenUtil.dp2px(this, 44);
        int midImgWidth = (int) ((topViewHeight * 0.75 / 2 / 2) * 0.8);

        //android布局，动态设置控件的宽高
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(midImgWidth, midImgWidth);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mBinding.midImg.setLayoutParams(layoutParams);

        // Result box is 60% of the screen width, e.g. 648 px on a 1080 px screen, and a fixed 60
        // dp tall.
        int resultTextWidth = (int) (ScreenUtil.getScreenWidthPix(this) * 0.6);
        int resultTextHeight = ScreenUtil.dp2px(this, 60);
        LinearLayout.LayoutParams resultParams = new LinearLayout.LayoutParams(resultTextWidth, resultTextHeight);
        resultParams.gravity = Gravity.CENTER_HORIZONTAL;
        mBinding.resultView.setLayoutParams(resultParams);

        mBinding.dialogCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCloseOnClick();
            }
        });

        // Dialog height is 80% of the screen height less 70 dp, e.g. (1920 - 210) * 0.8 = 1368 px
        // at density 3, with 10 dp side margins.
        int webHeight = (int) ((ScreenUtil.getScreenHeightPix(this) - ScreenUtil.dp2px(this, 70)) * 0.8);
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, webHeight);
        dialogParams.setMargins(ScreenUtil.dp2px(this, 10), 0, ScreenUtil.dp2px(this, 10), 0);
        dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mBinding.dialogView.setLayoutParams(dialogParams);

        WebSettings webSettings = mBinding.dialogWebview.getSettings();
        // JavaScript and DOM storage are enabled for the page loaded from the entity's starpicurl.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setDomStorageEnabled(true);

        mBinding.dialogWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Every link is loaded inside this same view, and returning true tells the view
                // the load was handled here.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }
        });
        // The web view and close button stay hidden until showDialogView runs with the fetched
        // entity.
        mBinding.dialogWebview.setVisibility(View.INVISIBLE);
        mBinding.dialogCloseBtn.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the dialog is closed, dialogCloseOnClick does the first registration; after that
        // every resume registers the listener again.
        if (!isDialogViewClose) return;
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (mAccelerometerSensor != null) {
                mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume, so the listener is only removed once the dialog has been closed and it
        // was set up.
        if (!isDialogViewClose) return;
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception exception) {
        }
    }

    @Override
    protected void onDestroy() {
        //释放WebView资源
        mBinding.dialogWebview.clearHistory();
        mBinding.dialogWebview.clearCache(true);
        mBinding.dialogWebview.destroy();
        // Releases the sound pool after the web view; both are created once per activity.
        mSoundPool.release();
        super.onDestroy();
    }

    @Override
    protected Class<GiveShakePresenter> getPresenterClass() {
        return GiveShakePresenter.class;
    }

    @Override
    protected Class<GiveShakePresenter.View> getViewClass() {
        return GiveShakePresenter.View.class;
    }

    @Override
    public void setGiveShakeEntity(GiveShakeEntity giveShakeEntity) {
        // Stored before the dialog shows because the close button and the end-of-shake handler
        // read is_wechat from it.
        entity = giveShakeEntity;
        showDialogView();
    }

    @Override
    public void setGiveShakeFail(String message) {
        new CustomDialog.Builder(this)
                .setTitle("加载失败")
                .setMessage(message)
                .setNegativeButton("重试", (dialog, which) -> {
                    // Asks again; a success then reaches setGiveShakeEntity and shows the dialog.
                    mPresenter.getYaoYiYaoInfo();
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
    }

    /**
     * 显示提示框
     */
    private void showDialogView() {
        mBinding.dialogTitleText.setText(entity.getTitle());
        mBinding.dialogWebview.loadUrl(entity.getStarpicurl());
        mBinding.dialogView.setVisibility(View.VISIBLE);
        mBinding.dialogCloseBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 弹框的关闭按钮
     */
    private void dialogCloseOnClick() {
        mBinding.dialogView.setVisibility(View.INVISIBLE);
        mBinding.dialogCloseBtn.setVisibility(View.INVISIBLE);
        mBinding.bgView.setVisibility(View.VISIBLE);
        // For is_wechat "1" a scan starts here with false; its onStopScan clears isShake and posts
        // to the server if beacons were found.
        if (entity.getIs_wechat().equals("1")) {
            startiBeacon(false);
        }
        // Set before registering so later onResume and onPause calls also manage the sensor.
        isDialogViewClose = true;
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (mAccelerometerSensor != null) {
                mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        // Readings are in m/s², so 18 is close to twice gravity; a phone at rest shows about 9.8
        // on one axis and does not trigger.
        int rate = 18;//触发摇一摇的加速度阈值
        if (Math.abs(x) > rate || Math.abs(y) > rate || Math.abs(z) > rate) {
            // Only the first reading over the limit starts a round; later ones are dropped until
            // isShake is cleared.
            if (!isShake) {
                isShake = true;
                arrayiBeacon = new ArrayList<>();
                mBinding.resultView.setVisibility(View.INVISIBLE);
                // The delays run on a worker thread so the sensor callback returns at once; the
                // whole sequence lasts about one second.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            handler.sendEmptyMessage(START_SHAKE);
                            Thread.sleep(500);
                            handler.sendEmptyMessage(AGAIN_SHAKE);
                            Thread.sleep(500);
                            handler.sendEmptyMessage(END_SHAKE);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * Built as a field while the activity is constructed on the main thread, so handleMessage runs
     * there and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_SHAKE:
                    // Start of a round: a 300 ms vibration, the shake sound, and the two views
                    // slide apart.
                    mVibrator.vibrate(300);
                    mSoundPool.play(mWeiChatAudio, 1, 1, 0, 0, 1);
                    startAnimation(false);
                    break;
                case AGAIN_SHAKE:
                    mVibrator.vibrate(300);
                    break;
                case END_SHAKE:
                    // End of a round: the views slide back, then either a beacon scan or a direct
                    // post follows.
                    startAnimation(true);
                    if (entity.getIs_wechat().equals("1")) {
                        // A false result clears isShake here; a true one leaves it set until
                        // onStopScan clears it.
                        if (!startiBeacon(true))
                            isShake = false;
                    } else {
                        postServer();
                        isShake = false;
                    }
                    LoginEntity loginEntity = UserInfoManager.getUser();
                    // The analytics event is sent only when the stored user has both a non-empty
                    // id and phone.
                    if(!TextUtils.isEmpty(loginEntity.userid) && loginEntity.userphone != null && loginEntity.userphone.length() != 0){
                        Map<String, String> map = new HashMap<>();
                        map.put("userid", loginEntity.userid);
                        map.put("userphone", loginEntity.userphone);
                        OpenUtil.onEvent(GiveShakeActivity.this, SDKConfig.UM_COUNT_YAOYIYAO, map);
                    }
                    break;
            }
        }
    };

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Opening moves the top view up and the bottom view down by a quarter of their own height;
     * closing runs from there back to 0; fillAfter keeps the end position after the 200 ms run.
     */
    private void startAnimation(boolean isClose) {
        float topViewBeginY = 0f;
        float topViewEndY = 0f;
        float bottomViewBeginY = 0f;
        float bottomViewEndY = 0f;

        if (isClose) {
            topViewBeginY = -0.25f;
            bottomViewBeginY = 0.25f;
        } else {
            topViewEndY = -0.25f;
            bottomViewEndY = 0.25f;
        }

        TranslateAnimation topViewAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, topViewBeginY, Animation.RELATIVE_TO_SELF, topViewEndY);
        topViewAnim.setDuration(200);
        topViewAnim.setFillAfter(true);
        TranslateAnimation bottomViewAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, bottomViewBeginY, Animation.RELATIVE_TO_SELF, bottomViewEndY);
        bottomViewAnim.setDuration(200);
        bottomViewAnim.setFillAfter(true);
        // The line images show while the views are apart and are hidden once the closing bottom
        // animation ends.
        if (isClose) {
            bottomViewAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.topLineImg.setVisibility(View.GONE);
                    mBinding.bottomLineImg.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            mBinding.topLineImg.setVisibility(View.VISIBLE);
            mBinding.bottomLineImg.setVisibility(View.VISIBLE);
        }
        mBinding.topView.startAnimation(topViewAnim);
        mBinding.bottomView.startAnimation(bottomViewAnim);
    }

    /**
     * 蓝牙iBeacon扫描
     */
    public boolean startiBeacon(boolean isSample) {
        // The scan is filtered to this single UUID.
        UUID[] uuids = new UUID[]{UUID.fromString("fda50693-a4e2-4fb1-afcf-c6eb07647825")};
        return BluetoothUtil.getIstance(GiveShakeActivity.this)
                .iBeacon(uuids, new BluetoothUtil.BluetoothUtilDelegate() {
                    @Override
                    public void onStartScan() {
                        System.out.println("----开始扫描");
                        showProgress("正在搜寻周边的信息...");
                    }

                    @Override
                    public void oniBeacon(iBeaconClass.iBeacon iBeacon) {
                        // Each reported beacon is appended to the list emptied when the shake
                        // started.
                        arrayiBeacon.add(iBeacon);
                    }

                    @Override
                    public void onStopScan() {
                        System.out.println("----结束扫描");
                        // The round ends here whether or not beacons were found, allowing the next
                        // shake.
                        isShake = false;
                        // With no beacons, the progress view shown in onStartScan is hidden and no
                        // request is made.
                        if (arrayiBeacon == null || arrayiBeacon.size() == 0) {
                            hiddeProgress();
                            Toast.makeText(GiveShakeActivity.this, "未在活动范围内", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        postServer();
                    }

                    @Override
                    public void onOpenBlue() {
                        System.out.println("----蓝牙开启");
                    }

                    @Override
                    public void onCloseBlue() {
                        System.out.println("----蓝牙关闭");
                    }
                }, isSample);
    }

    /**
     * 显示加载框
     */
    public void showProgress(String text) {
        mBinding.progressText.setText(text);
        mBinding.progressView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏加载框
     */
    public void hiddeProgress() {
        mBinding.progressView.setVisibility(View.INVISIBLE);
    }

    /**
     * 提交摇一摇信息
     */
    public void postServer() {
        // Replaces any scan progress text with the loading text; setAjaxAp hides it again.
        showProgress("加载中...");
        mPresenter.getAjaxApp();
    }

    @Override
    public void setAjaxAp(JSONObject serverJson, String message) {
        hiddeProgress();
        // A null object means failure; the message is toasted, and String.valueOf shows "null"
        // when the message is null too.
        if (serverJson != null) {
            this.serverJson = serverJson;
            mBinding.resultView.setVisibility(View.VISIBLE);
            // optString returns an empty string when msg is absent, so the view then shows blank
            // text.
            mBinding.resultText.setText(serverJson.optString("msg"));
        } else {
            toast(String.valueOf(message));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled Bluetooth-enable request shows the hint; other results are ignored
        // here.
        if (requestCode == BluetoothUtil.REQUEST_ENABLE_BT && resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(this, "需要开启蓝牙,才能使用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.result_text:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the msg of the last successful reply kept in serverJson.
                cmb.setText(serverJson.optString("msg"));//粘贴板粘贴
                Toast.makeText(this, "已复制:" + serverJson.optString("msg"), Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_back:
            // Back and cancel both just close the screen.
            case R.id.cancel_btn:
                finish();
                break;

        }
    }
}
