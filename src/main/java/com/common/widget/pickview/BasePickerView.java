/*
 * Builds one view tree per picker: a root that acts as the shaded backdrop, holding the top bar
 * and a content container into which the subclass layout is inflated. In overlay mode, show adds
 * the whole root to the activity's content frame and dismiss detaches it. In dialog mode, the
 * content container is moved out of the root into a Dialog on the first show and stays there.
 * Subclasses look up their wheels with findWheel while being constructed and implement onSubmit,
 * which the submit button runs before closing.
 */
package com.common.widget.pickview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.common.widget.R;

/**
 * What the option and time pickers share: the top bar (cancel, title, submit) over the wheels,
 * shown at the bottom of the activity over a shaded backdrop, or in a dialog. Submit reports the
 * choice and closes; cancel, or a tap on the backdrop when allowed, just closes.
 */
public abstract class BasePickerView {
    protected final Context mContext;
    private final ViewGroup mRootView;
    private final ViewGroup mContentContainer;
    private final boolean mIsDialog;
    private final boolean mOutSideCancelable;
    private final int mContentSize;
    private Dialog mDialog;

    /**
     * All builder settings are read once here; changing the builder afterwards does not affect
     * this picker.
     */
    protected BasePickerView(BaseBuilder<?> builder, int layoutId) {
        mContext = builder.context;
        mIsDialog = builder.isDialog;
        mOutSideCancelable = builder.outSideCancelable;
        mContentSize = builder.contentSize;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent; it gets one only when show attaches it in overlay mode.
        mRootView = (ViewGroup) inflater.inflate(R.layout.layout_basepickerview, null, false);
        mContentContainer = mRootView.findViewById(R.id.content_container);
        inflater.inflate(layoutId, mContentContainer, true);
        mRootView.setBackgroundColor(builder.backgroundColor);
        // The listener sits on the root, which in overlay mode is the shaded area around the
        // picker.
        if (mOutSideCancelable) {
            mRootView.setOnClickListener(v -> dismiss());
        }
        mRootView.findViewById(R.id.rv_topbar).setBackgroundColor(builder.titleBgColor);
        TextView title = mRootView.findViewById(R.id.tvTitle);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        TextView cancel = mRootView.findViewById(R.id.btnCancel);
        cancel.setTextColor(builder.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = mRootView.findViewById(R.id.btnSubmit);
        submit.setTextColor(builder.submitColor);
        // The subclass reads the wheels before dismiss runs, so the reported choice is the one on
        // screen.
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
    }

    /**
     * Reports the current choice to the listener.
     */
    protected abstract void onSubmit(View submitButton);

    protected NumberPicker findWheel(int id) {
        NumberPicker wheel = mContentContainer.findViewById(id);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so the
        // wheels are scrolled rather than typed into.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextSize exists only from API 29 and takes pixels, so the sp size is
        // converted first; older versions keep the default text size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mContentSize,
                    mContext.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (mIsDialog) {
            // Created lazily on the first show; later shows reuse the same dialog, since the
            // container has already left the root.
            if (mDialog == null) {
                mRootView.removeView(mContentContainer);
                mDialog = new Dialog(mContext);
                mDialog.setContentView(mContentContainer);
                mDialog.setCanceledOnTouchOutside(mOutSideCancelable);
            }
            mDialog.show();
        } else {
            // Overlay mode needs mContext to be an Activity, or this cast fails.
            ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
            content.addView(mRootView);
        }
    }

    public boolean isShowing() {
        // In overlay mode the picker counts as showing while the root is attached to any parent.
        return mIsDialog ? mDialog != null && mDialog.isShowing() : mRootView.getParent() != null;
    }

    public void dismiss() {
        if (mIsDialog) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    /**
     * Settings both pickers take; B is the concrete builder, so calls chain.
     */
    @SuppressWarnings("unchecked")
    public abstract static class BaseBuilder<B extends BaseBuilder<B>> {
        /**
         * The fields are package-private so the picker constructors read them directly; each
         * default below holds unless a setter replaces it.
         */
        final Context context;
        String titleText = "";
        int titleColor = Color.BLACK;
        int cancelColor = 0xFF057DFF;
        int submitColor = 0xFF057DFF;
        int titleBgColor = 0xFFF5F5F5;
        int backgroundColor = 0x60000000;
        /**
         * Both sizes are in sp; findWheel applies contentSize to the wheel text.
         */
        int titleSize = 18;
        int contentSize = 18;
        boolean outSideCancelable = true;
        boolean isDialog;

        protected BaseBuilder(Context context) {
            this.context = context;
        }

        public B setTitleText(String titleText) {
            this.titleText = titleText;
            return (B) this;
        }

        public B setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return (B) this;
        }

        public B setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return (B) this;
        }

        public B setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return (B) this;
        }

        public B setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return (B) this;
        }

        /** In sp. */
        public B setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return (B) this;
        }
    }
}
