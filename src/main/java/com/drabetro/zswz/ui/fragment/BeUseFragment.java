/*
 * Shows a themed title bar and a vertical list of BeUseEntity items for one AppMenu that arrives
 * as JSON in the fragment arguments. newInstance writes the menu into the Bundle and initView
 * parses it back, so initView depends on arguments built by newInstance. The list starts empty and
 * is requested again on every onResume through the presenter's getBeUse. A success lands in
 * setBeUse; a failure lands in showFail, which reveals the error view that serves as the adapter's
 * empty view, and its retry button asks the presenter again.
 */
package com.drabetro.zswz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.BeUseAdapter;
import com.drabetro.zswz.databinding.FragmentBeUseBinding;
import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.entity.BeUseEntity;
import com.drabetro.zswz.presenter.BeUseFragmentPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.lanlalix.common.base.BaseFragment;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.widget.bar.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class BeUseFragment extends BaseFragment<FragmentBeUseBinding,BeUseFragmentPresenter, BeUseFragmentPresenter.View> implements BeUseFragmentPresenter.View {
    /**
     * Stores the menu as a JSON string under the "appMenu" key, because the Bundle takes a string
     * rather than this entity; initView reads the same key back.
     */
    public static BaseFragment newInstance(AppMenu appMenu){
        BeUseFragment fragment = new BeUseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appMenu", GsonUtils.getInstance().toJson(appMenu));
        fragment.setArguments(bundle);
        return fragment;
    }
    private AppMenu appMenu;
    private FragmentBeUseBinding mBindView;
    private BeUseAdapter mBeUseAdapter;
    private LinearLayout baseErrorView;

    @Override
    protected void initView(FragmentBeUseBinding bindView) {
        // The key must match the one written in newInstance, or no menu is found here.
        String appMenuStr = getArguments().getString("appMenu");
        appMenu = GsonUtils.getInstance().fromJson(appMenuStr,AppMenu.class);
        this.mBindView = bindView;

        // Height of the spacer that stands in for the status bar; when the helper reports 0, a
        // fixed 25dp converted to pixels is used instead.
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        if (statusBarHeight == 0) {
            statusBarHeight = QMUIDisplayHelper.dp2px(getContext(), 25);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        mBindView.fragmentStatusBar.setLayoutParams(params);
        mBindView.fragmentStatusBar.setBackgroundColor(ColorUtils.getThemeColor());
        this.mBindView.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        this.mBindView.titleBar.llBack.setVisibility(View.GONE);
        // String.valueOf turns a null name into the text "null" rather than throwing.
        this.mBindView.titleBar.titleText.setText(String.valueOf(appMenu.getName()));

        // Builds the list and its error view only; the first data request comes from onResume, not
        // from here.
        intiRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, not just the first, so coming back to this screen reloads the
        // list.
        mPresenter.getBeUse();
    }

    private void  intiRecyclerView(){
        //默认的布局方式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        //默认垂直
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBindView.rvList.setLayoutManager(linearLayoutManager);
        // The adapter begins with an empty list, so the empty view set below is what shows until
        // setBeUse supplies data.
        List<BeUseEntity> beUseEntities = new ArrayList<>();
        mBeUseAdapter = new BeUseAdapter(beUseEntities);
        mBindView.rvList.setAdapter(mBeUseAdapter);

        // Inflated with no parent because the adapter takes it over through setEmptyView.
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_error_view, null);
        // Kept in a field so setBeUse, showFail and the retry button all toggle the same panel.
        baseErrorView = errorView.findViewById(R.id.base_error_view);

        View baseErrorBut = errorView.findViewById(R.id.base_error_but);
        // Retry hides the panel first and then requests again; the outcome decides whether
        // showFail brings it back.
        baseErrorBut.setOnClickListener(view -> {
            baseErrorView.setVisibility(View.GONE);
            mPresenter.getBeUse();
        });

        mBeUseAdapter.setEmptyView(errorView);

    }

    @Override
    protected void initData(boolean isVisibleToUser) {

    }

    @Override
    protected Class<BeUseFragmentPresenter> getPresenterClass() {
        return BeUseFragmentPresenter.class;
    }

    @Override
    protected Class<BeUseFragmentPresenter.View> getViewClass() {
        return BeUseFragmentPresenter.View.class;
    }


    @Override
    public void setBeUse(List<BeUseEntity> bean) {
        // Hides the error panel before the adapter's data is replaced by the new list.
        baseErrorView.setVisibility(View.GONE);
        mBeUseAdapter.setNewData(bean);
        mBeUseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFail(int code) {
        // The code is not read; any failure just shows the retry panel.
        baseErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_be_use;
    }

}
