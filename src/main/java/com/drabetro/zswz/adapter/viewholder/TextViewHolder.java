/*
 * Binds a vertical list of news headlines, each drawn as a bold bullet followed by the title.
 * Tapping a headline posts a NewsContentEvent on the default EventBus that carries the outer
 * list's whole data and the tapped entry, so what happens next is left to the event's subscribers.
 * The inner TextAdapter lets each entry override the text size and keeps the layout's original
 * size so it can go back to it.
 */
package com.drabetro.zswz.adapter.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.utils.SpannableStringUtils;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TextViewHolder {

    public TextViewHolder(Context context, List<NewItemEntity> mData, BaseViewHolder baseViewHolder, NewItemEntity newitem) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_text);
        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration is added only when none exists, as the nested RecyclerView keeps its
        // decorations across binds, and each copy would add another 10dp vertical gap.
        if (recyclerView.getItemDecorationCount() == 0) {
            //添加分割线
            ItemDecorationPowerful decoration = new ItemDecorationPowerful(ItemDecorationPowerful.VERTICAL_DIV, context.getResources().getColor(R.color.transparent), ScreenUtil.dip2px(context, 10));
            recyclerView.addItemDecoration(decoration);
        }

        // A fresh adapter is built per bind, so each bind shows only this item's entityList.
        TextAdapter mTextAdapter = new TextAdapter(new ArrayList<>());
        recyclerView.setAdapter(mTextAdapter);
        mTextAdapter.setNewData(newitem.entityList);
        mTextAdapter.notifyDataSetChanged();
        mTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsContentEntity newsContentEntity = mTextAdapter.getItem(position);
                EventBus.getDefault().post(new DrabeTroEvent.NewsContentEvent(mData, newsContentEntity));
            }
        });
    }

    public class TextAdapter extends BaseQuickAdapter<NewsContentEntity, BaseViewHolder> {

        public TextAdapter(List<NewsContentEntity> data) {
            super(R.layout.item_text_content, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsContentEntity item) {
            TextView textView = helper.getView(R.id.tv_text_content);
            // The layout's original text size, in pixels, is stored in the view's tag under
            // tv_text_content on its first bind. A recycled view can then return to that size
            // after it has shown an entry with a custom size.
            Object defaultSize = textView.getTag(R.id.tv_text_content);
            if (defaultSize == null) {
                defaultSize = textView.getTextSize();
                textView.setTag(R.id.tv_text_content, defaultSize);
            }
            // A non-zero titleSize is applied in sp, and zero falls back to the stored pixel size;
            // for example, titleSize 18 gives 18sp, while 0 restores the layout's size.
            if (item.titleSize != 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) defaultSize);
            }
            textView.setText(SpannableStringUtils.getBuilder("• ").setBold().append(item.title).create());
        }
    }
}
