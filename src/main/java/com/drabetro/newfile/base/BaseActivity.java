/*
 * Connects a registered WebView page to native features. Page script reaches this activity through
 * the WebViewJSDelegate callbacks, and each answer goes back by loading a "javascript:..." URL
 * into the stored webView. Callbacks that touch the UI or start other screens post a numbered
 * message to jsHandler, which dispatches on msg.what: 0 sends login state, 1 opens login, 2 shows
 * the tag list, 3 shows a load failure toast, 4 opens the video picker and 5 opens phone binding.
 * Recording, payment and video upload results also return to the page as script calls. Subclasses
 * must call registeredWebViewJSDelegate before any callback that writes to webView, initRecording
 * before the recording callbacks, and initErrorView before showing or hiding the error view.
 */
package com.drabetro.newfile.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetro.android.DrabeTro;
import com.drabetro.model.User;
import com.drabetro.newfile.entity.UserEntity;
import com.drabetro.newfile.ui.WebViewJS;
import com.drabetro.newfile.util.LoadingDialog;
import com.drabetro.newfile.util.PayUtils;
import com.drabetro.newfile.util.SPUtils;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.ui.center.ChangPhoneActivity;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.drabetro.zswz.utils.OpenUtil;
import com.drabetro.zswz.widget.recording.RecordingUtil;
import com.google.gson.Gson;
import com.iceteck.silicompressorr.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.WebView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends Activity implements WebViewJS.WebViewJSDelegate {

    /**
     * Target of every script call this class makes. It stays null until
     * registeredWebViewJSDelegate sets it.
     */
    public WebView webView = null;

    private LinearLayout baseErrorView;
    private LinearLayout baseErrorContentView;
    private ImageView baseErrorImg;
    private TextView baseErrorMsg;
    private Button baseErrorBut;
    public LoadingDialog loadingDialog;
    private RecordingUtil recordingUtil;

    /**
     * Separate dialogs for the two phases of the video flow, compression and then upload. Both
     * take a percentage through setDonutProgress.
     */
    private LoadingDialog compressionDialog;
    private LoadingDialog uploadDialog;

    /**
     * Request codes that jsHandler passes to startActivityForResult. onActivityResult matches them
     * only when the result code is 1, not RESULT_OK.
     */
    public final int GoLoginRequestCode = 1;
    public final int GoBindPhoneRequestCode = 2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three dialogs are built here, so they exist before any callback can show them.
        loadingDialog = new LoadingDialog(this);
        compressionDialog = new LoadingDialog(this, true);
        uploadDialog = new LoadingDialog(this, true);
    }


    /**
     * Binds the shared error-view widgets from a layout the subclass inflated, so view must
     * contain all five ids. The content view is forced to fill its parent, and onClickListener is
     * attached only to the button.
     */
    public void initErrorView(View view, View.OnClickListener onClickListener) {
        baseErrorView = view.findViewById(R.id.base_error_view);
        baseErrorContentView = view.findViewById(R.id.base_error_content_view);
        baseErrorImg = view.findViewById(R.id.base_error_img);
        baseErrorMsg = view.findViewById(R.id.base_error_msg);
        baseErrorBut = view.findViewById(R.id.base_error_but);
        LinearLayout.LayoutParams baseErrorConLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        baseErrorContentView.setLayoutParams(baseErrorConLayoutParams);
        baseErrorBut.setOnClickListener(onClickListener);
    }

    /**
     * img is a drawable resource id. The view becomes visible with the given message and button
     * label; initErrorView must have run first, or the fields are still null.
     */
    public void showErrorView(int img, String msg, String butTitle) {
        baseErrorView.setVisibility(View.VISIBLE);
        baseErrorImg.setImageResource(img);
        baseErrorMsg.setText(msg);
        baseErrorBut.setText(butTitle);
    }

    public void hiddeErrorView() {
        baseErrorView.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to OpenUtil, paired with the resume hook below.
        OpenUtil.MobclickAgentonPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        OpenUtil.MobclickAgentonResume(this);
    }


    //webView

    public void registeredWebViewJSDelegate(WebView webView) {

        // Keeps the reference so later callbacks can answer the page. Page script sees the bridge
        // under the name WebViewJS, and the bridge reports back to this activity as its delegate.
        this.webView = webView;

        this.webView.addJavascriptInterface(new WebViewJS(this), "WebViewJS");
    }


    @Override
    public void onAppShare(int type) {

    }


    @Override
    public void onShowShare(int type) {

    }

    @Override
    public void onReturnGetContentShowHtml(String contentStr) {

    }


    @Override
    public void onAppOpenPage(int iid, int type) {
        // Passes content id iid as the "contentid" extra and leaves it to
        // ActivityTool.JumpActivity to choose the screen for type.
        Intent intent = new Intent();
        intent.putExtra("contentid", iid);
        ActivityTool.JumpActivity(BaseActivity.this, intent, type);
    }

    @Override
    public void onXunFeiSay() {

    }


    public void initRecording() {
        // Each recording event becomes a call to the page function of the same name. Numbers are
        // inlined and strings are wrapped in single quotes, so status 1 with msg ok gives
        // javascript:appUploadRecordingBlock(1,'ok').
        recordingUtil = new RecordingUtil(getApplicationContext(), new RecordingUtil.RecordingUtilDelegate() {
            @Override
            public void appRecordingBlock(int s) {
                String str = "javascript:appRecordingBlock(" + s + ")";
                Log.e("javascript", "========" + str);
                webView.loadUrl(str);
            }

            @Override
            public void appRecordingErrorBlock(String msg) {
                String str = "javascript:appRecordingErrorBlock('" + msg + "')";
                Log.e("javascript", "========" + str);
                webView.loadUrl(str);
            }

            @Override
            public void appRecordingEndBlock(long s) {
                String str = "javascript:appRecordingEndBlock(" + s + ")";
                Log.e("javascript", "========" + str);
                webView.loadUrl(str);
            }

            @Override
            public void appPlayRecordingBlock(int s) {
                String str = "javascript:appPlayRecordingBlock(" + s + ")";
                Log.e("javascript", "========" + str);
                webView.loadUrl(str);
            }

            @Override
            public void appPlayRecordingErrorBlock(String msg) {
                String str = "javascript:appPlayRecordingErrorBlock('" + msg + "')";
                Log.e("javascript", "========" + str);
                webView.loadUrl(str);
            }

            @Override
            public void appPlayRecordingEndBlock() {
                String str = "javascript:appPlayRecordingEndBlock()";
                Log.e("javascript", "========" + str);
                webView.loadUrl(str);
            }

            @Override
            public void appUploadRecordingBlock(int status, String msg) {

                String str = "javascript:appUploadRecordingBlock(" + status + ",'" + msg + "')";
                Log.e("javascript", "========" + str);
                webView.loadUrl(str);

            }

            @Override
            public void appRecordingStopBlock() {
                String str = "javascript:appRecordingStopBlock()";
                Log.e("javascript", "========" + str);
                webView.loadUrl(str);
            }

            @Override
            public void appPlayRecordingStopBlock() {
                String str = "javascript:appPlayRecordingStopBlock()";
                Log.e("javascript", "========" + str);
                webView.loadUrl(str);
            }
        });
    }

    @Override
    public void onAppRecordingStart() {
        // All recording callbacks assume initRecording has already created recordingUtil.
        recordingUtil.startRecording();
    }

    @Override
    public void onAppRecordingStop() {
        recordingUtil.stopRecording();
    }

    @Override
    public void onAppUploadRecording(String url, String params) {
        recordingUtil.startConverterMP3Upload(url, params);
    }

    @Override
    public void onAppPlayRecordingStop() {
        recordingUtil.stopPlayFile();
    }

    @Override
    public void onAppPlayRecordingStart() {
        recordingUtil.startPlayFile();
    }

    @Override
    public void onShowSelectVideo() {
        // Posts what=4 rather than calling showPop directly, so the popup is built on the
        // handler's thread and not on the thread the page calls in on.
        Message msg = new Message();
        msg.what = 4;
        jsHandler.sendMessage(msg);
    }

    @Override
    public void onAppWxPay(String jsonStr) {

        try {
            // The JSON must hold appid, partnerid, prepayid, package, noncestr, sign and an int
            // timestamp. A parse error or missing key is caught, and the page then gets
            // appWxPayResultBlock(2).
            JSONObject payJsonObj = new JSONObject(jsonStr);

            PayUtils.WXPay(BaseActivity.this, payJsonObj.getString("appid"), payJsonObj.getString("partnerid"), payJsonObj.getString("prepayid"),
                    payJsonObj.getString("package"), payJsonObj.getString("noncestr"), payJsonObj.getInt("timestamp"), payJsonObj.getString("sign"),
                    new PayUtils.WXPayUtilsDelagete() {
                        @Override
                        public void wxPayResult(int tag) {
                            // tag comes from PayUtils and reaches the page unchanged.
                            String jsStr = "javascript:appWxPayResultBlock(" + tag + ")";
                            webView.loadUrl(jsStr);

                        }
                    });

        } catch (Exception e) {
            String jsStr = "javascript:appWxPayResultBlock(2)";
            webView.loadUrl(jsStr);
        }


    }

    @Override
    public void onAppAliPay(String urlStr) {
        // urlStr is passed through as given, and the result tag is forwarded to
        // appAliPayResultBlock.
        PayUtils.AliPay(BaseActivity.this, urlStr, new PayUtils.AliPayUtilsDelagete() {
            @Override
            public void aliPayResult(int tag) {
                String jsStr = "javascript:appAliPayResultBlock(" + tag + ")";
                webView.loadUrl(jsStr);
            }
        });

    }

    //获取标签
    @Override
    public void onGetTag() {
        // The tag lookup runs on a new thread, off the thread the page calls in on. The list goes
        // to jsHandler as what=2, and any exception sends what=3.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    User user = Tool.fetchUserInfo(BaseActivity.this);
                    // A userid of 0 means no logged-in user, so an empty id is sent. The device id
                    // is sent in both cases.
                    String userIdStr = "";
                    if (user.getUserid() == 0) {
                    } else {
                        userIdStr = String.valueOf(user.getUserid());
                    }
                    List<String> list = DrabeTro.getApi().getUserTag(BaseActivity.this, userIdStr, SPUtils.getDeviceID(BaseActivity.this));
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = list;
                    jsHandler.sendMessage(msg);

                } catch (Exception e) {
                    Tool.SendMessage(jsHandler, 3);
                }
            }
        }.start();


    }

    @Override
    public void onGetDeviceId() {

        // The id is wrapped in double quotes so the page receives it as a JS string literal.
        String jsStr = "javascript:getDeviceIdBlock(\"" + SPUtils.getDeviceID(BaseActivity.this) + "\")";

        webView.loadUrl(jsStr);
    }

    //去登陆
    @Override
    public void onGoLogin() {
        // what=1 opens the login screen only when no user is logged in. Otherwise the request is
        // dropped.
        jsHandler.sendEmptyMessage(1);
    }


    @Override
    public void onIsAppLogin(int tag) {

        // tag is boxed into msg.obj. Case 0 unboxes it with an int cast and also inlines it into
        // the getLogin call.
        Message msg = new Message();
        msg.obj = tag;
        msg.what = 0;
        jsHandler.sendMessage(msg);
    }

    @Override
    public void onGoBindPhone() {
        // what=5 opens the phone-binding screen only for a logged-in user whose phone is null or
        // empty.
        jsHandler.sendEmptyMessage(5);
    }

    public void bindPhoneSuccess() {
        // Reads phone, Kstr and userId from the API map. If the map is null, all three stay empty
        // strings, so the page still gets three quoted arguments. A key missing from a non-null
        // map becomes the text null inside the quotes.
        Map<String, String> map = DrabeTro.getApi().getPhoneMD5Map(BaseActivity.this);
        String phone = "",
                Kstr = "",
                userId = "";
        if (map != null) {
            phone = map.get("phone");
            Kstr = map.get("Kstr");
            userId = map.get("userId");
        }
        String str = "javascript:appBindPhoneBlock(\"" + phone + "\",\"" + Kstr + "\",\"" + userId + "\")";
        webView.loadUrl(str);
    }

    /**
     * Same payload as bindPhoneSuccess but sent to appLoginBlock. onActivityResult calls it when
     * the login screen returns result code 1.
     */
    public void loginSuccess() {
        Map<String, String> map = DrabeTro.getApi().getPhoneMD5Map(BaseActivity.this);
        String phone = "",
                Kstr = "",
                userId = "";
        if (map != null) {
            phone = map.get("phone");
            Kstr = map.get("Kstr");
            userId = map.get("userId");
        }
        String str = "javascript:appLoginBlock(\"" + phone + "\",\"" + Kstr + "\",\"" + userId + "\")";
        webView.loadUrl(str);
    }


    /**
     * Shows a bottom sheet with camera, album and cancel for picking one video. The window is
     * dimmed to alpha 0.5 while the sheet is up and set back to 1.0 in the dismiss listener, so
     * every way of closing it removes the dim.
     */
    private void showPop() {
        View bottomView = View.inflate(BaseActivity.this, R.layout.video_action_sheet, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        final PopupWindow pop = new PopupWindow(bottomView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Setting a background drawable lets outside touches dismiss the popup, and focusable lets
        // it take key events such as back.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        //popWindow消失屏幕变为不透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.tv_camera:
                        // Both choices use PictureConfig.CHOOSE_REQUEST, so the result lands in
                        // the same onActivityResult branch, which starts compression.
                        PictureSelector.create(BaseActivity.this)
                                .openCamera(PictureMimeType.ofVideo())
                                .selectionMode(PictureConfig.SINGLE)
                                .previewVideo(true)
                                .recordVideoSecond(0)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;

                    case R.id.tv_album:

                        PictureSelector.create(BaseActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .selectionMode(PictureConfig.SINGLE)
                                .isCamera(false)
                                .previewVideo(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);

                        break;

                    default:
                        break;
                }

                // Every button, cancel included, closes the sheet once its action has started.
                pop.dismiss();
            }
        };
        mAlbum.setOnClickListener(clickListener);
        mCamera.setOnClickListener(clickListener);
        mCancel.setOnClickListener(clickListener);

    }

    /**
     * 视频压缩
     */

    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Path of the video to compress. onActivityResult sets it just before each compressionVideo
     * call. outputDir, the public Downloads directory, is resolved once when the activity is
     * constructed.
     */
    private String inputDir = "";

    /**
     * Compresses inputDir to a fixed file name in outputDir. On success it uploads that file as
     * the "files" form part, so every run writes to the same destination path.
     */
    private void compressionVideo() {

        compressionDialog.show("压缩中");

        final String destPath = outputDir + File.separator + "baoliao_video_compression.mp4";

        VideoCompress.compressVideoLow(inputDir, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                System.out.println("开始压缩");
            }

            @Override
            public void onSuccess() {


                compressionDialog.dismiss();

                System.out.println("压缩后大小 = " + getFileSize(destPath));

                uploadDialog.show("上传中");

                OkHttpUtils.post()
                        .addFile("files", "baoliao_video_compression.mp4", new File(destPath))
                        .url("https://media.example/report/web/index.php?r=report/video")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                uploadDialog.dismiss();
                                Toast.makeText(BaseActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                                System.out.println("上传失败 = " + e.getMessage());

                            }

                            @Override
                            public void onResponse(String response, int id) {

                                uploadDialog.dismiss();

                                System.out.println("上传成功 = " + response);

                                try {
                                    JSONObject jsonObj = new JSONObject(response);

                                    // The response's data.msg is shown when present. A missing
                                    // data object, or a msg that is absent or JSON null, shows the
                                    // generic failure toast instead.
                                    if (jsonObj.optJSONObject("data") == null || jsonObj.optJSONObject("data").isNull("msg")) {
                                        Toast.makeText(BaseActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                                    } else {

                                        Toast.makeText(BaseActivity.this, jsonObj.optJSONObject("data").optString("msg"), Toast.LENGTH_SHORT).show();
                                    }

                                    // Separately from the toast, the page gets
                                    // showSelectVideoBlock only when data.sta is true. The
                                    // argument is data.previewSrc as a quoted string, which is
                                    // empty if the field is absent.
                                    if (jsonObj.optJSONObject("data") != null && jsonObj.optJSONObject("data").optBoolean("sta")) {

                                        String str = "javascript:showSelectVideoBlock(\"" + jsonObj.optJSONObject("data").optString("previewSrc") + "\")";
                                        webView.loadUrl(str);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void inProgress(float progress, long total, int id) {
                                super.inProgress(progress, total, id);

                                System.out.println("上传进度 = " + progress);
                                // OkHttp reports upload progress as a fraction, so it is scaled to
                                // a percentage; 0.42 becomes 42.
                                uploadDialog.setDonutProgress(progress * 100);

                            }
                        });

            }

            @Override
            public void onFail() {

                compressionDialog.dismiss();

                System.out.println("压缩失败 ");

                Toast.makeText(BaseActivity.this, "压缩失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(float percent) {
                System.out.println("压缩进度 = " + String.valueOf(percent) + "%");

                // The compressor's value is logged with a % sign and passed on unscaled, unlike
                // the upload progress.
                compressionDialog.setDonutProgress(percent);

            }
        });


    }


    /**
     * Builds a readable size for logging. It returns "0 MB" when the file is absent, otherwise
     * bytes divided by 1024 twice as a float: 5242880 bytes gives 5.0MB.
     */
    private String getFileSize(String path) {
        String size = "";
        File f = new File(path);
        if (f.exists() == false) {
            size = "0 MB";
        } else {
            long fileS = f.length();
            size = fileS / (float) 1024 / 1024 + "MB";
        }

        return size;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results need RESULT_OK, while the login and bind-phone screens signal success
        // with result code 1. These are separate checks, so RESULT_OK (-1) never reaches the
        // second switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // Selection mode is SINGLE, so the list normally holds one video. Each entry
                    // sets inputDir and then starts a compression run.
                    for (int i = 0; i < selectList.size(); i++) {
                        inputDir = selectList.get(i).getPath();
                        System.out.println("压缩前大小 = " + getFileSize(inputDir));
                        compressionVideo();
                    }

                    break;

            }
        }

        if (resultCode == 1) {
            switch (requestCode) {
                case GoLoginRequestCode:

                    loginSuccess();

                    break;
                case GoBindPhoneRequestCode:

                    bindPhoneSuccess();

                    break;
            }
        }
    }

    //Handle
    Handler jsHandler = new Handler() {
        // Runs on the looper captured when the handler was built, which is the thread that built
        // the activity. The user is fetched for every message, including ones that never use it.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            User user = Tool.fetchUserInfo(BaseActivity.this);

            switch (msg.what) {
                case 0:

                    // Sends two calls. The first is getLogin with phone, Kstr, the raw tag and
                    // userId, for example getLogin("p","k",1,"u"). The second is getUserInfo with
                    // the Gson-serialized UserEntity in single quotes.
                    Map<String, String> map = DrabeTro.getApi().getPhoneMD5Map(BaseActivity.this);
                    String phone = "",
                            Kstr = "",
                            userId = "";
                    if (map != null) {
                        phone = map.get("phone");
                        Kstr = map.get("Kstr");
                        userId = map.get("userId");
                    }

                    int isLogin = (int) msg.obj;
                    String str = "javascript:getLogin(\"" + phone + "\",\"" + Kstr + "\"," + msg.obj + ",\"" + userId + "\")";
                    webView.loadUrl(str);

                    UserEntity userEntity = new UserEntity();
                    userEntity.setTag(isLogin);

                    // For a guest only the tag is set. For a logged-in user, name, id, phone and
                    // avatar are filled in, plus a key made by md5 of the phone, "|" and
                    // GlobalConfig.wx_vip_md5_key.
                    if (user.getUserid() == 0) {

                    } else {
                        userEntity.setName(user.getUserName());
                        userEntity.setUserid(String.valueOf(user.getUserid()));
                        userEntity.setUserphone(user.getUserphone());
                        userEntity.setUsericon(user.getAvatar());
                        userEntity.setKey(Tool.md5(user.getUserphone() + "|" + GlobalConfig.wx_vip_md5_key));
                    }

                    String userJsonStr = new Gson().toJson(userEntity);

                    String userJsStr = "javascript:getUserInfo('" + userJsonStr + "')";

                    webView.loadUrl(userJsStr);


                    break;
                case 1:

                    if (user.getUserid() == 0) {
                        Intent intent = new Intent();
                        intent.setClass(BaseActivity.this, NewLoginActivity.class);
                        intent.putExtra("isRegistActivity", 0);
                        startActivityForResult(intent, GoLoginRequestCode);
                    }


                    break;
                case 2:
                    // Unchecked cast; in this class only onGetTag's thread posts what=2, and it
                    // always sends the List from getUserTag.
                    List<String> list = (List<String>) msg.obj;
                    String iconStr = "";
                    if (user.getUserid() == 0) {
                    } else {
                        iconStr = String.valueOf(user.getAvatar());
                    }
                    String jsonString = new Gson().toJson(list);
                    // The list is inlined as a JSON array literal after the avatar string, so a
                    // guest with tags a and b gives showTag("",["a","b"]).
                    String jsStr = "javascript:showTag(\"" + iconStr + "\"," + jsonString + ")";
                    webView.loadUrl(jsStr);

                    break;

                case 3:
                    // Failure path of onGetTag's background thread.
                    Toast.makeText(BaseActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    showPop();
                    break;
                case 5:

                    if (user.getUserid() == 0) {
                    } else {

                        // A logged-in user with a null or empty phone goes to ChangPhoneActivity.
                        // Guests and users who already have a phone get nothing, and the page
                        // receives no reply.
                        if (user.getUserphone() == null || user.getUserphone().length() == 0) {
                            Intent intent = new Intent();
                            intent.setClass(BaseActivity.this, ChangPhoneActivity.class);
                            startActivityForResult(intent, GoBindPhoneRequestCode);
                        } else {
                        }

                    }


                    break;
                default:
                    break;
            }
        }
    };


}
