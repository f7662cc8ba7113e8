/*
 * Wraps Glide image requests in static helpers that take a Context, a source (URL, file path or
 * resource id) and a target ImageView. Each helper builds its RequestOptions (placeholders, cache
 * strategy, decode format) and sometimes a GlideCircleTransform, then calls into(). The
 * glideLoadImage overloads and glideLoadBlur put a fixed base address in front of any source that
 * does not start with "http". The listener-based overloads change the view's scale type or layout
 * params once the image arrives. Two methods build Universal Image Loader DisplayImageOptions
 * instead, and the AppGlideModule hooks simply defer to the superclass.
 */
package com.drabetro.zswz;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.drabetro.zswz.widget.BlurTransformation;
import com.drabetro.zswz.widget.GlideCircleTransform;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class HImageLoader extends AppGlideModule {
	/**
	 * 清单解析，沿用默认设置
	 */
	@Override
	public boolean isManifestParsingEnabled() {
		// Returns the superclass default unchanged, so manifest parsing behaves as it would
		// without this override.
		return super.isManifestParsingEnabled();
	}

	/**
	 * 设置全局的Glide请求配置
	 * @param context
	 * @param builder
	 */
	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		// Adds no global settings; per-request options are built by the static helpers below.
		super.applyOptions(context, builder);
	}

	/**
	 * 初始化Option
	 * @return 返回 DiskCacheStrategy.ALL 全局缓存
	 */
	private static RequestOptions initOptions() {
		// Shared by loadImage and loadDrawableImage. A fresh unlocked RequestOptions is changed in
		// place by each chained call, so returning the same object keeps every setting. Memory and
		// disk caching are both on, and decoding prefers RGB_565.
		RequestOptions applyOptionsBuilder = new RequestOptions();
		applyOptionsBuilder.skipMemoryCache(false)
				.onlyRetrieveFromCache(false)
				.error(getErrorPlaceholder())
				.placeholder(getLoadingPlaceholder())
				.disallowHardwareConfig()
				.format(DecodeFormat.PREFER_RGB_565)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		return applyOptionsBuilder;
	}

	/**
	 * 头像使用的Option，按原始尺寸加载
	 */
	private static RequestOptions initCircleOptions() {
		// Unlike initOptions, this sets no placeholder or error image. Target.SIZE_ORIGINAL makes
		// Glide decode at the source's own pixel size instead of the view's size.
		RequestOptions applyOptionsBuilder = new RequestOptions();
		applyOptionsBuilder.skipMemoryCache(false)
				.onlyRetrieveFromCache(false)
				.override(Target.SIZE_ORIGINAL)
				.format(DecodeFormat.PREFER_RGB_565)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		return applyOptionsBuilder;
	}

	/**
	 * 请求图片，网络或本地存储图片加圆角
	 */
	public static void loadImage(Context mContext, String imgUrl, ImageView imageView, int defRadius) {
		// Null or empty input shows the loading placeholder resource in place of an image, so the
		// view never stays blank.
		if(null == imgUrl || "".equalsIgnoreCase(imgUrl)) {
			Glide.with(mContext).asDrawable().load(R.mipmap.image_loading_ing).apply(initOptions()).into(imageView);
		} else {
			// Sources starting with "http" or containing "storage" get
			// GlideCircleTransform(defRadius, 0). Any other string, for example "file.png", loads
			// with no transform, so defRadius is ignored for it.
			if(imgUrl.startsWith("http")) {
				Glide
						.with(mContext)
						.asDrawable()
						.load(imgUrl)
						.apply(initOptions())
						.transform(new GlideCircleTransform(defRadius,0))
						.into(imageView);
			} else {
				if(imgUrl.contains("storage")) {
					Glide
							.with(mContext)
							.asDrawable()
							.load(imgUrl)
							.apply(initOptions())
							.transform(new GlideCircleTransform(defRadius,0))
							.into(imageView);
				} else {
					Glide
							.with(mContext)
							.asDrawable()
							.load(imgUrl)
							.apply(initOptions())
							.into(imageView);
				}
			}
		}
	}

	/**
	 * Loads a resource id with the shared placeholder, error image and caching options, and
	 * applies no transform.
	 */
	public static void loadDrawableImage(Context mContext, int imgRes, ImageView imageView) {
		Glide
			.with(mContext)
			.asDrawable()
			.load(imgRes)
			.apply(initOptions())
			.into(imageView);
	}

	/**
	 * 用户头像
	 * @param mContext 上下文
	 * @param imgRes 头像/背景图
	 * @param imageView 任意继承ImageView的类
	 */
	public static void loadHeadImage(Context mContext, int imgRes, ImageView imageView) {
		// Both loadHeadImage overloads differ only in the source type. Both use initCircleOptions,
		// so no placeholder appears while the image loads.
		Glide
				.with(mContext)
				.asDrawable()
				.load(imgRes)
				.apply(initCircleOptions())
				.into(imageView);
	}
	public static void loadHeadImage(Context mContext, String imgRes, ImageView imageView) {
		Glide
				.with(mContext)
				.asDrawable()
				.load(imgRes)
				.apply(initCircleOptions())
				.into(imageView);
	}

	/**
	 * 加载圆角图片，不使用缓存
	 */
	public static void loadAsCorner(final Context mContext, String imgUrl, ImageView imageView, int radiusCorner) {
		// Skips both the memory and the disk cache, so every call fetches and decodes the source
		// again. centerCrop runs before the corner transform is applied.
		Glide.with(mContext)
				.load(imgUrl)
				.error(getErrorPlaceholder())
				.dontAnimate()
				.centerCrop()
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.transform(new GlideCircleTransform(radiusCorner, 0))
				.into(imageView);
	}

	/**
	 * Same pipeline as the String overload, but the source is a resource id.
	 */
	public static void loadAsCorner(final Context mContext, int imgUrl, ImageView imageView, int radiusCorner) {
		Glide.with(mContext)
				.load(imgUrl)
				.error(getErrorPlaceholder())
				.dontAnimate()
				.centerCrop()
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.transform(new GlideCircleTransform(radiusCorner, 0))
				.into(imageView);
	}

	/**
	 * 图片裁切
	 * @param mContext 上下文
	 * @param imgResource 用户图标
	 * @param imageView 适应任何ImageView控件
	 */
	public static void loadCircleCrop(Context mContext, int imgResource, ImageView imageView) {
		// circleCropTransform() supplies the only options here, so there is no placeholder or
		// error image.
		Glide
				.with(mContext)
				.load(imgResource)
				.apply(RequestOptions.circleCropTransform())
				.into(imageView);
	}

	/**
	 * 圆形裁切
	 * @param mContext 上下文
	 * @param imgUrl 用户图标
	 * @param imageView 适应任何ImageView控件
	 */
	public static void loadCircleCrop(Context mContext, String imgUrl, ImageView imageView) {
		// Each call's result is reassigned because the options from circleCropTransform() return a
		// modified copy rather than changing themselves. Without the reassignment the placeholder
		// and error image would be lost.
		RequestOptions options = RequestOptions.circleCropTransform();
		options = options.placeholder(R.mipmap.image_loading_ing);
		options = options.error(R.mipmap.image_loading_error);
		Glide.with(mContext)
				.load(imgUrl)
				.apply(options)
				.into(imageView);
	}

	/**
	 * 加载图片，加载完成后切换为FIT_XY
	 * @param context 上下文
	 * @param imgUrl 图片url
	 * @param imageView ImageView
	 */
	public static void glideLoadImage(final Context context, final String imgUrl, final ImageView imageView, final int defRadius) {
		// Caches the result, shows the standard loading and error images, and switches the view to
		// FIT_XY once the image is ready.
		glideLoadImage(context, imgUrl, imageView, true, ImageView.ScaleType.FIT_XY, R.mipmap.image_loading_ing, R.mipmap.image_loading_error, defRadius);
	}

	public static void glideLoadImage(final Context context, final String imgUrl, final ImageView imageView, final boolean needCache,
									  final ImageView.ScaleType scaleType, int defaultResId, int errorResId) {
		// Passes a radius of 0 to the full overload, so the bitmap path still runs
		// GlideCircleTransform, with 0.
		glideLoadImage(context, imgUrl, imageView, needCache, scaleType, defaultResId, errorResId, 0);
	}

	/**
	 * 加载图片，加载完成后切换为指定的适配类型
	 * @param context 上下文
	 * @param imgUrl 图片Url
	 * @param imageView ImageView
	 * @param needCache 是否需要图片缓存
	 * @param scaleType 图片适配类型
	 * @param defaultResId 占位图片
	 * @param errorResId 错误图片
	 * @param defRadius 设置图片角度
	 */
	public static void glideLoadImage(final Context context, final String imgUrl, final ImageView imageView, final boolean needCache,
									  final ImageView.ScaleType scaleType, int defaultResId, int errorResId, int defRadius) {

		// needCache picks the strategy: true caches the decoded resource on disk and keeps the
		// memory cache on, while false turns both off.
		DiskCacheStrategy strategy = DiskCacheStrategy.RESOURCE;
		strategy = needCache ? DiskCacheStrategy.RESOURCE : DiskCacheStrategy.NONE;
		/**
		 * 需要拼装http开头
		 */
		String url = imgUrl;
		if (!url.startsWith("http")) {
			url = "https://upload.media.example/" + url;
		}
		RequestOptions options = new RequestOptions();
		// These calls change the new, unlocked RequestOptions in place, so their return values can
		// be dropped.
		options.placeholder(defaultResId);
		options.error(errorResId);
		options.centerInside();
		options.skipMemoryCache(!needCache);
		options.diskCacheStrategy(strategy);
		// This option applies only to GIF decoding, which is used by the asGif branch.
		options.set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
		// The view shows the placeholder with CENTER_INSIDE. The caller's scaleType is applied
		// only in onResourceReady, and a failed load resets the view to CENTER_INSIDE.
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// The match is a substring test anywhere in the URL, so "x.gif?v=1" also goes to the GIF
		// path. That path applies no GlideCircleTransform, so defRadius has no effect on GIFs.
		if (url.contains(".gif")) {
			Glide
					.with(context)
					.asGif()
					.load(url)
					.apply(options)
					.listener(new RequestListener<GifDrawable>() {

						@Override
						public boolean onLoadFailed(GlideException e, Object model,
													Target<GifDrawable> target, boolean isFirstResource) {
							imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);// 初始化
							// Returning false lets Glide still put the error drawable into the
							// view.
							return false;
						}

						@Override
						public boolean onResourceReady(GifDrawable resource, Object model,
													   Target<GifDrawable> target, DataSource dataSource,
													   boolean isFirstResource) {
							imageView.setScaleType(scaleType);
							// Returning false lets Glide set the loaded drawable itself, after the
							// listener has set the scale type.
							return false;
						}
					})
					.into(imageView);
		} else {
			Glide
					.with(context)
					.asBitmap()
					.load(url)
					.apply(options)
					.listener(new RequestListener<Bitmap>() {

						@Override
						public boolean onLoadFailed(GlideException e, Object model,
													Target<Bitmap> target, boolean isFirstResource) {
							imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);// 初始化
							return false;
						}

						@Override
						public boolean onResourceReady(Bitmap resource, Object model,
													   Target<Bitmap> target, DataSource dataSource,
													   boolean isFirstResource) {
							imageView.setScaleType(scaleType);
							return false;
						}
					})
					.transform(new GlideCircleTransform(defRadius, 0))
					.into(imageView);
		}
	}

	/**
	 * 根据图片实际大小，自适应控件居中宽度或高度为主
	 *
	 * @param context
	 * @param imgUrl
	 * @param imageView
	 * @param imageWith
	 * @param style     is 1 高大于宽1.3倍算宽
	 */
	public static void glideLoadImage(final Context context, final String imgUrl, final ImageView imageView, final int imageWith, final int style) {
		/**
		 * 需要拼装http开头
		 */
		String url = imgUrl;
		// As in the other overload, a null imgUrl throws here, and relative paths get the base
		// address prepended.
		if (!url.startsWith("http")) {
			url = "https://upload.media.example/" + url;
		}
		RequestOptions options = new RequestOptions();
		options.placeholder(R.mipmap.image_loading_ing);
		options.error(R.mipmap.image_loading_error);
		options.centerInside();
		options.skipMemoryCache(false);
		// The memory cache stays on, but nothing is written to disk.
		options.diskCacheStrategy(DiskCacheStrategy.NONE);
		options.set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
		Glide.with(context)
				.asBitmap()
				.load(url)
				.apply(options)
				.listener(new RequestListener<Bitmap>() {
					@Override
					public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
						float heightTo = 1.0f * resource.getHeight();
						float widthTo = 1.0f * resource.getWidth();
						// Scales the bitmap's height to the target width imageWith. Example:
						// imageWith=300 and a 600x900 bitmap give 300/600*900 = 450. With style 1,
						// 450 is above 390, so it is capped to 390.
						int heightTemp = (int) (imageWith / widthTo * heightTo);
						if (heightTemp > imageWith * 1.3f && style == 1) {
							heightTemp = (int) (imageWith * 1.3f);//高度太高时取宽度1.3倍
						}
						// A result at least as tall as imageWith fixes the width at imageWith and
						// sets the height to MATCH_PARENT, so the computed height is not used.
						// Otherwise the width is MATCH_PARENT and the height is heightTemp: a
						// 600x300 bitmap with imageWith=300 gives height 150.
						if (heightTemp >= imageWith) {
							// New params replace the view's existing ones, including any margins.
							// A parent that is neither a RelativeLayout nor a LinearLayout leaves
							// the layout untouched.
							if (imageView.getParent() instanceof RelativeLayout) {
								RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(imageWith, RelativeLayout.LayoutParams.MATCH_PARENT);
								imageView.setLayoutParams(linearParams);
							} else if (imageView.getParent() instanceof LinearLayout) {
								LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(imageWith, LinearLayout.LayoutParams.MATCH_PARENT);
								imageView.setLayoutParams(linearParams);
							}
						} else {
							if (imageView.getParent() instanceof RelativeLayout) {
								RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightTemp);
								imageView.setLayoutParams(linearParams);
							} else if (imageView.getParent() instanceof LinearLayout) {
								LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightTemp);
								imageView.setLayoutParams(linearParams);
							}
						}
						// Set after the size change, so the image fits inside the resized view.
						imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
						return false;
					}
					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
						// Does nothing on failure, so the view keeps its size and Glide shows the
						// error image.
						return false;
					}
				})
				.transform(new GlideCircleTransform(0, 0))
				.into(imageView);
	}

	/********************************************************************************/
	/******************************** 以下是旧的图片加载方法 ******************************/
	/********************************************************************************/

	/**
	 * @param type
	 * @return
	 * @Title: getListOptions
	 * @Description: 获取ListOptions
	 */
	public static DisplayImageOptions getListOptions(int type) {
		int defultRes;
		int errorRes;

		// Types 1 to 4 each pick their own loading and fail images. Any other value falls back to
		// the default pair.
		switch (type) {
			case 1:
				defultRes = R.mipmap.loading_more_default_bg;
				errorRes = R.mipmap.loadfail_more_default_bg;
				break;
			case 2:
				defultRes = R.mipmap.loading_big_default_bg;
				errorRes = R.mipmap.loadfail_big_default_bg;
				break;
			case 3:
				defultRes = R.mipmap.loading_single_default_bg;
				errorRes = R.mipmap.loadfail_single_default_bg;
				break;
			case 4:
				defultRes = R.mipmap.loading_top_default_bg;
				errorRes = R.mipmap.loadfail_top_default_bg;
				break;
			default:
				defultRes = R.mipmap.loading_default_bg;
				errorRes = R.mipmap.loadfail_default_bg;
		}

		// The loading image also serves for an empty URI. Images are cached on disc and decoded as
		// RGB_565.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(defultRes).showImageForEmptyUri(defultRes).showImageOnFail(errorRes)
				.cacheOnDisc(true)
				.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).resetViewBeforeLoading(false)
				.displayer(new SimpleBitmapDisplayer())
				.build();
	}

	/**
	 * @return
	 * @Title: getOptions
	 * @Description: 获取Options
	 */
	public static DisplayImageOptions getOptions(int defultRes, int errorRes) {
		// Shows no image while loading, only for an empty URI or a failure. The view is reset
		// before each load.
		return new DisplayImageOptions.Builder()
				.showImageForEmptyUri(defultRes).showImageOnFail(errorRes).
						resetViewBeforeLoading().cacheInMemory().cacheOnDisc()
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new SimpleBitmapDisplayer())
				.build();
	}

	/**
	 * @Title: setNewsItemImage
	 * @Description: 设置NewsListItem 中图片
	 */
	public static void setNewsItemImage(final Context context, final String imgUrl, final ImageView imageView, final int defRadius) {
		// Same as glideLoadImage(context, url, view, radius), except the final scale type is
		// FIT_CENTER.
		glideLoadImage(context, imgUrl, imageView, true, ImageView.ScaleType.FIT_CENTER, R.mipmap.image_loading_ing, R.mipmap.image_loading_error, defRadius);
	}

	/**
	 * 高斯模糊
	 *
	 * @param mContext
	 * @param urlPath
	 * @param imageView
	 */
	public static void glideLoadBlur(final Context mContext, final String urlPath, final ImageView imageView) {
		/**
		 * 需要拼装http开头
		 */
		String url = urlPath;
		// A null urlPath throws here, and paths without "http" get the base address prepended.
		if (!url.startsWith("http")) {
			url = "https://upload.media.example/" + url;
		}

		// The blur transform is the only option, so there is no placeholder, error image or cache
		// setting beyond Glide's defaults.
		Glide.with(mContext).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5))).into(imageView);
	}

	/**
	 * Used by initOptions, so loadImage and loadDrawableImage share this loading image.
	 */
	private static int getLoadingPlaceholder() {
		return R.mipmap.image_loading_ing;
	}

	/**
	 * Used by initOptions and both loadAsCorner overloads as the error image.
	 */
	private static int getErrorPlaceholder() {
		return R.mipmap.image_loading_error;
	}
}
