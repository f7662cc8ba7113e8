/*
 * Binds the views of a video control bar and forwards each button tap and each seek-bar release to
 * a VideoControllerDelegate. The constructor looks up every child by id inside the given toolbar,
 * hides the bar and its back-navigation row, and registers itself as click listener. The owner
 * then makes the bar visible and switches the navigation row with showNav. Taps are ignored while
 * the delegate is null. The toggle buttons are only reported, not changed here; their checked
 * state is kept by each ToggleButton and is reachable through the public fields.
 */
package com.drabetro.newfile.util;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.drabetro.zswz.R;

import java.util.Timer;

/**
 * @ClassName: VideoController
 * @Description: 视频控制 UI
 */

public class VideoController implements View.OnClickListener{

    /**
     * All other view fields are looked up inside this layout, so it must contain every id used in
     * the constructor, or the constructor fails when it touches the missing view.
     */
    public RelativeLayout toolbar;
    //返回导航栏父视图
    public LinearLayout navLayout;
    //返回按键
    public ImageButton backBtn;
    //视频标题
    public TextView titleTV;
    //播放进度
    public SeekBar seekBar;
    //播放时长
    public TextView timeTV;
    //播放总时长
    public TextView time1TV;
    //暂停按键
    public ToggleButton playBtn;
    //音量
    public ToggleButton volumeBtn;
    //体感
    public ToggleButton inductionBtn;
    //陀螺仪
    public ToggleButton locationBtn;
    //全屏
    public ToggleButton fullBtn;
    /**
     * Checked for null before every call, so it can be left null or replaced at any time.
     */
    public VideoControllerDelegate player;
    //定时器
    public Timer timer;
    public VideoController(RelativeLayout toolbar, VideoControllerDelegate player){

        this.toolbar = toolbar;

        this.player = player;

        // The bar starts hidden, and a click on the bar itself hides it again through onClick.
        this.toolbar.setVisibility(View.GONE);

        // Clicks on the root reach onClick, but they only hide the bar if the root's id is
        // activity_rlToolbar, the one case that matches it.
        this.toolbar.setOnClickListener(this);

        this.navLayout = toolbar.findViewById(R.id.video_controller_view_nav_layout);
        this.backBtn = toolbar.findViewById(R.id.video_controller_view_back_btn);
        this.titleTV = toolbar.findViewById(R.id.video_controller_view_title_tv);
        this.seekBar = toolbar.findViewById(R.id.video_controller_view_time_skbar);
        this.timeTV = toolbar.findViewById(R.id.video_controller_view_time_tv);
        this.time1TV = toolbar.findViewById(R.id.video_controller_view_time1_tv);
        this.playBtn = toolbar.findViewById(R.id.video_controller_view_play_btn);
        this.volumeBtn = toolbar.findViewById(R.id.video_controller_view_volume_btn);
        this.inductionBtn = toolbar.findViewById(R.id.video_controller_view_induction_btn);
        this.locationBtn = toolbar.findViewById(R.id.video_controller_view_location_btn);
        this.fullBtn = toolbar.findViewById(R.id.video_controller_view_full_btn);

        // The back-navigation row stays hidden until showNav(true) is called.
        this.navLayout.setVisibility(View.GONE);
        this.backBtn.setOnClickListener(this);
        this.playBtn.setOnClickListener(this);
        this.volumeBtn.setOnClickListener(this);
        this.inductionBtn.setOnClickListener(this);
        this.locationBtn.setOnClickListener(this);
        this.fullBtn.setOnClickListener(this);
        // Only the release of the thumb is reported; timeSliderChange carries no value, so the new
        // position has to be read from the public seekBar.
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The delegate may be unset while the user drags, so the release is dropped in
                // that case.
                if (VideoController.this.player != null){
                    VideoController.this.player.timeSliderChange();
                }
            }
        });
    }

    /**
     * The argument is a boxed Boolean, so passing null throws when it is unboxed; false uses GONE,
     * which also removes the row from layout.
     */
    public void showNav(Boolean isShow){
        navLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any view given this listener whose id has no case
        // here is ignored.
        switch (v.getId()){
            case R.id.activity_rlToolbar:{
                this.toolbar.setVisibility(View.GONE);
                break;
            }
            case R.id.video_controller_view_back_btn:{
                if (player != null){
                    player.backOnClick();
                }
                break;
            }
            // A ToggleButton flips its checked state before this listener runs, so the delegate
            // already sees the new state.
            case R.id.video_controller_view_play_btn:{
                if (player != null){
                    player.playOnClick();
                }
                break;
            }
            case R.id.video_controller_view_volume_btn:{
                if (player != null){
                    player.volumeOnClick();
                }
                break;
            }
            case R.id.video_controller_view_induction_btn:{
                if (player != null){
                    player.inductionOnClick();
                }
                break;
            }
            case R.id.video_controller_view_location_btn:{
                if (player != null){
                    player.locationOnClick();
                }
                break;
            }
            case R.id.video_controller_view_full_btn:{
                if (player != null){
                    player.fullOnClick();
                }
                break;
            }
        }
    }
}
