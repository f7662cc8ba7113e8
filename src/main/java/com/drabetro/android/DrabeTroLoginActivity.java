/*
 * Presents one screen with three switchable panels (login, registration and password reset) plus
 * third-party sign-in through ShareSDK platforms, and runs each server request on a background
 * thread. Worker threads write their response into the shared jsonObject or apiBackDataStatus
 * field and then send a numbered message to handler, which reads that field on the main thread, so
 * the field must be written before its message is sent. A successful login or registration turns
 * the response into a User, which is either stored or routed to captcha verification when the
 * splash config asks for mobile checks, and the screen then finishes with result 1. TextWatchers
 * recheck a panel's inputs after every edit and enable or grey out that panel's submit button.
 */
package com.drabetro.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.drabetro.exception.ApiException;
import com.drabetro.exception.DataInvalidException;
import com.drabetro.model.ApiBackDataStatus;
import com.drabetro.model.ShareApiModel;
import com.drabetro.model.SplashData;
import com.drabetro.model.User;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.CloseMe;
import com.drabetro.tool.DialougeTool;
import com.drabetro.tool.ImageUtil;
import com.drabetro.tool.ToastUtils;
import com.drabetro.tool.Tool;
import com.drabetro.view.EditPasswordView;
import com.drabetro.view.MyRelativeLayout;
import com.drabetro.zswz.R;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so one onClick switch serves every button, and
 * PlatformActionListener so ShareSDK authorization results come back to this activity.
 */
