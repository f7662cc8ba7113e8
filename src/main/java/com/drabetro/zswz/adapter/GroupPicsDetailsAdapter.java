/*
 * Builds and fills the pages of a banner-style picture viewer. createView inflates a page and
 * keeps its image and note views in fields. onBind then loads the entity's image scaled to fit and
 * sets its note text, so it relies on createView having run first on the same instance.
 */
package com.drabetro.zswz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.GroupPicSingleEntity;
import com.common.widget.banner.holder.MZViewHolder;

public class GroupPicsDetailsAdapter implements MZViewHolder<GroupPicSingleEntity> {

    private ImageView ivImage;
    private TextView imageNote;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_pics_details,null);
        ivImage = view.findViewById(R.id.iv_image);
        imageNote = view.findViewById(R.id.image_note);
        return view;
    }

    @Override
    public void onBind(Context context, int position, GroupPicSingleEntity data) {
        HImageLoader.glideLoadImage(context,data.getImage(),
                ivImage, true,ImageView.ScaleType.FIT_CENTER,R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
        imageNote.setText(data.getNote());
    }
}
