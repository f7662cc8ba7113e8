package com.common.widget.pickview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.common.widget.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and time wheels (year, month, day, hour, minute, second; setType picks the shown ones).
 * Each wheel offers only what lies within the range date, and the day wheel follows the length
 * of the chosen month.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final OnTimeSelectListener mListener;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final boolean mCyclic;

    public TimePickerView(Builder builder) {
        super(builder, R.layout.pickerview_time);
        mListener = builder.listener;
        mCyclic = builder.cyclic;
        mStart = builder.startDate != null ? builder.startDate : of(1900, 0, 1, 0, 0, 0);
        mEnd = builder.endDate != null ? builder.endDate : of(2100, 11, 31, 23, 59, 59);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            final int field = FIELDS[i];
            final String label = builder.labels[i];
            NumberPicker wheel = findWheel(IDS[i]);
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheel.setFormatter(value -> (field == Calendar.MONTH ? value + 1 : value) + label);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> update(currentValues()));
            mWheels[i] = wheel;
            values[i] = date.get(field);
        }
        update(values);
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (mListener != null) {
            mListener.onTimeSelect(toCalendar(currentValues()).getTime(), submitButton);
        }
    }

    private int[] currentValues() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = mWheels[i].getValue();
        }
        return values;
    }

    /**
     * Sets each wheel's range, field by field from the year down: a field is bounded by the
     * range date only while every field above it equals that date's.
     */
    private void update(int[] values) {
        Calendar c = Calendar.getInstance();
        c.clear();
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = atStart ? mStart.get(field) : c.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : c.getActualMaximum(field);
            int value = Math.max(min, Math.min(max, values[i]));
            c.set(field, value);
            NumberPicker wheel = mWheels[i];
            wheel.setMinValue(0);
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
            wheel.setValue(value);
            wheel.setWrapSelectorWheel(mCyclic);
            atStart = atStart && value == mStart.get(field);
            atEnd = atEnd && value == mEnd.get(field);
        }
    }

    private static Calendar toCalendar(int[] values) {
        return of(values[0], values[1], values[2], values[3], values[4], values[5]);
    }

    private static Calendar of(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends BasePickerView.BaseBuilder<Builder> {
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private String[] labels = {"", "", "", "", "", ""};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean cyclic;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** In sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** The colour of the shade behind the picker. */
        public Builder setBackgroundId(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Text put after each value of the year ... second wheels. */
        public Builder setLabel(String year, String month, String day, String hours, String mins,
                String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * Labels here always follow every value; a label shown once beside the centre row is not
         * built (no caller asks for it).
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }
    }
}
