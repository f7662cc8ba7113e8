/*
 * Watches its own text: after each edit it strips the tag colour spans, re-adds one span per range
 * that TagTextView.findTags reports, then passes the new length to the listener. Changing the
 * marks or the colour recolours the current text at once. appendText adds text at the end and also
 * reports where it was inserted.
 */
package com.common.widget.tagedittext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that colours its tags ("#topic#" by default) as the text changes and reports the
 * text length after each change.
 */
public class TagEditText extends AppCompatEditText {
    private String mTagStart = "#";
    private String mTagEnd = "#";
    private int mTagColor = Color.BLUE;
    private ITagEditTextChangeNumber mChangeNumber;

    public TagEditText(Context context) {
        super(context);
        watch();
    }

    public TagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        watch();
    }

    private void watch() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only TagSpan instances are removed, so other foreground colour spans in the text
                // are left alone.
                markTags(s);
                if (mChangeNumber != null) {
                    mChangeNumber.setTextNumber(s.length());
                }
            }
        });
    }

    public void setTagEditTextChangeNumber(ITagEditTextChangeNumber changeNumber) {
        mChangeNumber = changeNumber;
    }

    public TagEditText tag(String start, String end) {
        mTagStart = start;
        mTagEnd = end;
        // Re-marks immediately, since the watcher runs only when characters change.
        markTags(getText());
        return this;
    }

    public TagEditText tagColor(int color) {
        mTagColor = color;
        markTags(getText());
        return this;
    }

    /**
     * Appends at the end, puts the cursor after it and tells the listener where it went in.
     */
    public void appendText(String text) {
        Editable editable = getText();
        int start = editable.length();
        // The append itself triggers afterTextChanged, so the new text is coloured and the length
        // reported before setTagSpanCallback runs.
        editable.append(text);
        setSelection(editable.length());
        if (mChangeNumber != null) {
            // start is the old length: appending "#x#" to "ab" reports 2 and "#x#".
            mChangeNumber.setTagSpanCallback(start, text);
        }
    }

    private void markTags(Editable text) {
        if (text == null) {
            return;
        }
        for (TagSpan span : text.getSpans(0, text.length(), TagSpan.class)) {
            text.removeSpan(span);
        }
        // With the default marks, "#a# b" gives one range [0, 3), while "##" gives none, because
        // the closing mark is searched for at least one char past the opening one.
        for (int[] range : TagTextView.findTags(text, mTagStart, mTagEnd)) {
            text.setSpan(new TagSpan(mTagColor), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static class TagSpan extends ForegroundColorSpan {
        TagSpan(int color) {
            super(color);
        }
    }
}
