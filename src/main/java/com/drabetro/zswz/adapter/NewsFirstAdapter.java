/*
 * Renders a mixed news feed in one list, where each NewItemEntity's item type picks both its row
 * layout and the view-holder class that fills it. The constructor registers fifteen type codes, 1
 * to 15, each against one layout. At bind time, convert tests the same codes and constructs the
 * matching holder with the row's BaseViewHolder, the item and the context. The codes in both
 * places must stay paired: a type added to only one of them either has no layout or is never
 * filled. Some holders also receive the adapter's whole data list, mData, alongside the single
 * item.
 */
package com.drabetro.zswz.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.viewholder.AdvertisementBannerViewHolder;
import com.drabetro.zswz.adapter.viewholder.ArticleCrossViewHolder;
import com.drabetro.zswz.adapter.viewholder.ArticleLeftViewHolder;
import com.drabetro.zswz.adapter.viewholder.ArticleRightViewHolder;
import com.drabetro.zswz.adapter.viewholder.ArticleThreeViewHolder;
import com.drabetro.zswz.adapter.viewholder.ArticleTopImgViewHolder;
import com.drabetro.zswz.adapter.viewholder.BannerViewHolder;
import com.drabetro.zswz.adapter.viewholder.CardDataViewHolder;
import com.drabetro.zswz.adapter.viewholder.FrontPageViewHolder;
import com.drabetro.zswz.adapter.viewholder.MenuViewHolder;
import com.drabetro.zswz.adapter.viewholder.ProgrammeViewHolder;
import com.drabetro.zswz.adapter.viewholder.QuotationViewHolder;
import com.drabetro.zswz.adapter.viewholder.TextViewHolder;
import com.drabetro.zswz.adapter.viewholder.VideoBigPictureViewHolder;
import com.drabetro.zswz.adapter.viewholder.VideoViewHolder;
import com.drabetro.zswz.entity.NewItemEntity;

import java.util.List;

public class NewsFirstAdapter extends BaseMultiItemQuickAdapter<NewItemEntity, BaseViewHolder> {

    /**
     * BaseMultiItemQuickAdapter looks up the layout by the value each item reports as its item
     * type, so these numbers form the contract with NewItemEntity.
     */
    public NewsFirstAdapter(List<NewItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_front_page);
        addItemType(2, R.layout.item_text);
        addItemType(3, R.layout.item_banner);
        addItemType(4, R.layout.item_advertisement_banner);
        addItemType(5, R.layout.item_news_menu);
        addItemType(6, R.layout.item_programme);
        addItemType(7, R.layout.item_article_left);
        addItemType(8, R.layout.item_article_right);
        addItemType(9, R.layout.item_article_three);
        // Type 11 is registered before 10. This order has no effect, because layouts are keyed by
        // type, not by registration position.
        addItemType(11, R.layout.item_article_top_img);
        addItemType(10, R.layout.item_article_cross);
        addItemType(12, R.layout.item_card_data);
        addItemType(13, R.layout.item_news_video);
        addItemType(14, R.layout.item_quotation_view);
        addItemType(15, R.layout.item_video_big_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewItemEntity item) {
        // Each holder is created only for the effect of its constructor, and the reference is
        // dropped at once, so nothing here keeps a holder between binds. A type that matches no
        // branch leaves the row unbound. For example, an item of type 9 inflates
        // item_article_three and is filled by ArticleThreeViewHolder.
        if (helper.getItemViewType() == 1) {
            new FrontPageViewHolder(helper, item, mContext);
        } else if (helper.getItemViewType() == 2) {
            new TextViewHolder(mContext, mData, helper, item);
        } else if (helper.getItemViewType() == 3) {
            new BannerViewHolder(helper, item, mContext);
        } else if (helper.getItemViewType() == 4) {
            new AdvertisementBannerViewHolder(helper, item, mContext);
        } else if (helper.getItemViewType() == 5) {
            new MenuViewHolder(helper, item, mContext);
        } else if (helper.getItemViewType() == 6) {
            new ProgrammeViewHolder(helper, item, mContext);
        } else if (helper.getItemViewType() == 7) {
            new ArticleLeftViewHolder(mContext, mData, helper, item);
        } else if (helper.getItemViewType() == 8) {
            new ArticleRightViewHolder(mContext, mData, helper, item);
        } else if (helper.getItemViewType() == 9) {
            new ArticleThreeViewHolder(helper, item, mContext);
        } else if (helper.getItemViewType() == 11) {
            new ArticleTopImgViewHolder(helper, item, mContext);
        } else if (helper.getItemViewType() == 10) {
            new ArticleCrossViewHolder(helper, item, mContext);
        } else if (helper.getItemViewType() == 12) {
            new CardDataViewHolder(helper, item, mContext);
        } else if (helper.getItemViewType() == 13) {
            new VideoViewHolder(helper, item, mContext);
        } else if (helper.getItemViewType() == 14) {
            new QuotationViewHolder(helper, item, mContext);
        } else if (helper.getItemViewType() == 15) {
            new VideoBigPictureViewHolder(mContext, mData, helper, item);
        }
    }

}
