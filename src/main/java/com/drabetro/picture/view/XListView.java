/*
 * Adds a text header, wrapped in a frame, and a text footer to the list, and drives both from
 * touches and scrolls. onTouchEvent follows a downward drag that starts with the first row in
 * view. While dragging, the header shows a pull hint. On release past 80dp, it sets refreshing and
 * calls onRefresh. Reaching the last row at rest, or tapping the footer, calls loadMore, which
 * sets loading and calls onLoadMore. Neither starts again until the owner calls stopRefresh or
 * stopLoadMore.
 */
package com.drabetro.picture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that refreshes when pulled down at its top and loads more at its end (scrolled to the end, or its footer
 * tapped). The owner hears onRefresh / onLoadMore and ends each with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    private final TextView header, footer;
    private IXListViewListener listener;
    /**
     * refreshing and loading block a second call while one is running. pullLoadEnable switches
     * loading more on or off and shows or hides the footer.
     */
    private boolean pullLoadEnable, refreshing, loading;
    private String refreshTime = "";
    /**
     * Holds the y where the touch started, or -1 while no drag is under way.
     */
    private float downY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, pad, 0, pad);
        header.setVisibility(GONE);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, pad, 0, pad);
        footer.setText("查看更多");
        footer.setVisibility(GONE);
        footer.setOnClickListener(v -> loadMore());
        // A list keeps a hidden row's height: the holder takes none while the header is hidden.
        FrameLayout holder = new FrameLayout(context);
        holder.addView(header, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Passing false keeps the header holder and footer from being selected as rows.
        addHeaderView(holder, null, false);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("查看更多");
    }

    private void loadMore() {
        // Nothing happens while loading is disabled, while a load is running, or with no listener.
        // So a footer tap and reaching the end together call onLoadMore only once.
        if (pullLoadEnable && !loading && listener != null) {
            loading = true;
            footer.setText("正在加载…");
            listener.onLoadMore();
        }
    }

    /** The hint over the list while it is pulled: how far, and when it was last refreshed. */
    private void hint(String text) {
        header.setVisibility(VISIBLE);
        // The last refresh time is added on a second line only when one has been set.
        header.setText(refreshTime.isEmpty() ? text : text + "\n最后更新: " + refreshTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The threshold is 80dp in pixels; for example, on a density-3 screen a drag of 240 px
        // arms the refresh.
        float pull = 80 * getResources().getDisplayMetrics().density;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward drag with the first row in view shows a hint. A downY of -1
                // means the down event was not seen.
                if (!refreshing && downY >= 0 && getFirstVisiblePosition() == 0 && ev.getY() - downY > 0) {
                    hint(ev.getY() - downY > pull ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release past the threshold starts a refresh. A shorter pull hides the hint
                // again, unless a refresh is already showing it.
                if (!refreshing && downY >= 0 && getFirstVisiblePosition() == 0 && ev.getY() - downY > pull
                        && listener != null) {
                    refreshing = true;
                    hint("正在刷新…");
                    listener.onRefresh();
                } else if (!refreshing) {
                    header.setVisibility(GONE);
                }
                downY = -1;
                break;
        }
        // The list still scrolls as usual, because the pull handling doesn't consume the event.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header holder and the footer, so a last visible position of count
        // - 1 means the footer is on screen.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
