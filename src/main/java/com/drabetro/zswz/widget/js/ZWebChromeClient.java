/*
 * Handles browser events for an Activity: load progress goes to the activity title, JavaScript
 * alert, confirm and prompt appear as native dialogs, and file-upload requests open a system image
 * picker. Each file-chooser entry hands its callback to the optional IWebChromeClient listener and
 * then starts the picker with FILECHOOSER_RESULTCODE or FILECHOOSER_RESULTCODE_FOR_ANDROID_5. The
 * listener must therefore hold the callback until the Activity's result handling delivers the
 * chosen file. Custom view show and hide are forwarded to the same listener after the default
 * handling.
 */
package com.drabetro.zswz.widget.js;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.CustomDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class ZWebChromeClient extends WebChromeClient {

    private Activity activity;
    private IWebChromeClient iWebChromeClient;

    /**
     * Request codes for startActivityForResult; the Activity's result handler uses them to tell
     * single-Uri callbacks from Uri-array callbacks.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    /**
     * A null listener is accepted; each forwarding step checks for it.
     */
    public ZWebChromeClient(Activity activity, IWebChromeClient iWebChromeClient) {
        this.activity = activity;
        this.iWebChromeClient = iWebChromeClient;
    }

    /**
     * 扩展浏览器上传文件
     *
     * @param uploadMsg
     * @param acceptType
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

        // All three single-Uri entry points ignore acceptType and capture and always ask for
        // images.
        openFileChooserImpl(uploadMsg);
    }

    /**
     * 扩展浏览器上传文件
     *
     * @param uploadMsg
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {

        openFileChooserImpl(uploadMsg);
    }

    /**
     * 扩展浏览器上传文件
     *
     * @param uploadMsg
     * @param acceptType
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                String capture) {

        openFileChooserImpl(uploadMsg);
    }

    /**
     * 扩展支持 Android 5.0以上版本
     *
     * @param webView             WebView
     * @param filePathCallback    回调接口 数据类型为Uri数组
     * @param fileChooserParams   参数接口 可以调用其 createIntent()方法 来创建Intent跳转至文件选择器。
     */
    @Override
    public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView,
                                     ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        // Returning true tells the WebView that the app will answer filePathCallback.
        openFileChooserImplForAndroid5(filePathCallback);

        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.setTitle("页面加载中，请稍候..." + newProgress + "%");
        // Example: progress 40 shows the loading text with 40% and sets 4000, since the Activity's
        // progress scale runs to 10000.
        activity.setProgress(newProgress * 100);

        // At 100 the title goes back to the app name.
        if (newProgress == 100) {
            activity.setTitle(R.string.app_name);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        new CustomDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setSingleButton(true)
                .setNegativeButton("确定", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
        // The result is confirmed as soon as the dialog shows, so the script carries on without
        // waiting for the user.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        CustomDialog confirmDialog = new CustomDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    result.cancel();
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    result.confirm();
                })
                .create();
        // Each button both dismisses the dialog and settles the result, and blocking cancel means
        // the dialog can't close any other way, so the script always gets an answer.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        return true;

    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        EditText input = new EditText(activity);
        // The field starts with the page's default value; confirming returns whatever text it
        // holds then.
        input.setText(defaultValue);
        // Not cancelable, so the prompt ends only through one of its two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setView(input)
                .setNegativeButton("取消", (dialog, which) -> result.cancel())
                .setPositiveButton("确定", (dialog, which) -> result.confirm(input.getText().toString()))
                .setCancelable(false)
                .show();
        return true;
    }

    @Override
    public void onRequestFocus(com.tencent.smtt.sdk.WebView webView) {

        super.onRequestFocus(webView);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // Default handling runs first, then the listener is told.
        super.onShowCustomView(view, customViewCallback);
        if (iWebChromeClient != null){
            iWebChromeClient.onShowCustomView(view, customViewCallback);
        }
    }
    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (iWebChromeClient != null){
            iWebChromeClient.onHideCustomView();
        }
    }

    /**
     * 打开系统文件选择器选择图片
     */
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // The listener receives the callback before the picker starts so it can complete it later;
        // the picker still opens when there is no listener.
        if (iWebChromeClient != null){
            iWebChromeClient.openFileChooserImpl(uploadMsg);
        }
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }


    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {

        if (iWebChromeClient != null){
            iWebChromeClient.openFileChooserImplForAndroid5(uploadMsg);
        }
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        // Wrapping the content intent in ACTION_CHOOSER with EXTRA_INTENT and EXTRA_TITLE gives
        // the same chooser as Intent.createChooser.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);

        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

        activity.startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }


    /**
     * Implemented by the host to show or hide custom views and to keep file-chooser callbacks
     * until the picker result arrives.
     */
    public interface IWebChromeClient{
        void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback);
        void onHideCustomView();
        void openFileChooserImpl(ValueCallback<Uri> uploadMsg);
        void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg);
    }
}
