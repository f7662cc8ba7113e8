/*
 * Shows the pictures or video of one list entry as either one large card or a two- or three-column
 * grid, picked from how many items the entry holds. setMomentEntity and setReportingEntity each
 * rebuild mData from the entry's comma-separated urls (plus a video item), then set which card is
 * visible. The click listeners set in initView read mData only when tapped, so a preview always
 * gets the items of the latest set call, serialized to JSON along with the tapped index.
 */
package com.drabetro.zswz.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.GridImageAdapter;
import com.drabetro.zswz.entity.ImageEntity;
import com.drabetro.zswz.entity.MyMomentEntity;
import com.drabetro.zswz.entity.ReportingEntity;
import com.drabetro.zswz.ui.common.PreviewVideoAndPicturesActivity;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class GridImageLayout extends RelativeLayout {
    private GridImageAdapter mGridImageAdapter;
    private MyGridView mGridView;
    private Context mContext;
    private CardView cvGrid, cvSingleImg;
    private ImageView ivFollowImage, ivPlayBtn;
    /**
     * Items of the current entry; the tap handlers pass these as JSON to the preview screen.
     * itemType 1 is a picture, 2 a video.
     */
    private List<ImageEntity> mData = null;
    /**
     * Bitmap target of the single-image load still running, kept so the next setMomentEntity can
     * cancel it before the view is reused.
     */
    private SimpleTarget<Bitmap> mSingleImageTarget;

    public GridImageLayout(Context context) {
        super(context);
        initView(context);
    }

    public GridImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GridImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates the layout, looks up the two cards, image, play button and grid, and adds the tap
     * handlers; each constructor calls it once.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated views directly to this layout.
        View rootView = mInflater.inflate(R.layout.layout_grid_image, this);

        cvSingleImg = rootView.findViewById(R.id.cv_single_img);
        ivFollowImage = rootView.findViewById(R.id.iv_follow_image);
        ivPlayBtn = rootView.findViewById(R.id.iv_play_btn);
        cvGrid = rootView.findViewById(R.id.cv_grid);
        mGridView = rootView.findViewById(R.id.m_grid_view);
        // A grid tap opens the preview at the tapped index.
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, PreviewVideoAndPicturesActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("data", GsonUtils.getInstance().toJson(mData));
            mContext.startActivity(intent);
        });
        // The single card holds only mData's first item, so it opens the preview at index 0.
        ivFollowImage.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PreviewVideoAndPicturesActivity.class);
            intent.putExtra("position", 0);
            intent.putExtra("data", GsonUtils.getInstance().toJson(mData));
            mContext.startActivity(intent);
        });
    }

    // 我的发布list显示图片
    public void setMomentEntity(MyMomentEntity entity) {
        // A pending single-image load from an earlier entry must not land on this one.
        Glide.with(mContext).clear(mSingleImageTarget);
        mSingleImageTarget = null;
        // An empty url hides the grid view and both cards, and clears mData.
        if (TextUtils.isEmpty(entity.url)) {
            mGridView.setVisibility(View.GONE);
            mData = new ArrayList<>();
            cvGrid.setVisibility(View.GONE);
            cvSingleImg.setVisibility(View.GONE);
        } else {
            // A video entry becomes exactly one item whose path is the video url and whose
            // thumbImg is the preview image.
            if (TextUtils.equals(entity.type, "2")) {// 视频
                mData = new ArrayList<>();
                ImageEntity imageEntity = new ImageEntity();
                imageEntity.itemType = 2;
                imageEntity.path = entity.url;
                imageEntity.thumbImg = entity.thumbImg;
                mData.add(imageEntity);
            } else {// 图片
                mData = new ArrayList<>();
                // Pictures are comma-separated, e.g. "a.jpg,b.jpg,c.jpg" gives three itemType 1
                // entries and so the three-column grid.
                String[] urlArr = entity.url.split(",");
                for (String url : urlArr) {
                    ImageEntity imageEntity = new ImageEntity();
                    imageEntity.itemType = 1;
                    imageEntity.path = url;
                    mData.add(imageEntity);
                }
            }

            // Hide both cards first so a reused view shows only the layout chosen below. The grid
            // view itself may have been hidden by an earlier entry without url.
            cvGrid.setVisibility(View.GONE);
            cvSingleImg.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);

            // 判断数据
            if (mData.size() < 2) {// 每页显示一行
                final ImageEntity imageEntity = mData.get(0);
                cvSingleImg.setVisibility(VISIBLE);
                String imageUrl;
                if (imageEntity.itemType == 2) {// 视频
                    ivPlayBtn.setVisibility(VISIBLE);
                    // For a video the card loads the thumbnail, not the video url; a null
                    // thumbnail loads "" and so shows the error image.
                    imageUrl = entity.thumbImg == null ? "" : entity.thumbImg;
                } else {
                    ivPlayBtn.setVisibility(GONE);
                    imageUrl = imageEntity.path;
                }
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.image_loading_ing);
                options.error(R.mipmap.image_loading_error);

                options.centerInside();
                options.skipMemoryCache(false);
                // With no disk cache, a picture not held in the memory cache is fetched from its
                // source again.
                options.diskCacheStrategy(DiskCacheStrategy.NONE);
                options.set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
                // Target display width in pixels: screen width minus 40dp, e.g. 1080 - 120 = 960
                // at density 3.
                final int imageWith = ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dip2px(mContext, 40);
                Glide.with(mContext).asBitmap()
                        .load(imageUrl)
                        .apply(options)
                        .into(mSingleImageTarget = new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                int imageHeight = (int) (resource.getHeight() * 1.0f);
                                int imageWidth = (int) (resource.getWidth() * 1.0f);
                                // Height that keeps the aspect ratio at imageWith, e.g. a 480x640
                                // bitmap at width 960 gives 1280; the view is then set to half of
                                // that and CENTER_CROP trims the rest.
                                int scaleImageH = (int) ((imageWith / (float) imageWidth) * imageHeight);
                                try {
                                    ivFollowImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    ivFollowImage.setLayoutParams(
                                            new RelativeLayout.LayoutParams(imageWith, (scaleImageH / 2)));
                                    ivFollowImage.setImageBitmap(resource);
                                } catch (Exception e) {
                                    ivFollowImage.setImageBitmap(resource);
                                }
                            }
                        });
            } else if (mData.size() < 3) {// list每页显示两列
                cvGrid.setVisibility(View.VISIBLE);
                mGridView.setNumColumns(2);
                mGridImageAdapter = new GridImageAdapter(mContext, mData);
                mGridView.setAdapter(mGridImageAdapter);
            } else {// list每页显示三列
                cvGrid.setVisibility(View.VISIBLE);
                mGridView.setNumColumns(3);
                mGridImageAdapter = new GridImageAdapter(mContext, mData);
                mGridView.setAdapter(mGridImageAdapter);
            }
        }
    }


    /**
     * Picture urls come from entity.img split on commas, and a video item is added last whenever
     * thumbImg is non-empty, so a report with two pictures and a video fills the three-column
     * grid.
     */
    public void setReportingEntity(ReportingEntity entity) {
        mData = new ArrayList<>();
        if (!TextUtils.isEmpty(entity.img)) {// 图片
            String[] urlArr = entity.img.split(",");
            for (String url : urlArr) {
                ImageEntity imageEntity = new ImageEntity();
                imageEntity.itemType = 1;
                imageEntity.path = url;
                mData.add(imageEntity);
            }
        }

        if (!TextUtils.isEmpty(entity.thumbImg)) {
            ImageEntity imageEntity = new ImageEntity();
            imageEntity.itemType = 2;
            // The video item's path is entity.video, while the non-empty thumbImg is what decides
            // whether it is added.
            imageEntity.path = entity.video;
            imageEntity.thumbImg = entity.thumbImg;
            mData.add(imageEntity);
        }

        // Both cards are hidden first; with no items they stay hidden and nothing else is changed.
        cvGrid.setVisibility(View.GONE);
        cvSingleImg.setVisibility(View.GONE);

        // 判断数据
        if (mData.size() > 0 && mData.size() < 2) {// 每页显示一行
            ImageEntity imageEntity = mData.get(0);
            // 单张图片按可用宽度的三分之一显示为正方形
            int imageWidth = ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dip2px(mContext, 40);
            // The single item is a square one third of the target width, e.g. 960 / 3 = 320 px per
            // side.
            int imageNewWidth = imageWidth / 3;
            cvSingleImg.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(imageNewWidth, imageNewWidth);
            ivFollowImage.setLayoutParams(para);
            ivFollowImage.setScaleType(ImageView.ScaleType.FIT_XY);//设置图片拉伸
            if (imageEntity.itemType == 2) {
                ivPlayBtn.setVisibility(VISIBLE);
                String videoThumbImgUrl = entity.thumbImg == null ? "" : entity.thumbImg;
                HImageLoader.glideLoadImage(mContext, videoThumbImgUrl, ivFollowImage, imageNewWidth, 0);
            } else {
                ivPlayBtn.setVisibility(GONE);
                HImageLoader.glideLoadImage(mContext, imageEntity.path, ivFollowImage, imageNewWidth, 0);
            }

        } else if (mData.size() > 0 && mData.size() < 3) {// list每页显示两列
            cvGrid.setVisibility(View.VISIBLE);
            mGridView.setNumColumns(2);
            mGridImageAdapter = new GridImageAdapter(mContext, mData);
            mGridView.setAdapter(mGridImageAdapter);
        } else if (mData.size() > 0) {// list每页显示三列
            cvGrid.setVisibility(View.VISIBLE);
            mGridView.setNumColumns(3);
            mGridImageAdapter = new GridImageAdapter(mContext, mData);
            mGridView.setAdapter(mGridImageAdapter);
        }
    }
}
