/*
 * Renders the home data's ad entries as banner pages. createView inflates one page and keeps its
 * image view in a field; onBind then loads the entry's thumb into that view and passes taps to an
 * optional listener by page position. createView must run before onBind on the same instance,
 * because onBind works on the cached view.
 */
package com.drabetro.zswz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.HomeDataEntity;
import com.common.widget.banner.holder.MZViewHolder;

public class AdvertisementBannerAdapter implements MZViewHolder<HomeDataEntity.ListadBean> {
    private ImageView mImageView;

    private OnBannerClickListener onBannerClickListener;

    public interface OnBannerClickListener {
        void itemClick(int position);

    }

    /**
     * With this constructor the listener stays null, so taps on the page are ignored.
     */
    public AdvertisementBannerAdapter() {

    }

    public AdvertisementBannerAdapter(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advertisement_banner_data, null);
        mImageView = view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, HomeDataEntity.ListadBean data) {
        // 数据绑定
        HImageLoader.glideLoadImage(context, String.valueOf(data.thumb), mImageView, 5);
        // The bound position is stored as the view's tag and read back inside the click handler,
        // so the callback reports the position this view was last bound to.
        mImageView.setTag(position);
        mImageView.setOnClickListener(view -> {
            if (onBannerClickListener != null) {
                int position1 = (int) view.getTag();
                onBannerClickListener.itemClick(position1);
            }
        });

    }
}
