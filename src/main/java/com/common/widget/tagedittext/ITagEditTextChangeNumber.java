package com.common.widget.tagedittext;

/**
 * description: 回调EditText 数值
 */
public interface ITagEditTextChangeNumber {
    /**
     * 返回结果
     */
    public void setTextNumber(int number);

    /**
     * 用于通知添加数据的回调
     */
    public void setTagSpanCallback(int flags, String tag);
}
