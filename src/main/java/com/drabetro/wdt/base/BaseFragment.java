/*
 * Gives fragments a fixed startup sequence and a shared loading dialog. Once the host activity
 * exists, it sets context and TAG, then calls the subclass hooks in the order initView, initEvent,
 * initData, startLoading. initDialog builds the dialog on first use and shows it again on later
 * calls; dismissDialog hides it only while it is showing.
 */
package com.drabetro.wdt.base;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.drabetro.android.DrabeTro;
import com.drabetro.wdt.tool.SPUtil;

public abstract class BaseFragment extends Fragment {

    protected Activity context;
    protected SweetAlertDialog thisDialog;
    protected String TAG = "getRecordData";
    /**
     * Read when the fragment object is created, with "-1" as the default when nothing is stored
     * under "vid".
     */
    protected String vid = (String) SPUtil.get(DrabeTro.getContext(), "vid", "-1");

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context stays null until this point, so subclasses can use its being non-null to tell
        // that setup has run.
        context = getActivity();
        // Replaces the default tag with the subclass's simple name.
        TAG = getClass().getSimpleName();
        initView();
        initEvent();
        initData();
        startLoading();
    }

    @Override
    public void onDetach() {
        // androidx's Fragment gives itself a fresh child manager after onDetach; clearing the
        // field here (as the support library needed) would leave it null there.
        super.onDetach();
    }

    protected abstract void initView();//布局初始化

    protected abstract void initEvent();//事件初始化

    protected abstract void initData();//数据初始化

    protected abstract void startLoading();//开始加载网络请求数据

    /**
     * 初始化ProgressDialog
     */
    protected void initDialog() {
        // Built once and reused, so repeated calls show the same dialog. Tapping outside can
        // cancel it.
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
