/*
 * Base fragment that bridges a WebView page to native features: the page calls the WebViewJS
 * delegate methods, and the fragment answers by loading javascript: URLs into the registered
 * webView. Work that shows UI or starts activities is posted to jsHandler as numbered messages,
 * and user tags are fetched on a background thread. Login, phone binding and video picking start
 * activities for result on the host activity; their results come back through onActivityResult or
 * onTabActivityResult and end in loginSuccess, bindPhoneSuccess or a compress-then-upload of the
 * chosen video. It also reports visibility changes across setUserVisibleHint and view creation,
 * and drives a shared error panel.
 */
package com.drabetro.newfile.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.drabetro.android.DrabeTroChangPhone;
import com.drabetro.android.tab.DrabeTroTabActivity;
import com.drabetro.model.User;
import com.drabetro.newfile.entity.UserEntity;
import com.drabetro.newfile.openview.OpenConfig;
import com.drabetro.newfile.recording.RecordingUtil;
import com.drabetro.newfile.ui.NewLoginActivity;
import com.drabetro.newfile.ui.WebViewJS;
import com.drabetro.newfile.util.LoadingDialog;
import com.drabetro.newfile.util.PayUtils;
import com.drabetro.newfile.util.SPUtils;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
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

/**
 * Subclasses supply getContentView and onFragmentVisibleChange. They must call
 * registeredWebViewJSDelegate before any bridge callback runs, and initRecording before any
 * recording call, because webView and recordingUtil start as null.
 */
public abstract class BaseFragment extends Fragment implements WebViewJS.WebViewJSDelegate, DrabeTroTabActivity.OnTabActivityResultListener {
    public boolean isFirst = true;
    /**
     * Stays null until registeredWebViewJSDelegate runs, and every javascript: callback below
     * dereferences it.
     */
    public WebView webView = null;
    public Context context;
    public View view;
    /**
     * Both request codes are matched in onActivityResult only when the result code is 1.
     */
    public final int GoLoginRequestCode = 1;//去登陆页面
    public final int GoBindPhoneRequestCode = 2;//去绑定手机页面

    public LoadingDialog loadingDialog;//加载对话框///
    /**
     * Both dialogs are built in onCreate with the flag true and show progress through
     * setDonutProgress.
     */
    private LoadingDialog compressionDialog, uploadDialog;//视频压缩和上传对话框
    //错误信息相关
    private LinearLayout baseErrorView, baseErrorContentView;
    private ImageView baseErrorImg;
    private TextView baseErrorMsg;
    private Button baseErrorBut;
    /**
     * Records whether visible was the last state reported, so that hidden is only reported after a
     * visible report.
     */
    private boolean isFragmentVisible;
    /**
     * Becomes true the first time setUserVisibleHint runs while a view exists; after that,
     * onViewCreated no longer sends notifications.
     */
    private boolean hasCreateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets both visibility flags before anything else runs. context must be assigned before
        // the two dialogs, which are built from it.
        initVariable();
        context = getActivity();
        compressionDialog = new LoadingDialog(context, true);
        uploadDialog = new LoadingDialog(context, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a hint that was already true before the view existed. setUserVisibleHint returned
        // early at that point, so this is the first chance to report it.
        if (!hasCreateView && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // view is set in onCreateView, so hints that arrive earlier are dropped here and handled
        // by onViewCreated.
        if (null == view) {
            return;
        }
        hasCreateView = true;
        // Each true hint reports visible again, even if visible was already reported.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // Hidden is reported only when visible was reported before; a false hint on a fragment
        // that was never visible sends nothing.
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }

    /**
     * 显示或隐藏的时候调用
     *
     * @param isVisible true 显示了 或者 false 隐藏了
     */
    public abstract void onFragmentVisibleChange(boolean isVisible);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new loading dialog is built each time the view is created.
        loadingDialog = new LoadingDialog(getActivity());
        // Keeping the view lets setUserVisibleHint tell whether one exists yet.
        view = getContentView(inflater,container,savedInstanceState);
        return view;
    }

