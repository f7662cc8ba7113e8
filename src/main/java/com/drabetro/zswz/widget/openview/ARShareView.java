/*
 * Overlay prompt inflated from R.layout.layout_arshanre_view, with a public infoText label for
 * callers to fill in. The close button hides the view. The share button launches the app for a
 * fixed package name, or shows a toast if that package has no launch intent, and hides the view
 * either way.
 */
package com.drabetro.zswz.widget.openview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetro.zswz.R;

/**
 * AR 录制完成后的分享提示（R.layout.layout_arshanre_view）：提示文字 infoText，
 * “分享”打开微信，“关闭”隐藏提示。
 */
public class ARShareView extends RelativeLayout {
    public TextView infoText;

    public ARShareView(Context context) {
        this(context, null);
    }

    public ARShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_arshanre_view, this);
        infoText = findViewById(R.id.info_text);
        findViewById(R.id.close_btn).setOnClickListener(v -> setVisibility(GONE));
        findViewById(R.id.share_btn).setOnClickListener(v -> {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (intent == null) {
                Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            } else {
                // FLAG_ACTIVITY_NEW_TASK lets the launch work even when context is not an
                // Activity.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            setVisibility(GONE);
        });
    }
}
