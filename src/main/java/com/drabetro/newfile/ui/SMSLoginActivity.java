/*
 * Provides SMS-code login: the send-code and login buttons check the input, show loadingDialog and
 * call the API on a new thread, which posts the reply to the handler on the main thread. The
 * handler dismisses the dialog, shows the server's message and either starts a 60-second resend
 * countdown or stores the user and finishes with result 1. The countdown thread and the handler
 * share the destroyed flag, which onDestroy sets so the loop stops.
 */
package com.drabetro.newfile.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.android.DrabeTro;
import com.drabetro.exception.ApiException;
import com.drabetro.model.User;
import com.drabetro.newfile.base.BaseActivity;
import com.drabetro.tool.ToastUtils;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import org.json.JSONObject;

public class SMSLoginActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.sendcode_btn)
    Button sendcodeBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;

    /**
     * Written on the main thread in onDestroy and read by the countdown thread; volatile makes
     * that write visible so the loop stops.
     */
    private volatile boolean destroyed;

    /**
     * Created while the activity is constructed, so it runs on the main thread. Codes: 0 send-code
     * reply, 1 send-code ApiException, 2 login reply, 3 login ApiException, 4 countdown tick with
     * the remaining seconds as an Integer in obj.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for request results only, not for the countdown ticks.
            if (msg.what != 4) {
                loadingDialog.dismiss();
            }
            switch (msg.what){
                //发送验证码成功
                case 0:
                    try {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        ToastUtils.showToast(SMSLoginActivity.this, jsonObject.optString("message"));
                        // The server's message is shown either way; only state true starts the
                        // countdown.
                        if (jsonObject.optBoolean("state")) {
                            //获取验证码，同时开启一个倒计时
                            sendcodeBtn.setEnabled(false);
                            new Thread(){
                                @Override
                                public void run() {
                                    super.run();
                                    // Counts from 60 down to 0, 61 ticks in all; the final 0 tick
                                    // restores the button, so a loop cut short by destroyed leaves
                                    // it disabled.
                                    for (int i=60;i>=0 && !destroyed;i--){
                                        Message msg=new Message();
                                        msg.what=4;
                                        try{
                                            // The sleep comes before the post, so the first tick
                                            // ("60秒") arrives one second after the reply. The
                                            // button is disabled when the countdown starts.
                                            sleep(1000);
                                            msg.obj=i;
                                        } catch (Exception e) {
                                            msg.obj=i;
                                        }
                                        handler.sendMessage(msg);
                                    }
                                }
                            }.start();
                        }

                    } catch (Exception e) {
                        ToastUtils.showToast(SMSLoginActivity.this,"数据解析失败");
                    }
                    break;
                //发送验证码失败
                case 1:
                    ToastUtils.showToast(SMSLoginActivity.this,"验证码发送失败,网络异常");
                    break;
                //登录成功
                case 2:
                    try {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        if (jsonObject.optBoolean("state")){
                            // The data field is read as text and parsed again; if it is missing,
                            // optString gives an empty string, the parse throws, and the
                            // parse-failure toast is shown.
                            JSONObject dataJsonObj=new JSONObject(jsonObject.optString("data"));
                            User user=new User(dataJsonObj);
                            // The user is stored before finishing, so the caller can read it once
                            // it gets result code 1.
                            Tool.storeUserInfo(SMSLoginActivity.this,user);
                            setResult(1);
                            finish();
                        }else {
                            ToastUtils.showToast(SMSLoginActivity.this,jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(SMSLoginActivity.this,"数据解析失败");
                    }

                    break;
                //登录失败
                case 3:
                    ToastUtils.showToast(SMSLoginActivity.this, "登录失败,网络异常");
                    break;
                //发送完验证码后倒计时
                case 4:
                    // Unboxes the Integer posted by the countdown thread.
                    int tm = (int) msg.obj;
                    // For example, tm 60 shows "60秒" and keeps the button disabled; tm 0 restores
                    // the label and enables it.
                    if (tm > 0) {
                        sendcodeBtn.setText(tm + "秒");
                        sendcodeBtn.setEnabled(false);
                    } else {
                        sendcodeBtn.setText("获取验证码");
                        sendcodeBtn.setEnabled(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.sms_login, null);
        setContentView(view);
        // Must follow setContentView so the @BindView ids are found in the inflated layout;
        // initView comes after because it uses those fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown loop at its next check and drops messages already queued on the
        // handler.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendcodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs exactly 11 characters, counted before trimming, though the number is
                // trimmed when sent.
                if (phoneEt.getText().toString().length()!=11){
                    ToastUtils.showToast(SMSLoginActivity.this,"请正确填写手机号");
                }else{
                    loadingDialog.show();
                    new Thread(){
                        @Override
                        public void run() {
                            // The IMEI and phone number go with the request; the handler shows the
                            // outcome through code 0 or 1.
                            String imei = Tool.getIMEI(SMSLoginActivity.this);
                            try {
                                JSONObject jsonObject = DrabeTro.getApi().requestToSendMessage(imei,phoneEt.getText().toString().trim());
                                Message msg = new Message();
                                msg.what=0;
                                msg.obj=jsonObject;
                                handler.sendMessage(msg);
                            } catch (ApiException e) {
                                e.printStackTrace();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }.start();
                }
            }
        });
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneEt.getText().toString().length()!=11){
                    ToastUtils.showToast(SMSLoginActivity.this,"请正确填写手机号");
                }else if (codeEt.getText().toString().length()==0){
                    ToastUtils.showToast(SMSLoginActivity.this,"请正确填写验证码");
                }else{
                    loadingDialog.show();
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            try {
                                // Unlike the send-code request, the phone number is sent here
                                // without trimming.
                                JSONObject jsonObject = DrabeTro.getApi().smsLogin(phoneEt.getText().toString(),
                                        codeEt.getText().toString(),Tool.getIMEI(SMSLoginActivity.this));
                                Message msg=new Message();
                                msg.what=2;
                                msg.obj=jsonObject;
                                handler.sendMessage(msg);
                            } catch (ApiException e) {
                                e.printStackTrace();
                                handler.sendEmptyMessage(3);
                            }
                        }
                    }.start();
                }
            }
        });
    }
}