public class DrabeTroLoginActivity extends DrabeTroAbscractActivity implements
		View.OnClickListener, PlatformActionListener {
	private EditText setting_register_name_et, setting_login_name_et,
			setting_login_password_et, setting_forget_name_et,
			setting_forget_email_et;
	private EditPasswordView setting_register_password_et;
	private Button setting_register_btn, setting_login_btn, setting_forget_up_btn;
	private TextView setting_login_lostPassTv, setting_register_agreeTv, send_btn,
			title_tv;
	private CheckBox agree_checkbox;
	/**
	 * Mirrors the agreement checkbox; both the register click and checkRegisterStatus read it
	 * instead of querying the checkbox.
	 */
	private boolean isAgreeChecked = true;
	private LinearLayout setting_register_layout, setting_forget_layout,
			setting_login_layout;
	/**
	 * Becomes true only when the reset panel is opened through MyOnAlertDialogOptionListener;
	 * while true, the cancel button returns to the login panel instead of closing the screen.
	 */
	private boolean isNotLoginPage = false;
	/**
	 * Written on a worker thread by login, register or social login, and read by handler cases 0
	 * and 2 after the matching message arrives.
	 */
	JSONObject jsonObject = null;
	private User user;
	private Activity activity;
	private SplashData splashData;
	/**
	 * Passed to every EditTextWather, but afterTextChanged never reads its length, and the
	 * 16-character password cap there is fixed in code.
	 */
	private int NAME_LENGTH = 15;
	private int PASSWORD_LENGTH = 15;
	private Dialog dlg_progress; // 第三方登录时需显示的对话框
	private View third_login;
	/**
	 * Written by the sendForget worker thread and read by handler case 1.
	 */
	private ApiBackDataStatus apiBackDataStatus;

	@Override
	protected int getLayoutId() {
		// One layout holds all three panels; only their visibility changes, so the screen never
		// reloads when switching between them.
		return R.layout.activity_login_register;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity with CloseMe; onDestroy removes it again, so the two calls must
		// stay paired.
		CloseMe.add(this);
		activity = this;
		send_btn = (TextView) findViewById(R.id.send_btn);
		TextView cancel_btn = (TextView) findViewById(R.id.cancel_btn);
		title_tv = (TextView) findViewById(R.id.title_tv);
		BgTool.setTextBgIcon(activity, cancel_btn, R.string.txicon_goback_btn);
		// The title-bar button opens the registration panel; see the send_btn case in onClick.
		send_btn.setText("注册");
		send_btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
		cancel_btn.setOnClickListener(this);
		send_btn.setOnClickListener(this);
		send_btn.setVisibility(View.VISIBLE);
		// 注册
		setting_register_layout = (LinearLayout) findViewById(R.id.setting_register_layout);
		setting_register_name_et = (EditText) findViewById(R.id.setting_register_name_et);
		setting_register_password_et = (EditPasswordView) findViewById(R.id.setting_register_password_et);
		// Every watcher gets the id of its own field, and afterTextChanged uses that id to pick
		// which panel's button state to recheck.
		TextWatcher mPass = new EditTextWather(R.id.setting_register_password_et,
				NAME_LENGTH);
		setting_register_password_et.addTextChangedListener(mPass);
		setting_register_name_et.addTextChangedListener(new EditTextWather(
				R.id.setting_register_name_et, NAME_LENGTH));
		setting_register_agreeTv = (TextView) findViewById(R.id.setting_register_agreeTv);
		setting_register_agreeTv.setOnClickListener(this);
		setting_register_btn = (Button) findViewById(R.id.setting_register_btn);
		setting_register_btn.setOnClickListener(this);
		agree_checkbox = (CheckBox) findViewById(R.id.agree_checkbox);
		// Seeds the flag from the checkbox's initial layout state so it is right even if the user
		// never touches the box.
		isAgreeChecked = agree_checkbox.isChecked();
		agree_checkbox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							isAgreeChecked = true;
						} else {
							isAgreeChecked = false;
						}
					}
				});
		// 登录
		setting_login_layout = (LinearLayout) findViewById(R.id.setting_login_layout);
		setting_login_name_et = (EditText) findViewById(R.id.setting_login_name_et);
		setting_login_password_et = (EditText) findViewById(R.id.setting_login_password_et);
		setting_login_name_et.addTextChangedListener(new EditTextWather(
				R.id.setting_login_name_et, NAME_LENGTH));
		setting_login_password_et.addTextChangedListener(new EditTextWather(
				R.id.setting_login_password_et, NAME_LENGTH));
		// Pressing Done on the keyboard in the password field submits exactly as the login button
		// does; returning true consumes the action.
		setting_login_password_et
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					public boolean onEditorAction(TextView v, int actionId,
												  KeyEvent event) {
						boolean result = false;
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							sendLogin();
							result = true;
						}
						return result;
					}
				});
		setting_login_lostPassTv = (TextView) findViewById(R.id.setting_login_lostPassTv);
		setting_login_lostPassTv.setOnClickListener(this);
		setting_login_btn = (Button) findViewById(R.id.setting_login_btn);
		setting_login_btn.setOnClickListener(this);
		// 忘记密码
		setting_forget_layout = (LinearLayout) findViewById(R.id.setting_forget_layout);
		setting_forget_name_et = (EditText) findViewById(R.id.setting_forget_name_et);
		setting_forget_email_et = (EditText) findViewById(R.id.setting_forget_email_et);
		// Done in the email field submits the reset request, as the reset button does.
		setting_forget_email_et
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					public boolean onEditorAction(TextView v, int actionId,
												  KeyEvent event) {
						boolean result = false;
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							sendForget();
							result = true;
						}
						return result;
					}
				});
		setting_forget_up_btn = (Button) findViewById(R.id.setting_forget_up_btn);
		setting_forget_up_btn.setOnClickListener(this);
		setting_forget_email_et.addTextChangedListener(new EditTextWather(
				R.id.setting_forget_email_et, NAME_LENGTH));
		setting_forget_name_et.addTextChangedListener(new EditTextWather(
				R.id.setting_forget_name_et, NAME_LENGTH));

		BgTool.setTitleBg(activity);

		// 微信登录按钮
		View login_wechat = findViewById(R.id.login_wechat);
		login_wechat.setOnClickListener(this);
		// 微博登录按钮
		View login_sinaweibo = findViewById(R.id.login_sinaweibo);
		login_sinaweibo.setOnClickListener(this);
		// QQ登录按钮
		View login_qq = findViewById(R.id.login_qq);
		login_qq.setOnClickListener(this);
		// MyRelativeLayout receives the activity and the login name field.
		MyRelativeLayout myRelativeLayout = (MyRelativeLayout) findViewById(R.id.all_layout);
		myRelativeLayout.setActivity(activity);
		myRelativeLayout.setEditText(setting_login_name_et);

		// The extra selects the starting panel: 0 shows login, 1 shows registration. Any other
		// value, including the default 2, leaves visibility and title as the layout defines them.
		int page = getIntent().getIntExtra("isRegistActivity", 2);
		if (page == 0) {// 0: login page
			setting_login_name_et.requestFocus();
			isNotLoginPage = false;
			setting_forget_layout.setVisibility(View.GONE);
			setting_register_layout.setVisibility(View.GONE);
			setting_login_layout.setVisibility(View.VISIBLE);
			title_tv.setText(getString(R.string.userLogin));
		} else if (page == 1) {
			isNotLoginPage = false;
			setting_register_name_et.requestFocus();
			setting_forget_layout.setVisibility(View.GONE);
			setting_login_layout.setVisibility(View.GONE);
			setting_register_layout.setVisibility(View.VISIBLE);
			title_tv.setText(getString(R.string.userRegister));
		}
		InputMethodManager inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Asks the input method to hide itself if it was shown implicitly, so the keyboard does
		// not cover the panel on entry.
		inputMethodManager.toggleSoftInput(
				InputMethodManager.HIDE_NOT_ALWAYS, InputMethodManager.HIDE_IMPLICIT_ONLY);
		// splashData must be non-null from here on: this method reads its share models, and the
		// register click and handler read its mobilecode.
		splashData = Tool.fetchSplashData(activity);
		// The progress dialog is shown only during third-party sign-in, and the user can cancel it
		// by tapping outside it.
		dlg_progress = DialougeTool.getInstance(activity).createProgressDialog(null);
		dlg_progress.setCancelable(true);
		dlg_progress.setCanceledOnTouchOutside(true);
		third_login = findView(R.id.third_login);
		// 获取第三方登录配置，没有配置时隐藏第三方登录区域
		ArrayList<ShareApiModel> shareApiModels = splashData.getShareApiModels();
		// With a null or empty config list, the whole third-party area is hidden and no button is
		// made visible.
		if (Tool.isObjectDataNull(shareApiModels) || shareApiModels.size() == 0) {
			third_login.setVisibility(View.GONE);
		} else {
			// 显示第三方登录
			int len = shareApiModels.size();
			for (int i = 0; i < len; i++) {
				ShareApiModel shareApiModel = shareApiModels.get(i);
				String ailias = shareApiModel.getAlias();
				// A matching SinaWeibo entry changes nothing, so that button keeps its layout
				// visibility. For a list holding enabled Weixitimeline and QQ entries, both the
				// WeChat and QQ buttons become visible.
				if ("SinaWeibo".equals(ailias) && shareApiModel.isIslogin()) {
					// 新浪微博登录按钮保持隐藏
				} else if ("Weixitimeline".equals(ailias)
						&& shareApiModel.isIslogin()) {
					// 显示微信登录
					login_wechat.setVisibility(View.VISIBLE);
				} else if ("QQ".equals(ailias) && shareApiModel.isIslogin()) {
					// 显示QQ登录
					login_qq.setVisibility(View.VISIBLE);
				}
			}
			// 横线显示情况
			// 微信登录存在，且新浪或QQ存在时，显示横线space_two
			if (login_wechat.getVisibility() == View.VISIBLE
					&& (login_sinaweibo.getVisibility() == View.VISIBLE || login_qq
					.getVisibility() == View.VISIBLE)) {
				// Separators depend on the final visibility. For example, with WeChat and QQ
				// visible and Weibo hidden, login_space_two is shown and login_space_one is not.
				findView(R.id.login_space_two).setVisibility(View.VISIBLE);
			}
			// 新浪和QQ存在时，显示横线space_one
			if (login_qq.getVisibility() == View.VISIBLE
					&& login_sinaweibo.getVisibility() == View.VISIBLE) {
				findView(R.id.login_space_one).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Created on the main thread, so handleMessage runs there and may touch views. Codes: 0 is the
	 * login result, 1 the reset result, 2 the register or social-login result, 3 an API failure
	 * from those two, 4 no network, and 102 to 105 are third-party authorization outcomes.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					// 登陆
					try {
						// A false state shows the server's message and leaves the screen open so
						// the user can retry.
						Boolean isRightData = jsonObject.getBoolean("state");
						if (!isRightData) {
							Tool.ShowToast(activity, jsonObject.getString("message"));
							return;
						}
						// The data field holds nested JSON as a string, so it is parsed a second
						// time before User reads it.
						JSONObject jsonObject1 = new JSONObject(
								jsonObject.getString("data"));
						user = new User(jsonObject1);
						// 验证用户信息
						if (!Tool.isObjectDataNull(user)) {
							if (!Tool.isStringDataNull(user.getAvatar())) {
								try {
									// Avatar handling is best effort: any exception is printed and
									// ignored so the login still completes.
									ImageUtil.deleteImageInfoFromNet(user.getAvatar());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							// When mobilecode is 1 and the user's mobileauth is empty or "0", the
							// user goes to DrabeTroCheckCaptcha with isRegistActivity 0 and is not
							// stored here. Reusing getIntent() carries along this screen's extras.
							if (splashData.getMobilecode() == 1) {
								if (Tool.isStringDataNull(user.getMobileauth())
										|| Tool.isTwoStringEqual("0",
										user.getMobileauth())) {// 用户未验证
									Intent intent1 = getIntent();
									intent1.setClass(activity, DrabeTroCheckCaptcha.class);
									intent1.putExtra("user", user);
									intent1.putExtra("isRegistActivity", 0);
									activity.startActivity(intent1);
								} else {
									Tool.storeUserInfo(activity, user);
									Tool.ShowToast(activity,
											activity.getString(R.string.LoginSuccess));
								}
							} else {
								Tool.storeUserInfo(activity, user);
								Tool.ShowToast(activity,
										activity.getString(R.string.LoginSuccess));
							}
							// 隐藏键盘
							InputMethodManager imm = (InputMethodManager) DrabeTroLoginActivity.this
									.getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									setting_login_name_et.getWindowToken(), 0);
							// Result 1 tells the caller a login happened. The screen finishes in
							// both branches, including the one that only forwarded to captcha.
							activity.setResult(1);
							activity.finish();
							ActivityTool.setAcitiityAnimation(activity, 1);
						}
					} catch (JSONException e) {
						Tool.ShowToast(activity,
								activity.getString(R.string.wrong_data_type));
					} catch (DataInvalidException e) {
						Tool.ShowToast(activity,
								activity.getString(R.string.wrong_data_type));
					}
					break;
				case 1:
					// Reached only from sendForget. On success the screen switches back to the
					// login panel; the server message is shown whether or not the request
					// succeeded.
					if (!Tool.isObjectDataNull(apiBackDataStatus)) {
						if (apiBackDataStatus.isStatus()) {
							isNotLoginPage = false;
							setting_register_layout.setVisibility(View.GONE);
							setting_forget_layout.setVisibility(View.GONE);
							setting_login_layout.setVisibility(View.VISIBLE);
							title_tv.setText(getString(R.string.userLogin));
						}
						Tool.ShowToast(activity, apiBackDataStatus.getMessage());
					}
					break;
				case 2:
					// Shared by normal registration and socialLogin. It dismisses the third-party
					// dialog and re-enables the register button that was disabled on click.
					dialogDismiss();
					setting_register_btn.setClickable(true);
					try {
						Boolean isRightData = jsonObject.getBoolean("state");
						if (!isRightData) {
							// This exact server message means the account is awaiting approval, so
							// the screen shows a long toast and finishes with result 0 instead of
							// logging in.
							if (Tool.isTwoStringEqual("您的帐号未审核",
									jsonObject.getString("message"))) {
								Toast.makeText(activity, "帐号审核中，请耐心等待",
										Toast.LENGTH_LONG).show();
								activity.setResult(0);
								activity.finish();
								ActivityTool.setAcitiityAnimation(activity, 1);
								return;
							}
							Tool.ShowToast(activity, jsonObject.getString("message"));
							return;
						}
						// The rest of this case repeats the case 0 login handling for registration
						// and social-login responses.
						JSONObject jsonObject1 = new JSONObject(
								jsonObject.getString("data"));
						user = new User(jsonObject1);
						// 验证用户信息
						if (!Tool.isObjectDataNull(user)) {
							if (!Tool.isStringDataNull(user.getAvatar())) {
								try {
									ImageUtil.deleteImageInfoFromNet(user.getAvatar());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							if (splashData.getMobilecode() == 1) {
								if (Tool.isStringDataNull(user.getMobileauth())
										|| Tool.isTwoStringEqual("0",
										user.getMobileauth())) {// 用户未验证
									Intent intent1 = getIntent();
									intent1.setClass(activity, DrabeTroCheckCaptcha.class);
									intent1.putExtra("user", user);
									intent1.putExtra("isRegistActivity", 0);
									activity.startActivity(intent1);
								} else {
									Tool.storeUserInfo(activity, user);
									Tool.ShowToast(activity,
											activity.getString(R.string.LoginSuccess));
								}
							} else {
								Tool.storeUserInfo(activity, user);
								Tool.ShowToast(activity,
										activity.getString(R.string.LoginSuccess));
							}
							// 隐藏键盘
							InputMethodManager imm = (InputMethodManager) DrabeTroLoginActivity.this
									.getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									setting_login_name_et.getWindowToken(), 0);
							activity.setResult(1);
							activity.finish();
							ActivityTool.setAcitiityAnimation(activity, 1);
						}
					} catch (JSONException e) {
						Tool.ShowToast(activity,
								activity.getString(R.string.wrong_data_type));
					} catch (DataInvalidException e) {
						Tool.ShowToast(activity,
								activity.getString(R.string.wrong_data_type));
					}
					break;
				case 3:
					// API failure from registration or social login: it only restores the dialog
					// and button state and shows no message.
					dialogDismiss();
					setting_register_btn.setClickable(true);
					break;
				case 4:
					// Posted when Tool.isInternet reports no connection before any request is
					// sent.
					dialogDismiss();
					setting_register_btn.setClickable(true);
					Tool.ShowToast(activity, activity.getString(R.string.net_isnot_response));
					break;
				case MSG_AUTH_CANCEL: {
					dialogDismiss();
					ToastUtils.showToast(activity, getString(R.string.auth_cancel));
				}
				break;
				case MSG_AUTH_ERROR: {
					dialogDismiss();
					ToastUtils.showToast(activity, getString(R.string.auth_error));
				}
				break;
				// The dialog stays open here on purpose: socialLogin keeps showing it until case
				// 2, 3 or 4 dismisses it.
				case MSG_AUTH_COMPLETE: {
					ToastUtils.showToast(activity, getString(R.string.auth_complete));
					socialLogin((String) msg.obj);
				}
				break;
				case MSG_NOWECHAT_CLIENT: {
					dialogDismiss();
					ToastUtils.showToast(activity,
							getString(R.string.nowechat_client));
				}
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Hides the keyboard first, then either returns from the reset panel to login or
			// closes the screen.
			case R.id.cancel_btn:
				// 隐藏键盘
				InputMethodManager imm = (InputMethodManager) DrabeTroLoginActivity.this
						.getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(setting_login_name_et.getWindowToken(),
						0);
				if (isNotLoginPage) {
					send_btn.setVisibility(View.VISIBLE);
					isNotLoginPage = false;
					setting_register_layout.setVisibility(View.GONE);
					setting_forget_layout.setVisibility(View.GONE);
					setting_login_layout.setVisibility(View.VISIBLE);
					title_tv.setText(getString(R.string.userLogin));
				} else {
					activity.finish();
					ActivityTool.setAcitiityAnimation(activity, 1);
				}
				break;
			// Does not set isNotLoginPage, so cancel from the registration panel closes the screen
			// rather than going back to login.
			case R.id.send_btn:
				// 进入注册界面
				setting_forget_layout.setVisibility(View.GONE);
				setting_login_layout.setVisibility(View.GONE);
				setting_register_layout.setVisibility(View.VISIBLE);
				title_tv.setText(getString(R.string.userRegister));
				break;
			case R.id.setting_register_agreeTv:
				Intent intent = new Intent();
				intent.putExtra("aboutType", 1);
				intent.setClass(activity, DrabeTroAboutUs.class);
				activity.startActivity(intent);
				ActivityTool.setAcitiityAnimation(activity, 1);
				break;
			case R.id.setting_register_btn:
				final String register_name = setting_register_name_et.getText()
						.toString();
				final String register_password = setting_register_password_et
						.getText().toString();
				// Checks run in order and stop at the first failure. For example, a non-empty name
				// with password "abc12" (5 chars) shows the too-short toast and focuses the
				// password field.
				if (Tool.isStringDataNull(register_name)) {
					setting_register_name_et.requestFocus();
					Tool.ShowToast(activity, activity.getString(R.string.userNameNotNull));
					return;
				} else if (Tool.isStringDataNull(register_password)) {
					Tool.ShowToast(activity,
							activity.getString(R.string.userPassWordNotNull));
					setting_register_password_et.requestFocus();
					return;
				} else if (register_password.length() < 6) {
					Tool.ShowToast(activity,
							activity.getString(R.string.userPassWordNotLowsix));
					setting_register_password_et.requestFocus();
					return;

				} else if (!Tool.checkPassword(register_password)) {
					Tool.ShowToast(activity,
							activity.getString(R.string.userPassWordNotIllegal));
					setting_register_password_et.requestFocus();
					return;
				} else if (!isAgreeChecked) {
					Tool.ShowToast(activity, activity.getString(R.string.toAgreeDisclaimer));
					agree_checkbox.requestFocus();
					return;
				} else {
					// Disabling the button blocks double submits; handler cases 2, 3 and 4
					// re-enable it on the direct path.
					setting_register_btn.setClickable(false);
					// With mobile verification on, the name and password go to
					// DrabeTroCheckCaptcha with isRegistActivity 1 and this screen finishes, so no
					// request is sent from here.
					if (splashData.getMobilecode() == 1) {
						Intent intent1 = getIntent();
						intent1.setClass(activity, DrabeTroCheckCaptcha.class);
						intent1.putExtra("name", register_name);
						intent1.putExtra("email", "");
						intent1.putExtra("password", register_password);
						intent1.putExtra("isRegistActivity", 1);
						activity.startActivity(intent1);
						activity.finish();
						ActivityTool.setAcitiityAnimation(activity, 1);
					} else {
						// Runs the register call off the main thread; the response goes to
						// jsonObject before message 2 is sent.
						new Thread() {
							public void run() {
								if (Tool.isInternet(activity)) {
									try {
										jsonObject = DrabeTro.getApi().requestToRegister(
												register_name, "", register_password);
										Tool.SendMessage(handler, 2);
									} catch (ApiException e) {
										e.printStackTrace();
										Tool.SendMessage(handler, 3);
									}
								} else {
									Tool.SendMessage(handler, 4);
								}
							}
						}.start();
					}
				}
				break;
			// Opens the separate password recovery screen and closes this one, using the enter
			// animation 0 instead of the back animation 1.
			case R.id.setting_login_lostPassTv:
				Intent intentPwd = new Intent();
				intentPwd.setClass(activity, DrabeTroCheckBackPassword.class);
				activity.startActivity(intentPwd);
				ActivityTool.setAcitiityAnimation(activity, 0);
				activity.finish();
				break;
			case R.id.setting_login_btn:
				sendLogin();
				break;
			// Each third-party button fetches its ShareSDK platform by the platform class's NAME
			// and hands it to authorize.
			case R.id.login_wechat: {
				Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
				authorize(wechat);
			}
			break;
			case R.id.login_qq: {
				Platform qq = ShareSDK.getPlatform(QQ.NAME);
				authorize(qq);
			}
			break;
			case R.id.login_sinaweibo: {
				Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
				authorize(sina);
			}
			break;
			case R.id.setting_forget_up_btn:
				sendForget();
				break;
			default:
				break;
		}
	}

	/**
	 * Validates name, then non-empty email, then email format, stopping at the first failure. Only
	 * then does it send the request on a worker thread, which reports through message 1 or, on
	 * ApiException, the posted network toast.
	 */
	public void sendForget() {
		final String setting_forget_name = setting_forget_name_et.getText()
				.toString();
		final String setting_forget_email = setting_forget_email_et.getText()
				.toString();
		if (Tool.isStringDataNull(setting_forget_name)) {
			setting_forget_name_et.requestFocus();
			Tool.ShowToast(activity, activity.getString(R.string.userNameNotNull));
			return;
		} else if (Tool.isStringDataNull(setting_forget_email)) {
			setting_forget_email_et.requestFocus();
			Tool.ShowToast(activity, activity.getString(R.string.userEmailNotNull));
			return;
		} else if (!Tool.checkEmail(setting_forget_email)) {
			setting_forget_email_et.requestFocus();
			Tool.ShowToast(activity, activity.getString(R.string.userEmailNotIllegal));
			return;
		} else {
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						apiBackDataStatus = DrabeTro.getApi().requestToChangePassword(
								setting_forget_name, setting_forget_email);
						Tool.SendMessage(handler, 1);
					} catch (ApiException e) {
						e.printStackTrace();
						postRequestFailedToast();
					}
				}
			}).start();
		}
	}

	/**
	 * Rejects an empty name or password with a toast and focus. Otherwise it checks connectivity
	 * on a worker thread, requests login, and reports through message 0, message 4 or the posted
	 * failure toast.
	 */
	public void sendLogin() {
		final String loginName = setting_login_name_et.getText().toString();
		final String loginPassword = setting_login_password_et.getText()
				.toString();
		if (Tool.isStringDataNull(loginName)) {
			setting_login_name_et.requestFocus();
			Tool.ShowToast(activity, activity.getString(R.string.userNameNotNull));
			return;
		} else if (Tool.isStringDataNull(loginPassword)) {
			setting_login_password_et.requestFocus();
			Tool.ShowToast(activity, activity.getString(R.string.userPassWordNotNull));
			return;
		} else {
			new Thread() {
				public void run() {
					if (Tool.isInternet(activity)) {
						try {
							jsonObject = DrabeTro.getApi()
									.requestToLogin(loginName, loginPassword);
							Tool.SendMessage(handler, 0);
						} catch (ApiException e) {
							e.printStackTrace();
							postRequestFailedToast();
						}
					} else {
						Tool.SendMessage(handler, 4);
					}
				}
			}.start();
		}
	}

	/**
	 * 执行授权
	 *
	 * @param plat 平台对象
	 */
	private void authorize(Platform plat) {
		// The dialog is shown first, so every later exit path must dismiss it.
		if (!dlg_progress.isShowing()) {
			dlg_progress.show();
		}
		if (plat == null) {
			dialogDismiss();
			return;
		}
		// An already authorized platform with a name skips the network authorization and posts
		// MSG_AUTH_COMPLETE straight away.
		if (plat.isValid()) {
			String platName = plat.getName();
			if (platName != null) {
				Message msg = new Message();
				msg.what = MSG_AUTH_COMPLETE;
				msg.obj = platName;
				handler.sendMessage(msg);
				return;
			}
		}
		// Otherwise this activity receives onComplete, onError or onCancel once showUser finishes
		// fetching the user profile.
		plat.setPlatformActionListener(this);
		// true不使用SSO授权，false使用SSO授权
		plat.SSOSetting(false);
		// 获取用户资料
		plat.showUser(null);
	}

	/**
	 * Uses handler.post so the toast runs on the main thread; it does not dismiss the dialog or
	 * re-enable any button.
	 */
	private void postRequestFailedToast() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Tool.ShowToast(activity, activity.getString(R.string.net_isnot_response));
			}
		});
	}

	/**
	 * Auth codes start above 4 so they cannot collide with the request result codes 0 to 4 in
	 * handler.
	 */
	private static final int MSG_AUTH_CANCEL = 102;
	private static final int MSG_AUTH_ERROR = 103;
	private static final int MSG_AUTH_COMPLETE = 104;
	private static final int MSG_NOWECHAT_CLIENT = 105;

	/**
	 * Safe to call when the dialog is null or already hidden, which lets every handler case call
	 * it unconditionally.
	 */
	private void dialogDismiss() {
		if (!Tool.isObjectDataNull(dlg_progress) && dlg_progress.isShowing()) {
			dlg_progress.dismiss();
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// Removing the account clears the stored authorization so the next tap authorizes afresh.
		// The WeChat cases are matched by simple class name, which avoids importing those
		// exception types.
		platform.removeAccount(true);
		String expName = t.getClass().getSimpleName();
		if ("WechatClientNotExistException".equals(expName)
				|| "WechatTimelineNotSupportedException".equals(expName)
				|| "WechatFavoriteNotSupportedException".equals(expName)) {
			// 微信未安装
			handler.sendEmptyMessage(MSG_NOWECHAT_CLIENT);
		} else {
			handler.sendEmptyMessage(MSG_AUTH_ERROR);
		}
		t.printStackTrace();
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Clears stored authorization, as onError does, then tells handler the user cancelled.
		platform.removeAccount(true);
		handler.sendEmptyMessage(MSG_AUTH_CANCEL);
	}

	@Override
	public void onComplete(Platform platform, int action,
						   HashMap<String, Object> data) {
		// The data map is ignored; only the platform name is passed on, and socialLogin reads the
		// profile from that platform's database.
		Message msg = new Message();
		msg.what = MSG_AUTH_COMPLETE;
		msg.obj = platform.getName();
		handler.sendMessage(msg);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng analytics session tracking, paired with MobclickAgent.onResume below.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		CloseMe.remove(this);
		System.gc();
		super.onDestroy();
	}

	/**
	 * 根据指定的平台名称获取标记字符串
	 *
	 * @param platName 平台名称，取自平台类中定义的静态属性 NAME
	 * @return 新浪微博-> sina，QQ-> qq，微信-> wechat，其他返回空字符串
	 */
	private String getPlatName(String platName) {
		// Returns "" for any other name. platName must be non-null because equals is called on it.
		String plateName = "";
		if (platName.equals(SinaWeibo.NAME)) {
			plateName = "sina";
		} else if (platName.equals(QQ.NAME)) {
			plateName = "qq";
		} else if (platName.equals(Wechat.NAME)) {
			plateName = "wechat";
		}
		return plateName;
	}

	/**
	 * 第三方登录入库操作
	 *
	 * @param plateForm 平台名称
	 */
	private void socialLogin(String plateForm) {
		// Reads the authorized profile from the platform's local database. Gender null becomes
		// unknown, "m" becomes man, and any other value (for example "f") becomes woman.
		if (!dlg_progress.isShowing()) {
			dlg_progress.show();
		}
		Platform platform = ShareSDK.getPlatform(plateForm);
		final String nickname = platform.getDb().getUserName();// 用户名称
		final String openid = platform.getDb().getUserId();
		String accessToken = platform.getDb().getToken();
		final String sex;
		if (platform.getDb().getUserGender() == null) {
			sex = getString(R.string.unknown);
		} else if (platform.getDb().getUserGender().equals("m")) {
			sex = getString(R.string.man);
		} else {
			sex = getString(R.string.woman);
		}
		final String figureurl = platform.getDb().getUserIcon();// 头像
		// The token expiry in milliseconds is formatted as local time text, e.g. 2024-01-05
		// 08:30:00 style.
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		final String expiresTime = format.format(new Date(platform.getDb()
				.getExpiresTime()));// Token过期时间

		new Thread() {
			@Override
			public void run() {
				if (Tool.isInternet(activity)) {
					try {
						// Sends openid, an empty second argument, nickname, sex and avatar URL;
						// the reply reuses handler case 2, the same path as normal registration.
						jsonObject = DrabeTro.getApi().requestToRegisterThird(openid,
								"", nickname, sex, figureurl);
						Tool.SendMessage(handler, 2);
					} catch (ApiException e) {
						e.printStackTrace();
						Tool.SendMessage(handler, 3);
					}
				} else {
					Tool.SendMessage(handler, 4);
				}
			}
		}.start();
	}

	/**
	 * Option 0 shows the reset panel within this screen, sets isNotLoginPage and hides the
	 * register button; option 1 opens the separate recovery screen and finishes this one.
	 */
	public class MyOnAlertDialogOptionListener implements
			DialougeTool.OnAlertDialogOptionListener {
		@Override
		public void onClickOption(int position) {
			switch (position) {
				// 忘记密码
				case 0:
					isNotLoginPage = true;
					send_btn.setVisibility(View.GONE);
					setting_forget_layout.setVisibility(View.VISIBLE);
					setting_login_layout.setVisibility(View.GONE);
					setting_register_layout.setVisibility(View.GONE);
					title_tv.setText(getString(R.string.restPassword));
					break;
				case 1:
					// 去找回密码页面
					Intent intent = new Intent();
					intent.setClass(activity, DrabeTroCheckBackPassword.class);
					activity.startActivity(intent);
					ActivityTool.setAcitiityAnimation(activity, 0);
					activity.finish();
					break;
			}
		}
	}

	/*
	 * 获取按返回键的动作
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always closes the screen, even from the registration or reset panel, unlike the
		// cancel button, which first returns to login.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 关闭Activity
			finish();
			ActivityTool.setAcitiityAnimation(activity, 1);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A TextWatcher that rechecks button state for the panel owning the watched field, and for the
	 * register password also enforces the length limit.
	 */
	private class EditTextWather implements TextWatcher {

		private int viewId;
		private int length;

		/**
		 * This constructor leaves length at 0.
		 */
		public EditTextWather(int viewId) {
			this.viewId = viewId;
		}

		public EditTextWather(int viewId, int length) {
			this.viewId = viewId;
			this.length = length;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			int pos;
			switch (viewId) {
				case R.id.setting_register_name_et:
					checkRegisterStatus();
					break;
				case R.id.setting_register_password_et:
					// 密码超过16个字符时删除末尾字符
					if (s.length() > 0) {
						pos = s.length() - 1;
						if (s.length() > 16) {
							s.delete(pos, pos + 1);
							ToastUtils.showToastMust(activity, "6-16个字符以内有效");
						} else if (s.length() < 6) {
							ToastUtils.showToastMust(activity, "6-16个字符以内有效");
						}
					}
					checkRegisterStatus();
					break;
				case R.id.setting_login_name_et:
				case R.id.setting_login_password_et:
					checkLoginStatus();
					break;
				case R.id.setting_forget_name_et:
				case R.id.setting_forget_email_et:
					checkForgetStatus();
					break;
			}
		}

	}

	/**
	 * Enables the register button only when the agreement is checked, the name is non-empty and
	 * the trimmed password has 6 to 16 characters. For example, "  abc123  " trims to 6 characters
	 * and enables the button.
	 */
	public void checkRegisterStatus() {
		final String register_name = setting_register_name_et.getText().toString()
				.trim();
		final String register_password = setting_register_password_et.getText()
				.toString().trim();
		if ((!isAgreeChecked) || Tool.isStringDataNull(register_name) || Tool.isStringDataNull(register_password) || register_password.length() <= 5 || register_password.length() >= 17) {
			setting_register_btn.setClickable(false);
			setting_register_btn.setTextColor(getResources().getColor(R.color.black));
			setting_register_btn.setBackgroundResource(R.drawable.setting_use_check_account_normal);
			return;
		} else {
			setting_register_btn.setClickable(true);
			setting_register_btn.setTextColor(getResources().getColor(R.color.white));
			BgTool.setViewBgById(activity, R.id.setting_register_btn);
		}
	}

	/**
	 * Enables login when both fields are non-empty; unlike registration, no length rule applies
	 * here.
	 */
	public void checkLoginStatus() {
		final String loginName = setting_login_name_et.getText().toString();
		final String loginPassword = setting_login_password_et.getText()
				.toString();
		if (Tool.isStringDataNull(loginName) || Tool.isStringDataNull(loginPassword)) {
			setting_login_btn.setClickable(false);
			setting_login_btn.setTextColor(getResources().getColor(R.color.black));
			setting_login_btn.setBackgroundResource(R.drawable.setting_use_check_account_normal);
		} else {
			setting_login_btn.setClickable(true);
			setting_login_btn.setTextColor(getResources().getColor(R.color.white));
			BgTool.setViewBgById(activity, R.id.setting_login_btn);
		}
	}

	/**
	 * The reset button is enabled only when the name is non-empty and the email passes
	 * Tool.checkEmail, the same rules sendForget enforces.
	 */
	public void checkForgetStatus() {
		final String setting_forget_name = setting_forget_name_et.getText()
				.toString();
		final String setting_forget_email = setting_forget_email_et.getText()
				.toString();
		if (Tool.isStringDataNull(setting_forget_name) || Tool.isStringDataNull(setting_forget_email) || !Tool.checkEmail(setting_forget_email)) {
			setting_forget_up_btn.setClickable(false);
			setting_forget_up_btn.setTextColor(getResources().getColor(R.color.black));
			setting_forget_up_btn.setBackgroundResource(R.drawable.setting_use_check_account_normal);
		} else {
			setting_forget_up_btn.setClickable(true);
			setting_forget_up_btn.setTextColor(getResources().getColor(R.color.white));
			BgTool.setViewBgById(activity, R.id.setting_forget_up_btn);
		}
	}
}
