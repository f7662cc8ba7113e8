/*
 * Plays one video from an ImageEntity passed as a JSON argument, in a GSY video player whose cover
 * is the entity's thumbnail image. The player is set up only in initView. Playback pauses in
 * onPause, and all GSY videos are released in onDestroy. The fragment uses
 * LoadImageFragmentPresenter and its View, like the image page, and requests nothing in initData.
 */
package com.drabetro.zswz.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.FragmentLoadVideoBinding;
import com.drabetro.zswz.entity.ImageEntity;
import com.drabetro.zswz.presenter.LoadImageFragmentPresenter;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.GsonUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class LoadVideoFragment extends BaseFragment<FragmentLoadVideoBinding, LoadImageFragmentPresenter, LoadImageFragmentPresenter.View> implements LoadImageFragmentPresenter.View {

    public static LoadVideoFragment newInstance(ImageEntity imageEntity) {
        LoadVideoFragment fragment = new LoadVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imageEntity", GsonUtils.getInstance().toJson(imageEntity));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(FragmentLoadVideoBinding binding) {
        ImageEntity imageEntity = GsonUtils.getInstance().fromJson(getArguments().getString("imageEntity"), ImageEntity.class);


        //增加封面
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundColor(Color.parseColor("#eeeeee"));
        // The cover is a plain ImageView with a light grey background while thumbImg loads; it is
        // set as the player's thumbnail before setUp.
        HImageLoader.glideLoadImage(getContext(), imageEntity.thumbImg, imageView, true, ImageView.ScaleType.FIT_XY, 0, 0);
        mBinding.videoPlayer.setThumbImageView(imageView);
        // Registers imageEntity.path as the source, with cache-while-playing on, no cache path and
        // an empty title.
        mBinding.videoPlayer.setUp(imageEntity.path, true, null, "");

        //隐藏全屏和返回按键
        mBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);

        mBinding.videoPlayer.getBackButton().setVisibility(View.GONE);

        // Orientation follows the device; the full-screen animation and the full-screen lock are
        // off, and sound is on.
        mBinding.videoPlayer.setRotateViewAuto(true);
        mBinding.videoPlayer.setLockLand(true);
        mBinding.videoPlayer.setPlayTag("TAG");
        mBinding.videoPlayer.setShowFullAnimation(false);
        mBinding.videoPlayer.setNeedLockFull(false);
        mBinding.videoPlayer.setMute(false);

        mBinding.videoPlayer.setPlayPosition(0);
        mBinding.videoPlayer.setPlaybackDuration(0);
    }




    @Override
    protected void initData(boolean onVisible) {

    }

    @Override
    protected Class<LoadImageFragmentPresenter> getPresenterClass() {
        return LoadImageFragmentPresenter.class;
    }

    @Override
    protected Class<LoadImageFragmentPresenter.View> getViewClass() {
        return LoadImageFragmentPresenter.View.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_load_video;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses this player when the fragment leaves the foreground, so playback does not
        // continue behind other screens.
        if(mBinding.videoPlayer!=null) {
            mBinding.videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by GSYVideoManager, not only this fragment's player.
        GSYVideoManager.releaseAllVideos();
    }
}
