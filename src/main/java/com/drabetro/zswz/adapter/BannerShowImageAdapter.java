/*
 * Shows gallery entries as banner pages. Each entry is either a picture loaded from its path or,
 * for item type 2, a video thumbnail with a play button over it. onBind builds an absolute URL,
 * loads it through Glide as a still bitmap without disk caching, and rescales the result to the
 * screen width before setting it on the image view. Taps on the image reach the listener with the
 * position kept in the view's tag. createView must run first, because onBind uses the views it
 * caches.
 */
package com.drabetro.zswz.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.ImageEntity;
import com.common.widget.banner.holder.MZViewHolder;
import com.lanlalix.common.uitls.ScreenUtil;

public class BannerShowImageAdapter implements MZViewHolder<ImageEntity> {
    private ImageView ivFollowImage,ivPlayBtn;

    private OnBannerClickListener onBannerClickListener;

    public interface OnBannerClickListener {
        void itemClick(int position);

    }

    public BannerShowImageAdapter(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_show_image, null);
        ivFollowImage = view.findViewById(R.id.iv_follow_image);
        ivPlayBtn = view.findViewById(R.id.iv_play_btn);
        return view;
    }

    @Override
    public void onBind(Context context, int position, ImageEntity data) {
        // 数据绑定

        String imgUrl = "";

        // Type 2 uses the thumbnail image and shows the play button. A null or empty thumbnail
        // leaves the URL empty, and the prefix step below then turns it into the bare upload host.
        if (data.itemType==2){
            if (data.thumbImg==null||data.thumbImg.isEmpty()){
                imgUrl = "";
            }else {
                imgUrl = data.thumbImg;
            }
            ivPlayBtn.setVisibility(View.VISIBLE);
            ivFollowImage.setVisibility(View.VISIBLE);
        }else {
            imgUrl = data.path;
            ivPlayBtn.setVisibility(View.GONE);
            ivFollowImage.setVisibility(View.VISIBLE);
        }
        // A relative path is made absolute by putting a fixed upload host in front of it. Anything
        // that already starts with "http", including https URLs, is kept as it is.
        if (!imgUrl.startsWith("http")) {
            imgUrl = "https://upload.newsapp.example/"+imgUrl;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.image_loading_ing);
        options.error(R.mipmap.image_loading_error);
        options.centerInside();
        options.skipMemoryCache(false);
        //禁止Glide本地文件缓存
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
        // asBitmap makes Glide deliver one still Bitmap even for animated sources, which is the
        // type the SimpleTarget below expects.
        Glide.with(context).asBitmap() // 强制指定加载静态图片
                .load(imgUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> glideAnimation) {

                        // 计算显示图片的宽度和高度
                        int maxHeight = ScreenUtil.getScreenHeightPix(context) * 2 / 3;
                        // The target width is the screen width minus ScreenUtil.dip2px(context,
                        // 24), and the height follows the bitmap's aspect ratio. Example: with a
                        // 1080px screen and dip2px returning 72, maxWidth is 1008; a 504x300
                        // bitmap gets scale 2.0 and is scaled to 1008x600.
                        int maxWidth =  ScreenUtil.getScreenWidthPix(context)-ScreenUtil.dip2px(context,24);

                        // If scaling throws, the original bitmap is shown unscaled. One case is a
                        // very wide image whose computed height rounds down to 0, which
                        // createScaledBitmap rejects.
                        try {
                            float scale = (float) maxWidth / resource.getWidth();
                            int width = maxWidth;
                            int height = (int) (resource.getHeight() * scale);

                            Bitmap bmpCompress = Bitmap
                                    .createScaledBitmap(resource, width,
                                            height, true);

                            ivFollowImage.setImageBitmap(bmpCompress);
                        } catch (Exception e) {
                            ivFollowImage.setImageBitmap(resource);
                        }

                    }
                });
        // The click handler reads the position from this tag at tap time.
        ivFollowImage.setTag(position);
        ivFollowImage.setOnClickListener(view -> {
            if (onBannerClickListener != null) {
                int position1 = (int) view.getTag();
                onBannerClickListener.itemClick(position1);
            }
        });

    }

}
