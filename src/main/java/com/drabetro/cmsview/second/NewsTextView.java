/*
 * TextView that can leave a blank run sized to a tag image. setContent with a drawable measures
 * the image in character widths and flags a rewrite, and the next onDraw rebuilds the text from a
 * full-width copy.
 */
package com.drabetro.cmsview.second;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class NewsTextView extends TextView {
	private String strContent;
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
		strContent = toSBC(content);
		bitmapSize = 0;
		isChangeContent = false;
		setText(content);
	}

	public void setContent(String content, boolean isLeft, int drawableId) {
		strContent = toSBC(content);
		setText(content);
		this.isLeft = isLeft;
		Bitmap bitmap=BitmapFactory.decodeResource(getResources(), drawableId);
		float textSize = getTextSize();
		// Image width in text-size units, plus one when non-zero, truncated: a 45px image at 30px
		// text gives 1.5, then 2.5, so 2.
		float size = bitmap.getWidth()/textSize;
		if(size!=0){
			size = size+1;
		}
		bitmapSize = (int) size;
		isChangeContent = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isChangeContent) {
			// Cleared before setText so the redraw that setText triggers doesn't pad again.
			isChangeContent = false;
			String str = "";
			for (int j = 0; j < bitmapSize; j++) {
				str += " ";
			}
			str = toSBC(str);
			// Characters per line, taking each full-width character as textSize wide: 300px at
			// 30px gives 10. With bitmapSize 2, isLeft inserts two padding characters after the
			// first 10; otherwise text over 17 characters is cut to 18.
			int maxLen = (int) (getWidth() / getTextSize());
			if (isLeft) {
				if (strContent.length() > maxLen) {
					strContent = strContent.substring(0, maxLen) + str
							+ strContent.substring(maxLen, strContent.length());
				}

			} else {
				if (strContent.length() > maxLen * 2 - 1 - bitmapSize) {
					strContent = strContent.substring(0, maxLen * 2
							- bitmapSize);
				}
			}
			setText(strContent);
		}
	}

	/**
	 * Maps ASCII 33–126 into the Unicode full-width forms by adding 65248, and a space to U+3000,
	 * the ideographic space; null stays null.
	 */
	private String toSBC(String input) {
		if (input != null) {
			char c[] = input.toCharArray();
			for (int i = 0; i < c.length; i++) {
				if (c[i] == 32) {
					c[i] = 12288;
				} else if (c[i] < 127 && c[i] > 32) {
					c[i] = (char) (c[i] + 65248);
				}
			}
			return new String(c);
		} else {
			return null;
		}
	}
}
