/*
 * Lets the user pick a text size from a list and saves the choice. onCreate sets up the title bar
 * and then sends message 0, and handler attaches settingFontAdapter to the list when that message
 * is handled. The adapter shows each label from Config.FontSize drawn at the matching Config.Size
 * value. It marks the row whose index equals the stored text size position. Tapping a row writes
 * that size and index into the settings config, stores it and closes the screen.
 */
package com.drabetro.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabetro.api.Config;
import com.drabetro.model.AppSettingConfig;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.CloseMe;
import com.drabetro.tool.Tool;
import com.drabetro.view.MyRelativeLayout;
import com.drabetro.zswz.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置字体大小
 */
public class DrabeTroSettingText extends DrabeTroAbscractActivity implements View.OnClickListener {
    private Activity activity;
    private TextView title_tv;
    private ListView setting_textfont_listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CloseMe.add(this);
        activity = this;
        BgTool.setTitleBg(activity);
        initView();
    }

    public void initView() {
        TextView send_btn = (TextView) findViewById(R.id.send_btn);
        TextView cancel_btn = (TextView) findViewById(R.id.cancel_btn);
        // The send button gets its text and background but stays hidden, so only the back button
        // shows in the title bar.
        send_btn.setVisibility(View.GONE);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getString(R.string.SettingTextSize));
        send_btn.setText(getString(R.string.finish));

        BgTool.setTextBgIcon(activity, cancel_btn, R.string.txicon_goback_btn);
        send_btn.setBackgroundResource(R.drawable.btn_blue_status);
        cancel_btn.setOnClickListener(this);
        setting_textfont_listview = (ListView) findViewById(R.id.setting_textfont_listview);
        MyRelativeLayout myRelativeLayout = (MyRelativeLayout) findViewById(R.id.all_layout);
        myRelativeLayout.setActivity(activity);

        // The list gets its adapter only when handler processes message 0, after initView has
        // returned.
        Tool.SendMessage(handler, 0);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    setting_textfont_listview.setAdapter(new settingFontAdapter());
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_textsize;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaves without touching the stored settings.
            case R.id.cancel_btn:
                activity.finish();
                ActivityTool.setAcitiityAnimation(activity, 1);
                break;

            case R.id.send_btn:
                activity.finish();
                ActivityTool.setAcitiityAnimation(activity, 1);
                break;

            default:
                break;
        }
    }

    /**
     * Labels and sizes are read at the same index, and getCount uses only fontSize, so Config.Size
     * needs at least as many entries as Config.FontSize.
     */
    class settingFontAdapter extends BaseAdapter {
        String[] fontSize = Config.FontSize;
        int[] Size = Config.Size;
        private ImageView setting_selectd_btn;
        private AppSettingConfig appSettingConfig;


        @Override
        public int getCount() {
            return fontSize.length;
        }

        @Override
        public String getItem(int position) {
            return fontSize[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final int po = position;
            // A fresh row is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(activity).inflate(R.layout.activity_setting_item, null);
            TextView setting_selectd_text = (TextView) view.findViewById(R.id.setting_selectd_text);
            setting_selectd_btn = (ImageView) view.findViewById(R.id.setting_selectd_btn);
            setting_selectd_text.setText(fontSize[po]);
            setting_selectd_text.setTextSize(Size[po]);
            // Settings are read again for each row bound, so the mark follows the stored position.
            // For example, row 2 shows it only when getTextSizePositon() returns 2.
            appSettingConfig = Tool.fetchSettingConfig(activity);
            if (position == appSettingConfig.getTextSizePositon()) {
                setting_selectd_btn.setVisibility(View.VISIBLE);
            } else {
                setting_selectd_btn.setVisibility(View.GONE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the size value and its index are saved; the index is what getView
                    // compares against to decide where the mark goes.
                    appSettingConfig.setTextSize(Size[po]);
                    appSettingConfig.setTextSizePositon(po);
                    Tool.storeSettingConfig(activity, appSettingConfig);
                    setting_selectd_btn.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                    // The screen closes right after saving, so a single tap both chooses and
                    // confirms the size.
                    activity.finish();
                }
            });
            return view;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with CloseMe.add in onCreate.
        CloseMe.remove(this);
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen like cancel_btn, with the same animation, and returning
        // true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            ActivityTool.setAcitiityAnimation(activity, 1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
