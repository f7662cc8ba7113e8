/*
 * Lets the user set a new password by phone. First a code is requested for an 11-character phone
 * number; then the code is checked and, if accepted, the password is changed with the key the
 * check returns. Each request runs on its own thread and reports to the handler, which shows the
 * server's message and, after a code is sent, runs a 60-second countdown on the send button. A
 * successful change shows a dialog whose first option ends the screen with result 1. onDestroy
 * stops the countdown and drops queued messages before the activity goes away.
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
import com.drabetro.newfile.base.BaseActivity;
import com.drabetro.tool.DialougeTool;
import com.drabetro.tool.ToastUtils;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import org.json.JSONObject;

/**
 * 更改密码
 */

public class EditPasswordActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.sendcode_btn)
    Button sendcodeBtn;
    @BindView(R.id.sumbit_btn)
    Button sumbitBtn;

    /**
     * Holds the latest countdown thread so onDestroy can interrupt it; it stays null until a code
     * has been sent successfully.
     */
    private Thread countdownThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.edit_password, null);
        setContentView(view);
        // Must run after setContentView, since it looks up the @BindView fields in the inflated
        // layout; initView uses them right after.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        // Interrupting wakes the countdown from its sleep, and the thread then returns without
        // posting another tick.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        // Passing null removes every pending message and callback, so queued ticks and replies are
        // dropped instead of handled after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView(){
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sendcodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked, so any 11 characters pass, and any other length
                // stops at the toast without a request.
                if (phoneEt.getText().toString().length() != 11) {
                    ToastUtils.showToast(EditPasswordActivity.this, "请正确填写手机号");
                } else {
                    loadingDialog.show();
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                // The phone text is read again on the worker thread, at send time.
                                // The reply JSON goes to case 0, and an ApiException becomes code
                                // 1.
                                JSONObject jsonObject = DrabeTro.getApi().requestToSendMessagePassword(Tool.getIMEI(EditPasswordActivity.this), "", phoneEt.getText().toString());
                                Message msg = new Message();
                                msg.what = 0;
                                msg.obj = jsonObject;
                                handler.sendMessage(msg);
                            } catch (com.drabetro.exception.ApiException e) {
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
                // Checks run in order and only the first failing one is shown: phone length 11,
                // then a non-empty password, then a non-empty code.
                if (phoneEt.getText().toString().length() != 11) {
                    ToastUtils.showToast(EditPasswordActivity.this, "请正确填写手机号");
                } else if (passwordEt.getText().toString().length() == 0) {
                    ToastUtils.showToast(EditPasswordActivity.this, "请正确填写密码");
                } else if (codeEt.getText().toString().length() == 0) {
                    ToastUtils.showToast(EditPasswordActivity.this, "请正确填写验证码");
                } else {
                    loadingDialog.show();
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                // Both calls run in sequence on this one thread; the second runs
                                // only if the first reports "state" as true.
                                JSONObject codeJsonObject = DrabeTro.getApi().requestToSendMessagePasswordMobileCode
                                        (Tool.getIMEI(EditPasswordActivity.this), "",
                                                phoneEt.getText().toString(), codeEt.getText().toString());
                                // optBoolean returns false when "state" is missing or not a
                                // boolean, so such a reply is treated as a rejected code and its
                                // "message" is shown through case 5.
                                if (codeJsonObject.optBoolean("state")) {
                                    // The password field's text is passed for both password
                                    // arguments. The "key" from the code check links this change
                                    // to the verified code; optString gives an empty string if
                                    // "key" is missing.
                                    JSONObject jsonObject = DrabeTro.getApi().requestToSendChangePasswordMobile
                                            (Tool.getIMEI(EditPasswordActivity.this), passwordEt.getText().toString(),
                                                    passwordEt.getText().toString(), codeJsonObject.optString("key"));
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = jsonObject;
                                    handler.sendMessage(msg);
                                } else {
                                    Message msg = new Message();
                                    msg.what = 5;
                                    msg.obj = codeJsonObject;
                                    handler.sendMessage(msg);
                                }

                            } catch (com.drabetro.exception.ApiException e) {
                                e.printStackTrace();
                                // Only an ApiException from either call lands here, so a failed
                                // second call after a good check also reports code 3.
                                handler.sendEmptyMessage(3);
                            }
                        }
                    }.start();
                }
            }
        });
    }
    /**
     * Message codes: 0 is the code-send reply, 1 is a send failure, 2 is the change reply, 3 is a
     * change failure, 4 is a countdown tick with the seconds left in obj, and 5 is a rejected
     * code. The loading dialog is dismissed on every message except the countdown ticks.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Ticks keep arriving for a minute after a code is sent, possibly while a submit
            // request is loading, so they must leave that dialog open.
            if (msg.what != 4) {
                loadingDialog.dismiss();
            }
            switch (msg.what){
                case 0:
                    try {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        ToastUtils.showToast(EditPasswordActivity.this, jsonObject.optString("message"));
                        // The countdown starts only when the server reports the code as sent;
                        // otherwise only the message toast appears and the button stays enabled.
                        if (jsonObject.optBoolean("state")) {
                            // Sends 61 ticks, from 60 down to 0, about one per second. Each tick
                            // is sent after its sleep, so "60秒" first shows about 1 s after the
                            // reply. If the sleep is interrupted, the countdown stops.
                            sendcodeBtn.setEnabled(false);
                            countdownThread = new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    for (int i = 60; i >= 0; i--) {
                                        Message msg = new Message();
                                        msg.what = 4;
                                        try {
                                            Thread.sleep(1000);
                                            // obj is set only after the sleep returns, and an
                                            // interrupted sleep returns before sendMessage, so
                                            // every tick posted carries its number for the int
                                            // cast in case 4.
                                            msg.obj = i;
                                        } catch (Exception e) {
                                            return;
                                        }
                                        handler.sendMessage(msg);
                                    }
                                }
                            };
                            countdownThread.start();
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(EditPasswordActivity.this, "数据解析失败");
                    }
                    break;
                case 1:
                    ToastUtils.showToast(EditPasswordActivity.this, "验证码发送失败,网络异常");
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        if (jsonObject.optBoolean("state")){
                            // Unlike optString, getString throws if "message" is missing, and the
                            // catch below turns that into the parse-failure toast. Option 0 sets
                            // result 1 and finishes; any other option leaves the screen open.
                            DialougeTool.getInstance(EditPasswordActivity.this).showAlertDialogOptionTwo(getString(R.string.WenXinTip), jsonObject.getString("message"), new DialougeTool.OnAlertDialogOptionListener() {
                                @Override
                                public void onClickOption(int which) {
                                    switch (which){
                                        case 0:
                                            setResult(1);
                                            finish();
                                            break;
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showToast(EditPasswordActivity.this, jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(EditPasswordActivity.this, "数据解析失败");
                    }
                    break;
                case 3:
                    ToastUtils.showToast(EditPasswordActivity.this,"登录失败,网络异常");
                    break;
                case 4:
                    // Unboxes the Integer the countdown thread put in obj. For 60 down to 1 the
                    // button shows the seconds and stays disabled; at 0 it gets its label back and
                    // is enabled, so a new code can be requested.
                    int sendcodeBtnTime = (int) msg.obj;
                    if (sendcodeBtnTime > 0) {
                        sendcodeBtn.setText(sendcodeBtnTime + "秒");
                        sendcodeBtn.setEnabled(false);
                    } else {
                        sendcodeBtn.setText("获取验证码");
                        sendcodeBtn.setEnabled(true);
                    }
                    break;
                case 5:
                    // Reply of a rejected code check, passed here unchanged so its "message" field
                    // can be shown.
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    ToastUtils.showToast(EditPasswordActivity.this, jsonObject.optString("message"));
                    break;
            }
        };
    };
}
