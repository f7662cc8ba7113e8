/*
 * Shows vote or survey options with check boxes, keeping the marks in a position-to-Boolean map
 * rather than in the views. The caller passes a tapped position to setCheckedData, which updates
 * the map and redraws the list. convert then copies the map back into each CheckBox. In single
 * mode a tap clears every mark and sets one; in multiple mode a tap toggles, capped at maxselect.
 */
package com.drabetro.zswz.adapter;

import android.widget.CheckBox;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.FiledsOption;
import com.drabetro.zswz.entity.FiledsParamEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 投票/调查问卷列表单选多选适配器.
 */
public class ListViewRadioAdapter extends BaseQuickAdapter<FiledsOption, BaseViewHolder> {

    /**
     * True for single choice, where a tap replaces any earlier mark.
     */
    private boolean single;
    /**
     * Mark per layout position, filled with false for every option at construction; a missing key
     * reads as unchecked.
     */
    private HashMap<Integer, Boolean> isSelected;
    /**
     * Limit on marks in multiple mode. With 3 and three marks set, tapping a fourth unmarked
     * option is refused.
     */
    private int maxselect;
    /**
     * May be null; when set, it receives the tapped option's value.
     */
    private FiledsParamEntity filedsParam;

    public ListViewRadioAdapter(List<FiledsOption> datas, boolean single, int maxselect, FiledsParamEntity filedsParam) {
        super(R.layout.item_list_view_radio, datas);
        this.filedsParam = filedsParam;
        this.maxselect = maxselect;
        this.single = single;
        isSelected = new HashMap<>();
        initDate();
    }

    /**
     * Sets every position to false; used at construction and to clear marks before a single
     * choice.
     */
    private void initDate() {
        for (int i = 0; i < mData.size(); i++) {
            isSelected.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FiledsOption item) {
        CheckBox view = helper.getView(R.id.drabetro_multchoose_item_combin_cb);
        helper.setText(R.id.drabetro_multchoose_item_combin_tv, item.getText());
        // The null check covers positions absent from the map, which are shown unchecked.
        if (isSelected.get(helper.getLayoutPosition()) != null) {
            if (isSelected.get(helper.getLayoutPosition())) {
                view.setChecked(true);
            } else {
                view.setChecked(false);
            }
        } else {
            view.setChecked(false);
        }
    }

    /**
     * Walks keys 0 to size-1, so it relies on the map holding consecutive positions starting at 0.
     */
    private int getSelected() {
        int number = 0;
        for (int i = 0; i < isSelected.size(); i++) {
            if (isSelected.get(i)) {
                number++;
            }
        }
        return number;
    }

    public void setCheckedData(int position) {
        // The value is written before the limit check, so a refused tap still updates filedsParam.
        if (filedsParam != null)     //投票传入选中的数据
            filedsParam.setValue(mData.get(position).getValue());

        // Checking a new multiple choice option already at maxselect only shows the toast and changes no mark.
        if (!single && getSelected() >= maxselect && !Boolean.TRUE.equals(isSelected.get(position))) {
            Toast.makeText(mContext, R.string.text_over_item_number, Toast.LENGTH_SHORT).show();
        } else {
            if (single) {
                initDate();
                isSelected.put(position, true);
            } else {
                // A missing entry counts as false, so its first toggle sets true.
                isSelected.put(position, !Boolean.TRUE.equals(isSelected.get(position)));
            }
            // Redraws every row, since a single choice may have cleared another row's mark.
            notifyDataSetChanged();
        }
    }


}
