/*
 * Drives a shake-to-trigger screen: it first fetches a configuration entity on a worker thread and
 * shows its title and web page in an in-layout dialog. Only after that dialog is closed does it
 * register the accelerometer listener. A strong enough reading starts a one-second timed sequence,
 * posted to a main-thread handler, that vibrates, plays a sound and opens then closes two panels.
 * Depending on the entity's is_wechat flag, a Bluetooth beacon scan either runs before the server
 * request or is skipped. The isShake flag, shared by the sensor callback, handler and scan
 * callbacks, lets only one sequence run at a time.
 */
package com.drabetro.newfile.ui;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetro.android.DrabeTro;
import com.drabetro.exception.ApiException;
import com.drabetro.model.User;
import com.drabetro.newfile.base.BaseActivity;
import com.drabetro.newfile.entity.YaoYiYaoEntity;
import com.drabetro.newfile.openview.OpenConfig;
import com.drabetro.newfile.openview.OpenUtil;
import com.drabetro.zswz.utils.BluetoothUtil;
import com.drabetro.newfile.util.DensityUtil;
import com.drabetro.zswz.utils.iBeaconClass;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 摇一摇
 */

public class YaoYiYaoActivity extends BaseActivity implements SensorEventListener, View.OnClickListener {
    private RelativeLayout titleBar;
    private TextView cancel_btn, title_tv;

    /**
     * Written by loadData and dataHandler; showDialogView, dialogCloseOnClick and the END_SHAKE
     * branch all read it and rely on a successful load.
     */
    private YaoYiYaoEntity entity;

    //背景的父级布局
    private LinearLayout bgView;
    //等待窗口父级布局
    private LinearLayout topView, bottomView;
    private ImageView topLineImg, bottomLineImg, midImg;
    private LinearLayout resultView;
    private TextView resultText;
    private ImageView resultImg;
    /**
     * Last successful reply from postServer, kept so a tap on the result text can copy its msg
     * field.
     */
    private JSONObject serverJson;
    private LinearLayout progressView;
    private TextView progressText;

    //传感器管理器
    private SensorManager mSensorManager;
    private Sensor mAccelerometerSensor;

    //dialog
    private LinearLayout dialogView;
    private TextView dialogTitleText;
    private WebView dialogWebview;
    private ImageView dialogCloseBtn;

    //震动
    private Vibrator mVibrator;
    //声音
    private SoundPool mSoundPool;
    /**
     * Sound ID returned by SoundPool.load, passed to play when a shake starts.
     */
    private int mWeiChatAudio;

    //开始震动
    private static final int START_SHAKE = 0x01;
    //再次震动
    private static final int AGAIN_SHAKE = 0x02;
    //震动结束
    private static final int END_SHAKE = 0x03;


