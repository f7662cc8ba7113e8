package com.drabetro.wdt.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.drabetro.android.DrabeTro;
import com.drabetro.wdt.tool.SPUtil;

/**
 * Base of the wdt screens: the hooks run in order (view, events, data, loading) when the screen is
 * created, with the screen as context and the member's vid from the store.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity context;
    protected SweetAlertDialog thisDialog;
    protected String vid = (String) SPUtil.get(DrabeTro.getContext(), "vid", "-1");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initView();
        initEvent();
        initData();
        startLoading();
    }

    protected abstract void initView();//布局初始化

    protected abstract void initEvent();//事件初始化

    protected abstract void initData();//数据初始化

    protected abstract void startLoading();//开始加载网络请求数据

    protected void initDialog() {
        if (thisDialog == null) {
            thisDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).setTitleText("Loading");
            thisDialog.setCancelable(true);
        }
        thisDialog.show();
    }

    protected void dismissDialog() {
        if (thisDialog != null && thisDialog.isShowing()) {
            thisDialog.dismiss();
        }
    }
}
