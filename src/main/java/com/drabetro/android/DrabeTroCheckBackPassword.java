/*
 * Runs a two-step password recovery by phone. First, the user enters a phone number and requests
 * an SMS code, then submits that code; the server answers with a key. Second, a layout asks for
 * the new password twice and sends it together with that key. Each network call runs on a new
 * worker thread and posts a numbered message to the handler, which updates the views on the thread
 * that built the activity. The threads and the handler share the jsonObject, key, backString and
 * counter fields, and a Timer posts one-second ticks that drive the resend countdown.
 */
package com.drabetro.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabetro.exception.ApiException;
import com.drabetro.model.User;
import com.drabetro.newfile.ui.NewLoginActivity;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.DialougeTool;
import com.drabetro.tool.ToastUtils;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 找回密码，手机号验证码找回密码
 */
@SuppressLint("HandlerLeak")
public class DrabeTroCheckBackPassword extends DrabeTroAbscractActivity implements
		OnClickListener {
	/**
	 * Holds this activity so the anonymous handler, listener and thread classes can use it as a
	 * Context.
	 */
	private Activity activity;
	private EditText check_phone_et; // 手机号
	private TextView check_phone_send_tv;// 发送验证码按钮
	private EditText check_phone_back_et; // 验证码
	private TextView send_check_number; // 验证后按钮
	private TextView reset_password_numbe; // 确定修改
	private EditText reset_password_et; // 密码
	private EditText reset_password1_et; // 确认密码
	private User user;
	/**
	 * Latest response from the code-check or password-change call; the worker thread assigns it
	 * before posting message 2 or 1, and the handler reads it afterwards.
	 */
	private JSONObject jsonObject;
	/**
	 * Stays null until a send-code request succeeds; every path that stops the countdown cancels
	 * it and, except the handler's own stop, sets it back to null.
	 */
	private Timer timer = null;
	private ProgressBar progressBar_baoliao_up;
	private View layout_first; // 第一布局
	private View layout_Second;
	/**
	 * Seconds still shown on the resend button; the static time_default is already set when this
	 * instance field is initialized, so it starts at 60.
	 */
	int counter = time_default;
	/**
	 * Empty until the code check returns a non-empty key, which the password-change request then
	 * sends.
	 */
	private String key = "";
	private TextView title_tv;
	/**
	 * Rejection text from a failed send-code request; the worker thread writes it before posting
	 * message 5 so the handler can show it.
	 */
	String backString = "";

	/**
	 * Dispatches on msg.what: 0 countdown tick, 1 password-change result, 2 code-check result, 3
	 * request or parse failure, 4 no network, 5 send-code rejection. The progress bar is hidden on
	 * every message, countdown ticks included.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			progressBar_baoliao_up.setVisibility(View.GONE);
			switch (msg.what) {
			case 0:// 倒计时
				// Trace: with counter 60 the first tick shows "60秒后重新获取" and leaves 59, the 60th
				// tick shows 1 and leaves 0, and the 61st tick takes the else branch that stops
				// the timer and re-enables the button.
				if (counter > 0) {
					check_phone_send_tv.setClickable(false);
					check_phone_send_tv.setText(counter + "秒后重新获取");
					check_phone_send_tv.setTextSize(12);
					check_phone_send_tv.setTextColor(getResources().getColor(
							R.color.black));
					check_phone_send_tv
							.setBackgroundResource(R.drawable.setting_use_check_account_normal);
					counter--;

				} else {
					counter = time_default;
					timer.cancel();
					check_phone_send_tv.setTextSize(12);
					check_phone_send_tv.setClickable(true);
					check_phone_send_tv.setText("重新发送验证码");
					check_phone_send_tv.setTextColor(getResources().getColor(
							R.color.white));
					check_phone_send_tv
							.setBackgroundResource(R.drawable.setting_use_check_account_press);
				}
				break;
			case 1: {// 改密码
				try {
					// A true state means the password was changed; the dialog's first option goes
					// to the login screen.
					Boolean isRightData = jsonObject.getBoolean("state");
					if (isRightData) {
						DialougeTool.getInstance(activity)
								.showAlertDialogOptionTwo(
										getString(R.string.WenXinTip),
										jsonObject.getString("message"),
										new DialougeTool.OnAlertDialogOptionListener() {

											@Override
											public void onClickOption(
													int position) {
												switch (position) {
												case 0: {
													Intent intent = new Intent();
													intent.setClass(activity,
															NewLoginActivity.class);
													intent.putExtra(
															"isRegistActivity",
															0);
													activity.startActivity(intent);
													ActivityTool
															.setAcitiityAnimation(
																	activity,
																	0);
													// closeKeyboard also finishes this activity, so the
													// login screen replaces it in the back stack.
													closeKeyboard();
												}
													break;
												default:
													break;
												}
											}

										});
					} else {
						Tool.ShowToast(activity,
								jsonObject.getString("message"));
					}
				} catch (JSONException e) {
					Tool.ShowToast(activity,
							activity.getString(R.string.wrong_data_type));
				} catch (Exception e) {
					Tool.ShowToast(activity,
							activity.getString(R.string.wrong_data_type));
				}
				break;
			}
			case 2: {// 验证验证码
				try {
					Boolean isRightData = jsonObject.getBoolean("state");
					if (isRightData) {
						// The key is read only on success; if it is empty, the user stays on the
						// first layout and cannot reach the password step.
						key = jsonObject.getString("key");
						if (Tool.isStringDataNull(key)) {
							Tool.ShowToast(activity, "返回验证key为空");
						} else {
							// Swaps to the second layout; only this path makes the password fields
							// visible.
							layout_first.setVisibility(View.GONE);
							layout_Second.setVisibility(View.VISIBLE);
							title_tv.setText("修改密码");
							reset_password_et.requestFocus();
						}
					} else {
						Tool.ShowToast(activity,
								jsonObject.getString("message"));
					}
				} catch (JSONException e) {
					Tool.ShowToast(activity,
							activity.getString(R.string.wrong_data_type));
				} catch (Exception e) {
					Tool.ShowToast(activity,
							activity.getString(R.string.wrong_data_type));
				}
				break;
			}
			case 3:// 请检测网络
				Tool.ShowToast(activity,
						activity.getString(R.string.net_not_response));
				break;
			case 4:// 网络不可用
				Tool.ShowToast(activity,
						activity.getString(R.string.net_isnot_response));
				break;
			case 5:
				ToastUtils.showToastMust(activity,backString);
				break;
			}
		}
	};

	/**
	 * Stays empty in this class but is still passed as the name argument of both phone requests.
	 */
	private String name = "";
	private String password;
	private String email;

	/**
	 * Countdown length in seconds; it is public, static and mutable, so a change here affects
	 * every instance.
	 */
	public static int time_default = 60;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_check_password;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		findViewById(R.id.send_btn).setVisibility(View.GONE);
		TextView cancel_btn = (TextView) findViewById(R.id.cancel_btn);
		cancel_btn.setOnClickListener(this);
		title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText("手机找回密码");
		BgTool.setTextBgIcon(activity, cancel_btn, R.string.txicon_goback_btn);
		BgTool.setTitleBg(activity);
		check_phone_et = (EditText) findViewById(R.id.check_phone_et);
		check_phone_send_tv = (TextView) findViewById(R.id.check_phone_send_tv);
		// Starts disabled; the phone-number watcher enables it once Tool.checkPhoneNum accepts the
		// input.
		check_phone_send_tv.setClickable(false);
		check_phone_send_tv.setOnClickListener(this);
		// Each watcher carries the id of the control it governs; for the phone field that id is
		// the send button, not the EditText.
		check_phone_et.addTextChangedListener(new EditTextWather(
				R.id.check_phone_send_tv));
		check_phone_back_et = (EditText) findViewById(R.id.check_phone_back_et);
		send_check_number = (TextView) findViewById(R.id.send_check_number);
		check_phone_back_et.addTextChangedListener(new EditTextWather(
				R.id.send_check_number));
		send_check_number.setOnClickListener(this);
		send_check_number.setClickable(false);
		send_check_number.setText("提交");
		send_check_number.setTextColor(getResources().getColor(R.color.black));
		send_check_number
				.setBackgroundResource(R.drawable.setting_use_check_account_normal);
		layout_first = findViewById(R.id.layout_first);
		layout_Second = findViewById(R.id.layout_Second);
		layout_first.setVisibility(View.VISIBLE);
		layout_Second.setVisibility(View.GONE);
		reset_password_et = (EditText) findViewById(R.id.reset_password_et);
		reset_password1_et = (EditText) findViewById(R.id.reset_password1_et);
		// Both password fields use their own ids, but both ids lead to the same changBtnBackground
		// check.
		reset_password_et.addTextChangedListener(new EditTextWather(
				R.id.reset_password_et));
		reset_password1_et.addTextChangedListener(new EditTextWather(
				R.id.reset_password1_et));
		reset_password_numbe = (TextView) findViewById(R.id.reset_password_number);
		reset_password_numbe.setOnClickListener(this);
		reset_password_numbe.setClickable(false);
		openKeyBoard();
		progressBar_baoliao_up = (ProgressBar) findViewById(R.id.progressBar_baoliao_up);
	}

	@Override
	public void onClick(View v) {
		// Both inputs are read on every click, even for cancel, and are final so the worker
		// threads can capture them.
		final String code = check_phone_back_et.getText().toString().trim();
		final String phoneNumber = check_phone_et.getText().toString().trim();
		switch (v.getId()) {
		case R.id.cancel_btn:
			if (!Tool.isObjectDataNull(timer)) {
				timer.cancel();
				timer = null;
			}
			closeKeyboard();
			break;
		case R.id.check_phone_send_tv:
			// Shown before the thread starts; every message the thread posts hides it again in the
			// handler.
			progressBar_baoliao_up.setVisibility(View.VISIBLE);
			new Thread() {
				public void run() {
					if (Tool.isInternet(activity)) {
						try {
							JSONObject jsonObject = DrabeTro.getApi()
									.requestToSendMessagePassword(
											Tool.getIMEI(activity), name,
											phoneNumber);
							Boolean isRightData = jsonObject
									.getBoolean("state");
							// Any earlier timer is cancelled first so two countdowns never post
							// ticks at once; the first tick comes 1000 ms after scheduling and
							// then every 1000 ms.
							if (isRightData) {
								if (timer != null) {
									timer.cancel();
								}
								timer = new Timer();
								timer.schedule(new TimerTask() {
									public void run() {
										Tool.SendMessage(handler, 0);
									}
								}, 1000, 1000);
							} else {
								// Written before the message is posted so the handler reads the
								// new text.
								backString = jsonObject.getString("message");
								Tool.SendMessage(handler, 5);

							}
						} catch (ApiException e) {
							// API errors and malformed responses both end up as message 3, the
							// generic network toast.
							e.printStackTrace();
							Tool.SendMessage(handler, 3);
						} catch (JSONException e) {
							e.printStackTrace();
							Tool.SendMessage(handler, 3);
						}
					} else {
						Tool.SendMessage(handler, 4);
					}
				};
			}.start();
			break;
		case R.id.send_check_number:
			// Submitting the code stops the countdown and re-enables resend right away, so the
			// user can ask for a new code if the check fails.
			if (!Tool.isObjectDataNull(timer)) {
				timer.cancel();
				timer = null;
			}
			counter = time_default;
			check_phone_send_tv.setTextSize(12);
			check_phone_send_tv.setClickable(true);
			check_phone_send_tv.setText("重新发送验证码");
			check_phone_send_tv.setTextColor(getResources()
					.getColor(R.color.white));
			check_phone_send_tv
					.setBackgroundResource(R.drawable.setting_use_check_account_press);
			progressBar_baoliao_up.setVisibility(View.VISIBLE);
			new Thread() {
				public void run() {
					if (Tool.isInternet(activity)) {
						try {
							// Only the raw response is stored here; it is parsed in handler case
							// 2, so this thread only has to catch ApiException.
							jsonObject = DrabeTro.getApi()
									.requestToSendMessagePasswordMobileCode(
											Tool.getIMEI(activity), name,
											phoneNumber, code);
							Tool.SendMessage(handler, 2);
						} catch (ApiException e) {
							e.printStackTrace();
							Tool.SendMessage(handler, 3);
						}
					} else {
						Tool.SendMessage(handler, 4);
					}
				};
			}.start();
			break;
		case R.id.reset_password_number:
			if (!Tool.isObjectDataNull(timer)) {
				timer.cancel();
				timer = null;
			}
			final String pass = reset_password_et.getText().toString().trim();
			final String pass1 = reset_password1_et.getText().toString().trim();
			// The same emptiness and equality rules as the watcher are checked again here, on
			// trimmed text, before any request is made.
			if (Tool.isStringDataNull(pass) || Tool.isStringDataNull(pass1)) {
				reset_password_et.requestFocus();
				Tool.ShowToast(activity, "密码和确认密码都不能为空");
			} else if (!Tool.isTwoStringEqual(pass, pass1)) {
				reset_password_et.requestFocus();
				Tool.ShowToast(activity, "两次输入的不一样");
			} else {
				progressBar_baoliao_up.setVisibility(View.VISIBLE);
				new Thread() {
					public void run() {
						if (Tool.isInternet(activity)) {
							try {
								// Sends both entries together with the key from the code-check
								// step; that key exists because the second layout appears only
								// after a non-empty key arrives.
								jsonObject = DrabeTro
										.getApi()
										.requestToSendChangePasswordMobile(
												Tool.getIMEI(activity), pass,
												pass1, key);
								Tool.SendMessage(handler, 1);
							} catch (ApiException e) {
								e.printStackTrace();
								Tool.SendMessage(handler, 3);
							}
						} else {
							Tool.SendMessage(handler, 4);
						}
					};
				}.start();
			}
			break;
		}
	}

	/**
	 * Makes the submit button clickable, with white text and the pressed background, only when
	 * both fields are non-empty and equal. For example, "abc" and "abd" leave it disabled with
	 * black text, while "abc" twice enables it. The watcher passes untrimmed text here.
	 */
	private void changBtnBackground(String password_first,
			String password_second) {
		reset_password_numbe.setText("提交");
		if (Tool.isStringDataNull(password_first)
				|| Tool.isStringDataNull(password_second)) {
			reset_password_numbe.setClickable(false);
			reset_password_numbe.setTextColor(getResources()
					.getColor(R.color.black));
			reset_password_numbe
					.setBackgroundResource(R.drawable.setting_use_check_account_normal);
		} else {
			if (Tool.isTwoStringEqual(password_first, password_second)) {
				reset_password_numbe.setClickable(true);
				reset_password_numbe.setTextColor(getResources().getColor(
						R.color.white));
				reset_password_numbe
						.setBackgroundResource(R.drawable.setting_use_check_account_press);
			} else {
				reset_password_numbe.setClickable(false);
				reset_password_numbe.setTextColor(getResources().getColor(
						R.color.black));
				reset_password_numbe
						.setBackgroundResource(R.drawable.setting_use_check_account_normal);
			}
		}
	}

	/**
	 * One watcher class serves all four fields: viewId picks the branch, and afterTextChanged
	 * reads the views directly rather than the Editable it receives.
	 */
	private class EditTextWather implements TextWatcher {
		private int viewId;

		public EditTextWather(int viewId) {
			this.viewId = viewId;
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
			// Both password fields are read on every change, even when the phone or code branch
			// runs, so changBtnBackground always sees current values.
			String password_first = reset_password_et.getText().toString();
			String password_second = reset_password1_et.getText().toString();
			switch (viewId) {
			case R.id.check_phone_send_tv:
				String telephone = check_phone_et.getText().toString().trim();
				// Any edit resets the label to "发送验证码"; a running countdown rewrites it on its
				// next tick.
				if (Tool.checkPhoneNum(telephone)) {
					check_phone_send_tv.setClickable(true);
					check_phone_send_tv.setText("发送验证码");
					check_phone_send_tv.setTextColor(getResources().getColor(
							R.color.white));
					check_phone_send_tv
							.setBackgroundResource(R.drawable.setting_use_check_account_press);
				} else {
					check_phone_send_tv.setClickable(false);
					check_phone_send_tv.setText("发送验证码");
					check_phone_send_tv.setTextColor(getResources().getColor(
							R.color.black));
					check_phone_send_tv
							.setBackgroundResource(R.drawable.setting_use_check_account_normal);
				}
				break;
			case R.id.send_check_number:
				String checkCode = check_phone_back_et.getText().toString()
						.trim();
				// The code must be at least four characters after trimming: "123" keeps submit
				// disabled, while "1234" enables it.
				if (Tool.isStringDataNull(checkCode) || checkCode.length() <= 3) {
					send_check_number.setClickable(false);
					send_check_number.setText("提交");
					send_check_number.setTextColor(getResources().getColor(
							R.color.black));
					send_check_number
							.setBackgroundResource(R.drawable.setting_use_check_account_normal);
				} else {
					send_check_number.setClickable(true);
					send_check_number.setText("提交");
					send_check_number.setTextColor(getResources().getColor(
							R.color.white));
					send_check_number
							.setBackgroundResource(R.drawable.setting_use_check_account_press);
				}
				break;
			case R.id.reset_password_et:
				changBtnBackground(password_first, password_second);
				break;
			case R.id.reset_password1_et:
				changBtnBackground(password_first, password_second);
				break;
			default:
				break;
			}

		}

	}

	/**
	 * Back cancels the countdown and finishes through closeKeyboard. Other keys go to the default
	 * handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key so the default back handling does not also run;
		// closeKeyboard has already finished the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!Tool.isObjectDataNull(timer)) {
				timer.cancel();
				timer = null;
			}
			closeKeyboard();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	};

	@Override
	protected void closeKeyboard() {
		// Uses the phone field's window token to hide the keyboard, then finishes and plays
		// transition 1; the login path plays transition 0 before calling this.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(check_phone_et.getWindowToken(), 0);
		finish();
		ActivityTool.setAcitiityAnimation(activity, 1);
	}

	@Override
	protected void openKeyBoard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles the soft keyboard; because of HIDE_NOT_ALWAYS, a later toggle does not hide a
		// keyboard the user opened explicitly.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
