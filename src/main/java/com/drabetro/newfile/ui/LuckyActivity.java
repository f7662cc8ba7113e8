/*
 * Shows a prize-wheel page with a background, a wheel image and a center tag image that starts a
 * spin, plus a winners block and a rules block. All text is set locally in showData, and the three
 * images are loaded through Tool.glideLoadImage. Tapping the tag spins the wheel for four seconds
 * to an angle derived from a fixed slot, with the tag disabled while it turns. Afterwards a
 * MessageDialog opens whose two buttons both just close it. The back button finishes the activity.
 */
package com.drabetro.newfile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.newfile.base.BaseActivity;
import com.drabetro.newfile.util.DensityUtil;
import com.drabetro.newfile.util.MessageDialog;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

public class LuckyActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout titleBar;
    private TextView cancel_btn, title_tv;

    private TextView zjmd_title_text, zjmd_text, hdgz_title_text, hdgz_text;

    private ImageView bg_img, rotating_img, tag_img;

    /**
     * Number of equal slots on the wheel; getAngle divides 360 by it, so 6 gives 60 degrees per
     * slot.
     */
    private int count = 6;// 幸运物品的个数
    /**
     * End angle of the most recent spin, in degrees.
     */
    private int angle;

    private MessageDialog messageDialog;

    /**
     * 幸运轮盘
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.lucky_activity, null);
        setContentView(view);

        titleBar = findViewById(R.id.titleBar);
        titleBar.setBackgroundColor(BgTool.getTitleBgColor(this));
        cancel_btn = findViewById(R.id.cancel_btn);
        BgTool.setTextBgIcon(this, cancel_btn, R.string.txicon_goback_btn);
        title_tv = findViewById(R.id.title_tv);
        cancel_btn.setOnClickListener(this);
        title_tv.setText("抽奖");

        initView();

        // The error view's retry runs loadData again, which sets all content again.
        initErrorView(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private void initView() {

        bg_img = findViewById(R.id.bg_img);
        rotating_img = findViewById(R.id.rotating_img);
        tag_img = findViewById(R.id.tag_img);
        // The wheel is a centered square as wide as the window minus dp2px(40), and the tag is a
        // centered square 30% of that side. If getWindowsWidth gives 1080 and dp2px(40) gives 120,
        // the wheel is 960 px and the tag is (int)(960 * 0.3) = 288 px.
        RelativeLayout.LayoutParams rotating_img_layout_params = new RelativeLayout.LayoutParams(DensityUtil.getWindowsWidth(LuckyActivity.this) - DensityUtil.dp2px(LuckyActivity.this, 40), DensityUtil.getWindowsWidth(LuckyActivity.this) - DensityUtil.dp2px(LuckyActivity.this, 40));
        rotating_img_layout_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rotating_img.setLayoutParams(rotating_img_layout_params);
        RelativeLayout.LayoutParams tag_layout_params = new RelativeLayout.LayoutParams((int) ((DensityUtil.getWindowsWidth(LuckyActivity.this) - DensityUtil.dp2px(LuckyActivity.this, 40)) * 0.3), (int) ((DensityUtil.getWindowsWidth(LuckyActivity.this) - DensityUtil.dp2px(LuckyActivity.this, 40)) * 0.3));
        tag_layout_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        tag_img.setLayoutParams(tag_layout_params);
        // Tapping the tag is what starts a spin (see onClick).
        tag_img.setOnClickListener(this);
        zjmd_title_text = findViewById(R.id.zjmd_title_text);
        zjmd_text = findViewById(R.id.zjmd_text);
        hdgz_title_text = findViewById(R.id.hdgz_title_text);
        hdgz_text = findViewById(R.id.hdgz_text);

        loadData();
    }

    private void loadData() {
        // showData dismisses the dialog right away, because it sets everything without waiting.
        loadingDialog.show();
        showData();
    }

    private void showData() {
        loadingDialog.dismiss();

        // 以下开始数据设置
        Tool.glideLoadImage(this, "http://images.example/rotatingbgImg.png", bg_img, true, ImageView.ScaleType.CENTER_CROP, 0, 0);
        Tool.glideLoadImage(this, "http://images.example/rotatingimg.png", rotating_img, true, ImageView.ScaleType.CENTER_CROP, 0, 0);
        Tool.glideLoadImage(this, "http://images.example/rotatingtagImg.png", tag_img, true, ImageView.ScaleType.CENTER_CROP, 0, 0);
        zjmd_title_text.setText("中奖名单");
        zjmd_text.setText("头中奖名单中奖名单中奖名单中奖名中奖名单中奖名单尾");
        hdgz_title_text.setText("活动规则");
        hdgz_text.setText("    1\u3001\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\n     2\u3001\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\n     3\u3001\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219\u89c4\u5219");
    }

    /**
     * * 设置动画
     */
    private void startRotate() {
        // The slot is fixed at 1 here: getAngle(1) = 360 - 60 = 300, and two full turns make 1020
        // degrees. Every spin starts from 0 degrees, so the wheel jumps back to its unrotated pose
        // before turning.
        angle = (int) (getAngle(1) + 720);
        RotateAnimation rotate = new RotateAnimation(0f, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // RotateAnimation构造方法参数分别为：开始的角度、结束的角度、x轴中心点的模式、x轴中心点的值、y轴中心点的模式、y轴中心点的值
        LinearInterpolator lin = new LinearInterpolator();
        // This linear interpolator is replaced by the accelerate-decelerate one set below, which
        // is the one the spin uses.
        rotate.setInterpolator(lin);
        // 设置动画执行的时间
        rotate.setDuration(4000);
        // 设置该动画的重复次数
        rotate.setRepeatCount(0);
        // 当前View停留在执行的最后一帧
        rotate.setFillAfter(true);
        rotate.setStartOffset(0);
        rotate.setInterpolator(new AccelerateDecelerateInterpolator());
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Disabling the tag keeps a second tap from restarting the wheel mid-spin.
                tag_img.setEnabled(false);
            }

            // 动画重复时被触发
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 动画结束时被触发
            @Override
            public void onAnimationEnd(Animation animation) {
                // Re-enabled at the end so a later tap can spin again.
                tag_img.setEnabled(true);

                // The dialog is kept in a field so its own callbacks can dismiss it; both buttons
                // only close it.
                messageDialog = new MessageDialog(LuckyActivity.this, "标题", "正文", "取消", "确定", new MessageDialog.MessageDialogDelegate() {
                    @Override
                    public void okOnClick() {
                        messageDialog.dismiss();
                    }

                    @Override
                    public void cancelOnClick() {
                        messageDialog.dismiss();
                    }
                });
                messageDialog.show();
            }
        });
        rotating_img.startAnimation(rotate);
    }

    /**
     * * 根据抽取的结果得到指针转到的角度
     */
    private float getAngle(int tag) {
        // Pointer angle for a slot number, counted back from a full turn: with count 6, slot 1
        // gives 300 and slot 6 gives 0. 360 / count is integer division, so a count of 7 would
        // give 51-degree slots.
        return 360 - ((360 / count) * tag);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                finish();
                ActivityTool.setAcitiityAnimation(this, 1);
                break;
            // The tag image is the spin button; its listener is set in initView.
            case R.id.tag_img:
                startRotate();
                break;
            default:
                break;
        }
    }
}
