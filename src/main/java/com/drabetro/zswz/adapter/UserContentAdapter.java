/*
 * Binds moment entries into grid cards with a cover image half the usable width, content text,
 * avatar, username and like count. The cover is the first comma-separated url for type "1", or
 * thumbImg for type "2", which also shows a play icon. Paths that do not start with "http" get a
 * fixed upload host prefix. The entry's width and height set the card height, and the same ratio
 * decides in the Glide callback whether the bitmap is rescaled before display. Taps on iv_collect
 * go to the adapter's child-click listener.
 */
package com.drabetro.zswz.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.MyMomentEntity;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.List;

public class UserContentAdapter extends BaseQuickAdapter<MyMomentEntity, BaseViewHolder> {


    public UserContentAdapter(List<MyMomentEntity> data) {
        super(R.layout.item_user_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMomentEntity item) {

        ImageView mImageView = helper.getView(R.id.iv_content_img);
        LinearLayout mLinearLayout = helper.getView(R.id.ll_content);


        // Column width is the screen width minus 30dp, halved. For example, a 1080px screen at 3x
        // density gives (1080 - 90) / 2 = 495px.
        int screenWidthPix = ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dip2px(mContext, 30);
        int mImageWith = screenWidthPix / 2;

        float rdHeight = item.height * 1.0f;
        float rdWidth = item.width * 1.0f;
        float sFloat = mImageWith / rdWidth;
        // This keeps the source aspect ratio at column width. A 1000x1500 source at 495px gives
        // 742px, which is taller than wide, so the card is capped at 495 * 1.5 = 742px. A 1600x900
        // source gives 278px, so the card is 278 + 300 = 578px, leaving room for the text below.
        int mImageHeight = (int) (sFloat * rdHeight);
        if (mImageHeight > mImageWith) {
            mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(mImageWith, (int) (mImageWith * 1.5)));
        } else {
            mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(mImageWith, mImageHeight + 300));
        }

        // Any other type, or an empty url, leaves this empty, so the load below uses the bare
        // upload host prefix.
        String mImgUrl = "";
        if (!TextUtils.isEmpty(item.url) && TextUtils.equals(item.type, "1")) {
            String[] mUrlArray = item.url.split(",");
            mImgUrl = mUrlArray[0];
            helper.setGone(R.id.iv_play_btn, false);

        } else if (!TextUtils.isEmpty(item.url) && TextUtils.equals(item.type, "2")) {
            helper.setGone(R.id.iv_play_btn, true);

            mImgUrl = item.thumbImg == null ? "" : item.thumbImg;
        }

        if (!mImgUrl.startsWith("http")) {
            mImgUrl = "https://upload.example/" + mImgUrl;
        }


        // Disk caching is off, so a cover that is not in the memory cache is downloaded again on
        // every bind. The placeholder and error images fill in during loading and on failure.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.image_loading_ing);
        options.error(R.mipmap.image_loading_error);
        options.centerInside();
        options.skipMemoryCache(false);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
        Glide.with(mContext)
                .asBitmap()
                .load(mImgUrl)
                .apply(options)
                .into(new BitmapImageViewTarget(mImageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        try {
                            // Tall covers are first scaled to column width at their source aspect
                            // ratio, then CENTER_CROP fits them into the capped card. Other covers
                            // are shown as decoded, also with CENTER_CROP.
                            if (mImageHeight > mImageWith) {
                                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                float scale = mImageWith / rdWidth;
                                // 按控件宽度等比缩放原图
                                Bitmap bitmap = Bitmap.createScaledBitmap(resource, mImageWith, (int) (rdHeight * scale), true);
                                mImageView.setImageBitmap(bitmap);
                            } else {
                                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                mImageView.setImageBitmap(resource);
                            }

                        } catch (Exception e) {
                            // createScaledBitmap throws when a target size is zero or negative; in
                            // that case the decoded bitmap is shown unscaled.
                            mImageView.setImageBitmap(resource);
                        }
                    }
                });


        helper.setText(R.id.tv_content_title, item.content == null ? "" : item.content);
        ImageView ivUserHead = helper.getView(R.id.iv_user_head);
        HImageLoader.loadCircleCrop(mContext, item.avatar, ivUserHead);
        helper.setText(R.id.tv_user_name, item.username != null ? item.username : "");

        // The count next to iv_collect shows likeCount.
        helper.setText(R.id.tv_collect_count, String.valueOf(item.likeCount));

        helper.addOnClickListener(R.id.iv_collect);

    }
}
