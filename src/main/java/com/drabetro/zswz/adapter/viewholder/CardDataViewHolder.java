/*
 * Binds a horizontally scrolling row of category cards. The constructor turns each CategorysBean
 * in item.categorys into a CardDataEntity, assigns view type 1 to category types 1 and 3 and view
 * type 2 to all others, and feeds the cards to a fresh CardDataChildAdapter. Each card shows a
 * logo chosen by its type, its name and a vertical list of its news. View type 1 lists news
 * through CardDataTextAdapter and type 2 through CardDataNewContentAdapter. Tapping a news entry
 * posts a NewsContentEvent with a null list, and the more icon opens CateNewsActivity for the
 * card's category.
 */
package com.drabetro.zswz.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.CardDataNewContentAdapter;
import com.drabetro.zswz.entity.CardDataEntity;
import com.drabetro.zswz.entity.HomeDataEntity;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.ui.news.CateNewsActivity;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CardDataViewHolder {

    public CardDataViewHolder(BaseViewHolder helper, NewItemEntity item, Context context){

        RecyclerView recyclerView = helper.getView(R.id.rv_card_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView is reused across binds, so the 15 dp divider is added only while none
        // exists; otherwise every bind would stack another one.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ItemDecorationPowerful(ItemDecorationPowerful.HORIZONTAL_DIV,
                    context.getResources().getColor(R.color.transparent),
                    ScreenUtil.dip2px(context, 15)));
        }

        // A new adapter replaces any previous one on each bind, so no cards from an earlier item
        // remain.
        CardDataChildAdapter cardDataChildAdapter = new CardDataChildAdapter(new ArrayList<>());
        recyclerView.setAdapter(cardDataChildAdapter);

        List<CardDataEntity> cardDataEntityList = new ArrayList<>();
        // item.categorys must not be null; an empty list produces a row with no cards.
        for (HomeDataEntity.CategorysBean categorysBean : item.categorys) {
            CardDataEntity entity = new CardDataEntity();
            entity.type = categorysBean.type;
            // For example, a category of type 3 becomes itemType 1 and one of type 2 becomes
            // itemType 2.
            if (categorysBean.type == 1 || categorysBean.type == 3) {
                entity.itemType = 1;
            } else {
                entity.itemType = 2;
            }
            entity.catid = categorysBean.catid;
            entity.name = categorysBean.name;
            entity.list = categorysBean.list;
            cardDataEntityList.add(entity);
        }

        cardDataChildAdapter.setNewData(cardDataEntityList);
    }

    public class CardDataChildAdapter extends BaseMultiItemQuickAdapter<CardDataEntity, BaseViewHolder> {

        public CardDataChildAdapter(List<CardDataEntity> data) {
            super(data);
            //多布局类型和布局设置
            addItemType(1, R.layout.item_card_data_child_search);// 搜索榜
            addItemType(2, R.layout.item_card_data_child_search);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardDataEntity item) {

            // With more than one card, each card is set to 3/4 of the screen width (810 px on a
            // 1080 px screen), so part of the next card stays visible. A single card keeps its
            // layout width.
            if (mData.size() > 1) {
                LinearLayout linearLayout = helper.getView(R.id.ll_content);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ScreenUtil.getScreenWidthPix(mContext) * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT);
                linearLayout.setLayoutParams(layoutParams);
            }

            ImageView logoView = helper.getView(R.id.iv_logo);
            ImageView menuMoreView = helper.getView(R.id.iv_menu_more);
            // Type 1 and type 3 each have their own logo; every other type gets the category logo.
            if (item.type == 1) {//搜索榜
                HImageLoader.loadHeadImage(mContext, R.mipmap.icon_search_logo, logoView);
            }else if (item.type == 3) {//平台热搜
                HImageLoader.loadHeadImage(mContext, R.mipmap.icon_urban_hot_search, logoView);
            }else {
                HImageLoader.loadHeadImage(mContext, R.mipmap.icon_logo_categorys, logoView);
            }
            HImageLoader.loadHeadImage(mContext, R.mipmap.icon_menu_more, menuMoreView);
            helper.setText(R.id.tv_title, item.name);
            // getItemViewType returns the itemType assigned in the outer constructor, which
            // decides which list adapter is used.
            if (helper.getItemViewType() == 1) {
                RecyclerView recyclerView = helper.getView(R.id.rv_card_list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                // A fresh inner adapter is created on every bind, so the list always reflects this
                // card's item.list.
                CardDataTextAdapter cardDataTextAdapter = new CardDataTextAdapter(new ArrayList<>());
                recyclerView.setAdapter(cardDataTextAdapter);
                cardDataTextAdapter.setNewData(item.list);
                cardDataTextAdapter.notifyDataSetChanged();
                cardDataTextAdapter.setOnItemClickListener((adapter, view, position) -> {
                    NewsContentEntity contentEntity = cardDataTextAdapter.getItem(position);
                    // The event carries only the tapped entity, with no surrounding list.
                    EventBus.getDefault().post(new DrabeTroEvent.NewsContentEvent(null, contentEntity));
                });
            } else if (helper.getItemViewType() == 2) {
                RecyclerView recyclerView = helper.getView(R.id.rv_card_list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                // Type 2 cards use CardDataNewContentAdapter over the same item.list.
                CardDataNewContentAdapter contentAdapter = new CardDataNewContentAdapter(new ArrayList<>());
                recyclerView.setAdapter(contentAdapter);
                contentAdapter.setNewData(item.list);
                contentAdapter.notifyDataSetChanged();
                contentAdapter.setOnItemClickListener((adapter, view, position) -> {
                    NewsContentEntity contentEntity = contentAdapter.getItem(position);
                    EventBus.getDefault().post(new DrabeTroEvent.NewsContentEvent(null, contentEntity));
                });
            }
            // The listener captures this card's catid and name and passes them as "cateId" and
            // "title".
            menuMoreView.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, CateNewsActivity.class);
                intent.putExtra("cateId", item.catid);
                intent.putExtra("title", item.name);
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * Lists a card's news as a numbered ranking. The first three ranks get their own number
     * colours, and every later rank uses color_999999.
     */
    public class CardDataTextAdapter extends BaseQuickAdapter<NewsContentEntity, BaseViewHolder> {

        public CardDataTextAdapter(List<NewsContentEntity> data) {
            super(R.layout.item_card_data_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsContentEntity item) {

            // The colour is chosen by layout position, so positions 0, 1 and 2 use color_ff5400,
            // color_ff7200 and color_ffa000.
            if (helper.getLayoutPosition() == 0) {
                helper.setTextColor(R.id.tv_number,
                        ContextCompat.getColor(mContext, R.color.color_ff5400));
            } else if (helper.getLayoutPosition() == 1) {
                helper.setTextColor(R.id.tv_number,
                        ContextCompat.getColor(mContext, R.color.color_ff7200));
            } else if (helper.getLayoutPosition() == 2) {
                helper.setTextColor(R.id.tv_number,
                        ContextCompat.getColor(mContext, R.color.color_ffa000));
            } else {
                helper.setTextColor(R.id.tv_number,
                        ContextCompat.getColor(mContext, R.color.color_999999));
            }

            // Numbers are 1-based: position 0 shows "1." and position 9 shows "10.".
            helper.setText(R.id.tv_number, String.format("%s.", helper.getLayoutPosition() + 1));
            // A null title shows as empty text.
            helper.setText(R.id.tv_text_content, item.title == null ? "" : item.title);
            TextView textView = helper.getView(R.id.tv_text_content);
            // The text view's original pixel size is cached in a tag on first bind and restored
            // when titleSize is 0, so sizes from reused rows do not leak.
            Object defaultSize = textView.getTag(R.id.tv_text_content);
            if (defaultSize == null) {
                defaultSize = textView.getTextSize();
                textView.setTag(R.id.tv_text_content, defaultSize);
            }
            if(item.titleSize != 0){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            }else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) defaultSize);
            }
        }
    }


}
