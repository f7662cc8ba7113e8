/*
 * Pull-to-refresh header that swaps its arrow, progress bar and hint text as the refresh state
 * changes, and turns the arrow in step with how far the view is pulled. Each state hook sets the
 * visibility of only some of the views and leaves the rest as they were, so what is on screen
 * depends on the order in which the hooks run. The rotation that onPull applies is undone by
 * resetRotation, which the reset and refreshing hooks call. The child views come from the layout
 * that createLoadingView inflates and are looked up once, in init.
 */
package com.drabetro.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.newfile.util.DensityUtil;
import com.drabetro.zswz.R;

public class RotateLoadingLayout extends LoadingLayout {

    /**
     * Duration in milliseconds of one 0-to-720 degree cycle of mRotateAnimation, so the arrow
     * makes two full turns every 1.2 seconds at a constant rate.
     */
    static final int ROTATION_ANIMATION_DURATION = 1200;
    static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();
    private RelativeLayout mHeaderContainer;
    private ImageView mArrowImageView;
    private TextView mHintTextView;
    private TextView mHeaderTimeView;
    private TextView mHeaderTimeViewTitle;
    private ProgressBar mProgressBar;
    private Animation mRotateAnimation;

    public RotateLoadingLayout(Context context) {
        super(context);
        init(context);
    }

    public RotateLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The lookups search this view's own children, so the header layout must already be inside
     * this view when the constructor reaches init; a missing id gives null, and the first setter
     * call below then throws.
     */
    private void init(Context context) {
        mHeaderContainer = (RelativeLayout) findViewById(R.id.pull_to_refresh_header_content);
        mArrowImageView = (ImageView) findViewById(R.id.pull_to_refresh_header_arrow);
        mHintTextView = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
        mHeaderTimeView = (TextView) findViewById(R.id.pull_to_refresh_header_time);
        mHeaderTimeViewTitle = (TextView) findViewById(R.id.pull_to_refresh_last_update_time_text);
        mProgressBar = (ProgressBar) findViewById(R.id.pull_to_refresh_header_progressbar);

        mArrowImageView.setScaleType(ImageView.ScaleType.CENTER);

        // The animation pivots on the arrow's center, repeats forever from 0 degrees and keeps its
        // last frame after it stops.
        mRotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setFillAfter(true);
        mRotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
        mRotateAnimation.setDuration(ROTATION_ANIMATION_DURATION);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setRepeatMode(Animation.RESTART);

        // topbig_img fills the parent's width and takes its height from
        // DensityUtil.getWindowsWidth.
        topbig_img = (ImageView) findViewById(R.id.topbig_img);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.getWindowsWidth(context));
        topbig_img.setLayoutParams(params);
    }

    @Override
    public void setTextColorWhite() {
        super.setTextColorWhite();
        mHeaderTimeViewTitle.setTextColor(Color.WHITE);
        mHintTextView.setTextColor(Color.WHITE);
        mHeaderTimeView.setTextColor(Color.WHITE);
    }

    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        // The layout is inflated with a null parent, so the root's layout_ attributes from the XML
        // are not applied and the layout params are left to whatever attaches the returned view.
        return LayoutInflater.from(context).inflate(R.layout.pull_refresh_refresh_header2, null);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // An empty or null label hides only the title. INVISIBLE rather than GONE keeps the
        // title's space, so the time text does not shift.
        mHeaderTimeViewTitle.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE : View.VISIBLE);
        mHeaderTimeView.setText(label);
    }

    @Override
    public int getContentSize() {
        // The container reports a height of 0 until it has been laid out. The fallback applies
        // only when the lookup returned null: 60dp in pixels, for example 120 at a density of 2.0.
        if (null != mHeaderContainer) {
            return mHeaderContainer.getHeight();
        }
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onStateChanged(State curState, State oldState) {

        super.onStateChanged(curState, oldState);
    }

    @Override
    protected void onReset() {
        // Clears both the rotation left by onPull and any running animation before the arrow is
        // shown again.
        resetRotation();
        mArrowImageView.setVisibility(View.VISIBLE);
        // Brings back the time views that onGoTwo hides; the title shows only once a time has been
        // set.
        mHeaderTimeView.setVisibility(View.VISIBLE);
        mHeaderTimeViewTitle.setVisibility(TextUtils.isEmpty(mHeaderTimeView.getText()) ? View.INVISIBLE : View.VISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        mArrowImageView.setImageResource(R.drawable.pull_refresh_pull_arrow_down);
        mHintTextView.setText(R.string.pull_to_refresh_header_hint_normal);
    }

    @Override
    protected void onReleaseToRefresh() {
        // Differs from onPullToRefresh only in the up arrow and the ready hint. Neither hook
        // restores the time views that onGoTwo hides.
        mArrowImageView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        mArrowImageView.setImageResource(R.drawable.pull_refresh_pull_arrow_up);
        mHintTextView.setText(R.string.pull_to_refresh_header_hint_ready);
    }

    @Override
    protected void onPullToRefresh() {
        mArrowImageView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        mArrowImageView.setImageResource(R.drawable.pull_refresh_pull_arrow_down);
        mHintTextView.setText(R.string.pull_to_refresh_header_hint_normal);
    }

    @Override
    protected void onRefreshing() {
        // The arrow is hidden and set upright so it starts from 0 degrees when it is shown again,
        // and the progress bar takes its place.
        resetRotation();

        mArrowImageView.clearAnimation();
        mArrowImageView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);

        mHintTextView.setText(R.string.pull_to_refresh_header_hint_loading);
    }

    @Override
    protected void onGoTwo() {
        // Hides the arrow and both time views. Of the hooks here, only onReset shows the time
        // views again.
        mHintTextView.setText("松开上二楼");
        mArrowImageView.setVisibility(View.INVISIBLE);
        mHeaderTimeViewTitle.setVisibility(View.INVISIBLE);
        mHeaderTimeView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPull(float scaleOfLayout) {
        // A scale of 0.5 gives 90 degrees and 1.0 gives 180, which fully flips the arrow. The
        // rotation pivots on the view's center.
        final float angle = scaleOfLayout * 180f;
        // This sets the view's rotation property, which is separate from the image matrix, so
        // resetRotation has to clear both.
        mArrowImageView.setRotation(angle);
    }

    /**
     * Puts the arrow back upright: the image matrix is set to a zero rotation, the view rotation
     * to 0, and any animation is dropped.
     */
    private void resetRotation() {
        float angle = 0;
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, 0, 0);
        mArrowImageView.setImageMatrix(matrix);
        mArrowImageView.setRotation(0);
        mArrowImageView.clearAnimation();
    }
}
