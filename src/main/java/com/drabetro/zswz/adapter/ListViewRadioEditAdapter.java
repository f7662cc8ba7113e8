/*
 * Shows vote or survey options where the last row carries an EditText for a typed answer in place
 * of a fixed label. Marks live in a position-to-Boolean map, and the initPo flag shows every
 * CheckBox unchecked until the first tap or input. Taps reach setCheckedData from the caller,
 * while typing in or touching the text field updates the marks and filedsParam from inside
 * convert. Both paths end in notifyDataSetChanged, which rebinds every row.
 */
package com.drabetro.zswz.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.FiledsOption;
import com.drabetro.zswz.entity.FiledsParamEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 投票问卷列表输入和对话框单选多选适配器.
 */
public class ListViewRadioEditAdapter extends BaseQuickAdapter<FiledsOption, BaseViewHolder> {
    /**
     * Marks per layout position; convert reads them only while initPo is false.
     */
    private HashMap<Integer, Boolean> isSelected;
    private int maxselect;
    /**
     * While true, every row shows unchecked whatever the map holds. A tap, a touch on the field or
     * non-empty input clears it, and emptying a checked field sets it again.
     */
    private boolean initPo = true;
    private FiledsParamEntity filedsParam;
    /**
     * The constructor's initDate call runs while this still holds its initial true, so the map is
     * filled at construction in both modes.
     */
    private boolean isRadio = true;

    public ListViewRadioEditAdapter(List<FiledsOption> datas, boolean isRadio, int maxSelect, FiledsParamEntity filedsParam) {
        super(R.layout.item_list_view_radio_edit, datas);
        this.maxselect = maxSelect;
        this.filedsParam = filedsParam;
        isSelected = new HashMap<>();
        initDate();
        this.isRadio = isRadio;
    }

    /**
     * Clears every mark, but only in single mode; in multiple mode calls leave the map as it is.
     */
    private void initDate() {
        if (isRadio) {
            for (int i = 0; i < mData.size(); i++) {
                isSelected.put(i, false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FiledsOption item) {
        helper.setText(R.id.drabetro_multchoose_item_combin_edit_tv, item.getText());
        CheckBox cb = helper.getView(R.id.drabetro_multchoose_item_combin_edit_cb);
        // initPo overrides the map, so no row shows checked before the first interaction.
        if (initPo) {
            cb.setChecked(false);
        } else {
            if (isSelected.get(helper.getLayoutPosition()) != null && isSelected.get(helper.getLayoutPosition())) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
        }
        // Only the last row shows the input field and hides the label; every other row shows the
        // label and hides the field.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.drabetro_multchoose_item_combin_edit_et, true);
            helper.setGone(R.id.drabetro_multchoose_item_combin_edit_tv, false);
        } else {
            helper.setGone(R.id.drabetro_multchoose_item_combin_edit_tv, true);
            helper.setGone(R.id.drabetro_multchoose_item_combin_edit_et, false);
        }
        // Check box taps are delivered through the base adapter's child click listener rather than
        // handled here.
        helper.addOnClickListener(R.id.drabetro_multchoose_item_combin_edit_cb);
        EditText itemEt = helper.getView(R.id.drabetro_multchoose_item_combin_edit_et);
        // Lets a touch give the field focus so the keyboard can open.
        itemEt.setFocusableInTouchMode(true);

        // Rows are recycled, so the watcher from an earlier bind is found through the view tag and
        // removed. Without this, a reused field would keep writing into the old row's item.
        Object oldWatcher = itemEt.getTag(R.id.drabetro_multchoose_item_combin_edit_et);
        if (oldWatcher instanceof TextWatcher) {
            itemEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text becomes the option's label and value and marks the row if it is
                // unmarked. Empty text on a checked row clears filedsParam and unmarks the row.
                if (s != null && !"".equals(s.toString())) {
                    helper.setText(R.id.drabetro_multchoose_item_combin_edit_tv, s.toString());
                    item.setValue(s.toString());
                    initPo = false;
                    // setExpendKeyAndValue returns the option's value when it has no expend
                    // option; otherwise it stores the text as the expend value and returns an
                    // empty value.
                    filedsParam.setValue(setExpendKeyAndValue(item, itemEt.getText().toString()));
                    if (!cb.isChecked()) {
                        cb.toggle();
                        // In multiple mode initDate leaves other marks in place, so this only adds
                        // this row's mark.
                        initDate();
                        isSelected.put(helper.getLayoutPosition(), true);
                        notifyDataSetChanged();
                    }
                } else {
                    if (cb.isChecked()) {
                        initPo = true;
                        filedsParam.setExpendKey("");
                        filedsParam.setExpendValue("");
                        filedsParam.setValue("");
                        cb.toggle();
                        initDate();
                        isSelected.put(helper.getLayoutPosition(), false);
                        notifyDataSetChanged();
                    }
                }
            }
        };
        itemEt.addTextChangedListener(watcher);
        itemEt.setTag(R.id.drabetro_multchoose_item_combin_edit_et, watcher);

        // Touching the field marks the row, stores the expend option name and label as expend key
        // and value, clears the value, and forces the soft keyboard open.
        itemEt.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                initPo = false;

                filedsParam.setExpendKey(item.getFiledsExpendOption().getName());
                filedsParam.setExpendValue(item.getText().toString());
                filedsParam.setValue("");
                if (!cb.isChecked()) {
                    cb.toggle();
                    initDate();
                    isSelected.put(helper.getLayoutPosition(), true);
                    notifyDataSetChanged();
                }
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                itemEt.requestFocus();
                imm.showSoftInput(itemEt, InputMethodManager.SHOW_FORCED);
            }
            // Returning false leaves the touch to the EditText's own handling, so focus and cursor
            // placement still happen.
            return false;
        });
    }


    /**
     * With no expend option the result is the option's value. Otherwise the option name and text
     * go into filedsParam's expend fields, and the result is empty.
     */
    public String setExpendKeyAndValue(FiledsOption item, String text) {

        if (item.getFiledsExpendOption() == null) {
            return item.getValue();
        } else {
            filedsParam.setExpendKey(item.getFiledsExpendOption().getName());
            filedsParam.setExpendValue(text);
            return "";
        }
    }

    /**
     * Counts true entries for keys 0 to size-1, so it relies on consecutive positions starting at
     * 0.
     */
    public int getSelected() {
        int num = 0;
        for (int i = 0; i < isSelected.size(); i++) {
            if (isSelected.get(i)) {
                num++;
            }
        }
        return num;
    }

    public void setCheckedData(int position) {
        // The value is written before the limit check, so a refused tap still updates filedsParam.
        if (filedsParam != null)     //投票传入选中的数据
            filedsParam.setValue(mData.get(position).getValue());

        // Checking a new multiple choice option already at maxselect only shows the toast and changes no mark.
        if (!isRadio && getSelected() >= maxselect && !Boolean.TRUE.equals(isSelected.get(position))) {
            Toast.makeText(mContext, R.string.text_over_item_number, Toast.LENGTH_SHORT).show();
        } else {
            // Any accepted tap leaves the all-unchecked state, so convert starts reading the map.
            initPo = false;
            if (isRadio) {
                initDate();
                isSelected.put(position, true);
            } else {
                // A missing entry counts as false, so its first toggle sets true.
                isSelected.put(position, !Boolean.TRUE.equals(isSelected.get(position)));
            }
            notifyDataSetChanged();
        }
    }
}
