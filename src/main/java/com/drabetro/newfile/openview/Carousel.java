/*
 * An image carousel that builds one ImageView page and one dot for each image URL and shows them
 * in a ViewPager, optionally advancing on a timer. initView must run first, because it inflates
 * the layout that setImgs and refreshData fill. The timer is a self-reposting Runnable on
 * mHandler, gated by isAutoPlay, cancelled on detach and restarted on attach. The timer and the
 * page listener share currentItem, so a manual swipe changes where auto-play continues.
 */
package com.drabetro.newfile.openview;

import android.content.Context;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drabetro.android.DrabeTro;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.util.ArrayList;
import java.util.List;

public class Carousel extends FrameLayout {
    private List<ImageView> mDotsIV;
    private int currentItem;
    private List<View> mPagesIV;
    private ViewPager mVP;
    private LinearLayout mDotsLayout;
    private Context mContext;
    /**
     * Auto-play interval in milliseconds, passed to postDelayed; initView and refreshData replace
     * this default with their time argument.
     */
    private int DELAY = 3000;
    private boolean isAutoPlay;
    private Handler mHandler = new Handler();
    private ItemOnClick itemOnClick;
    private List<String> imgs;

    public Carousel(Context context) {
        this(context, null);
    }

    public Carousel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Carousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * A time of 0 builds the pages without starting auto-play; showIndex only toggles the dot row,
     * which is filled either way.
     */
    public void initView(int time, boolean showIndex, List<String> imgs, ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
        this.imgs = imgs;
        //设置自动播放时间
        this.DELAY = time;
        View view = LayoutInflater.from(mContext).inflate(R.layout.carousel_layout, this, true);
        mVP = view.findViewById(R.id.view_pager);

        mDotsLayout = view.findViewById(R.id.dots);
        if (showIndex) {
            mDotsLayout.setVisibility(VISIBLE);
        } else {
            mDotsLayout.setVisibility(GONE);
        }
        setImgs();
        if (time != 0) {
            startCarousel();
        }
    }

    /**
     * 设置图片资源
     */
    public void setImgs() {
        //设置图片资源
        mPagesIV = new ArrayList<>();
        mDotsIV = new ArrayList<>();
        // Pages are rebuilt from scratch on each call, so a refresh discards the previous
        // ImageViews and reloads every image.
        for (int i = 0; i < imgs.size(); i++) {
            ImageView pageIV = new ImageView(mContext);
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            Tool.glideLoadImage(DrabeTro.getContext(), imgs.get(i), pageIV, true, ImageView.ScaleType.FIT_XY, R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
            pageIV.setLayoutParams(lps);
            mPagesIV.add(pageIV);
        }
        //创建底部灰点
        mDotsLayout.removeAllViews();
        for (int i = 0; i < imgs.size(); i++) {
            ImageView dotIV = new ImageView(mContext);
            // Dot sizes and margins are in pixels, which is the unit LinearLayout.LayoutParams
            // takes.
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(20, 20);
            lps.rightMargin = 4;
            lps.leftMargin = 4;
            mDotsLayout.addView(dotIV, lps);
            mDotsIV.add(dotIV);//mDotsIV是List<ImageView>
        }

        //设置ViewPage适配器
        mVP.setAdapter(new TopPagerAdapter());//mVP是ViewPage
        mVP.setFocusable(true);
        // Reapplying the current index after setting a new adapter keeps the carousel on the same
        // page number across a refresh.
        mVP.setCurrentItem(currentItem);
        // A limit equal to the page count keeps every page instantiated, so the fixed ImageViews
        // in mPagesIV are not removed and re-added as the user swipes away from them.
        mVP.setOffscreenPageLimit(imgs.size());
        //设置监听
        mVP.setOnPageChangeListener(new TopOnPageChangeListener());
    }

    /**
     * 刷新数据
     */
    public void refreshData(int time, boolean showIndex, List<String> imgs) {
        this.imgs = imgs;
        //设置自动播放时间
        this.DELAY = time;
        // Starts auto-play only when it is not already running, so a running timer just picks up
        // the new delay on its next repost. A time of 0 clears isAutoPlay, and the pending task
        // then stops without reposting.
        if (time != 0 && isAutoPlay == false) {
            startCarousel();
        } else if (time == 0) {
            isAutoPlay = false;
        }
        setImgs();
    }

    /**
     * 开启轮播
     */
    private void startCarousel() {
        //启动轮播
        isAutoPlay = true;
        // Removing the pending task first stops a second copy from being queued when start is
        // called repeatedly, as happens on every attach.
        mHandler.removeCallbacks(task);
        mHandler.postDelayed(task, DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoPlay) {
            startCarousel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer while the view is off screen but leaves isAutoPlay set, so
        // onAttachedToWindow resumes it.
        mHandler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (isAutoPlay) {

                // Wraps to the first page after the last: with three pages, index 2 becomes (2 +
                // 1) % 3 = 0. This needs at least one page while auto-play runs.
                currentItem = (currentItem + 1) % mPagesIV.size();
                mVP.setCurrentItem(currentItem);
                mHandler.postDelayed(task, DELAY);
            }
        }
    };

    class TopPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPagesIV.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are their own keys, since instantiateItem returns the page view itself.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = mPagesIV.get(position);
            //设置图片点击监听
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the page's position in imgs; itemOnClick must be non-null by the
                    // time a page is tapped.
                    itemOnClick.onClick(v, position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);	//删除页卡
        }
    }

    class TopOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Tracks the page being scrolled, so the next timer tick advances from where the user
            // swiped to.
            currentItem = position;
        }

        @Override
        public void onPageSelected(int position) {
            // Marks only the selected page's dot as focused and every other dot as blurred.
            for (int i = 0; i < mDotsIV.size(); i++) {
                if (i == position) {
                    mDotsIV.get(i).setImageResource(R.drawable.dot_focus);
                } else {
                    mDotsIV.get(i).setImageResource(R.drawable.dot_blur);
                }
            }
        }
    }

    public interface ItemOnClick {
        /**
         * 轮播图片点击监听
         *
         * @param view    点击的view
         * @param postion 轮播的位置索引值
         */
        public void onClick(View view, int postion);
    }
}
