/*
 * Binds banner entries as pages that show an image and a title. createView inflates the layout and
 * caches the image and title views. onBind fills those views and forwards taps on the image to an
 * optional listener, along with the bound position. onBind depends on the cached views, so it only
 * works after createView has run on the same instance.
 */
package com.drabetro.zswz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.BannerEntity;
import com.common.widget.banner.holder.MZViewHolder;

public class BannerDataAdapter implements MZViewHolder<BannerEntity> {
    private ImageView mImageView;
    private TextView tvBannerTitle;
    //广告点击事件
    private OnBannerClickListener onBannerClickListener;

    public interface OnBannerClickListener {
        void itemClick(int position);

    }

    public BannerDataAdapter() {

    }

    public BannerDataAdapter(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_data, null);
        mImageView = view.findViewById(R.id.banner_image);
        tvBannerTitle = view.findViewById(R.id.tv_banner_title);

        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerEntity data) {
        // 数据绑定
        HImageLoader.glideLoadImage(context, data.thumb, mImageView, 5);
        // A null or empty title is set as an empty string, so a reused page does not keep the
        // previous entry's title.
        tvBannerTitle.setText(TextUtils.isEmpty(data.title) ? "" : data.title);

        // The click handler reads the position back from this tag, so a rebind to another position
        // also changes what is reported.
        mImageView.setTag(position);
        mImageView.setOnClickListener(view -> {
            if (onBannerClickListener != null) {
                int position1 = (int) view.getTag();
                onBannerClickListener.itemClick(position1);
            }
        });

    }
}
