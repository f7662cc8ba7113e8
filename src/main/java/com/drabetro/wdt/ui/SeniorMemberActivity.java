/*
 * Senior-member screen paging through a single "人员管理" tab. actionStartHaveData puts a start page
 * index in the intent, and initControls reads it to choose the first page shown; actionStart
 * leaves it out, so the page defaults to 0. The system back press is overridden with an empty
 * body. Leaving therefore goes through the back layout, which hides the soft keyboard and then
 * finishes.
 */
package com.drabetro.wdt.ui;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.wdt.adapter.TabLayoutAdapter;
import com.drabetro.wdt.base.BaseActivity;
import com.drabetro.wdt.fragment.SeniorMemberPeopleFragment;
import com.drabetro.zswz.R;

import java.util.ArrayList;
import java.util.List;

public class SeniorMemberActivity extends BaseActivity {
    @BindView(R.id.seniormember_vp_content)
    ViewPager setmealVpContent;
    @BindView(R.id.seniormember_ll_back)
    LinearLayout seniormemberLlBack;
    private SeniorMemberPeopleFragment seniorMemberPeopleFragment;
    private TabLayoutAdapter tabLayoutAdapter;
    private List<Fragment> list_fragment;
    private List<String> list_title;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SeniorMemberActivity.class);
        context.startActivity(intent);
    }

    public static void actionStartHaveData(Context context, int startPageIndex) {
        Intent intent = new Intent(context, SeniorMemberActivity.class);
        intent.putExtra("startPageIndex", startPageIndex);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_seniormember);
        ButterKnife.bind(this);
        initControls();
    }

    private void initControls() {
        seniorMemberPeopleFragment = new SeniorMemberPeopleFragment();
        list_fragment = new ArrayList<>();
        list_fragment.add(seniorMemberPeopleFragment);
        list_title = new ArrayList<>();
        list_title.add("人员管理");
        tabLayoutAdapter = new TabLayoutAdapter(getSupportFragmentManager(), list_fragment, list_title);
        // Keeps one page on each side of the current one alive.
        setmealVpContent.setOffscreenPageLimit(1);
        setmealVpContent.setAdapter(tabLayoutAdapter);
        // ViewPager clamps the index to the pages present, so with one tab any value lands on page
        // 0.
        setmealVpContent.setCurrentItem(getIntent().getIntExtra("startPageIndex",0));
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

    /**
     * The empty body consumes the back key without calling super, so the activity stays open.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick({R.id.seniormember_ll_back})
    public void onClick() {
        // peekDecorView returns null if no decor view exists yet, and then there is no window
        // token to hide the keyboard from.
        View mv = getWindow().peekDecorView();
        if (mv != null) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mv.getWindowToken(), 0);
        }
        finish();
    }
}
