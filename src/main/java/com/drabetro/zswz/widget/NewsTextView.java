/*
 * Text view that makes room in its text for an image a given drawable's width across, by inserting
 * full-width spaces or shortening the text. Text is converted to full-width, so each character
 * takes about one text size in width, which the cell counts in onDraw rely on. setContent(content,
 * isLeft, bitmapId) sets a flag, and the next onDraw changes the text once.
 */
package com.drabetro.zswz.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 占位文字（用图片补齐）
 */

public class NewsTextView extends TextView {
    private String strContent;
    /**
     * Number of character cells the image covers; 0 means no room is made.
     */
    private int bitmapSize;
    private boolean isChangeContent;
    private boolean isLeft;

    public NewsTextView(Context context) {
        super(context);
    }

    public NewsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setContent(String content) {
        this.strContent = toSBC(content);
        bitmapSize = 0;
        this.isChangeContent = false;
        setText(content);
    }

    /**
     * Cells covered are bitmap width over text size, plus one when nonzero, e.g. 90px over 40px
     * gives 2.25 + 1 = 3. The text is first set unchanged; onDraw rewrites it.
     */
    public void setContent(String content, boolean isLeft, int bitmapId) {
        this.strContent = toSBC(content);
        this.setText(content);
        this.isLeft = isLeft;
        float bitmapWidth = BitmapFactory.decodeResource(getResources(), bitmapId).getWidth();
        float f = bitmapWidth / getTextSize();
        bitmapSize = (int) (f != 0 ? f + 1 : f);
        this.isChangeContent = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isChangeContent) {
            // The flag is cleared before setText, which asks for another draw, so the text is
            // changed only once.
            isChangeContent = false;
            String strSpace = "";
            for (int i = 0; i < bitmapSize; i++) {
                strSpace += " ";
            }
            strSpace = toSBC(strSpace);
            int size = 0;
            // Characters that fit on one line, e.g. width 400 at text size 40 gives 10.
            float f = getWidth() / getTextSize();
            size = (int) f;
            if (isLeft) {
                // With isLeft, the spaces go right after the first line's characters, opening a
                // gap at the start of the second line.
                if (strContent.length() > size) {
                    strContent = strContent.substring(0, size) + strSpace + strContent.substring(size, strContent.length());
                }
            } else {
                // Otherwise the text is cut to two lines minus the image cells, e.g. 2 * 10 - 3 =
                // 17 characters.
                if (strContent.length() > 2 * size - 1 - bitmapSize) {
                    strContent = strContent.substring(0, 2 * size - bitmapSize);
                }
            }

            setText(strContent);
        }
    }


    /**
     * DBC 半角转为 SBC全角
     */
    private String toSBC(String input) {
        // A space becomes the full-width space U+3000 and each printable ASCII character 33..126
        // is moved up 65248 into its full-width form, e.g. 'A' (65) becomes 65313; a null input
        // returns null.
        if (input != null) {
            char c[] = input.toCharArray();
            for (int i = 0; i < c.length; i++) {
                char temp = c[i];
                if (temp == ' ') {
                    c[i] = (char) 12288;
                } else if (temp < 127 && temp > 32) {
                    c[i] = (char) (temp + 65248);
                }
            }
            return new String(c);
        } else
            return null;

    }


}