    protected abstract View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Must run before showErrorView or hiddeErrorView, which use the views found here. The one
     * listener serves every error shown.
     */
    public void initErrorView(View view, View.OnClickListener onClickListener){
        baseErrorView = (LinearLayout) view.findViewById(R.id.base_error_view);
        baseErrorContentView = (LinearLayout) view.findViewById(R.id.base_error_content_view);
        baseErrorImg = (ImageView) view.findViewById(R.id.base_error_img);
        baseErrorMsg = (TextView) view.findViewById(R.id.base_error_msg);
        baseErrorBut = (Button) view.findViewById(R.id.base_error_but);

        // Makes the content panel fill its parent.
        LinearLayout.LayoutParams baseErrorConLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        baseErrorContentView.setLayoutParams(baseErrorConLayoutParams);

        baseErrorBut.setOnClickListener(onClickListener);
    }

    public void showErrorView(int img, String msg, String butTitle, Object tag){
        // The tag lets the shared click listener tell which error the button was pressed for.
        baseErrorBut.setTag(tag);
        baseErrorView.setVisibility(View.VISIBLE);
        baseErrorImg.setImageResource(img);
        baseErrorMsg.setText(msg);
        baseErrorBut.setText(butTitle);
    }
    public void hiddeErrorView(){
        baseErrorView.setVisibility(View.GONE);
    }

    /**
     * The object is registered as "WebViewJS", so page scripts reach the delegate methods through
     * that name, and WebViewJS gets this fragment as its delegate.
     */
    public void registeredWebViewJSDelegate(WebView webView){
        this.webView = webView;
        this.webView.addJavascriptInterface(new WebViewJS(this), "WebViewJS");
    }

    /**
     * Makes a JavaScript string literal: JSONObject.quote wraps the text in double quotes and
     * escapes quotes, backslashes and control characters, so a"b becomes "a\"b". A null value
     * turns into the literal "null" through String.valueOf.
     */
    private static String jsString(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }

    /**
     * 分享到其它平台
     * @param shareType 分享到那个位置
     */
    @Override
    public void onAppShare(int shareType) {

    }

    /**
     * 获取文章详情返回当前加载html
     */
    @Override
    public void onReturnGetContentShowHtml(String contentStr) {

    }

    /**
     * 调用讯飞语音模块朗读文章详情
     */
    @Override
    public void onXunFeiSay() {

    }

