/*
 * A RelativeLayout that passes every touch bound for its children through a GestureDetector and
 * finishes the activity given by setActivity when a fling runs to the right over a third of the
 * layout's width while staying mostly level. Until an activity is set, flings close nothing.
 */
package com.drabetro.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Root layout of the older detail screens: a swipe to the right closes the screen it is given.
 */
public class MyRelativeLayout extends RelativeLayout {
    private Activity activity;
    private final GestureDetector detector;

    public MyRelativeLayout(Context context) {
        this(context, null);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null when the detector never saw the gesture's down event. Example: on
                // a 900-pixel-wide layout, a fling from x 100 to 450 (350 > 300) drifting 100
                // pixels vertically (under 175) closes the screen.
                if (activity != null && e1 != null
                        && e2.getX() - e1.getX() > getWidth() / 3f
                        && Math.abs(e2.getY() - e1.getY()) < Math.abs(e2.getX() - e1.getX()) / 2) {
                    activity.finish();
                    return true;
                }
                return false;
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A fling the detector handles returns true here, so the gesture is taken from the
        // children; any other event is left to RelativeLayout's own rule.
        return detector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }
}
