/*
 * Shows the signed-in user's stored profile, lets each field be edited through sub-screens,
 * dialogs or pickers, and submits the whole form to the API. Text-field edits come back through
 * onActivityResult keyed by result codes 9996 to 9999. Avatar changes go from camera or gallery to
 * a crop (request 2) and then to an upload, with ImageListener's imagePath carrying the file path
 * between those steps. Network calls run on plain threads and report back by message codes to the
 * handler, which updates the UI; the profile submit leaves its response in jsonObject for the
 * handler to read. Sign-out stores an empty User and closes the screen.
 */
package com.drabetro.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetro.exception.ApiException;
import com.drabetro.exception.DataInvalidException;
import com.drabetro.exception.UpdateException;
import com.drabetro.exception.VerifyErrorException;
import com.drabetro.model.ApiBackDataStatus;
import com.drabetro.model.ImageInfo;
import com.drabetro.model.SplashData;
import com.drabetro.model.User;
import com.drabetro.newfile.ui.NewLoginActivity;
import com.drabetro.time.JudgeDate;
import com.drabetro.time.ScreenInfo;
import com.drabetro.time.WheelMain;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.CloseMe;
import com.drabetro.tool.ImageUtil;
import com.drabetro.tool.Tool;
import com.drabetro.view.MyRelativeLayout;
import com.drabetro.view.RoundImageView;
import com.drabetro.zswz.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class DrabeTroCenterMessage extends DrabeTroAbscractActivity implements
		OnClickListener {
	ApiBackDataStatus backdata = null;
	private RoundImageView user_header_image;
	private TextView user_name, user_sex, user_birthday, user_phone, user_qq,
			user_addrass;
	private Activity activity;
	private ImageListener imageListener;
	/**
	 * Chooses which avatar dialog list is shown; it starts false even when setUseInfo shows a
	 * stored avatar.
	 */
	private boolean hasImage = false;
	/**
	 * Created during field initialisation, so it runs on the UI thread and worker threads post
	 * codes here instead of touching views: 0 reloads the avatar from imageInfo's local path, 1
	 * handles the profile-submit reply, 2 and 3 report upload success or failure, 4 reports no
	 * network, 5 closes the screen after sign-out.
	 */
	private Handler handler = new Handler() {
		@SuppressWarnings("deprecation")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Shows the file at imageInfo's local path, so imageInfo must be set before code 0 is
			// posted.
			case 0:
				Bitmap btp = ImageUtil.compressPicToBitmap(new File(imageInfo
						.getLocalPath()));
				user_header_image.setImageBitmap(btp);
				break;
			case 1: // 个人信息修改后返回成功
				try {
					// Reads the reply the worker thread stored in jsonObject just before posting
					// code 1; a missing "state" or "data" key throws JSONException and ends in the
					// generic failure toast.
					Boolean state = jsonObject.getBoolean("state");
					if (state) {
						JSONObject result = new JSONObject(jsonObject
								.getString("data"));
						// The returned profile replaces the stored one; new User(result) may throw
						// DataInvalidException, which is handled below like a JSON error.
						User user = new User(result);
						if (!Tool.isObjectDataNull(user)) {
							if (!Tool.isStringDataNull(user.getAvatar())) {
								// A failure here is only printed, so saving the profile and
								// closing the screen still go ahead.
								try {
									ImageUtil
											.deleteImageInfoFromNet(user
													.getAvatar());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							Tool.storeUserInfo(activity, user);
							Tool.ShowToast(activity,
									activity.getString(R.string.changeUserInfoSuccess));
							activity.finish();
							// Same finish-and-animate sequence as the back button (cancel_btn).
							ActivityTool
									.setAcitiityAnimation(
											activity,
											1);
						}
					} else {
						// When state is false the server's own message is shown and the screen
						// stays open for another try.
						Tool.ShowToast(activity,
								jsonObject.getString("message"));
					}
				} catch (JSONException e) {
					Tool.ShowToast(activity,
							activity.getString(R.string.changeUserInfoWrong));
				} catch (DataInvalidException e) {
					Tool.ShowToast(activity,
							activity.getString(R.string.changeUserInfoWrong));
				}
				break;
			case 2:
				Tool.ShowToast(activity,
						activity.getString(R.string.UpLoadHeadImageSuccess));
				break;
			case 3:
				Tool.ShowToast(activity,
						activity.getString(R.string.UpLoadHeadImagefaliure));
				break;
			case 4:
				Tool.ShowToast(activity,
						activity.getString(R.string.net_isnot_response));
				break;
			case 5:
				finish();
				break;
			default:
				break;
			}
		}
	};


	@Override
	protected int getLayoutId() {
		return R.layout.activity_app_center_message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CloseMe.add(this);
		// Set before initView and before any click, since every listener and worker thread uses
		// this field.
		activity = this;
		BgTool.setTitleBg(activity);
		initView();
	}

	private Button send_btn;
	private SplashData splashData;
	
	private void initView() {
		send_btn = (Button) findViewById(R.id.send_btn);
		send_btn.setText(getString(R.string.SubmitBaoliao));
		send_btn.setOnClickListener(this);
		findViewById(R.id.exit_layout).setOnClickListener(this);
		TextView cancel_btn = (TextView) findViewById(R.id.cancel_btn);
		cancel_btn.setOnClickListener(this);
		// Any exception from the custom root layout or icon setup is swallowed so the rest of the
		// screen still initialises.
		try {
			MyRelativeLayout myRelativeLayout = (MyRelativeLayout) findViewById(R.id.all_layout);
			myRelativeLayout.setActivity(activity);
			BgTool.setTextBgIcon(activity, cancel_btn, R.string.txicon_goback_btn);
		} catch (Exception e) {
		}
		TextView title_tv = ((TextView) findViewById(R.id.title_tv));
		title_tv.setText(getString(R.string.user_center));

		user_header_image = (RoundImageView) findViewById(R.id.user_header_image);
		findViewById(R.id.user_header_image_layout).setOnClickListener(this);
		// One ImageListener is created per activity and reused by both avatar dialogs, so the
		// image path it holds survives from picking to cropping.
		if (imageListener == null) {
			imageListener = new ImageListener();
		}
		user_name = (TextView) findViewById(R.id.user_name);
		user_sex = (TextView) findViewById(R.id.user_sex);
		user_birthday = (TextView) findViewById(R.id.user_birthday);
		user_phone = (TextView) findViewById(R.id.user_phone);
		user_qq = (TextView) findViewById(R.id.user_qq);
		user_addrass = (TextView) findViewById(R.id.user_addrass);
		findViewById(R.id.user_name_layout).setOnClickListener(this);
		findViewById(R.id.user_sex_layout).setOnClickListener(this);
		findViewById(R.id.user_birthday_layout).setOnClickListener(this);
		findViewById(R.id.user_qq_layout).setOnClickListener(this);
		findViewById(R.id.user_addrass_layout).setOnClickListener(this);
		
		// The phone row is shown and clickable only when the splash data's mobilecode is 1; any
		// other value, or any exception while reading the splash data, hides it.
		try {
			splashData = Tool.fetchSplashData(activity);
			if(splashData.getMobilecode() == 1){
				findViewById(R.id.user_phone_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.user_phone_layout).setOnClickListener(this);
			}else{
				findViewById(R.id.user_phone_layout).setVisibility(View.GONE);
			}
		} catch (Exception e) {
			findViewById(R.id.user_phone_layout).setVisibility(View.GONE);
		}

		
		// Fields are filled only once here; later edits live only in the views until send_btn
		// submits them.
		setUseInfo();
		

	}


	/**
	 * Copies the stored user into the views. The avatar source is chosen in order: the remote URL
	 * when getAvatar() is non-empty, else the local file path, else the image is cleared. hasImage
	 * is not changed here.
	 */
	public void setUseInfo() {
		User user = Tool.fetchUserInfo(activity);
		user_name.setText(user.getUsertruename());
		user_sex.setText(user.getUsersex());
		user_birthday.setText(user.getUserbirthday());
		user_phone.setText(user.getUserphone());
		user_qq.setText(user.getUserqq());
		user_addrass.setText(user.getUseraddress());
		if (!Tool.isStringDataNull(user.getAvatar())) {
			Tool.showBitmap(Tool.getImageLoader(),
					Tool.getFinallyUrl(user.getAvatar()), user_header_image,
					Tool.getOptions(R.drawable.default_user_image));
		} else if (!Tool.isStringDataNull(user.getLocalImagePath())) {
			Bitmap btp = ImageUtil.compressPicToBitmap(new File(user
					.getLocalImagePath()));
			user_header_image.setImageBitmap(btp);
		} else {
			user_header_image.setImageBitmap(null);
		}
	}

	@Override
	public void onClick(View v) {
		// The stored user is read fresh on each click, so a sign-in done elsewhere is seen without
		// reloading the screen.
		User user = Tool.fetchUserInfo(activity);
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.user_header_image_layout:
			// A user id of 0 means no one is signed in, and the avatar row then opens the login
			// screen instead of the picture dialog.
			if (user.getUserid() == 0 || "".equals(user.getUserid())) {
				intent.setClass(activity, NewLoginActivity.class);
				intent.putExtra("isRegistActivity", 0);
				activity.startActivity(intent);
			} else {
				// With an image already set, the dialog uses the camera_clear item list;
				// ImageListener maps item 0 to the camera, 1 to the gallery and 2 to clearing.
				if (hasImage) {
					new AlertDialog.Builder(activity)
							.setTitle(getString(R.string.chooseFrom))
							.setItems(R.array.camera_clear, imageListener)
							.show();
				} else {
					new AlertDialog.Builder(activity)
							.setTitle(getString(R.string.chooseFrom))
							.setItems(R.array.camera, imageListener).show();
				}
			}
			break;
		case R.id.user_name_layout:
			// Name, QQ and address edits use the same change screen with the current text and a
			// type label; the request code is the view id, but the reply is matched on result code
			// in onActivityResult (9999 name, 9997 QQ, 9996 address).
			intent = new Intent(activity, DrabeTroCenterChange.class);
			intent.putExtra("name", user_name.getText().toString());
			intent.putExtra("type", getString(R.string.userName));
			startActivityForResult(intent, R.id.user_name);
			break;
		case R.id.user_sex_layout:
			getDialog(activity);
			break;
		case R.id.user_birthday_layout:
			getBirthday();
			break;
		case R.id.user_phone_layout:
			// The phone can be set only while the stored user has none; once one is bound, tapping
			// shows a toast instead. The phone screen replies with result code 9998.
			if(user.getUserphone() == null || user.getUserphone().length() == 0){
				intent = new Intent(activity, DrabeTroChangPhone.class);
				intent.putExtra("name", user_phone.getText().toString());
				intent.putExtra("type", getString(R.string.userphone));
				startActivityForResult(intent, R.id.user_phone);
			}else{
				Toast.makeText(this, "已绑定手机", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.user_qq_layout:
			intent = new Intent(activity, DrabeTroCenterChange.class);
			intent.putExtra("name", user_qq.getText().toString());
			intent.putExtra("type", getString(R.string.userqq));
			startActivityForResult(intent, R.id.user_qq);
			break;
		case R.id.user_addrass_layout:
			intent = new Intent(activity, DrabeTroCenterChange.class);
			intent.putExtra("name", user_addrass.getText().toString());
			intent.putExtra("type", getString(R.string.useraddrass));
			startActivityForResult(intent, R.id.user_addrass);
			break;
		case R.id.exit_layout:
			showExit();
			break;
		case R.id.cancel_btn:
			activity.finish();
			ActivityTool
					.setAcitiityAnimation(
							activity,
							1);
			break;
		case R.id.send_btn:
			// The values are read from the views, not from storage, so the edits made on this
			// screen are what get sent.
			final String user_name_tx = user_name.getText().toString();
			final String user_sex_tx = user_sex.getText().toString();
			final String user_birthday_tx = user_birthday.getText().toString();
			final String user_phone_tx = user_phone.getText().toString();
			final String user_qq_tx = user_qq.getText().toString();
			final String user_addrass_tx = user_addrass.getText().toString();
			// Only name and sex are required; birthday, phone, QQ and address may be empty.
			if (Tool.isStringDataNull(user_name_tx)) {
				Tool.ShowToast(activity,
						activity.getString(R.string.userNameNotNull));
			} else if (Tool.isStringDataNull(user_sex_tx)) {
				Tool.ShowToast(activity,
						activity.getString(R.string.usersexNotNull));
			} else {
				sendChangeInfo(user_name_tx, user_sex_tx, user_birthday_tx,
						user_phone_tx, user_qq_tx, user_addrass_tx);
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Submits the profile on a new thread. With network, the API reply is stored in jsonObject and
	 * code 1 is posted so the handler parses it on the UI thread; without network, code 4 shows a
	 * toast. An ApiException is only printed and posts no code, so the screen shows nothing in
	 * that case.
	 */
	private void sendChangeInfo(final String user_name_tx,
			final String user_sex_tx, final String user_birthday_tx,
			final String user_phone_tx, final String user_qq_tx,
			final String user_addrass_tx) {
		new Thread() {
			public void run() {
				if (Tool.isInternet(activity)) {
					try {
						jsonObject = DrabeTro.getApi()
								.requestToChangeUserInfo(
										activity,
										user_name_tx,
										Tool.fetchUserInfo(activity)
												.getUserauth(), user_sex_tx,
										user_birthday_tx, user_phone_tx,
										user_qq_tx, user_addrass_tx);
						Tool.SendMessage(handler, 1);
					} catch (ApiException e) {
						e.printStackTrace();
					}
				} else {
					Tool.SendMessage(handler, 4);

				}
			}
		}.start();

	}

	/**
	 * 图片
	 */
	ImageInfo imageInfo;


	/**
	 * Builds a name from the current time: the quoted IMG is literal, followed by an underscore,
	 * the date as yyyyMMdd, another underscore, HHmmss and ".jpg".
	 */
	public String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	/**
	 * Kept as a field so the birthday dialog's confirm listener can read the chosen date from it.
	 */
	WheelMain wheelMain;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Result codes 9996 to 9999 come from the text-change screens and are tested before
		// RESULT_OK; an empty "name" extra leaves the current text as it is.
		if (resultCode == 9997) {
			if (!Tool.isStringDataNull(data.getStringExtra("name")))
				user_qq.setText(data.getStringExtra("name"));
		} else if (resultCode == 9998) {
			if (!Tool.isStringDataNull(data.getStringExtra("name")))
				user_phone.setText(data.getStringExtra("name"));
		} else if (resultCode == 9999) {
			if (!Tool.isStringDataNull(data.getStringExtra("name")))
				user_name.setText(data.getStringExtra("name"));
		} else if (resultCode == 9996) {
			if (!Tool.isStringDataNull(data.getStringExtra("name")))
				user_addrass.setText(data.getStringExtra("name"));

		} else if (resultCode == Activity.RESULT_OK) {
			Bitmap btp = null;
			String path = null;
			Intent intent = null;
			File file = null;
			switch (requestCode) {
			case 0:
				/**
				 * 获得拍照的图
				 */
				file = new File(imageListener.getImagePath());
				// The camera wrote its photo to the path that cameraImage stored in imageListener,
				// and that file is handed to the system crop action.
				path = file.getAbsolutePath();
				intent = new Intent();
				intent.setAction("com.android.camera.action.CROP");
				intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
				// crop为true是设置在开启的intent中设置显示的view可以剪裁
				intent.putExtra("crop", "true");
				// aspectX aspectY 是宽高的比例
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				// outputX outputY 是裁剪图片宽高

				intent.putExtra("outputX", 240);
				intent.putExtra("outputY", 240);
				intent.putExtra("scale", true);
				// return-data asks the crop activity to hand back the bitmap in the "data" extra;
				// with no output Uri given here, request 2 writes that bitmap over the camera
				// file.
				intent.putExtra("return-data", true);
				intent.putExtra("outputFormat",
						Bitmap.CompressFormat.JPEG.toString());
				startActivityForResult(intent, 2);
				break;
			// checkImage only starts the crop and returns null, so nothing is shown yet; the image
			// appears when request 2 returns.
			case 1:
				/**
				 * 从图库获得图片
				 */

				btp = checkImage(data);
				break;
			case 2:

				/**
				 * 裁剪过后，获得裁剪过后的图片
				 */
				file = new File(imageListener.getImagePath());
				// The cropped bitmap, if returned, is written at quality 100 to the path in
				// imageListener, replacing what is there: the camera photo, or the new file that
				// checkImage prepared.
				Bitmap bmap = data.getParcelableExtra("data");
				if (bmap != null) {
					FileOutputStream fos;
					try {
						fos = new FileOutputStream(file);
						bmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
				// ImageUtil.floatTwo gives a size value for the file; a value of at most 1 passes,
				// while anything larger shows the too-big dialog and nothing is uploaded.
				Float size = ImageUtil.floatTwo(imageListener.getImagePath());
				if (size <= 1) {
					if (file.exists()) {
						// The upload runs in the background while the local file is decoded and
						// shown at once, so the new avatar appears before the server answers.
						uploadHeadPic(file);
						btp = ImageUtil.compressPicToBitmap(file);

					} else {
						Tool.showSureDialog(activity,
								getString(R.string.WenXinTip),
								getString(R.string.FileIsNotExist));
					}
				} else {
					btp = null;
					Tool.showSureDialog(activity,
							getString(R.string.WenXinTip),
							getString(R.string.FileIsTooBig));
				}
				// hasImage becomes true only when a bitmap was shown, which switches the next
				// avatar dialog to the list with a clear option.
				if (btp != null) {
					user_header_image.setImageBitmap(btp);
					hasImage = true;
				}
				break;

			default:
				break;
			}
		}

		// The superclass gets every result after this class has handled it.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 从图库获得图片：
	 * 
	 * @param data
	 *            返回的数据
	 * @return file 文件
	 */
	private Bitmap checkImage(Intent data) {
		// Without a Uri, or without a file for the crop, nothing is started, and the method returns
		// null.
		Uri uri = data.getData();
		Bitmap bm = null;
		if (uri != null) {
			// Tool.getPath gives a file path for the picked Uri, which the crop intent then wraps
			// with Uri.fromFile.
			String path = Tool.getPath(uri, activity);
			// The crop result (request 2) goes to a new file, named as a camera picture is, so the
			// picked picture itself is kept. Its path is stored first so that request 2 reads it.
			try {
				imageListener.setImagePath(ImageUtil.saveFilePaht(System.currentTimeMillis() + ".jpg"));
			} catch (FileNotFoundException e) {
				return bm;
			}
			Intent intent = new Intent();
			intent.setAction("com.android.camera.action.CROP");
			intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
			// crop为true是设置在开启的intent中设置显示的view可以剪裁
			intent.putExtra("crop", "true");

			// outputX outputY 是裁剪图片宽高
			intent.putExtra("outputX", 240);
			intent.putExtra("outputY", 240);
			// aspectX aspectY 是宽高的比例

			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("return-data", true);
			intent.putExtra("scale", true);
			// Unlike the camera case, an output Uri is set here so the crop can write to the new
			// file; request 2 also writes the returned bitmap there.
			intent.putExtra("output", Uri.fromFile(new File(imageListener.getImagePath())));
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			startActivityForResult(intent, 2);
		}

		return bm;

	}

	/**
	 * Uploads the cropped file with the user's auth on a new thread. On a non-null reply, the
	 * local path and a new avatar URL are saved to the stored user and code 2 is posted; a null
	 * reply or any of the three caught exceptions posts code 3.
	 */
	private void uploadHeadPic(final File file) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// The user is re-read inside the thread and saved back whole, so only the two
					// avatar fields change.
					User drabetroUser = Tool.fetchUserInfo(activity);
					User result = DrabeTro.getApi().uploadPicForHead(file,
							drabetroUser.getUserauth());
					if (!Tool.isObjectDataNull(result)) {
						drabetroUser.setLocalImagePath(file.getAbsolutePath());
						System.out.println("file.getAbsolutePath()"
								+ file.getAbsolutePath());
						// The uploaded avatar's URL gets a timestamp so it differs from the one
						// loaded before, e.g. "a.jpg" becomes "a.jpg?rd=123". The stored user then
						// points at a new address.
						drabetroUser.setAvatar(result.getAvatar() + "?rd="
								+ System.currentTimeMillis());
						Tool.storeUserInfo(activity, drabetroUser);
						Tool.SendMessage(handler, 2);
					} else {
						Tool.SendMessage(handler, 3);
					}
				} catch (VerifyErrorException e) {
					e.printStackTrace();
					Tool.SendMessage(handler, 3);
				} catch (ApiException e) {
					e.printStackTrace();
					Tool.SendMessage(handler, 3);
				} catch (UpdateException e) {
					e.printStackTrace();
					Tool.SendMessage(handler, 3);
				}

			}

		}).start();

	}

	/**
	 * Handles the avatar dialog's items and holds imagePath, the file shared by the camera shot,
	 * the crop request and the upload; it starts empty and is overwritten by each camera or
	 * gallery pick.
	 */
	private class ImageListener implements DialogInterface.OnClickListener {
		private String imagePath = "";

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case 0:
				cameraImage();
				break;
			case 1:
				locationImage();
				break;
			case 2:
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						activity);
				builder.setTitle(getString(R.string.WenXinTip));
				builder.setMessage(activity
						.getString(R.string.SureToClearPhoto));

				// Clearing empties only the local image path and the view; the stored avatar URL
				// is left as it is.
				builder.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								hasImage = false;
								User user = Tool.fetchUserInfo(activity);
								user.setLocalImagePath("");
								Tool.storeUserInfo(activity, user);
								user_header_image.setImageBitmap(null);
							}
						});
				builder.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
							}
						});
				AlertDialog dialogue = builder.create();
				dialogue.show();
				break;
			// Any other item index just closes the dialog.
			default:
				dialog.dismiss();
				break;
			}
		}

		/**
		 * Without external storage it only shows a toast. Otherwise it asks the camera to write to
		 * a new file named by the current milliseconds, storing that path first so request 0 can
		 * find it.
		 */
		private void cameraImage() {
			if (!ImageUtil.isHasSdcard()) {
				Toast.makeText(activity,
						getString(R.string.InsertSD), Toast.LENGTH_LONG).show();

			} else {
				Intent myIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				String picName = System.currentTimeMillis() + ".jpg";
				try {
					String path = ImageUtil.saveFilePaht(picName); // 调用方法获得保存相片的路径
					File file = new File(path);
					Uri uri = Uri.fromFile(file);
					imageListener.setImagePath(path);
					myIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				} catch (FileNotFoundException e) {

				}

				// If the save path could not be made, the camera is still started but with no
				// output Uri, and imagePath keeps its previous value.
				startActivityForResult(myIntent, 0);
			}
		}

		/**
		 * KitKat and later use ACTION_OPEN_DOCUMENT and older versions ACTION_GET_CONTENT; both
		 * are limited to openable images and answered on request 1.
		 */
		private void locationImage() {
			Intent getImage = new Intent();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				getImage.setAction(Intent.ACTION_OPEN_DOCUMENT);
			} else {
				getImage.setAction(Intent.ACTION_GET_CONTENT);
			}
			getImage.addCategory(Intent.CATEGORY_OPENABLE);
			getImage.setType("image/*");
			startActivityForResult(Intent.createChooser(getImage,
					activity.getString(R.string.ChoosePhoto)), 1);

		}

		/**
		 * @return the imagePath
		 */
		public String getImagePath() {
			return imagePath;
		}

		/**
		 * @param imagePath
		 *            the imagePath to set
		 */
		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}

	}

	/**
	 * Shows a date wheel sized to the screen height. It starts at the birthday in the view when
	 * that text is a valid yyyy-MM-dd date, else at today. Calendar.MONTH is zero-based, so a
	 * March birthday passes month 2. Confirming writes wheelMain.getTime() into the birthday view,
	 * and nothing is saved until send_btn.
	 */
	public void getBirthday() {
		View timepickerview = LayoutInflater.from(activity).inflate(
				R.layout.timepicker, null);
		ScreenInfo screenInfo = new ScreenInfo(activity);
		wheelMain = new WheelMain(timepickerview);
		wheelMain.screenheight = screenInfo.getHeight();
		String time = user_birthday.getText().toString();
		Calendar calendar = Calendar.getInstance();
		if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
			try {
				// A parse failure is only printed, leaving the calendar at the current date.
				calendar.setTime(dateFormat.parse(time));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		wheelMain.initDateTimePicker(year, month, day);
		new AlertDialog.Builder(activity).setTitle("选择时间")
				.setView(timepickerview)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						user_birthday.setText(wheelMain.getTime());
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	/**
	 * Opens a sex picker; the activity parameter hides the field of the same name, and onClick
	 * passes that field in.
	 */
	public void getDialog(Activity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		final RelativeLayout layout = (RelativeLayout) inflater.inflate(
				R.layout.activity_app_sex_change, null);
		final Dialog dialog = (new AlertDialog.Builder(activity)).create();
		// The custom layout is set on the window after show(), since AlertDialog builds its own
		// content when first shown and would replace a view set earlier.
		dialog.show();
		dialog.getWindow().setContentView(layout);
		View femalechoose = layout.findViewById(R.id.femalechoose);
		View malechoose = layout.findViewById(R.id.malechoose);
		String user_sex_center = user_sex.getText().toString();
		// Only the exact text "男" marks male as chosen; any other text, empty included, marks
		// female.
		if ("男".equals(user_sex_center)) {
			femalechoose.setVisibility(View.GONE);
			malechoose.setVisibility(View.VISIBLE);
		} else {
			femalechoose.setVisibility(View.VISIBLE);
			malechoose.setVisibility(View.GONE);
		}
		layout.findViewById(R.id.male).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						user_sex.setText("男");
						dialog.dismiss();
					}
				});
		layout.findViewById(R.id.female).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						user_sex.setText("女");
						dialog.dismiss();
					}
				});

	}

	/**
	 * Asks for sign-out confirmation. Confirming saves an empty User over the stored profile, then
	 * posts code 5 so the handler finishes the screen.
	 */
	private void showExit() {
		// 设置确认对话框

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(getString(R.string.WenXinTip));
		builder.setMessage(getString(R.string.app_suretogout));
		builder.setPositiveButton(getString(R.string.sure),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Tool.storeUserInfo(activity, new User());
						Tool.SendMessage(handler, 5);
					}
				});
		builder.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * Written by the submit thread and read by the handler for code 1; each submit replaces it.
	 */
	private JSONObject jsonObject = null;
	/**
	 * Used by getBirthday to parse the birthday text in the same yyyy-MM-dd pattern that JudgeDate
	 * checks.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

}
