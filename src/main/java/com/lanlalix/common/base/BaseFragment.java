package com.lanlalix.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base of the app's fragments: inflates the data-binding layout of getLayoutId, builds the
 * presenter, calls initView with the binding, and calls initData(true) once per created view, when
 * that view is first resumed (pagers resume only the page in front, so this is its first
 * visibility).
 */
public abstract class BaseFragment<B extends ViewDataBinding, P extends IBasePresenter, V extends IBaseFragmentView> extends RxFragment implements IBaseFragmentView {

    protected B mBinding;
    protected P mPresenter;
    private boolean dataLoaded;
    private final ProgressHud progressHud = new ProgressHud();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mPresenter = Presenters.create(getPresenterClass(), getViewClass(), this);
        initView(mBinding);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            initData(true);
        }
    }

    @Override
    public void onDestroyView() {
        progressHud.hide();
        dataLoaded = false;
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(B bindView);

    protected abstract void initData(boolean isInit);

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
