/*
 * Shows a screen with a status-bar spacer and a title bar in the theme colour, whose content is a
 * single embedded news list. initView reads the menu entry from its arguments, uses its name as
 * both title and category name, and builds a category with the fixed id "27", immediate loading
 * and no stock display. It then places a NewsFirstFragment for that category in the frame layout.
 */
package com.drabetro.zswz.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.FragmentVideoBinding;
import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.entity.NewsTagEntity;
import com.drabetro.zswz.presenter.VideoFragmentPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.widget.bar.QMUIDisplayHelper;

public class VideoFragment extends BaseFragment<FragmentVideoBinding, VideoFragmentPresenter, VideoFragmentPresenter.View> implements
        VideoFragmentPresenter.View {

    private FragmentVideoBinding mBindView;
    private AppMenu appMenu;

    /**
     * The menu entry is stored as JSON in the arguments so that initView can rebuild it after the
     * framework recreates the fragment.
     */
    public static BaseFragment newInstance(AppMenu appMenu) {
        BaseFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("appMenu", GsonUtils.getInstance().toJson(appMenu));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(FragmentVideoBinding mBinding) {
        appMenu = GsonUtils.getInstance().fromJson(getArguments().getString("appMenu"), AppMenu.class);
        // The binding is also kept in a field, and every view change below goes through that
        // field.
        this.mBindView = mBinding;
        // The spacer sits where the system status bar draws. When the reported height is 0, a
        // fallback of 25 dp converted to pixels keeps the title bar from sliding under it.
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        if (statusBarHeight == 0) {
            statusBarHeight = QMUIDisplayHelper.dp2px(getContext(), 25);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        this.mBindView.fragmentStatusBar.setLayoutParams(params);
        this.mBindView.fragmentStatusBar.setBackgroundColor(ColorUtils.getThemeColor());
        this.mBindView.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        // The back button is hidden because this screen is a top-level page rather than one opened
        // on top of another.
        this.mBindView.titleBar.llBack.setVisibility(View.GONE);
        this.mBindView.titleBar.titleText.setText(String.valueOf(appMenu.getName()));
        NewsTagEntity.NewsBean data = new NewsTagEntity.NewsBean();
        data.catid = "27";
        data.catname = appMenu.getName();
        data.nowLoad = true;
        data.isShowStock = false;
        // The child manager ties the embedded list to this fragment's lifecycle. Using replace
        // instead of add means a rebuilt view swaps in a new list and does not stack a second one
        // on the old.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, at the
        // cost of the transaction possibly being lost on restore.
        transaction.replace(R.id.frameLayout, NewsFirstFragment.newInstance(data)).commitAllowingStateLoss();
    }

    @Override
    protected Class<VideoFragmentPresenter> getPresenterClass() {
        return VideoFragmentPresenter.class;
    }

    @Override
    protected Class<VideoFragmentPresenter.View> getViewClass() {
        return VideoFragmentPresenter.View.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initData(boolean isFirstLoad) {

    }

}
