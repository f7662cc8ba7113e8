/*
 * Supplies cells of image entities to an AdapterView, recycling cell views through a ViewHolder
 * kept in the view's tag. Each image's height is a third of the screen width minus 40dp. Video
 * entries (itemType 2) show their thumbnail with a play button, and all other entries show the
 * image at path. setData swaps the list and refreshes every cell.
 */
package com.drabetro.zswz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.ImageEntity;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.List;

public class GridImageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This list may be null; getCount then reports zero, so no cells are requested.
     */
    private List<ImageEntity> data;

    public GridImageAdapter(Context context, List<ImageEntity> data) {
        this.mContext = context;
        this.data = data;
    }

    public void setData(List<ImageEntity> data) {
        this.data = data;
        // Asks the attached view to rebind all cells from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id follows the slot and not the entity when the
        // data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        ViewHolder holder;
        // A new cell is inflated and its child views cached in a ViewHolder only when no recycled
        // view is passed in; recycled cells reuse the cached lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_soking_follow_image, null);
            holder = new ViewHolder();
            holder.llVideo = convertView.findViewById(R.id.ll_video);
            holder.ivFollowImage = convertView.findViewById(R.id.iv_follow_image);
            holder.ivPlayBtn = convertView.findViewById(R.id.iv_play_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageEntity entity = data.get(position);
        // Example: a 1080 px screen at density 3 gives 1080 − 120 = 960, so each image is 320 px
        // tall.
        int screenWidth = ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dip2px(mContext, 40);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 3);
        holder.ivFollowImage.setLayoutParams(imageParams);
        // In the video case the thumbnail is loaded, using an empty string when thumbImg is null,
        // and the play button is shown; any other type hides the button and loads path instead.
        if (entity.itemType == 2) {
            HImageLoader.glideLoadImage(mContext, (entity.thumbImg == null ? "" : entity.thumbImg),
                    holder.ivFollowImage, true, ImageView.ScaleType.CENTER_CROP,
                    R.mipmap.image_loading_ing, R.mipmap.image_loading_error, 0);
            holder.ivPlayBtn.setVisibility(View.VISIBLE);
            holder.ivFollowImage.setVisibility(View.VISIBLE);
        } else {
            holder.ivPlayBtn.setVisibility(View.GONE);
            holder.ivFollowImage.setVisibility(View.VISIBLE);
            HImageLoader.glideLoadImage(mContext, entity.path, holder.ivFollowImage, true, ImageView.ScaleType.CENTER_CROP,
                    R.mipmap.image_loading_ing, R.mipmap.image_loading_error, 0);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView ivFollowImage;
        ImageView ivPlayBtn;
        LinearLayout llVideo;
    }
}