    /**
     * 应用跳转到指定页面
     * @param iid 文章 ID
     * @param type 文章类型
     */
    @Override
    public void onAppOpenPage(int iid, int type) {
        // The article id goes in as the "contentid" extra, and ActivityTool picks the target
        // screen from type.
        Intent intent = new Intent();
        intent.putExtra("contentid",iid);
        ActivityTool.JumpActivity(getActivity(),intent,type);
    }
    //-----------------------------------------------------录音模块---------------------------------------------
    private RecordingUtil recordingUtil;
    public void initRecording(){
        // Uses the application context. Each callback calls the page function with the same name;
        // numbers are written unquoted and strings pass through jsString.
        recordingUtil =  new RecordingUtil(getActivity().getApplicationContext(), new RecordingUtil.RecordingUtilDelegate() {
            @Override
            public void appRecordingBlock(int second) {
                String javascriptUrl = "javascript:appRecordingBlock(" + second + ")";
                Log.e("javascript", "========" + javascriptUrl);
                webView.loadUrl(javascriptUrl);
            }

            @Override
            public void appRecordingErrorBlock(String message) {
                String javascriptUrl = "javascript:appRecordingErrorBlock(" + jsString(message) + ")";
                Log.e("javascript", "========" + javascriptUrl);
                webView.loadUrl(javascriptUrl);
            }
            @Override
            public void appRecordingEndBlock(long time) {
                String javascriptUrl = "javascript:appRecordingEndBlock(" + time + ")";
                Log.e("javascript", "========" + javascriptUrl);
                webView.loadUrl(javascriptUrl);
            }

            @Override
            public void appPlayRecordingBlock(int time) {
                String javascriptUrl = "javascript:appPlayRecordingBlock(" + time + ")";
                Log.e("javascript", "========" + javascriptUrl);
                webView.loadUrl(javascriptUrl);
            }

            @Override
            public void appPlayRecordingErrorBlock(String message) {
                String javascriptUrl = "javascript:appPlayRecordingErrorBlock(" + jsString(message) + ")";
                Log.e("javascript", "========" + javascriptUrl);
                webView.loadUrl(javascriptUrl);
            }
            @Override
            public void appPlayRecordingEndBlock() {
                String javascriptUrl = "javascript:appPlayRecordingEndBlock()";
                Log.e("javascript", "========" + javascriptUrl);
                webView.loadUrl(javascriptUrl);
            }

            @Override
            public void appUploadRecordingBlock(int success,String data) {
                // success is written as a bare number and data as a quoted string, for example
                // appUploadRecordingBlock(1,"ok").
                String javascriptUrl = "javascript:appUploadRecordingBlock(" + success + "," + jsString(data) + ")";
                Log.e("javascript", "========" + javascriptUrl);
                webView.loadUrl(javascriptUrl);
            }

            @Override
            public void appRecordingStopBlock() {
                String javascriptUrl = "javascript:appRecordingStopBlock()";
                Log.e("javascript", "========" + javascriptUrl);
                webView.loadUrl(javascriptUrl);
            }

            @Override
            public void appPlayRecordingStopBlock() {
                String javascriptUrl = "javascript:appPlayRecordingStopBlock()";
                Log.e("javascript", "========" + javascriptUrl);
                webView.loadUrl(javascriptUrl);
            }
        });
    }
    /**
     * 开始录音
     */
    @Override
    public void onAppRecordingStart() {
        // Throws NullPointerException if initRecording has not run. The same holds for the other
        // recording methods below.
        recordingUtil.startRecording();
    }
    /**
     * 停止录音
     */
    @Override
    public void onAppRecordingStop() {
        recordingUtil.stopRecording();
    }
    /**
     * 转换成mp3并上传
     *
     * @param uploadUrl  上传录音地址
     * @param postParams 上传参数
     */
    @Override
    public void onAppUploadRecording(String uploadUrl, String postParams) {
        recordingUtil.startConverterMP3Upload(uploadUrl, postParams);
    }
    /**
     * 停止播放录音文件
     */
    @Override
    public void onAppPlayRecordingStop() {
        recordingUtil.stopPlayFile();
    }
    /**
     * 开始播放录音文件
     */
    @Override
    public void onAppPlayRecordingStart() {
        recordingUtil.startPlayFile();
    }

    /**
     * 弹框选择视频
     */
    @Override
    public void onShowSelectVideo() {
        // Message 4 opens the video action sheet on jsHandler's thread.
        Message msg = new Message();
        msg.what = 4;
        jsHandler.sendMessage(msg);
    }

