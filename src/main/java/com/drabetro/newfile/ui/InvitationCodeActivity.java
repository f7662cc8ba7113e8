/*
 * Hosts three invitation-code pages in a ViewPager beneath three tab buttons and a sliding
 * indicator one third of the screen wide. Tab taps and the input page's delegate both move the
 * pager. Page callbacks recolor the tabs and slide the indicator, and onPageSelected records the
 * new page in currentIndex. The scroll math measures the indicator's position from that page. The
 * title bar's back button finishes the activity.
 */
package com.drabetro.newfile.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.newfile.adapter.InvitationCodeAdapter;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.zswz.R;

import java.util.ArrayList;
import java.util.List;

public class InvitationCodeActivity extends FragmentActivity implements View.OnClickListener {

    private RelativeLayout titleBar;
    private TextView cancel_btn, title_tv;

    private InvitationCodeAdapter invitationCodeAdapter;
    private ViewPager viewPager;
    private int currentIndex;
    private List<Fragment> listFragment;
    private List<Button> tabList;

    private ImageView tab_line;
    private Button input_btn, my_btn, list_btn;
    private int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitationcode);

        titleBar = (RelativeLayout) findViewById(R.id.titleBar);
        titleBar.setBackgroundColor(BgTool.getTitleBgColor(this));
        cancel_btn = (TextView) findViewById(R.id.cancel_btn);
        BgTool.setTextBgIcon(this, cancel_btn, R.string.txicon_goback_btn);
        title_tv = (TextView) findViewById(R.id.title_tv);
        cancel_btn.setOnClickListener(this);
        title_tv.setText("邀请码");

        initView();
    }

    private void initView() {
        tab_line = (ImageView) findViewById(R.id.tab_line);
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab_line.getLayoutParams();
        // The indicator is one tab wide, so a 1080-pixel screen gives 360 pixels.
        lp.width = screenWidth / 3;
        tab_line.setLayoutParams(lp);
        tab_line.setBackgroundColor(BgTool.getTitleBgColor(this));

        input_btn = (Button) findViewById(R.id.input_btn);
        input_btn.setOnClickListener(this);
        my_btn = (Button) findViewById(R.id.my_btn);
        my_btn.setOnClickListener(this);
        list_btn = (Button) findViewById(R.id.list_btn);
        list_btn.setOnClickListener(this);
        tabList = new ArrayList<>();
        tabList.add(input_btn);
        tabList.add(my_btn);
        tabList.add(list_btn);

        listFragment = new ArrayList<Fragment>();
        // The delegate just moves the pager, so the input page's share button lands on page 1.
        listFragment.add(InputCodeFrament.InputCodeFrament(new InputCodeFramentDelegate() {
            @Override
            public void selectIndex(int index) {
                viewPager.setCurrentItem(index);
            }
        }));
        listFragment.add(new MyCodeFrament());
        listFragment.add(new ListCodeFrament());
        invitationCodeAdapter = new InvitationCodeAdapter(getSupportFragmentManager(), listFragment);
        viewPager = (ViewPager) findViewById(R.id.view_page);
        viewPager.setAdapter(invitationCodeAdapter);
        // With three pages, a limit of 3 keeps every page attached instead of letting the pager
        // destroy the ones out of reach.
        viewPager.setOffscreenPageLimit(listFragment.size());
        currentIndex = 0;
        viewPager.setCurrentItem(currentIndex);
        // Selecting the page that is already current does not fire onPageSelected, so the first
        // tab's color is set here by hand.
        Button indexBtn = tabList.get(currentIndex);
        indexBtn.setTextColor(BgTool.getTitleBgColor(this));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab_line.getLayoutParams();
                // position is the left page of the pair on screen and offset the fraction toward
                // the next page. The margin starts at currentIndex thirds and moves by offset
                // times a third. With a width of 1080 (a third is 360), going from 0 at offset 0.5
                // gives 180. Going from 1 back toward 0 at offset 0.25 gives -(0.75)*360 + 360 =
                // 90. Pairs not listed, such as a direct jump from 0 to 2, leave the margin
                // unchanged.
                if (currentIndex == 0 && position == 0) {// 0->1
                    lp.leftMargin = (int) (offset * (screenWidth * 1.0 / 3) + currentIndex * (screenWidth / 3));
                } else if (currentIndex == 1 && position == 0) {// 1->0
                    lp.leftMargin = (int) (-(1 - offset) * (screenWidth * 1.0 / 3) + currentIndex * (screenWidth / 3));
                } else if (currentIndex == 1 && position == 1) {// 1->2
                    lp.leftMargin = (int) (offset * (screenWidth * 1.0 / 3) + currentIndex * (screenWidth / 3));
                } else if (currentIndex == 2 && position == 1) {// 2->1
                    lp.leftMargin = (int) (-(1 - offset) * (screenWidth * 1.0 / 3) + currentIndex * (screenWidth / 3));
                }
                tab_line.setLayoutParams(lp);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Colors the selected tab with the title color and resets the others to the plain
                // color.
                for (int i = 0; i < tabList.size(); i++) {
                    Button itemTab = tabList.get(i);
                    if (i == position) {
                        itemTab.setTextColor(BgTool.getTitleBgColor(InvitationCodeActivity.this));
                    } else {
                        itemTab.setTextColor(getResources().getColor(R.color.zzh_back));
                    }
                }

                // Recorded so the next onPageScrolled measures from the newly selected page.
                currentIndex = position;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                finish();
                ActivityTool.setAcitiityAnimation(this, 1);
                break;
            default:
                break;
        }

        // A tapped tab's index in tabList is the page to select, which then triggers
        // onPageSelected; the back button's id matches no tab, so for it this loop does nothing.
        for (int i = 0; i < tabList.size(); i++) {
            if (tabList.get(i).getId() == v.getId()) {
                viewPager.setCurrentItem(i);
            }
        }
    }
}
