/*
 * Backs a media picker grid in which the last list entry is an "add" placeholder cell and each
 * earlier entry is a chosen image or video. Cells are square, each side a third of the screen
 * width minus 58dp. setImageList inserts new media before the placeholder, and each getter reads
 * every entry except the last, so the list must always end with the placeholder.
 * getImageEntityList returns entries with local paths, while getImageUrl joins remote addresses
 * into a comma-separated string.
 */
package com.drabetro.zswz.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.ImageEntity;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageEntity, BaseViewHolder> {

    public ImageAdapter(List<ImageEntity> data) {
        super(R.layout.item_image_add, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageEntity item) {
        // Example: a 1080 px screen at density 3 gives 1080 − 174 = 906, so each cell is 302 px
        // square.
        int screenWidth = ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dip2px(mContext, 58);
        View view = holder.getView(R.id.rl_content);
        view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, screenWidth / 3));
        // The cell starts in the add-button state; the final branch below switches it to a media
        // cell.
        holder.setGone(R.id.ll_add_btn, true);
        holder.setGone(R.id.iv_photo, false);
        holder.setGone(R.id.iv_delete, false);

        // The last item is the "add" button
        if (item.itemType == 1 && holder.getLayoutPosition() == mData.size() - 1) {
            holder.setBackgroundColor(R.id.layout_item, ContextCompat.getColor(mContext, R.color.color_f0f1f4));
            holder.setImageResource(R.id.iv_select_img, R.mipmap.icon_select_video_image);
            holder.setText(R.id.tv_select_title, "点击添加视频");
        } else if (holder.getLayoutPosition() == mData.size() - 1) {
            holder.setBackgroundColor(R.id.layout_item, ContextCompat.getColor(mContext, R.color.color_f0f1f4));
            holder.setImageResource(R.id.iv_select_img, R.mipmap.icon_select_image);
            holder.setText(R.id.tv_select_title, "点击添加图片");
        } else {
            holder.setBackgroundColor(R.id.layout_item, ContextCompat.getColor(mContext, R.color.color_ffffff));
            holder.setGone(R.id.ll_add_btn, false);
            holder.setGone(R.id.iv_photo, true);
            holder.setGone(R.id.iv_delete, true);

            ImageView ivPhoto = holder.getView(R.id.iv_photo);
            HImageLoader.loadImage(mContext, item.path, ivPhoto, 5);
            // Only media cells register the delete button as a child click.
            holder.addOnClickListener(R.id.iv_delete);
        }
    }

    public List<String> getImageList() {
        List<String> imageList = new ArrayList<>();
        // The loop stops before the last index to leave out the placeholder, so a list holding
        // only the placeholder gives an empty result.
        for (int i = 0; i < mData.size() - 1; i++) {
            imageList.add(mData.get(i).path);
        }
        return imageList;
    }

    /**
     * Returns the items whose path is not a remote URL.
     */
    public List<ImageEntity> getImageEntityList() {
        List<ImageEntity> imageList = new ArrayList<>();
        for (int i = 0; i < mData.size() - 1; i++) {
            // Entries whose path does not start with http are kept, such as a local file path,
            // while http and https addresses are skipped.
            if (!mData.get(i).path.startsWith("http") && !mData.get(i).path.startsWith("https")) {
                imageList.add(mData.get(i));
            }
        }
        return imageList;
    }

    /**
     * Each new entry goes just before the placeholder, keeping it last and keeping data's order:
     * [A, +] plus [B, C] becomes [A, B, C, +].
     */
    public void setImageList(List<ImageEntity> data) {
        for (int i = 0; i < data.size(); i++) {
            mData.add(mData.size() - 1, data.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Joins remote addresses into one comma-separated string: type 1 takes each entry's path and
     * any other type takes its thumbImg, skipping nulls, non-http values and the placeholder. A
     * non-empty url is added as the last part. Example: type 1 with remote paths A and B, a local
     * path L and url V gives "A,B,V"; with no remote entries the result is just V.
     */
    public String getImageUrl(int type, String url) {
        StringBuilder imageUrl = new StringBuilder();
        String imageUrlTemp = "";
        if (type == 1) {
            for (int i = 0; i < mData.size() - 1; i++) {
                if (mData.get(i).path != null && (mData.get(i).path.startsWith("http")
                        || mData.get(i).path.startsWith("https"))) {
                    // A comma is added only between parts, so the result never starts with a
                    // separator.
                    if (TextUtils.isEmpty(imageUrl.toString())) {
                        imageUrl.append(mData.get(i).path);
                    } else {
                        imageUrl.append(",").append(mData.get(i).path);
                    }
                }
            }
        } else {
            for (int i = 0; i < mData.size() - 1; i++) {
                if (mData.get(i).thumbImg != null
                        && (mData.get(i).thumbImg.startsWith("http")
                        || mData.get(i).thumbImg.startsWith("https"))) {
                    if (TextUtils.isEmpty(imageUrl.toString())) {
                        imageUrl.append(mData.get(i).thumbImg);
                    } else {
                        imageUrl.append(",").append(mData.get(i).thumbImg);
                    }
                }
            }
        }

        // An empty url leaves the joined string as it is, which may itself be empty.
        if (TextUtils.isEmpty(url)) {
            imageUrlTemp = imageUrl.toString();
        } else {
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrlTemp = url;
            } else {
                imageUrlTemp = imageUrl.append(",").append(url).toString();
            }
        }
        return imageUrlTemp;
    }
}
