package com.drabetro.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A screen's root that closes its activity when the finger flings it to the right (swipe back).
 */
public class MyRelativeLayout extends RelativeLayout {
    private Activity activity;
    private final GestureDetector detector;

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (activity != null && e1 != null && e2.getX() - e1.getX() > getWidth() / 4f
                        && Math.abs(e2.getY() - e1.getY()) < Math.abs(e2.getX() - e1.getX())) {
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
