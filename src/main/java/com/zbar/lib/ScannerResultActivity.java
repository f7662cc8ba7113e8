/*
 * Shows the text from a scan, passed in the "text" extra, and offers four actions on it: open it
 * as a link, dial it, search for it, or scan again. Back closes the screen. onCreate sets up the
 * title bar, icons and click targets, and onClick dispatches on the view id. Each action builds
 * its own Intent and reports a failed launch with a toast or a fallback view intent.
 */
package com.zbar.lib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.drabetro.zswz.ui.common.LinkWebViewActivity;

public class ScannerResultActivity extends Activity implements View.OnClickListener {

    private Activity activity;
    private TextView result_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_result_layout);
        activity = ScannerResultActivity.this;
        BgTool.setTitleBg(activity);
        // 设置扫一扫
        TextView send_btn = findViewById(R.id.send_btn);
        TextView cancel_btn = findViewById(R.id.cancel_btn);
        BgTool.setTextBgIcon(activity, cancel_btn, R.string.txicon_goback_btn);
        BgTool.setTextBgIcon(activity, send_btn, R.string.txicon_erweima_app);
        send_btn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setText(getString(R.string.ScanResult));
        result_text = findViewById(R.id.scanner_result_text);
        // Requires the launching intent to carry extras; without them getExtras() returns null and
        // this line throws.
        result_text.setText(getIntent().getExtras().getString("text"));
        findViewById(R.id.scanner_result_click_tel)
                .setOnClickListener(this);
        findViewById(R.id.scanner_result_click_web)
                .setOnClickListener(this);
        findViewById(R.id.scanner_result_click_search)
                .setOnClickListener(this);
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        // One Intent is created per click and filled in only by the branch that uses it.
        switch (v.getId()) {
            case R.id.cancel_btn:
                activity.finish();
                // 设置界面的反转效果
                ActivityTool.setAcitiityAnimation(activity, 1);
                break;
            case R.id.send_btn:// 进入扫一扫界面
                // Finishing after starting the scanner keeps this result screen out of the back
                // stack.
                intent.setClass(activity, CaptureActivity.class);
                activity.startActivity(intent);
                ActivityTool.setAcitiityAnimation(activity, 0);
                activity.finish();
                break;
            case R.id.scanner_result_click_web:
                String backData = result_text.getText().toString();
                System.out.println("backData" + backData);
                try {
                    // The checks run in order, each testing whether the text contains a fixed
                    // prefix. Text that matches none of them and fails Tool.checkUrl does nothing.
                    if (backData.contains("http://weixin.qq.com/r/")) {
                        // 进入微信分类界面
                        ComponentName cmp = new ComponentName(
                                "com.tencent.mm",
                                "com.tencent.mm.ui.LauncherUI");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        // This explicit component launch throws if the target app is missing; the
                        // catch below then falls back to a plain view intent on the scanned text.
                        activity.startActivityForResult(intent, 0);
                    } else if (backData.contains("http://weibo.cn/qr/")) {
                        // 判断是不是微博连接
                        Uri uri = Uri.parse(backData);
                        Intent it = new Intent(
                                Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    } else if (Tool.checkUrl(backData)) {
                        // 进入自己的扫一扫跳转页面
                        intent.putExtra("content", backData);
                        intent.setClass(activity,
                                LinkWebViewActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        ActivityTool
                                .setAcitiityAnimation(activity, 1);
                    }
                } catch (Exception e) {
                    // The fallback also covers exceptions from the other branches and hands the
                    // raw text to whatever app handles a view intent for it.
                    Uri uri = Uri.parse(backData);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
                break;
            case R.id.scanner_result_click_tel:
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call; any launch failure shows the cannot-call message.
                    Intent intent1 = new Intent("android.intent.action.DIAL",
                            Uri.parse("tel://" + result_text.getText()));
                    startActivity(intent1);
                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.cant_call),
                            Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.scanner_result_click_search:
                try {
                    Intent intent_web = new Intent();
                    intent_web.setAction("android.intent.action.VIEW");
                    // Uri.encode escapes spaces and reserved characters, so scanned text such as
                    // "a b&c" stays inside the single query parameter.
                    String url = "http://www.baidu.com/s?wd="
                            + Uri.encode(result_text.getText().toString());
                    Uri content_url = Uri.parse(url);
                    intent_web.setData(content_url);
                    startActivity(intent_web);
                } catch (Exception e) {
                    Toast.makeText(this, "无法打开", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

}
