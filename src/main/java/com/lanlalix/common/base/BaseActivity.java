package com.lanlalix.common.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlalix.common.uitls.ActivityTack;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base of the app's activities. onCreate builds the presenter, then calls initViews, where each
 * screen inflates its binding and sets its content view itself.
 */
public abstract class BaseActivity<P extends IBasePresenter, V extends IBaseView> extends RxAppCompatActivity implements IBaseView {

    protected P mPresenter;
    protected AppCompatActivity mContext;
    private final ProgressHud progressHud = new ProgressHud();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityTack.getInstanse().addActivity(this);
        mPresenter = Presenters.create(getPresenterClass(), getViewClass(), this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        progressHud.hide();
        ActivityTack.getInstanse().removeActivity(this);
        super.onDestroy();
    }

    protected abstract void initViews();

    protected abstract Class<P> getPresenterClass();

    protected abstract Class<V> getViewClass();

    /**
     * Screens colour their status bar here; the default leaves it as the theme has it.
     */
    protected void initStatusBar() {
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        progressHud.show(this);
    }

    @Override
    public void hideProgress() {
        progressHud.hide();
    }
}
