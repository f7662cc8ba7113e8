/*
 * Keeps three NumberPicker wheels whose values are list indexes into nested option lists: level
 * two reads options2 at the first wheel's index, and level three reads options3 at the first and
 * second indexes. Moving wheel 0 reloads wheels 1 and 2, moving wheel 1 reloads wheel 2, and
 * setPicker loads all three. On submit the listener receives the three indexes.
 */
package com.common.widget.pickview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.common.widget.R;

import java.util.Collections;
import java.util.List;

/**
 * Up to three linked wheels of options: the second wheel lists the entries under the first
 * wheel's choice, the third those under the second's. Levels given as null are hidden.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    OptionsPickerView(Builder builder) {
        super(builder, R.layout.pickerview_options);
        mListener = builder.listener;
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < 3; i++) {
            mWheels[i] = findWheel(ids[i]);
        }
        // The third wheel gets no listener, since no level lies below it.
        mWheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> refresh(1));
        mWheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> refresh(2));
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        // setPicker must run before show or setSelectOptions, because both read the lists it
        // stores.
        refresh(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    /**
     * Each level's value is set before the level below is reloaded, because the lower list depends
     * on it. setValue does not fire the change listener, so refresh is called here explicitly.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        mWheels[0].setValue(option1);
        refresh(1);
        mWheels[1].setValue(option2);
        refresh(2);
        mWheels[2].setValue(option3);
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (mListener != null) {
            // Hidden wheels still report their current value.
            mListener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(),
                    mWheels[2].getValue(), submitButton);
        }
    }

    /**
     * Reloads the wheels from level `from` on, after the choice above them changed.
     */
    private void refresh(int from) {
        for (int level = from; level < 3; level++) {
            List<T> items;
            if (level == 0) {
                items = mOptions1;
            } else if (level == 1) {
                items = mOptions2 == null ? null : mOptions2.get(mWheels[0].getValue());
            } else {
                // For options3 = [[["a","b"]], []] with first index 1, under is empty, and the
                // third wheel shows one blank row instead of indexing into it.
                List<List<T>> under = mOptions3 == null ? null : mOptions3.get(mWheels[0].getValue());
                // A first-level option with no second-level entries has none on the third wheel.
                items = under == null ? null
                        : under.isEmpty() ? Collections.<T>emptyList() : under.get(mWheels[1].getValue());
            }
            fill(mWheels[level], items);
        }
    }

    private void fill(NumberPicker wheel, List<T> items) {
        // Null hides the wheel but leaves its old range and labels in place.
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items == null) {
            return;
        }
        // An empty list still yields one blank label, so the wheel keeps a single value, 0.
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // Clearing the labels first lets min and max change without the wheel pairing the new
        // range with the previous label array.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends BasePickerView.BaseBuilder<Builder> {
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** In sp. */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentSize = contentTextSize;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