    /**
     * The no-argument constructor binds this handler to the Looper of the thread that builds the
     * fragment. The codes are 0 for the login-state reply, 1 to open login, 2 to send tags, 3 for
     * the load-failure toast, 4 for the video picker and 5 for phone binding.
     */
    Handler jsHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Read once per message. Throughout this class, a userid of 0 means no user is logged
            // in.
            User user = Tool.fetchUserInfo(context);
            switch (msg.what){
                case 0:
                    // A null map leaves all three values as empty strings.
                    Map<String,String> map = DrabeTro.getApi().getPhoneMD5Map(context);
                    String phone = "";
                    String Kstr = "";
                    String userId = "";
                    if(map != null){
                        phone = map.get("phone");
                        Kstr  = map.get("Kstr");
                        userId  = map.get("userId");
                    }
                    // msg.obj is the int tag from onIsAppLogin and is inserted unquoted; phone
                    // "p", Kstr "k", tag 3 and userId "7" give javascript:getLogin("p","k",3,"7").
                    String str = "javascript:getLogin(" + jsString(phone) + "," + jsString(Kstr) + "," + msg.obj + "," + jsString(userId) + ")";
                    webView.loadUrl(str);

                    // When logged out, an entity with default fields is serialized and sent.
                    UserEntity entity = new UserEntity();
                    if(user.getUserid() != 0){
                        entity.setName(user.getUserName());
                        entity.setUserid(String.valueOf(user.getUserid()));
                        entity.setUserphone(user.getUserphone());
                        entity.setUsericon(user.getAvatar());
                        // The key is the MD5 of the user's phone joined by "|" to
                        // OpenConfig.wx_vip_md5_key.
                        entity.setKey(Tool.md5(user.getUserphone()+"|"+ OpenConfig.wx_vip_md5_key));
                        entity.setTag((Integer)msg.obj);
                    }
                    String json = new Gson().toJson(entity);
                    String javascriptUrl = "javascript:getUserInfo(" + jsString(json) + ")";
                    webView.loadUrl(javascriptUrl);

                    break;
                case 1:
                    if(user.getUserid()==0){
                        Intent intent = new Intent();
                        intent.setClass(context, NewLoginActivity.class);
                        intent.putExtra("isRegistActivity", 0);
                        // Started on the host activity, so the result arrives there and not at
                        // this fragment directly. A logged-in user gets nothing.
                        getActivity().startActivityForResult(intent, GoLoginRequestCode);
                    }
                    break;
                case 2:
                    // msg.obj is the list posted by onGetTag. Its JSON is inserted raw as an array
                    // literal; a logged-out user with tags a and b gives showTag("",["a","b"]).
                    List<String> tags = (List<String>) msg.obj;
                    String iconStr = "";
                    if(user.getUserid() !=0){
                        iconStr = String.valueOf(user.getAvatar());
                    }
                    String tagJson = new Gson().toJson(tags);
                    String javascriptUrl2 = "javascript:showTag(" + jsString(iconStr) + "," + tagJson +")";
                    webView.loadUrl(javascriptUrl2);
                    break;
                case 3:
                    // Posted by onGetTag when fetching tags fails; the page then gets no showTag
                    // call.
                    Toast.makeText(context,"加载失败",Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    //弹框选择相册或者拍摄
                    showPop();
                    break;
                case 5:
                    // Opens phone binding only for a logged-in user whose phone is null or empty.
                    if(user.getUserid() !=0){
                        if (user.getUserphone()==null||user.getUserphone().length()==0){
                            Intent intent = new Intent();
                            intent.setClass(context, DrabeTroChangPhone.class);
                            getActivity().startActivityForResult(intent, GoBindPhoneRequestCode);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * 获取用户标签
     */
    @Override
    public void onGetTag() {

        // Runs the tag lookup off the calling thread and hands results to jsHandler for the page
        // call.
        new Thread() {
            public void run() {
                super.run();
                try {
                    User user = Tool.fetchUserInfo(context);
                    String userIdStr = "";
                    if(user.getUserid()!= 0){
                        userIdStr = String.valueOf(user.getUserid());
                    }
                    // The device ID is always sent; the user id is empty when no user is logged
                    // in.
                    List<String> list = DrabeTro.getApi().getUserTag(context, userIdStr, SPUtils.getDeviceID(context));
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = list;
                    jsHandler.sendMessage(msg);
                } catch (Exception e) {
                    // Any exception, including one from the lookup, becomes message 3.
                    Tool.SendMessage(jsHandler, 3);
                }
            }
        }.start();
    }

    /**
     * 获取设备号
     */
    @Override
    public void onGetDeviceId() {
        // Calls webView directly instead of going through jsHandler.
        String jsStr = "javascript:getDeviceIdBlock(" + jsString(SPUtils.getDeviceID(context)) + ")";
        webView.loadUrl(jsStr);
    }
    /**
     * 去登陆
     */
    @Override
    public void onGoLogin() {
        jsHandler.sendEmptyMessage(1);
    }
    /**
     * 去绑定手机号
     */
    @Override
    public void onGoBindPhone() {
        jsHandler.sendEmptyMessage(5);
    }
    /**
     * 绑定手机成功，刷新h5用户信息
     */
    public void bindPhoneSuccess(){
        // Sends the same three values as loginSuccess, but to appBindPhoneBlock.
        Map<String,String> map = DrabeTro.getApi().getPhoneMD5Map(context);
        String phone = "";
        String Kstr = "";
        String userId = "";
        if(map != null){
            phone = map.get("phone");
            Kstr  = map.get("Kstr");
            userId  = map.get("userId");
        }
        String str = "javascript:appBindPhoneBlock(" + jsString(phone) + "," + jsString(Kstr) + "," + jsString(userId) + ")";
        webView.loadUrl(str);
    }
    /**
     * 微信支付结果
     * payJson 是一个Json 参数如下
     * <p>
     * ｛
     * "appid":"YOUR_WX_APP_ID", //weixin appId
     * "partnerid":"example_partnerid",
     * "prepayid":"example_prepayid",
     * "package":"Sign=WXPay",
     * "noncestr":"example_noncestr",
     * "timestamp":1450674341,
     * "sign":"example_sign"
     * ｝
     */
    @Override
    public void onAppWxPay(String payJson) {
        // Malformed JSON, a missing key, a timestamp that is not an int, or an exception thrown by
        // WXPay all reach the catch and are reported to the page as state 2.
        try {
            JSONObject payJsonObj = new JSONObject(payJson);
            PayUtils.WXPay(context, payJsonObj.getString("appid"),
                    payJsonObj.getString("partnerid"),
                    payJsonObj.getString("prepayid"),
                    payJsonObj.getString("package"),
                    payJsonObj.getString("noncestr"),
                    payJsonObj.getInt("timestamp"),
                    payJsonObj.getString("sign"), new PayUtils.WXPayUtilsDelagete() {
                        @Override
                        public void wxPayResult(int state) {
                            // The state from PayUtils is passed on unchanged.
                            String jsStr = "javascript:appWxPayResultBlock(" + state + ")";
                            webView.loadUrl(jsStr);
                        }
                    });
        } catch (Exception e) {
            String json = "javascript:appWxPayResultBlock(2)";
            webView.loadUrl(json);
        }

    }
    /**
     * 支付宝支付结果
     */
    @Override
    public void onAppAliPay(String payStr) {
        // payStr is handed to PayUtils as it is, and the resulting state is passed on to the page.
        PayUtils.AliPay(context, payStr, new PayUtils.AliPayUtilsDelagete() {
            @Override
            public void aliPayResult(int state) {
                String jsStr = "javascript:appAliPayResultBlock(" + state + ")";
                webView.loadUrl(jsStr);
            }
        });
    }

    @Override
    public void onShowShare(int isAppShow) {

    }

    /**
     * 判断app是否已登录
     */
    @Override
    public void onIsAppLogin(int tagInt) {
        // The tag is boxed to Integer here. Case 0 echoes it to getLogin and casts it back for
        // UserEntity.setTag.
        Message msg = new Message();
        msg.obj = tagInt;
        msg.what = 0;
        jsHandler.sendMessage(msg);
    }

    /**
     * 登陆成功
     *
     */
    public void loginSuccess() {
        // Runs when the login page returns result code 1 for GoLoginRequestCode.
        Map<String,String> map = DrabeTro.getApi().getPhoneMD5Map(context);
        String phone = "";
        String Kstr = "";
        String userId = "";
        if(map != null){
            phone = map.get("phone");
            Kstr  = map.get("Kstr");
            userId  = map.get("userId");
        }
        String str = "javascript:appLoginBlock(" + jsString(phone) + "," + jsString(Kstr) + "," + jsString(userId) + ")";
        webView.loadUrl(str);
    }
    /**
     * 弹出底部框
     */
    private void showPop() {
        View bottomView = View.inflate(context, R.layout.video_action_sheet, null);
        TextView mAlbum = (TextView) bottomView.findViewById(R.id.tv_album);
        TextView mCamera = (TextView) bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = (TextView) bottomView.findViewById(R.id.tv_cancel);

        final PopupWindow pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background plus outside-touchable and focusable lets a tap outside the
        // sheet or the back key dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // Dims the whole activity window to half alpha while the sheet is open; the dismiss
        // listener puts it back to 1.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // 拍摄、相册、取消
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_camera:
                        // When the parent activity's class is exactly DrabeTroTabActivity, the
                        // picker is launched from it so the result reaches that activity, which
                        // forwards it through onTabActivityResult. Otherwise the picker uses this
                        // fragment's activity.
                        PictureSelector.create(getActivity().getParent()!=null&&getActivity().getParent().getClass()== DrabeTroTabActivity.class? getActivity().getParent():getActivity())
                                .openCamera(PictureMimeType.ofVideo())
                                .selectionMode(PictureConfig.SINGLE)
                                .previewVideo(true)
                                .recordVideoSecond(0)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_album:
                        PictureSelector.create(getActivity().getParent()!=null&&getActivity().getParent().getClass()== DrabeTroTabActivity.class? getActivity().getParent():getActivity())
                                .openGallery(PictureMimeType.ofVideo())
                                .selectionMode(PictureConfig.SINGLE)
                                .isCamera(false)
                                .previewVideo(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }
                // Every button, cancel included, closes the sheet; cancel has no other action.
                pop.dismiss();
            }
        };
        mAlbum.setOnClickListener(clickListener);
        mCamera.setOnClickListener(clickListener);
        mCancel.setOnClickListener(clickListener);
    }

    /**
     * The public Downloads directory is resolved when the fragment is constructed.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Set in onActivityResult just before compressionVideo reads it.
     */
    private String inputDir = "";

    /**
     * 压缩视频
     */
    private void compressionVideo() {
        compressionDialog.show("处理中");
        // The file name is fixed, so each compression overwrites the previous output.
        final String destPath = outputDir + File.separator + "baoliao_video_compression.mp4";
        // The callbacks run the steps in order: the compression dialog, then on success the upload
        // dialog and the upload; a failure ends with a toast.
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
                // The compressed file is sent as multipart field "files".
                OkHttpUtils.post().addFile("files", "baoliao_video_compression.mp4", new File(destPath)).url("https://upload.example/report/web/index.php?r=report/video").build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        uploadDialog.dismiss();
                        Toast.makeText(context, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                        System.out.println("上传失败 = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        uploadDialog.dismiss();
                        System.out.println("上传成功 = " + response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // Shows data.msg when it is present; otherwise it shows the generic
                            // failure toast.
                            if (jsonObj.optJSONObject("data") != null && !jsonObj.optJSONObject("data").isNull("msg")) {
                                Toast.makeText(context, jsonObj.optJSONObject("data").optString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                            // When data.sta is true, data.previewSrc is passed to the page's
                            // showSelectVideoBlock.
                            if (jsonObj.optJSONObject("data") != null && jsonObj.optJSONObject("data").optBoolean("sta")) {//true是成功
                                String javascriptUrl = "javascript:showSelectVideoBlock(" + jsString(jsonObj.optJSONObject("data").optString("previewSrc")) + ")";
                                webView.loadUrl(javascriptUrl);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        System.out.println("上传进度 = " + progress);
                        // Upload progress arrives as a fraction, so 0.42 becomes 42 for the
                        // dialog.
                        uploadDialog.setDonutProgress(progress * 100);
                    }
                });
            }

            @Override
            public void onFail() {
                compressionDialog.dismiss();
                System.out.println("压缩失败 ");
                Toast.makeText(context, "压缩失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(float percent) {
                System.out.println("压缩进度 = " + String.valueOf(percent) + "%");
                // Compression progress is already a percentage and goes to the dialog unscaled.
                compressionDialog.setDonutProgress(percent);
            }
        });
    }

    /**
     * 根据路径获取文件大小
     * @param path 文件路径
     * @return 以MB为单位的大小
     */
    private String getFileSize(String path) {
        File f = new File(path);
        String size = "0 MB";
        if (!f.exists()) {
            return size;
        }

        long fileS = f.length();

        // Converts bytes to megabytes as a float: 5,242,880 bytes gives "5.0MB". A missing file
        // gives "0 MB".
        size = (fileS / 1024.0f / 1024.0f) + "MB";

        return size;
    }

    @Override
    public void onTabActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets results that the tab activity receives go through the same handling as direct
        // results.
        onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the video picker is handled under RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each selected path starts its own compression; with SINGLE selection there
                    // is one item.
                    for (int i = 0; i < selectList.size(); i++) {
                        inputDir = selectList.get(i).getPath();
                        System.out.println("压缩前大小 = " + getFileSize(inputDir));
                        compressionVideo();
                    }
                    break;
            }

        }
        // The login and bind pages report success with result code 1, not RESULT_OK; any other
        // code is ignored.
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


}
