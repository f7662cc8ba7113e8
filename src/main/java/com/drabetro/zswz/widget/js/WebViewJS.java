/*
 * Bridges a web page and the app: JavaScript calls the @JavascriptInterface methods, and they
 * answer by loading a javascript: URL back into the same WebView, open activities through the held
 * Context, relay requests as EventBus events, or drive the optional RecordingUtil. Replies go to
 * page functions such as getDeviceIdBlock, showTag, getLogin and getUserInfo, so the page must
 * define them before calling in. Most replies are posted to the WebView so that loadUrl runs on
 * its thread rather than the bridge thread. Login data is read from UserInfoManager and
 * GlobalConfig at call time; nothing is cached here.
 */
package com.drabetro.zswz.widget.js;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.model.RetrofitManager;
import com.drabetro.zswz.model.SDKConfig;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.center.ChangPhoneActivity;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.utils.Md5Utils;
import com.drabetro.zswz.widget.recording.RecordingUtil;
import com.google.gson.Gson;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewJS {
    Context mContext;
    WebView mWebView;
    /**
     * May be null; every recording method returns early in that case.
     */
    RecordingUtil recordingUtil;


    public WebViewJS(Context context, WebView webView, RecordingUtil recordingUtil) {
        super();
        mContext = context;
        this.mWebView = webView;
        this.recordingUtil = recordingUtil;

    }

    /**
     * 绑定手机
     */
    @JavascriptInterface
    public void goBindPhone()
    {
        LoginEntity loginEntity = UserInfoManager.getUser();
        // The activity opens only for a user with a non-empty userid and a null or empty phone;
        // guests and users with a phone are ignored.
        if(!TextUtils.isEmpty(loginEntity.userid) && (loginEntity.userphone==null || loginEntity.userphone.length()==0)){
            Intent intent = new Intent();
            intent.setClass(mContext,ChangPhoneActivity.class);
            mContext.startActivity(intent);
        }
    }
    /**
     * 获取deviceid
     */
    @JavascriptInterface
    public void getDeviceId()
    {
        // The ID becomes a double-quoted JS string argument, e.g. abc gives
        // javascript:getDeviceIdBlock("abc").
        String deviced = "javascript:getDeviceIdBlock(" +
                "\"" + SDKConfig.getDeviceID() + "\"" + ")";
        mWebView.post(() -> mWebView.loadUrl(deviced));

    }
    /***
     * 获取用户标签
     * **/
    @JavascriptInterface
    public void getTag() {
        try {
            LoginEntity user = UserInfoManager.getUser();
            // Parameters select the gettags action of the history controller for this user and
            // device; deviceidtype is always sent as the string 0.
            Map<String, Object> params = new HashMap<>();
            params.put("app", "mobile");
            params.put("controller", "history");
            params.put("action", "gettags");
            params.put("userid", user.userid);
            params.put("deviceid", SDKConfig.getDeviceID());
            params.put("deviceidtype", "0");
            // The request runs on the io scheduler and callbacks return on the main thread, so
            // OnSuccess can load into the WebView without posting.
            RetrofitManager.getSingleton().Apiservice().sendGet(GlobalConfig.getBaseUrl() + "/mobile/index.php", params)
                    .observeOn(AndroidSchedulers.mainThread()) //在主线程回调
                    .subscribeOn(Schedulers.io())
                    .subscribe(new AbSubscriber<ResponseBean>() {
                        @Override
                        public void OnCompleted() {

                        }

                        // Failures are dropped, so showTag is not called and the page keeps its
                        // current state.
                        @Override
                        public void OnFail(ApiException e) {

                        }

                        @Override
                        public void OnSuccess(ResponseBean responsedata) {
                            List<String> tags=new ArrayList<>();
                            try {
                                // The response is serialised back to JSON and reparsed so state
                                // and data can be read generically.
                                JSONObject jsonObject=new JSONObject(GsonUtils.getInstance().toJson(responsedata));
                                // When state is false or absent, tags stays empty and showTag
                                // still runs with an empty array.
                                if (jsonObject.optBoolean("state")){
                                    JSONArray jsonArray=jsonObject.optJSONArray("data");
                                    // A missing data array yields no tags; each entry adds its
                                    // tagname, or an empty string when that field is absent.
                                    for (int i=0;jsonArray!=null && i<jsonArray.length();i++){
                                        tags.add(jsonArray.getJSONObject(i).optString("tagname"));
                                    }
                                }
                                // The first argument is the avatar for a logged-in user and empty
                                // otherwise; e.g. avatar a.png with tags x and y gives
                                // javascript:showTag("a.png",["x","y"]).
                                String data="javascript:showTag(\""+(!TextUtils.isEmpty(user.userid) ? String.valueOf(user.avatar):"")+"\","+ new Gson().toJson(tags) +")";
                                mWebView.loadUrl(data);
                            } catch (JSONException e) {
                                // This is rethrown inside the subscriber, outside the reach of the
                                // outer try.
                                throw new RuntimeException(e);
                            }

                        }
                    });
        } catch (Exception e) {
            // Only errors while building or subscribing the request reach this toast.
            Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 打开登录页
     */
    @JavascriptInterface
    public void goLogin() {
        // An already logged-in user is left on the page.
        if (UserInfoManager.isLogin()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, NewLoginActivity.class);
        intent.putExtra("isRegistActivity", 0);
        mContext.startActivity(intent);

    }

    /**
     * Not exposed to JavaScript; the app calls it, and it loads directly instead of posting to the
     * WebView like the bridge methods.
     */
    public void appLoginEntity() {
        String phone = "";
        String userId = "";
        String kstr = "";

        Map<String, String> map = GlobalConfig.setWxtpUrlMD5(new HashMap<String, String>());
        // A null map leaves all three as empty strings; a missing key becomes the text null in the
        // URL.
        if (map != null) {
            phone = map.get("phone");
            kstr = map.get("Kstr");
            userId = map.get("userId");
        }
        String params = "javascript:appLoginBlock(" + "\"" + phone +
                "\"," + "\"" + kstr + "\"," + "\"" + userId + "\"" + ")";
        mWebView.loadUrl(params);
    }

    @JavascriptInterface
    public void appWxPay(String data) {
        try {
            // Only the JSON syntax is checked; invalid data answers appWxPayResultBlock(2), and
            // valid data gets no reply here.
            new JSONObject(data);
        } catch (Exception e) {
            mWebView.post(() -> mWebView.loadUrl("javascript:appWxPayResultBlock(2)"));
        }
    }

    @JavascriptInterface
    public void appAliPay(String data) {

    }

    @JavascriptInterface
    public void showSelectVideo() {
    }

    @JavascriptInterface
    public void isAppLogin(int tag) {
        String phone = "";
        String userId = "";
        String kstr = "";
        Map<String, String> map = GlobalConfig.setWxtpUrlMD5(new HashMap<String, String>());
        if (map != null) {
            phone = map.get("phone");
            kstr = map.get("Kstr");
            userId = map.get("userId");
        }

        // Example: phone p, Kstr k, tag 5 and userId u give javascript:getLogin("p","k",5,"u").
        String url = "javascript:getLogin(" + "\"" + phone +
                "\"," + "\"" + kstr + "\"," + tag + "," + "\"" + userId + "\"" + ")";
        mWebView.post(() -> mWebView.loadUrl(url));
        // The entity always carries the tag; user fields and key are filled only for a logged-in
        // user, so a guest gets just the tag.
        LoginEntity loginEntity = new LoginEntity();
        loginEntity.tag = tag;
        LoginEntity user = UserInfoManager.getUser();
        if (!TextUtils.isEmpty(user.userid)) {
            loginEntity.name = user.username;
            loginEntity.userid = user.userid;
            loginEntity.userphone = user.userphone;
            loginEntity.usericon = user.avatar;
            String md5Key = GlobalConfig.wx_vip_md5_key;
            // The key is the MD5 of the phone, a pipe and the shared key from GlobalConfig.
            loginEntity.key = Md5Utils.md5(user.userphone + "|" + md5Key);
        }
        // The page receives the entity as a JSON string in single quotes and must parse it itself.
        String userInfoUrl = "javascript:getUserInfo('" + new Gson().toJson(loginEntity) + "')";
        // Both replies are posted to the same WebView in order, so the page sees getLogin before
        // getUserInfo.
        mWebView.post(() -> mWebView.loadUrl(userInfoUrl));
    }


    //通知打开分享弹出框
    @JavascriptInterface
    public void showShare(int data) {
        EventBus.getDefault().post(new DrabeTroEvent.WebViewJSEvent(DrabeTroEvent.WebViewJSEvent.SHOW_SHAR, data));
    }

    //app分享出去时候，调用web
    @JavascriptInterface
    public void appShare(int data) {
        // Share buttons built by DensityUtil.getShareHtml arrive here with 3, 2 or 1.
        EventBus.getDefault().post(new DrabeTroEvent.WebViewJSEvent(DrabeTroEvent.WebViewJSEvent.APP_SHARE, data));
    }

    //将网页返回的html内容发送出去
    @JavascriptInterface
    public void returnGetContentShowHtml(String data) {
        EventBus.getDefault().post(new DrabeTroEvent.WebViewJSEvent(DrabeTroEvent.WebViewJSEvent.CONTENT_HTML, data));
    }

    @JavascriptInterface
    public void xunFeiSay() {
        // An empty string is the payload since this request carries no data.
        EventBus.getDefault().post(new DrabeTroEvent.WebViewJSEvent(DrabeTroEvent.WebViewJSEvent.XUN_FEI, ""));
    }

    @JavascriptInterface
    public void appRecordingStart() {
        if (recordingUtil == null) return;
        // Started on the bridge thread directly, while stop and playback are posted to the
        // WebView's thread.
        recordingUtil.startRecording();
    }

    @JavascriptInterface
    public void appRecordingStop() {
        if (recordingUtil == null) return;
        mWebView.post(() -> recordingUtil.stopRecording());
    }

    @JavascriptInterface
    public void appPlayRecordingStart() {
        if (recordingUtil == null) return;
        mWebView.post(() -> recordingUtil.startPlayFile());
    }

    @JavascriptInterface
    public void appPlayRecordingStop() {
        if (recordingUtil == null) return;
        mWebView.post(() -> recordingUtil.stopPlayFile());
    }

    @JavascriptInterface
    public void appUploadRecording(String appUploadRecording, String recordPath) {
        if (recordingUtil == null) return;
        // Conversion and upload start on the calling thread with both page-supplied strings.
        recordingUtil.startConverterMP3Upload(appUploadRecording, recordPath);
    }

    @JavascriptInterface
    public void appOpenPage(int contentid, int type) {
        Intent intent = new Intent();
        intent.putExtra("contentid", contentid);
        // ActivityTool.jumpActivity picks the target from type; contentid rides along as an extra.
        ActivityTool.jumpActivity(mContext, intent, type);
    }

    @JavascriptInterface
    public void appSelectHomeTag(int data) {
        EventBus.getDefault().post(new DrabeTroEvent.TagEvent(data));
    }

    //通知调整网页高度
    @JavascriptInterface
    public void resize(float data) {

        // The height is truncated and then raised by one, e.g. 123.7 and 123.0 both become 124, so
        // for a non-negative height the reported value is above the page's.
        EventBus.getDefault().post(new DrabeTroEvent.WebViewJSEvent(DrabeTroEvent.WebViewJSEvent.RESUZE, (int) data + 1));

    }
}
