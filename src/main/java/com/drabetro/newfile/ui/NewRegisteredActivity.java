/*
 * Phone-number registration screen: the user requests an SMS code, enters it with an optional
 * invitation code, and submits. Each button makes its server call on a new worker thread and
 * reports through handler, with what 0 and 1 for sending the code and 2 and 3 for registering. A
 * successful code send starts a second thread that posts what 4 once a second to drive a countdown
 * on the send button. On successful registration the returned user is stored with
 * Tool.storeUserInfo and the screen finishes with result 1; the stored user makes NewLoginActivity
 * close on its next onResume. The destroyed flag and onDestroy together stop the countdown and
 * drop pending messages.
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
import com.drabetro.newfile.util.SPUtils;
import com.drabetro.tool.ToastUtils;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import org.json.JSONObject;

public class NewRegisteredActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.account_et)
    EditText accountEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.invitation_et)
    EditText invitationEt;
    @BindView(R.id.sendcode_btn)
    Button sendcodeBtn;
    @BindView(R.id.sumbit_btn)
    Button sumbitBtn;

    /**
     * Written on the main thread in onDestroy and read by the countdown thread on each loop pass,
     * hence volatile; once it is set, the loop stops after its current iteration.
     */
    private volatile boolean destroyed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.new_registered, null);
        setContentView(view);
        ButterKnife.bind(this);

        initView();
        SPUtils.getDeviceID(this);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // Drops queued results and pending countdown ticks so none of them is handled after
        // destruction.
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
                // Only the length is checked: exactly 11 characters, counted before trimming,
                // while the request below sends the trimmed text.
                if (phoneEt.getText().toString().length()!=11) {
                    ToastUtils.showToast(NewRegisteredActivity.this,"请正确填写手机号");
                }else{
                    loadingDialog.show();
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = DrabeTro.getApi().requestToSendMessage(Tool.getIMEI(NewRegisteredActivity.this), phoneEt.getText().toString().trim());
                                Message msg = new Message();
                                msg.what = 0;
                                msg.obj = jsonObject;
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
        sumbitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneEt.getText().toString().length()!=11) {
                    ToastUtils.showToast(NewRegisteredActivity.this,"请正确填写手机号");
                } else if(codeEt.getText().toString().length()==0){
                    ToastUtils.showToast(NewRegisteredActivity.this,"请正确填写验证码");
                }
                else{
                    loadingDialog.show();
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                // The three empty strings and the invitation text are sent as
                                // given, so an empty invitation field sends an empty string; the
                                // device ID comes from SPUtils.getDeviceID, which onCreate also
                                // calls.
                                JSONObject jsonObject = DrabeTro.getApi().requestToRegisterWithCode(Tool.getIMEI(NewRegisteredActivity.this), "", "", "", codeEt.getText().toString(), phoneEt.getText().toString(), SPUtils.getDeviceID(NewRegisteredActivity.this),invitationEt.getText().toString());
                                Message msg = new Message();
                                msg.what = 2;
                                msg.obj = jsonObject;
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

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Countdown ticks (what 4) must not dismiss loadingDialog, because they keep arriving
            // for about a minute and would close a dialog shown for a later submit.
            if (msg.what != 4) {
                loadingDialog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    // 发送验证码结果，成功后开始倒计时
                    try {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        // The server message is toasted whether or not state is true, and only a
                        // true state disables the button and starts the countdown; under
                        // optBoolean, a missing or non-boolean state counts as false.
                        ToastUtils.showToast(NewRegisteredActivity.this,jsonObject.optString("message"));
                        boolean state = jsonObject.optBoolean("state");
                        if(state){
                            sendcodeBtn.setEnabled(false);
                            new Thread(){
                                public void run(){
                                    super.run();
                                    // Counts i from 60 down to 0, sleeping one second before each
                                    // post, so 61 ticks arrive about one second apart. Ticks 60
                                    // through 1 show i plus the seconds suffix, and the final 0
                                    // restores the button text and enables the button. If sleep
                                    // throws, the tick is still posted with the same value, only
                                    // sooner. If destroyed is set first, the loop exits early.
                                    for (int i = 60; i >= 0 && !destroyed; i--) {
                                        Message msg = new Message();
                                        msg.what = 4;
                                        try {
                                            sleep(1000);
                                            msg.obj = i;
                                        } catch (Exception e) {
                                            msg.obj = i;
                                        }
                                        handler.sendMessage(msg);
                                    }
                                }
                            }.start();
                        }

                    } catch (Exception e) {
                        ToastUtils.showToast(NewRegisteredActivity.this, "数据解析失败");
                    }
                    break;
                case 1:
                    ToastUtils.showToast(NewRegisteredActivity.this,"验证码发送失败,网络异常");
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        boolean state = jsonObject.optBoolean("state");
                        // When state is false, the server message is toasted and the form stays
                        // filled; when it is true, the data field holds the user as a JSON string
                        // that is parsed again before it is stored.
                        if(state){
                            JSONObject dataJsonObj = new JSONObject(jsonObject.optString("data"));
                            User user = new User(dataJsonObj);
                            Tool.storeUserInfo(NewRegisteredActivity.this, user);
                            setResult(1);
                            finish();

                        }else{
                            ToastUtils.showToast(NewRegisteredActivity.this,jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(NewRegisteredActivity.this, "数据解析失败");
                    }
                    break;
                case 3:
                    ToastUtils.showToast(NewRegisteredActivity.this, "注册失败,网络异常");
                    break;
                case 4:
                    int i = (Integer) msg.obj;
                    if(i>0){
                        sendcodeBtn.setText(i+"秒");
                        sendcodeBtn.setEnabled(false);
                    }else{
                        sendcodeBtn.setText("获取验证码");
                        sendcodeBtn.setEnabled(true);
                    }

                    break;
            }
        }

        ;
    };
}
