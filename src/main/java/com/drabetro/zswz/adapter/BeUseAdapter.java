/*
 * Lists groups of links. Each group has a header taken from the first entry of its father list and
 * a two-column grid of its son entries beneath. Every bind builds a fresh child BaseQuickAdapter
 * for the nested grid, fills it with the group's son list, and sets a click handler that opens the
 * tapped entry's url in LinkWebViewActivity.
 */
package com.drabetro.zswz.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.BeUseEntity;
import com.drabetro.zswz.ui.common.LinkWebViewActivity;

import java.util.List;

public class BeUseAdapter extends BaseQuickAdapter<BeUseEntity, BaseViewHolder> {
    public BeUseAdapter(List<BeUseEntity> data) {
        super(R.layout.item_be_use, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeUseEntity item) {

        List<BeUseEntity.FatherBean> fathers = item.father;

        //初始化控件
        ImageView ivIconPic = helper.getView(R.id.iv_icon);

        // Only the first father entry is used. With a null or empty list, the header icon and
        // title are not touched.
        if (fathers != null && !fathers.isEmpty()) {

            HImageLoader.glideLoadImage(mContext, fathers.get(0).pic, ivIconPic, 0);
            helper.setText(R.id.tv_title, fathers.get(0).title == null ? "" : fathers.get(0).title);

        }
        RecyclerView rvGridView = helper.getView(R.id.rv_gridview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        //设置为垂直布局，这也是默认的
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvGridView.setLayoutManager(gridLayoutManager);

        //创建adapter
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<BeUseEntity.SonBean, BaseViewHolder>(R.layout.item_child_be_use) {
            @Override
            protected void convert(BaseViewHolder helper, BeUseEntity.SonBean item) {
                // In the two-column grid, even positions form the left column. So the left divider
                // is hidden there and shown only on right-column cells; for example, positions 0
                // and 1 make the first row, and only 1 shows the line.
                if (helper.getLayoutPosition() % 2 == 0) {
                    helper.setGone(R.id.view_left_line, false);
                } else {
                    helper.setGone(R.id.view_left_line, true);
                }
                //初始化控件
                ImageView ivChildIcon = helper.getView(R.id.iv_child_icon);
                HImageLoader.glideLoadImage(mContext, item.pic, ivChildIcon, 0);
                helper.setText(R.id.tv_child_title, item.title == null ? "" : item.title);
            }

        };
        rvGridView.setAdapter(mAdapter);

        mAdapter.setNewData(item.son);
        mAdapter.notifyDataSetChanged();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The entry is looked up through the child adapter, so position counts within this
            // group's grid, not the outer list.
            BeUseEntity.SonBean sonBean = (BeUseEntity.SonBean) mAdapter.getItem(position);
            Intent intent = new Intent();
            // Extra keys are case-sensitive, so "isTab" (true) and "istab" (false) are put as two
            // separate extras.
            intent.putExtra("isTab", true);
            intent.putExtra("titleName", sonBean.title);
            intent.putExtra("content", sonBean.url);
            intent.putExtra("istab", false);
            intent.setClass(mContext, LinkWebViewActivity.class);
            mContext.startActivity(intent);

        });

    }

}