    //摇一摇查询本地蓝牙
    private List<iBeaconClass.iBeacon> arrayiBeacon;
    /**
     * Set in onSensorChanged; cleared in END_SHAKE when no scan is running, or in the scan's
     * onStopScan.
     */
    private boolean isShake;//用来阻止重复摇动
    /**
     * Also gates the listener registration in onResume and unregistration in onPause.
     */
    private boolean isDialogViewClose;//只在弹框显示后才开启传感器


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.yaoyiyao_activity);
        initView();
        //声音
        mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        mWeiChatAudio = mSoundPool.load(this, R.raw.yaoyiyao, 1);
        //震动
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        //加载数据
        loadData();
    }

    //加载数据
    private void loadData() {
        // The loading dialog is dismissed on either outcome in dataHandler.
        loadingDialog.show();
        // The API call runs off the main thread, and its result reaches the UI only through
        // dataHandler, which was created on the main thread with the activity.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Message msg = new Message();
                try {
                    // Success posts what=0 with the entity; an ApiException posts what=1 with its
                    // message text; other exceptions are not caught here.
                    entity = DrabeTro.getApi().getYaoYiYaoInfo(YaoYiYaoActivity.this);
                    msg.what = 0;
                    msg.obj = entity;
                    dataHandler.sendMessage(msg);
                } catch (ApiException e) {
                    e.printStackTrace();
                    msg.what = 1;
                    msg.obj = e.getMessage();
                    dataHandler.sendMessage(msg);
                }
            }
        }.start();

    }

    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            // On failure the alert's retry button calls loadData again, which shows the loading
            // dialog and starts a fresh thread; cancel just closes the alert, leaving the dialog
            // hidden and no sensor registered.
            if (msg.what == 0) {
                entity = (YaoYiYaoEntity) msg.obj;
                showDialogView();
            } else {
                String errorStr = (String) msg.obj;
                AlertDialog.Builder builder = new AlertDialog.Builder(YaoYiYaoActivity.this);
                builder.setTitle("加载失败");
                builder.setMessage(errorStr);
                builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        loadData();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    };


    //dialog
    private void showDialogView() {
        // The close button appears together with the dialog, and closing it is what enables
        // shaking.
        dialogTitleText.setText(entity.getTitle());
        dialogWebview.loadUrl(entity.getStarpicurl());
        dialogView.setVisibility(View.VISIBLE);
        dialogCloseBtn.setVisibility(View.VISIBLE);
    }

    private void dialogCloseOnClick() {
        // Hides the dialog and reveals the shake background, then, for an entity whose is_wechat
        // is "1", calls startiBeacon with false before any shake has happened.
        dialogView.setVisibility(View.INVISIBLE);
        dialogCloseBtn.setVisibility(View.INVISIBLE);
        bgView.setVisibility(View.VISIBLE);
        if (entity.getIs_wechat().equals("1")) {
            startiBeacon(false);
        }
        // Set before registration so that from now on onPause and onResume unregister and
        // re-register the listener along with the lifecycle.
        isDialogViewClose = true;
        //注册传感器
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (mAccelerometerSensor != null) {
                // If the device has no accelerometer nothing is registered and shaking can never
                // trigger.
                mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }

    }


    //初始化view
    private void initView() {
        //titlebar
        titleBar = (RelativeLayout) findViewById(R.id.titleBar);
        titleBar.setBackgroundColor(BgTool.getTitleBgColor(this));
        cancel_btn = (TextView) findViewById(R.id.cancel_btn);
        BgTool.setTextBgIcon(this, cancel_btn, R.string.txicon_goback_btn);
        title_tv = (TextView) findViewById(R.id.title_tv);
        cancel_btn.setOnClickListener(this);
        title_tv.setText("摇一摇");
        bgView = (LinearLayout) findViewById(R.id.bg_view);
        bgView.setVisibility(View.INVISIBLE);
        topView = (LinearLayout) findViewById(R.id.top_view);
        bottomView = (LinearLayout) findViewById(R.id.bottom_view);
        topLineImg = (ImageView) findViewById(R.id.top_line_img);
        bottomLineImg = (ImageView) findViewById(R.id.bottom_line_img);
        topLineImg.setVisibility(View.GONE);
        bottomLineImg.setVisibility(View.GONE);
        midImg = (ImageView) findViewById(R.id.mid_img);
        resultView = (LinearLayout) findViewById(R.id.result_view);
        resultText = (TextView) findViewById(R.id.result_text);
        resultText.setOnClickListener(this);
        resultImg = (ImageView) findViewById(R.id.result_img);
        progressView = (LinearLayout) findViewById(R.id.progress_view);
        resultView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.INVISIBLE);
        progressText = (TextView) findViewById(R.id.progress_text);
        //中间图片宽度
        double midImgWidth = ((DensityUtil.getWindowsHeight(this)-DensityUtil.getStatusHeight(this)-DensityUtil.dp2px(this,44))*0.75 / 2 / 2) * 0.8;
        RelativeLayout.LayoutParams midImgParams = new RelativeLayout.LayoutParams((int) midImgWidth, (int) midImgWidth);
        midImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        midImg.setLayoutParams(midImgParams);
        //结果图和文字 显示在一起
        int resultViewWidth = (int) (DensityUtil.getWindowsWidth(this) * 0.6);
        LinearLayout.LayoutParams resultViewParam = new LinearLayout.LayoutParams(resultViewWidth, DensityUtil.dp2px(this, 60));
        resultViewParam.gravity = Gravity.CENTER_HORIZONTAL;
        resultView.setLayoutParams(resultViewParam);
        //dialog
        dialogCloseBtn = (ImageView) findViewById(R.id.dialog_close_btn);
        dialogCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCloseOnClick();
            }
        });
        dialogView = (LinearLayout) findViewById(R.id.dialog_view);
        // Full width less 10dp margins on each side, and 80% of the screen height after
        // subtracting 70dp; e.g. 1920px with 70dp = 210px gives 1368px.
        RelativeLayout.LayoutParams dialogViewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int)((DensityUtil.getWindowsHeight(this)-DensityUtil.dp2px(this,70)) * 0.8));
        dialogViewParams.setMargins(DensityUtil.dp2px(this, 10), 0, DensityUtil.dp2px(this, 10), 0);
        dialogViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogView.setLayoutParams(dialogViewParams);
        dialogTitleText = (TextView) findViewById(R.id.dialog_title_text);
        dialogWebview = (WebView) findViewById(R.id.webview);
        WebSettings ws = dialogWebview.getSettings();
        // 是否支持javascript脚本
        ws.setJavaScriptEnabled(true);
        // 是否支持用户缩放
        ws.setSupportZoom(false);
        //缩放至屏幕的大小
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setTextSize(WebSettings.TextSize.NORMAL);
        //开启DOM存储
        ws.setDomStorageEnabled(true);
        dialogWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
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
        // The dialog starts hidden; showDialogView reveals it only after the entity has loaded.
        dialogView.setVisibility(View.INVISIBLE);
        dialogCloseBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the dialog is closed, resuming registers nothing, so shakes are ignored until
        // dialogCloseOnClick runs.
        if (isDialogViewClose) {
            //注册传感器
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            if (mSensorManager != null) {
                mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (mAccelerometerSensor != null) {
                    mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isDialogViewClose) {
            if (mSensorManager != null) {
                // Removes this listener from every sensor it was registered for, so no shake is
                // detected while paused.
                mSensorManager.unregisterListener(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSoundPool != null) {
            mSoundPool.release();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // Threshold in m/s² per axis: a still phone reads about 9.8 from gravity on one axis,
            // which stays below it, while a jolt giving e.g. x = 20 counts as a shake.
            int tagValue = 18;
            float[] values = event.values;
            // x轴方向的重力加速度，向右为正
            final float x = values[0];
            // y轴方向的重力加速度，向前为正
            final float y = values[1];
            // z轴方向的重力加速度，向上为正
            final float z = values[2];
            if ((Math.abs(x) > tagValue || Math.abs(y) > tagValue || Math.abs(z) > tagValue)) {
                if (!isShake) {
                    isShake = true;
                    //清除之前的数据
                    arrayiBeacon = new ArrayList<iBeaconClass.iBeacon>();
                    resultView.setVisibility(View.INVISIBLE);
                    //已经摇了
                    Thread thread = new Thread() {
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
                    };
                    thread.start();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_SHAKE:
                    // Opening step: 300ms vibration, the shake sound at full volume on both
                    // channels with no loop and normal rate, and the panels slide apart.
                    mVibrator.vibrate(300);
                    mSoundPool.play(mWeiChatAudio, 1, 1, 0, 0, 1);
                    startAnimation(false);
                    break;
                case AGAIN_SHAKE:
                    // Second vibration, half a second after the first.
                    mVibrator.vibrate(300);
                    break;
                case END_SHAKE:
                    // The panels slide back; isShake is then cleared at once unless a beacon scan
                    // has started, in which case onStopScan clears it.
                    startAnimation(true);
                    if (entity.getIs_wechat().equals("1")) {
                        if (!startiBeacon(true)) {
                            isShake = false;
                        }
                    } else {
                        // Without the beacon requirement the server is requested directly and a
                        // new shake is allowed immediately, even while that request is still in
                        // flight.
                        postServer();
                        isShake = false;
                    }
                    User user = Tool.fetchUserInfo(YaoYiYaoActivity.this);
                    // The analytics event is recorded only for a user with a non-zero id and a
                    // non-empty phone; the early return skips only this event, since the shake
                    // handling above has already run.
                    if (user.getUserid() == 0 || user.getUserphone() == null || user.getUserphone().length() == 0) {
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("userid", String.valueOf(user.getUserid()));
                    map.put("userphone", user.getUserphone());
                    OpenUtil.onEvent(YaoYiYaoActivity.this, OpenConfig.UM_COUNT_YAOYIYAO, map);
                    break;
            }
        }
    };


    private void startAnimation(boolean isBack) {
        // Offsets are fractions of each view's own height: opening moves the top panel up and the
        // bottom panel down by a quarter of their heights, and isBack moves them from there back
        // to zero.
        float fromYBegin = 0, toYBegin = 0, fromYEnd = 0, toYEnd = 0;
        if (isBack) {
            fromYBegin = 0 - 0.25f;
            toYBegin = 0;
            fromYEnd = 0.25f;
            toYEnd = 0;
        } else {
            fromYBegin = 0;
            toYBegin = 0 - 0.25f;
            fromYEnd = 0;
            toYEnd = 0.25f;
        }
        TranslateAnimation topAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromYBegin,
                Animation.RELATIVE_TO_SELF, toYBegin);
        topAnim.setDuration(200);
        // fillAfter holds each panel at its end position after the 200ms run, so the panels stay
        // open between the opening and closing calls.
        topAnim.setFillAfter(true);
        TranslateAnimation bottomAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromYEnd,
                Animation.RELATIVE_TO_SELF, toYEnd);
        bottomAnim.setDuration(200);
        bottomAnim.setFillAfter(true);
        if (isBack) {
            // The line images appear as the panels open and are hidden only once the bottom
            // panel's closing animation has ended.
            bottomAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    topLineImg.setVisibility(View.GONE);
                    bottomLineImg.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            topLineImg.setVisibility(View.VISIBLE);
            bottomLineImg.setVisibility(View.VISIBLE);
        }
        topView.startAnimation(topAnim);
        bottomView.startAnimation(bottomAnim);
    }

    public boolean startiBeacon(boolean isCtorl) {
        // Scans through BluetoothUtil for beacons matching the single UUID given, passing isCtorl
        // through, and returns that call's result; END_SHAKE treats false as no scan running.
        return BluetoothUtil.getIstance(this).iBeacon(new UUID[]{UUID.fromString("fda50693-a4e2-4fb1-afcf-c6eb07647825")}, new BluetoothUtil.BluetoothUtilDelegate() {
            @Override
            public void onStartScan() {
                System.out.println("----开始扫描");
                // The progress text stays visible for the scan's duration.
                showProgress("正在搜寻周边的信息...");
            }

            @Override
            public void oniBeacon(iBeaconClass.iBeacon ibeacon) {
                // Found beacons are added to the list that is reset at the start of each shake.
                arrayiBeacon.add(ibeacon);
            }

            @Override
            public void onStopScan() {
                System.out.println("----结束扫描");
                // The scan's end always allows shaking again; a null or empty list shows a
                // not-in-range toast, otherwise the server is requested. The beacons are only
                // checked for presence, and the request itself takes only the activity.
                isShake = false;
                if (arrayiBeacon == null || arrayiBeacon.size() == 0) {
                    hiddeProgress();
                    Toast.makeText(YaoYiYaoActivity.this, "未在活动范围内", Toast.LENGTH_SHORT).show();
                } else {
                    postServer();
                }
            }

            @Override
            public void onOpenBlue() {
                System.out.println("----蓝牙开启");
            }

            @Override
            public void onCloseBlue() {
                System.out.println("----蓝牙关闭");
            }
        }, isCtorl);
    }

    public void showProgress(String msg) {
        // The progress view is shared by the scan and the server request; postServerHandler hides
        // it on either outcome.
        progressText.setText(msg);
        progressView.setVisibility(View.VISIBLE);
    }

    public void hiddeProgress() {
        progressView.setVisibility(View.INVISIBLE);
    }

    public void postServer() {
        // Replaces any scan text with the loading text, then calls the API off the main thread;
        // success stores the JSON in serverJson and posts what=0, and an ApiException posts what=1
        // with the exception itself.
        showProgress("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();

                Message msg = new Message();
                try {
                    JSONObject jsonObject = DrabeTro.getApi().getAjaxApp(YaoYiYaoActivity.this);
                    serverJson = jsonObject;
                    msg.what = 0;
                    msg.obj = jsonObject;
                } catch (ApiException e) {
                    msg.what = 1;
                    msg.obj = e;
                }
                postServerHandler.sendMessage(msg);
            }
        }.start();
    }

    private Handler postServerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hiddeProgress();
            switch (msg.what) {
                case 0:
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    resultView.setVisibility(View.VISIBLE);
                    // optString gives an empty string when the reply has no msg field.
                    resultText.setText(jsonObject.optString("msg"));
                    break;
                case 1:
                    // On failure only a toast is shown, and the result view stays hidden.
                    ApiException apiException = (ApiException) msg.obj;
                    Toast.makeText(YaoYiYaoActivity.this, apiException.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Bluetooth-enable request is handled, and only its cancelled result, which shows
        // a toast; other outcomes do nothing here.
        if (requestCode == BluetoothUtil.REQUEST_ENABLE_BT) {
            switch (resultCode) {
                case RESULT_CANCELED:
                    Toast.makeText(this, "需要开启蓝牙,才能使用", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                this.finish();
                // The transition animation is applied after finish, using mode 1 of ActivityTool.
                ActivityTool.setAcitiityAnimation(this, 1);
                break;
            case R.id.result_text:
                //复制
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same msg text that the result view shows, taken from the stored
                // reply.
                cm.setText(serverJson.optString("msg"));
                Toast.makeText(this, "已复制:" + serverJson.optString("msg"), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
