/*
 * Screen with two tabs, "正在登报" and "登报历史", each holding a PublishingInfoFragment. The two
 * instances differ only in the string passed to getData. initControls builds the fragment and
 * title lists, which are matched by index, sets the TabLayoutAdapter on the ViewPager and then
 * links the SmartTabLayout to that pager. The back area finishes the activity.
 */
package com.drabetro.wdt.ui;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.wdt.adapter.TabLayoutAdapter;
import com.drabetro.wdt.base.BaseActivity;
import com.drabetro.wdt.fragment.PublishingInfoFragment;
import com.drabetro.zswz.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PublishInfoActivity extends BaseActivity {

    @BindView(R.id.publishinfo_vp_content)
    ViewPager publishinfoVpContent;
    @BindView(R.id.publishinfo_ll_back)
    LinearLayout publishinfoLlBack;
    @BindView(R.id.publishinfo_tl_title)
    SmartTabLayout publishinfoTlTitle;
    private PublishingInfoFragment publishingInfoFragment;
    private PublishingInfoFragment publishedInfoFragment;
    private TabLayoutAdapter tabLayoutAdapter;
    private List<Fragment> list_fragment;
    private List<String> list_title;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PublishInfoActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_publishinfo);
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
        publishingInfoFragment = new PublishingInfoFragment();
        publishedInfoFragment = new PublishingInfoFragment();
        // getData is called on each fresh instance before it is attached: "1" goes to the first
        // tab and "2" to the second.
        publishingInfoFragment.getData("1");
        publishedInfoFragment.getData("2");
        list_fragment = new ArrayList<>();
        list_fragment.add(publishingInfoFragment);
        list_fragment.add(publishedInfoFragment);
        list_title = new ArrayList<>();
        list_title.add("正在登报");
        list_title.add("登报历史");
        tabLayoutAdapter = new TabLayoutAdapter(getSupportFragmentManager(), list_fragment, list_title);
        publishinfoVpContent.setAdapter(tabLayoutAdapter);
        // Runs after setAdapter because the tab strip builds its tabs from the pager's adapter and
        // titles.
        publishinfoTlTitle.setViewPager(publishinfoVpContent);
    }

    @OnClick(R.id.publishinfo_ll_back)
    public void onClick() {
        finish();
    }
}
