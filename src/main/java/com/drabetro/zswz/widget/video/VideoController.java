/*
 * Binds the playback controls inside a toolbar layout and forwards user actions to a
 * VideoControllerDelegate. The constructor looks up every child view by id, hides the toolbar and
 * its navigation bar, and registers this object as the click listener for the buttons and for the
 * toolbar itself. onClick dispatches by view id to the matching delegate method, while the seek
 * bar reports only when a drag ends. A click on the toolbar background hides it again, and showNav
 * toggles the navigation bar. When the delegate is null, every action is ignored.
 */
package com.drabetro.zswz.widget.video;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.drabetro.zswz.R;

import java.util.Timer;

public class VideoController implements View.OnClickListener {
    /**
     * Receives every forwarded action; because it is public and each call checks it for null
     * first, it can be set or cleared after construction.
     */
    public VideoControllerDelegate player;

    //最外层视图,在layout中，最外层为rl_tool_bar
    public RelativeLayout toolbar;//最外层视图
    public LinearLayout navLayout;//导航栏
    public ImageButton backBtn;//返回按钮
    public TextView titleTV;//标题

    public SeekBar seekBar;//滚动条

    public TextView timeTV;//时间
    public TextView time1TV;//时间1

    public ToggleButton playBtn;//播放按钮
    public ToggleButton volumeBtn;//静音按钮
    public ToggleButton inductionBtn;//重力感应按钮
    public ToggleButton locationBtn;//定位按钮
    public ToggleButton fullBtn;//全屏按钮

    public Timer timer;

    //初始化
    public VideoController(RelativeLayout toolbar,VideoControllerDelegate player)
    {
        this.toolbar = toolbar;
        this.player = player;
        // The toolbar starts hidden; within this class it is only ever hidden again, on a
        // background click.
        this.toolbar.setVisibility(View.GONE);
        this.toolbar.setOnClickListener(this);//拦截touch事件

        // Each lookup must find its view inside toolbar; a missing id leaves the field null, and
        // the setup calls below then throw NullPointerException.
        this.navLayout  = this.toolbar.findViewById(R.id.video_controller_view_nav_layout);
        this.backBtn    = this.toolbar.findViewById(R.id.video_controller_view_back_btn);
        this.titleTV    = this.toolbar.findViewById(R.id.video_controller_view_title_tv);

        this.seekBar    = this.toolbar.findViewById(R.id.video_controller_view_time_skbar);
        this.timeTV     = this.toolbar.findViewById(R.id.video_controller_view_time_tv);
        this.time1TV    = this.toolbar.findViewById(R.id.video_controller_view_time1_tv);

        this.playBtn     = this.toolbar.findViewById(R.id.video_controller_view_play_btn);
        this.volumeBtn   = this.toolbar.findViewById(R.id.video_controller_view_volume_btn);
        this.inductionBtn= this.toolbar.findViewById(R.id.video_controller_view_induction_btn);
        this.locationBtn = this.toolbar.findViewById(R.id.video_controller_view_location_btn);
        this.fullBtn     = this.toolbar.findViewById(R.id.video_controller_view_full_btn);


        this.navLayout.setVisibility(View.GONE);

        this.backBtn.setOnClickListener(this);
        this.playBtn.setOnClickListener(this);
        this.volumeBtn.setOnClickListener(this);
        this.inductionBtn.setOnClickListener(this);
        this.locationBtn.setOnClickListener(this);
        this.fullBtn.setOnClickListener(this);


        //seekBar注册监听事件
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the end of a drag is reported, so the delegate gets one call per gesture
                // with no position argument and must read the progress from seekBar itself.
                if(VideoController.this.player != null)
                    VideoController.this.player.timeSliderChange();
            }
        });
    }

    //打开，关闭导航栏
    public void showNav(Boolean isShow)
    {
        // A null argument throws NullPointerException when it is unboxed.
        navLayout.setVisibility(isShow?View.VISIBLE:View.GONE);
    }
    //处理点击事件
    @Override
    public void onClick(View view) {

        // Dispatch is keyed on the clicked view's id, so any view carrying one of these ids
        // triggers the same action.
        switch (view.getId())
        {
            case R.id.video_controller_view_full_btn:
                if(player!=null)
                    this.player.fullOnClick();
                break;
            case R.id.video_controller_view_location_btn:
                if(player!=null)
                    this.player.locationOnClick();
                break;
            case R.id.video_controller_view_induction_btn:
                if(player!=null)
                    this.player.inductionOnClick();
                break;
            case R.id.video_controller_view_volume_btn:
                    if(player!=null)
                        this.player.volumeOnClick();
                break;
            case R.id.video_controller_view_play_btn:
                    if(player!=null)
                        this.player.playOnClick();
                break;

            case R.id.video_controller_view_back_btn:
                if(player!=null)
                    this.player.backOnClick();
                break;
            // Reached when a tap lands on the toolbar outside any clickable child, and it hides
            // the whole toolbar.
            case R.id.rl_tool_bar:
                toolbar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
