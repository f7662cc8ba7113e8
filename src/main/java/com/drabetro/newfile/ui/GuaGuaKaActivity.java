/*
 * Shows a scratch-card screen: a remote background image, one scratch card built in code and added
 * to a container, and fixed texts for a winners list and rules. loadData only calls showData, so
 * no data is fetched. When the card is scratched open, its delegate shows a message dialog whose
 * two buttons both just close it. The back button finishes the screen and then runs a transition
 * animation.
 */
package com.drabetro.newfile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.newfile.base.BaseActivity;
import com.drabetro.newfile.openview.GuaGuaKa;
import com.drabetro.newfile.util.DensityUtil;
import com.drabetro.newfile.util.MessageDialog;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

public class GuaGuaKaActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout titleBar;
    private TextView cancel_btn, title_tv,zjmd_title_text,zjmd_text,hdgz_title_text,hdgz_text;
    private LinearLayout guaguaka_view;
    private ImageView bg_img;

    private GuaGuaKa guaGuaKa;
    private MessageDialog messageDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.guaguaka_activity, null);
        setContentView(view);

        titleBar = findViewById(R.id.titleBar);
        titleBar.setBackgroundColor(BgTool.getTitleBgColor(this));

        cancel_btn = findViewById(R.id.cancel_btn);
        BgTool.setTextBgIcon(this, cancel_btn, R.string.txicon_goback_btn);
        title_tv = findViewById(R.id.title_tv);
        cancel_btn.setOnClickListener(this);

        title_tv.setText("刮刮卡");

        initView();

        // The retry listener calls loadData. Each call of showData creates another card and adds
        // it to guaguaka_view next to any card already there.
        initErrorView(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private void initView() {
        guaguaka_view = findViewById(R.id.guaguaka_view);
        bg_img = findViewById(R.id.bg_img);
        zjmd_title_text = findViewById(R.id.zjmd_title_text);
        zjmd_text = findViewById(R.id.zjmd_text);
        hdgz_title_text = findViewById(R.id.hdgz_title_text);
        hdgz_text = findViewById(R.id.hdgz_text);


        loadData();
    }

    private void loadData() {
        showData();
    }

    private void showData() {
        // Loads the remote background image into bg_img with center-crop scaling; the remaining
        // arguments are passed as given.
        Tool.glideLoadImage(GuaGuaKaActivity.this,"http://images.example/rotatingbgImg.png",bg_img,true,
                ImageView.ScaleType.CENTER_CROP, 0, 0);

        // The card is sized 200 by 50 dp, converted to pixels by DensityUtil for this screen, and
        // is given a fixed text plus the delegate below.
        guaGuaKa = new GuaGuaKa(this, new LinearLayout.LayoutParams(
                DensityUtil.dp2px(GuaGuaKaActivity.this,200), DensityUtil.dp2px(GuaGuaKaActivity.this,50)),
                "结果", new GuaGuaKa.GuaGuaKaDelegate() {
            @Override
            public void resultShow() {
                // 刮完后的回调
                messageDialog = new MessageDialog(GuaGuaKaActivity.this, "标题", "正文", "取消", "确定", new MessageDialog.MessageDialogDelegate() {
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

        guaguaka_view.addView(guaGuaKa);

        zjmd_title_text.setText("中奖名单");
        zjmd_text.setText("头中奖名单中奖名单中奖名单中奖名中奖名单中奖名单尾");
        hdgz_title_text.setText("活动规则");
        hdgz_text.setText("    1、规则规则规则规则规则规则规则规则规则规则规则规则规则规则\n     2、规则规则规则规则规则规则规则规则规则规则规则规则规则规则规则规则规则规则规则规则规\n     3、则规则规则规则规则");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                finish();
                // The animation helper is called with 1 right after finish(), while the activity
                // is closing.
                ActivityTool.setAcitiityAnimation(this,1);
                break;
            default:
                break;
        }
    }
}
