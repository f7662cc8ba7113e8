/*
 * Shows one image from an ImageEntity passed as a JSON argument. The image is loaded through
 * HImageLoader into a square view as wide as the screen. There is nothing to request, so initData
 * does nothing.
 */
package com.drabetro.zswz.ui.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.FragmentLoadImageBinding;
import com.drabetro.zswz.entity.ImageEntity;
import com.drabetro.zswz.presenter.LoadImageFragmentPresenter;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;

public class LoadImageFragment extends BaseFragment<FragmentLoadImageBinding, LoadImageFragmentPresenter, LoadImageFragmentPresenter.View> implements LoadImageFragmentPresenter.View {

    public static LoadImageFragment newInstance(ImageEntity imageEntity) {
        LoadImageFragment fragment = new LoadImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imageEntity", GsonUtils.getInstance().toJson(imageEntity));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(FragmentLoadImageBinding binding) {
        // Reads back the entity that newInstance serialized with Gson; this requires that the
        // fragment came from newInstance.
        ImageEntity imageEntity = GsonUtils.getInstance().fromJson(getArguments().getString("imageEntity"), ImageEntity.class);
        int screenWidth = ScreenUtil.getScreenWidthPix(getContext());
        // Width and height are both set to the screen width in pixels, so a 1080 px wide screen
        // gives a 1080×1080 view.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        binding.ivImage.setLayoutParams(layoutParams);
        // Loads imageEntity.path into the square view and passes the screen width on to
        // HImageLoader.
        HImageLoader.glideLoadImage(getContext(), imageEntity.path, binding.ivImage, screenWidth, 0);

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
        return R.layout.fragment_load_image;
    }
}
