/*
 * Wallet screen built around a ViewPager with a single balance tab. initView sets the layout,
 * binds views with ButterKnife and then calls initControls, which must run after binding because
 * it uses the bound ViewPager. A tap on the back area closes the screen, and a tap on the exchange
 * text opens BountyToBalanceActivity. The remaining init hooks have empty bodies here.
 */
package com.drabetro.wdt.ui;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.wdt.adapter.TabLayoutAdapter;
import com.drabetro.wdt.base.BaseActivity;
import com.drabetro.wdt.fragment.WalletBalanceFragment;
import com.drabetro.zswz.R;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity {


    @BindView(R.id.mywallet_vp_content)
    ViewPager mywalletVpContent;
    @BindView(R.id.mywallet_ll_back)
    LinearLayout mywalletLlBack;
    private WalletBalanceFragment walletBalanceFragment;
    private TabLayoutAdapter tabLayoutAdapter;
    private List<Fragment> list_fragment;
    private List<String> list_title;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_mywallet);
        ButterKnife.bind(this);
        initControls();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void startLoading() {

    }

    private void initControls() {
        walletBalanceFragment = new WalletBalanceFragment();
        list_fragment = new ArrayList<>();
        list_fragment.add(walletBalanceFragment);
        list_title = new ArrayList<>();
        list_title.add("余额");
        // The fragment and title lists are matched by index, so the adapter pairs fragment 0 with
        // the title "余额". A new tab has to be added to both lists at the same position.
        tabLayoutAdapter = new TabLayoutAdapter(getSupportFragmentManager(), list_fragment, list_title);
        mywalletVpContent.setAdapter(tabLayoutAdapter);
    }


    /**
     * ButterKnife routes both ids to this one method, and the switch chooses the action by view
     * id.
     */
    @OnClick({R.id.mywallet_ll_back, R.id.bountytobalance_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mywallet_ll_back://返回
                finish();
                break;
            case R.id.bountytobalance_text://兑换
                BountyToBalanceActivity.actionStart(context);
                break;
        }
    }
}
