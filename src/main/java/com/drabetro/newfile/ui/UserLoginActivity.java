/*
 * Signs a user in with an account and password typed into two fields, and closes itself once a
 * logged-in user is stored. A click on the login button checks both fields, shows the loading
 * dialog and calls the login API on a worker thread. That thread posts the JSON reply, or an error
 * code, to a Handler on the UI thread. The Handler dismisses the dialog and then either stores the
 * parsed User and finishes with result 1, or shows a toast. The other buttons open SMS login and
 * password editing.
 */
package com.drabetro.newfile.ui;

import android.content.Intent;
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

public class UserLoginActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.sms_btn)
    Button smsBtn;
    @BindView(R.id.account_et)
    EditText accountEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.edit_password_btn)
    Button editPasswordBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.user_login, null);
        setContentView(view);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = Tool.fetchUserInfo(this);
        // A non-zero user id means a user is already stored, so coming back here from any screen
        // after a login has been saved closes this one too.
        if (user.getUserid() != 0) {
            finish();
        }
    }


    private void initView() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields are rejected with a toast before any network work, but input made
                // only of spaces passes this check.
                if (accountEt.getText().toString().length() == 0) {
                    ToastUtils.showToast(UserLoginActivity.this, "请正确填写账号");
                    return;
                }
                if (passwordEt.getText().toString().length() == 0) {
                    ToastUtils.showToast(UserLoginActivity.this, "请正确填写密码");
                    return;
                }
                loadingDialog.show();
                // The API call blocks, so it runs off the UI thread, and its results come back
                // only as messages because views and the dialog may be touched only on the UI
                // thread.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = DrabeTro.getApi().requestToLogin(accountEt.getText().toString(), passwordEt.getText().toString());
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = jsonObject;
                            // what 0 carries the JSON reply in obj, while what 1 below signals an
                            // ApiException and carries no payload.
                            handler.sendMessage(msg);
                        } catch (ApiException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(1);
                        }
                    }
                }.start();

            }
        });
        smsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserLoginActivity.this, SMSLoginActivity.class));
            }
        });
        editPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserLoginActivity.this, EditPasswordActivity.class));
            }
        });


    }

    /**
     * The Handler is created during field initialisation on the UI thread, so handleMessage runs
     * there. The dialog is dismissed first, so it closes on success, on server rejection and on
     * failure alike.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            switch (msg.what) {
                case 0:
                    try {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            // A missing or non-boolean "state" counts as false and falls through
                            // to the server-message toast.
                            if (jsonObject.optBoolean("state")) {
                                // "data" is read as a string and parsed again, so a missing field
                                // yields "" and throws, ending in the parse-failure toast below.
                                JSONObject dataJsonObj = new JSONObject(jsonObject.optString("data"));
                                User user = new User(dataJsonObj);
                                Tool.storeUserInfo(UserLoginActivity.this,user);
                                // Result code 1 reports success to a caller that used
                                // startActivityForResult; on every error path the screen stays
                                // open.
                                setResult(1);
                                finish();
                            }else{
                                ToastUtils.showToast(UserLoginActivity.this,jsonObject.optString("message"));
                            }
                    } catch (Exception e) {
                        // Any exception here ends in this toast and leaves the screen open,
                        // whether it comes from the cast, the JSON parse, User or storeUserInfo.
                        ToastUtils.showToast(UserLoginActivity.this,"数据解析失败");
                    }
                    break;
                case 1:
                    ToastUtils.showToast(UserLoginActivity.this,"登录失败,网络异常");
                    break;

            }
        }
    };

}
