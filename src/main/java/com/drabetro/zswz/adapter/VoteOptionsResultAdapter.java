/*
 * Shows vote results, one row per option with its name, its percent as text and a progress bar.
 * The divider is hidden on the row whose layout position equals the last data index, so the final
 * row has no line under it.
 */
package com.drabetro.zswz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.VoteOption;

import java.text.DecimalFormat;
import java.util.List;

public class VoteOptionsResultAdapter extends BaseQuickAdapter<VoteOption, BaseViewHolder> {


    public VoteOptionsResultAdapter(List<VoteOption> data) {
        super(R.layout.item_vote_choose_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteOption item) {


        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.divide_line, false);
        } else {
            helper.setGone(R.id.divide_line, true);
        }

        helper.setText(R.id.column_name_show, item.getName());
        helper.setText(R.id.textShowProgress, item.getPercent() + "%");
        try {
            // The percent is formatted with DecimalFormat("0") to a whole number before parsing;
            // for example, 37.4 becomes 37. On any failure the stack trace is printed and the bar
            // keeps its previous value.
            helper.setProgress(R.id.progress, Integer.parseInt(new DecimalFormat("0").format(item.getPercent())));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
