package com.common.widget.tagedittext;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView whose tags (text between the tag marks, "#topic#" by default) are coloured and
 * clickable; a click hands the tag's name, without its marks, to the callback. Set tag() and
 * tagColor() before text().
 */
public class TagTextView extends AppCompatTextView {
    private String mTagStart = "#";
    private String mTagEnd = "#";
    private int mTagColor = Color.BLUE;
    private Callback mCallback;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView tag(String start, String end) {
        mTagStart = start;
        mTagEnd = end;
        return this;
    }

    public TagTextView tagColor(int color) {
        mTagColor = color;
        return this;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void text(String text) {
        SpannableString spannable = new SpannableString(text);
        List<int[]> tags = findTags(text, mTagStart, mTagEnd);
        for (int[] range : tags) {
            final String name = text.substring(range[0] + mTagStart.length(), range[1] - mTagEnd.length());
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mCallback != null) {
                        mCallback.onTagClick(name);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(mTagColor);
                    ds.setUnderlineText(false);
                }
            }, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        // Without tags the view stays unclickable, so a click reaches the row it sits in.
        setMovementMethod(tags.isEmpty() ? null : LinkMovementMethod.getInstance());
    }

    /**
     * Ranges [start, end) of the tags in text, marks included; a tag holds at least one char.
     */
    static List<int[]> findTags(CharSequence text, String start, String end) {
        List<int[]> tags = new ArrayList<>();
        String s = text.toString();
        int from = 0;
        while (true) {
            int open = s.indexOf(start, from);
            if (open < 0) {
                break;
            }
            int close = s.indexOf(end, open + start.length() + 1);
            if (close < 0) {
                break;
            }
            tags.add(new int[]{open, close + end.length()});
            from = close + end.length();
        }
        return tags;
    }

    public interface Callback {
        void onTagClick(String tag);
    }
}
