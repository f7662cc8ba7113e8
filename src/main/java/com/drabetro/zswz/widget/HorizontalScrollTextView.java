/*
 * Ticker that shows one title of a news list at a time and slides it left by one pixel every 5 ms.
 * Once the scroll has gone the text view's full width, it moves on to the next title and wraps
 * back to the first after the last. The shown index is stored as the text view's tag, so the click
 * listener reports which entry was tapped. setEntityList must run before setText, which reads the
 * list.
 */
package com.drabetro.zswz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.NewsContentEntity;

import java.util.List;

public class HorizontalScrollTextView extends HorizontalScrollView implements Runnable {
    private int position;
    private boolean isShow;
    TextView tv;
    private List<NewsContentEntity> entityList;

    /**
     * Current horizontal scroll in pixels, raised by one on each tick of run.
     */
    int currentScrollX = 0;

    public HorizontalScrollTextView(Context context) {
        super(context);
        initView(context);
    }

    public HorizontalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HorizontalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public interface ZOnClickListener {
        void onClick(int position);
    }

    private ZOnClickListener zOnClickListener;

    public void setZOnClickListener(ZOnClickListener onClickListener) {
        zOnClickListener = onClickListener;
    }

    void initView(Context context) {
        // The inflated view is added as this scroll view's only child, holding the title text
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_horizontal_scroll_text_view, null);

        tv = view.findViewById(R.id.tv_desc);
        tv.setOnClickListener(view1 -> {
            if (zOnClickListener != null) {
                // The tag is the index set in setText, so the listener gets the entry's position
                // in the list.
                zOnClickListener.onClick((int) view1.getTag());
            }
        });

        addView(view);

    }

    public void setText() {
        // Moving past the last title wraps to index 0.
        if (position >= entityList.size()) {
            position = 0;
        }
        NewsContentEntity mEntity = entityList.get(position);
        tv.setText(mEntity.title);
        tv.setTag(position);

        // When refreshing every time, begin scrolling at 0
        currentScrollX = 0;
        isShow = true;
        startScroll();
    }

    private void startScroll() {
        // Restart scrolling
        removeCallbacks(this);
        post(this);
    }

    @Override
    public void run() {
        if (isShow) {
            scrollTo(++currentScrollX, 0);// Each 1px rolling
            // A pass ends once the scroll reaches the text's width, e.g. a 600px title needs at
            // least 600 ticks of 5 ms, about 3 s. Before layout the width is 0, so the first tick
            // already counts as a finished pass.
            if (currentScrollX >= tv.getWidth()) {
                scrollTo(0, 0);
                currentScrollX = 0;
                // isShow is cleared before setText sets it again, so this loop ends here and the
                // pass started by setText's post takes over.
                isShow = false;
                position++;
                setText();
                return;
            }
            postDelayed(this, 5);
        }
    }

    public void setEntityList(List<NewsContentEntity> list) {
        position = 0;
        this.entityList = list;
        setText();
    }
}
