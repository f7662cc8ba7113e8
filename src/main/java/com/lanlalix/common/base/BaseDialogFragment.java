/*
 * gravity is the state carried from show to onStart: show(manager, gravity) stores it, and onStart
 * applies it to the dialog window every time the dialog starts, with a transparent background and
 * full width. The presenter is built through Presenters.create before initView and initData, so
 * both can use it.
 */
package com.lanlalix.common.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle3.components.support.RxDialogFragment;

/**
 * Base of the app's dialog fragments: inflates getLayoutId into mRootView, builds the presenter,
 * then calls initView and initData. show(manager, gravity) places the dialog at that edge, full
 * width.
 */
public abstract class BaseDialogFragment<P extends IBasePresenter, V extends IBaseFragmentView> extends RxDialogFragment implements IBaseFragmentView {

    protected View mRootView;
    protected P mPresenter;
    /**
     * Stays centred unless show(manager, gravity) chose another edge.
     */
    private int gravity = Gravity.CENTER;
    private final ProgressHud progressHud = new ProgressHud();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment machinery adds the returned view.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mPresenter = Presenters.create(getPresenterClass(), getViewClass(), this);
        initView();
        initData();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is used without a dialog; in that case no window is
        // styled.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        // A progress dialog left open by the presenter is dismissed together with the view.
        progressHud.hide();
        super.onDestroyView();
    }

    public void show(FragmentManager manager, int gravity) {
        this.gravity = gravity;
        // The class's simple name is used as the tag, so the manager can find the dialog by that
        // name.
        show(manager, getClass().getSimpleName());
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract Class<P> getPresenterClass();

    protected abstract Class<V> getViewClass();

    @Override
    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        progressHud.show(getContext());
    }

    @Override
    public void hideProgress() {
        progressHud.hide();
    }
}
