/*
 * Binds a row of discussion topics with a header and a horizontal list that has one card per
 * topic. The header has a logo, a fixed title and a more button. Both the more button and a tap on
 * a topic first require a login, and a logged-out user is sent to the login screen instead. When
 * logged in, the button opens SokeActivity and a topic tap opens TopicDetailsActivity with the
 * topic's id. The inner QuotationChildAdapter draws each card from the topic and its first moment:
 * cover, tagged name, participant count, the poster's avatar, name and time, the moment text, and
 * a preview image or video thumbnail.
 */
package com.drabetro.zswz.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.HomeMomentEntity;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.soking.SokeActivity;
import com.drabetro.zswz.ui.soking.TopicDetailsActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.common.widget.tagedittext.TagTextView;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuotationViewHolder {

    public QuotationViewHolder(BaseViewHolder helper, NewItemEntity items, Context context) {
        RecyclerView quotationView = helper.getView(R.id.rv_quotation_view);
        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        quotationView.setLayoutManager(layoutManager);
        // The decoration is added once per RecyclerView, so repeated binds do not stack extra 15dp
        // gaps between cards.
        if (quotationView.getItemDecorationCount() == 0) {
            //添加分割线
            ItemDecorationPowerful decoration = new ItemDecorationPowerful(ItemDecorationPowerful.HORIZONTAL_DIV, context.getResources().getColor(R.color.transparent), ScreenUtil.dip2px(context, 15));
            quotationView.addItemDecoration(decoration);
        }
        ImageView imageLogo = helper.getView(R.id.iv_logo);
        ImageView menuMore = helper.getView(R.id.iv_menu_more);
        HImageLoader.loadHeadImage(context, R.mipmap.icon_search_logo, imageLogo);
        HImageLoader.loadHeadImage(context, R.mipmap.icon_menu_more, menuMore);
        helper.setText(R.id.tv_title, "大家都在说");
        menuMore.setOnClickListener(view -> {
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(context);
                return;
            }
            Intent sokeIntent = new Intent(context, SokeActivity.class);
            context.startActivity(sokeIntent);
        });
        QuotationChildAdapter quotationChildAdapter = new QuotationChildAdapter(new ArrayList<>());
        quotationView.setAdapter(quotationChildAdapter);
        quotationChildAdapter.setNewData(items.momentEntities);
        quotationChildAdapter.notifyDataSetChanged();
        quotationChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The login check runs before getItem, so a logged-out tap never reads the topic or
            // builds the intent.
            if (!UserInfoManager.isLogin()) {
                ActivityTool.jumpLoginActivity(context);
                return;
            }
            HomeMomentEntity entity = quotationChildAdapter.getItem(position);
            Intent topicIntent = new Intent(context, TopicDetailsActivity.class);
            topicIntent.putExtra("topicId", entity.id);
            context.startActivity(topicIntent);
        });

    }

    public class QuotationChildAdapter extends BaseQuickAdapter<HomeMomentEntity, BaseViewHolder> {

        public QuotationChildAdapter(List<HomeMomentEntity> items) {
            super(R.layout.item_quotation_child, items);
        }

        @Override
        protected void convert(BaseViewHolder holder, HomeMomentEntity item) {
            // With more than one topic, each card is set to three quarters of the screen width;
            // for example, a 1080px-wide screen gives 810px cards. With a single topic this step
            // is skipped.
            if (mData.size() > 1) {
                LinearLayout linearLayout = holder.getView(R.id.ll_content);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtil.getScreenWidthPix(mContext) * 3 / 4,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                linearLayout.setLayoutParams(layoutParams);
            }
            ImageView imageView = holder.getView(R.id.iv_image);
            //封面
            if (TextUtils.isEmpty(item.img)) {
                holder.setGone(R.id.card_image, false);
            } else {
                HImageLoader.loadAsCorner(mContext, item.img, imageView, ScreenUtil.dip2px(mContext, 0));
                holder.setGone(R.id.card_image, true);
            }
            TagTextView tagTextView = holder.getView(R.id.tv_tag_text);
            tagTextView.tag("#", "#");
            tagTextView.tagColor(ContextCompat.getColor(mContext, R.color.color_fe0200));
            // The name is wrapped in the same # start and end marks given to tag() above, so the
            // whole name is drawn in the tag colour; for example, the name news shows as #news#. A
            // null name leaves the text empty.
            tagTextView.text(item.name == null ? "" : String.format("#%s#", item.name));
            holder.setText(R.id.tv_num, String.format("%s人参与", item.num));
            // Only the first moment of the topic is used. When the moment list is null or empty,
            // the avatar, name, time, text and preview views are not bound at all.
            if (item.moment != null && !item.moment.isEmpty()) {
                HomeMomentEntity.MomentBean momentBean = item.moment.get(0);
                ImageView head = holder.getView(R.id.iv_user_head);
                HImageLoader.loadCircleCrop(mContext, momentBean.avatar, head);
                holder.setText(R.id.tv_user_name, momentBean.username == null ? "" : momentBean.username);
                holder.setText(R.id.tv_time, momentBean.time == null ? "" : momentBean.time);
                TagTextView tagTextView2 = holder.getView(R.id.tv_quotation_content);
                tagTextView2.tag("#", "#");
                tagTextView2.tagColor(ContextCompat.getColor(mContext, R.color.color_fe0200));
                tagTextView2.text(momentBean.content == null ? "" : momentBean.content);
                // The preview starts shown and the play button hidden, and then the moment decides
                // the final state. No url hides the preview. Type "2" shows the play button and
                // loads thumbImg. Any other type loads the first entry of the comma-separated url.
                holder.setGone(R.id.iv_quo_content, true);
                ImageView imageQuoContent = holder.getView(R.id.iv_quo_content);
                holder.setGone(R.id.iv_play_btn, false);
                if (TextUtils.isEmpty(momentBean.url)) {
                    holder.setGone(R.id.iv_quo_content, false);
                } else if (TextUtils.equals(momentBean.type, "2")) {
                    holder.setGone(R.id.iv_play_btn, true);
                    HImageLoader.glideLoadImage(mContext, momentBean.thumbImg,
                            imageQuoContent, true,
                            ImageView.ScaleType.CENTER_CROP,
                            R.mipmap.image_loading_ing,
                            R.mipmap.image_loading_error,
                            ScreenUtil.dip2px(mContext, 2));
                } else {
                    // For example, the url a.jpg,b.jpg splits into two entries, and only a.jpg is
                    // loaded into the preview.
                    List<String> stringList = Arrays.asList(momentBean.url.split(","));
                    HImageLoader.glideLoadImage(mContext, stringList.get(0),
                            imageQuoContent, true,
                            ImageView.ScaleType.CENTER_CROP,
                            R.mipmap.image_loading_ing,
                            R.mipmap.image_loading_error,
                            ScreenUtil.dip2px(mContext, 2));
                }
            }
        }
    }
}
