/*
 * An EditText that clears its own focus when the back key is released before the input method
 * handles it, so listeners can treat focus loss as the keyboard being dismissed.
 */
package com.drabetro.zswz.widget.openview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 自定义EditText 用来监听软键盘的 隐藏事件
 */
public class ExtendEditText extends AppCompatEditText {


    public ExtendEditText(Context context) {
        super(context);
    }
    public ExtendEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 监听软键盘 按下与隐藏的事件
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP counts, so focus clears once per back press, and the key still passes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            this.clearFocus();//那EditText失去焦点 焦点去向onKeyPreIme方法返回boolean值来指示该事件是否被消耗。如果被消耗，就不会继续走到activity的onKeyDown或onKeyUp。
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
