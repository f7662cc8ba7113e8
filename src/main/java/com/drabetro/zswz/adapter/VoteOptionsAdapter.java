/*
 * Renders the options of a vote and tracks which are selected, in single-choice or multi-choice
 * mode. setVoteOptionsData sets the limit, the stopped flag and picture mode; until it is called,
 * maxselect is 0 and both flags are false. Each click writes select flags directly on the
 * VoteOption objects in mData and refreshes the whole list. getSelected counts the selected
 * options to enforce the limit, and getBackList collects them. In picture mode each row also shows
 * a thumbnail, a vote count and a choose label, and tapping the image opens its link in
 * WeiboLinkDetailActivity.
 */
package com.drabetro.zswz.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.VoteOption;
import com.drabetro.zswz.ui.news.WeiboLinkDetailActivity;
import com.drabetro.zswz.utils.DialogUtils;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class VoteOptionsAdapter extends BaseQuickAdapter<VoteOption, BaseViewHolder> {

    //---可选项个数上限
    private int maxselect;
    /**
     * isStop blocks every selection change and shows a notice instead; isPicVoteType turns on
     * images, vote counts and the choose label.
     */
    private boolean isStop, isPicVoteType;

    public VoteOptionsAdapter(List<VoteOption> data) {
        super(R.layout.item_vote_choose_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteOption item) {

        ImageView imgItem = helper.getView(R.id.item_im);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imgItem.getLayoutParams();
        // The image fills the screen width minus 56dp at 4:3. For example, at 1080px and 3x
        // density it is 1080 - 168 = 912px wide and 684px high.
        int screenWidthPix = ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dip2px(mContext, 56);

        int mImageHeight = (screenWidthPix * 3) / 4;
        linearParams.height = mImageHeight;
        linearParams.width = screenWidthPix;

        imgItem.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        CheckBox itemCb = helper.getView(R.id.item_cb);
        TextView itemChooseTv = helper.getView(R.id.item_choose_tv);
        TextView mVotesTv = helper.getView(R.id.item_tv);

        helper.setText(R.id.item_tv, item.getName());
        // The checkbox shows the model state through setSelected, not its checked state; the
        // choose label changes only in picture mode.
        if (item.isSelect()) {
            itemCb.setSelected(true);
            if (isPicVoteType) {
                //设置无颜色  并已选择
                itemChooseTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_636363));
                itemChooseTv.setText("已选择");
            }

        } else {
            itemCb.setSelected(false);
            if (isPicVoteType) {
                //设置有颜色  请选择
                itemChooseTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_0a78cd));
                itemChooseTv.setText("请选择");
            }
        }

        // With maxselect 1, a tap clears every option and selects the tapped one, so tapping the
        // current choice leaves it selected. Any other value uses multi-choice toggling; at 0, no
        // option can be selected.
        if (maxselect == 1) {
            helper.getView(R.id.ll_content).setOnClickListener(v -> {
                if (isStop) {
                    DialogUtils.showSureDialog(mContext, mContext.getString(R.string.warm_reminder), mContext.getString(R.string.text_had_stop));
                    return;
                }
                //单选
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(false);
                    // getLayoutPosition is read at click time, so it reflects the row's current
                    // position; the header row comes before the data.
                    if (i == helper.getLayoutPosition() - getHeaderLayoutCount()) {
                        mData.get(i).setSelect(true);
                    }
                }
                notifyDataSetChanged();
                getBackList();
            });
        } else {
            helper.getView(R.id.ll_content).setOnClickListener(v -> {
                if (isStop) {
                    DialogUtils.showSureDialog(mContext, mContext.getString(R.string.warm_reminder), mContext.getString(R.string.text_had_stop));
                } else {

                    // A new selection is allowed only while fewer than maxselect are selected, but
                    // deselecting always works. For example, with maxselect 3 and three selected,
                    // a selected option turns off, while an unselected one shows the over-limit
                    // notice.
                    if (getSelected() < maxselect || item.isSelect()) {
                        for (int i = 0; i < mData.size(); i++) {
                            if (i == helper.getLayoutPosition() - getHeaderLayoutCount()) {
                                mData.get(i).setSelect(!mData.get(i).isSelect());
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        DialogUtils.showSureDialog(mContext, mContext.getString(R.string.warm_reminder), mContext.getString(R.string.text_over_item_number));
                    }

                }
                getBackList();
            });
        }

        if (isPicVoteType) {
            HImageLoader.glideLoadImage(mContext, item.getThumb(), imgItem, true, ImageView.ScaleType.FIT_XY, R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
            int votes = item.getVotes();
            // Zero votes hides num_tv instead of showing "0票".
            if (votes == 0) {
                helper.setGone(R.id.num_tv, false);
            } else {
                helper.setText(R.id.num_tv, votes + "票");
                helper.setGone(R.id.num_tv, true);
            }
            imgItem.setOnClickListener(v -> {
                // Image taps on rows without a link are ignored.
                if (!TextUtils.isEmpty(item.getLink())) {
                    Intent intent = new Intent(mContext, WeiboLinkDetailActivity.class);
                    intent.putExtra("vedioUrl", item.getLink());
                    intent.putExtra("title", "内部跳转");
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Sets the flags that convert and its click listeners read, then swaps in the list. max
     * becomes the selection limit, and 1 means single choice.
     */
    public void setVoteOptionsData(ArrayList<VoteOption> list, int max, boolean isStop, boolean isPicVoteType) {
        this.isStop = isStop;
        this.isPicVoteType = isPicVoteType;
        this.maxselect = max;
        setNewData(list);
        notifyDataSetChanged();
    }


    /**
     * Counts selected options by walking all of mData on each multi-choice click.
     */
    private int getSelected() {
        int num = 0;
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (mData.get(i).isSelect()) {
                num++;
            }
        }
        return num;
    }

    /**
     * Returns a new list holding the selected VoteOption objects themselves, in data order; it is
     * empty when nothing is selected.
     */
    public List<VoteOption> getBackList() {
        ArrayList<VoteOption> list = new ArrayList<>();
        for (VoteOption mDatum : mData) {
            if (mDatum.isSelect()) {
                list.add(mDatum);
            }
        }
        return list;
    }

}
