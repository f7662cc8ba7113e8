/*
 * Login screen offering WeChat and QQ sign-in through ShareSDK, with buttons that open SMS login,
 * account login, registration and the two agreement pages in a WebViewActivity. A third-party
 * login goes through authorize, which either reuses an already valid platform session or asks
 * ShareSDK for the user profile. The ShareSDK callbacks and the worker thread in socialLogin
 * report back only by posting messages to handler on the main thread. Message 2 carries the
 * platform name into socialLogin, which sends the profile to the server; message 3 stores the
 * returned user and closes the screen with result 1. onResume also closes with result 1 as soon as
 * a stored user has a non-zero id.
 */
package com.drabetro.newfile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.drabetro.android.DrabeTro;
import com.drabetro.exception.ApiException;
import com.drabetro.model.User;
import com.drabetro.newfile.base.BaseActivity;
import com.drabetro.newfile.util.SPUtils;
import com.drabetro.tool.ToastUtils;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class NewLoginActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.wx_view)
    LinearLayout wxView;
    @BindView(R.id.qq_view)
    LinearLayout qqView;
    @BindView(R.id.sms_view)
    LinearLayout smsView;
    @BindView(R.id.user_view)
    LinearLayout userView;
    @BindView(R.id.register_btn)
    Button registerBtn;

    @BindView(R.id.yhxy_text)
    TextView yhxyText;

    @BindView(R.id.ysxy_text)
    TextView ysxyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.new_login,null);
        setContentView(view);
        ButterKnife.bind(this);
        SPUtils.getDeviceID(this);

        initView();
    }

    private void initView(){
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                authorize(plat);
            }
        });

        qqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform plat = ShareSDK.getPlatform(QQ.NAME);
                authorize(plat);
            }
        });

        smsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewLoginActivity.this,SMSLoginActivity.class));
            }
        });

        userView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewLoginActivity.this, UserLoginActivity.class));
            }
        });

        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewLoginActivity.this, NewRegisteredActivity.class));
            }
        });

        yhxyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewLoginActivity.this,WebViewActivity.class);
                intent.putExtra("urlStr", SPUtils.YHXY_URL);
                intent.putExtra("defaultTitleStr", "用户协议");
                startActivity(intent);
            }
        });
        ysxyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewLoginActivity.this,WebViewActivity.class);
                intent.putExtra("urlStr", SPUtils.YSXY_URL);
                intent.putExtra("defaultTitleStr", "隐私协议");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the SMS, account and registration
        // screens finish, so a user stored by one of them closes this screen with result 1;
        // NewRegisteredActivity stores one on success. A user id of 0 means nobody is signed in.
        User user = Tool.fetchUserInfo(this);
        // 用户已登录
        if(user.getUserid() != 0) {
            setResult(1);
            finish();
        }
    }

    /**
     * Every message dismisses loadingDialog before branching, although only socialLogin shows it;
     * for a what 2 message nothing is dismissed, and socialLogin then shows the dialog for the
     * server call.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            switch (msg.what) {
                case 0:
                    ToastUtils.showToast(NewLoginActivity.this, getString(R.string.auth_cancel));
                    break;
                case 1:
                    ToastUtils.showToast(NewLoginActivity.this, getString(R.string.auth_error));
                    break;
                case 2:
                    socialLogin((String) msg.obj);
                    break;
                case 3:
                    // The server reply holds the user as a JSON string in its data field, so it is
                    // parsed a second time; any failure while parsing or building the User lands
                    // in the catch, which only toasts and leaves the screen open.
                    try {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        JSONObject dataJsonObj = new JSONObject(jsonObject.optString("data"));
                        User user = new User(dataJsonObj);
                        Tool.storeUserInfo(NewLoginActivity.this, user);
                        setResult(1);
                        finish();
                    } catch (Exception e) {
                        ToastUtils.showToast(NewLoginActivity.this, "数据解析失败");
                    }
                    break;
                case 4:
                    ToastUtils.showToast(NewLoginActivity.this, "登录失败");
                    break;
            }
        }

        ;
    };

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Only the platform name is passed on; socialLogin later rereads the authorized profile
        // from that platform's db on the main thread.
        Message msg = new Message();
        msg.what = 2;
        msg.obj = platform.getName();
        handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        handler.sendEmptyMessage(1);
    }

    /**
     * 授权验证，如果已经验证了，在不授权的情况下直接拿之前保存到，否则回调oncomplete
     */
    private void authorize(Platform plat) {
        // An already authorized platform skips the ShareSDK round trip and goes straight to
        // socialLogin via message 2; a null name falls through to a fresh request. Otherwise this
        // activity becomes the listener and showUser(null) fetches the current user's profile,
        // which ends in onComplete, onError or onCancel.
        if (plat.isValid()) {
            String platname = plat.getName();
            if (platname != null) {
                Message msg = new Message();
                msg.what = 2;
                msg.obj = platname;
                handler.sendMessage(msg);
                return;
            }
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    private void socialLogin(final String platName) {
        Platform plat = ShareSDK.getPlatform(platName);
        final String nickname = plat.getDb().getUserName();
        final String openid = plat.getDb().getUserId();
        plat.getDb().getToken();
        final String sex;
        // Gender becomes a localized string: null gives unknown, exactly "m" gives man, and any
        // other value gives woman.
        if (plat.getDb().getUserGender() == null) {
            sex = NewLoginActivity.this.getString(R.string.unknown);
        } else {
            if (plat.getDb().getUserGender().equals("m")) {
                sex = NewLoginActivity.this.getString(R.string.man);
            } else {
                sex = NewLoginActivity.this.getString(R.string.woman);
            }
        }
        final String figureurl = plat.getDb().getUserIcon();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.format(new Date(plat.getDb().getExpiresTime()));

        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                // The connectivity check and the request both run on the worker thread; no
                // connection and an ApiException both end as message 4, a generic login-failure
                // toast.
                if (Tool.isInternet(NewLoginActivity.this)) {
                    try {
                        JSONObject jsonObject = DrabeTro.getApi().requestToRegisterThird(openid,
                                "",
                                nickname,
                                sex, figureurl);
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = jsonObject;
                        handler.sendMessage(msg);
                    } catch (ApiException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(4);
                    }
                } else {
                    handler.sendEmptyMessage(4);
                }
            }
        }.start();
    }

}
