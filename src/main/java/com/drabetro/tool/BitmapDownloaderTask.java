/*
 * Downloads one image off the UI thread and shows it in an ImageView once the download finishes.
 * doInBackground fetches an ImageInfo through DrabeTroGet. If the bitmap is missing, it
 * substitutes a bundled default picture chosen by Type. onPostExecute then stores the bitmap and
 * local path on the view's tag object for FACE and GROUPSINGLE, and sets it on the view. The
 * context passed in must be an Activity, because it is cast to one. For FACE and GROUPSINGLE the
 * view's tag must already hold the matching model object.
 */
package com.drabetro.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.drabetro.exception.HostNotFindException;
import com.drabetro.model.DrabetroItem;
import com.drabetro.model.GroupPicSingle;
import com.drabetro.model.ImageInfo;
import com.drabetro.net.DrabeTroGet;
import com.drabetro.zswz.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.apache.http.client.ClientProtocolException;

/**
 * 异步下载图片
 */
public class BitmapDownloaderTask extends
		AsyncTask<String, Void, ImageInfo> {
	/**
	 * Held weakly so a pending download does not keep the view alive; if the view has been
	 * collected by completion, get() returns null and nothing is shown.
	 */
	private final WeakReference<ImageView> imageViewReference;
	/**
	 * Selects both the fallback picture in doInBackground and the tag handling and scale type in
	 * onPostExecute.
	 */
	private Type type;
	/**
	 * Used for resources in decodeRaw and cast to Activity in onPostExecute, so it must be an
	 * Activity.
	 */
	Context context;

	public enum Type {
		/**
		 * 图片类型
		 */
		COLUMN, FACE, THUMB, MIDDLE_THUMB, LARGE_THUMB, LOGO, GROUPSINGLE, SLIDE
	}

	public BitmapDownloaderTask(ImageView imageView, Type type, Context context) {
		this.imageViewReference = new WeakReference<ImageView>(imageView);
		this.type = type;
		this.context = context;
	}

	// Actual download method, run in the task thread
	@Override
	protected ImageInfo doInBackground(String... params) {
		ImageInfo info = null;
		// params comes from the execute() call: params[0] is the url.
		try {
			// Any exception here, including a null info reaching getBitmap, falls to the catch
			// blocks and yields a null result, which onPostExecute ignores.
			info = downloadBitmap(params[0]);
			Bitmap bitmap = info.getBitmap();
			// 判断加载结果是否成功，如果不成功 则使用默认图片
			if (Tool.isObjectDataNull(bitmap)) {
				// THUMB, MIDDLE_THUMB and LARGE_THUMB have no fallback, so their bitmap stays null
				// and onPostExecute leaves the view untouched.
				switch (type) {
					case COLUMN://默认资讯图片
						bitmap = decodeRaw(R.drawable.weibo_default_pic);
						break;
					case FACE://默认头像图片
						bitmap = decodeRaw(R.drawable.weibo_default_pic);
						break;
					case LOGO:
						// Passed through ImageUtil.toRoundCorner with a radius argument of 0.
						bitmap = ImageUtil.toRoundCorner(decodeRaw(R.drawable.weibo_default_pic), 0);
						break;
					case GROUPSINGLE://默认组图
						bitmap = decodeRaw(R.drawable.slide_default);
						break;
					case SLIDE://默认轮播图
						bitmap = decodeRaw(R.drawable.slide_default);
						break;
					default:
						break;
				}
			}
			info.setBitmap(bitmap);
		} catch (HostNotFindException e) {
			// A null result makes onPostExecute skip all view updates.
			return null;
		} catch (Exception e) {
			return null;
		}
		return info;
	}

	/**
	 * Decodes a bundled resource by stream and always closes the stream in finally; errors on
	 * close are ignored.
	 */
	private Bitmap decodeRaw(int resId) {
		InputStream in = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}


	/**
	 * Download the specified image from the Internet
	 *
	 * @param url The URL of the image to download.
	 * @return The newly downloaded bitmap.
	 */
	public static ImageInfo downloadBitmap(String url)
			throws HostNotFindException, ClientProtocolException, IOException {
		// Static so callers can fetch an ImageInfo synchronously without creating a task.
		return new DrabeTroGet(url).download();
	}

	// Once the image is processed, associates it to the imageView
	@Override
	protected void onPostExecute(ImageInfo result) {

		// A cancelled task is treated as having no result, so a recycled view is not overwritten.
		if (isCancelled()) {
			result = null;
		}
		if (imageViewReference != null && result != null && result.getBitmap() != null) {
			final ImageView ima = imageViewReference.get();
			boolean isGroupPIC = false;
			if (ima != null) {
				switch (type) {
					case FACE:
						// For FACE the tag must be a DrabetroItem, otherwise the cast throws; the
						// bitmap and local path are cached on the model for later rebinding.
						DrabetroItem temp = (DrabetroItem) ima.getTag();
						temp.setHeader(result.getBitmap());
						temp.setLocalImagePath(result.getLocalPath());
						break;
					case GROUPSINGLE:
						GroupPicSingle groupPicSingle = (GroupPicSingle) ima.getTag();

						// Group pictures also control the loading ProgressBar and use FIT_CENTER
						// instead of FIT_XY.
						isGroupPIC = true;
						groupPicSingle.setLocalImagePath(result.getLocalPath());
						groupPicSingle.setHeader(result.getBitmap());
						break;
					default:
						break;
				}

				final Bitmap bit = result.getBitmap();
				if (isGroupPIC) {
					((Activity)context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The caller must have stored a ProgressBar under the
							// R.string.pic_loading_tag key, otherwise p is null.
							ProgressBar p = (ProgressBar)ima.getTag(R.string.pic_loading_tag);
							if (bit != null) {
								ima.setImageBitmap(bit);
								p.setVisibility(View.GONE);
								ima.setScaleType(ImageView.ScaleType.FIT_CENTER);
							} else {
								p.setVisibility(View.VISIBLE);
								ima.setScaleType(ImageView.ScaleType.FIT_CENTER);
							}
						}
					});
				} else {
					((Activity)context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (bit != null) {
								ima.setImageBitmap(bit);
								// FIT_XY stretches the bitmap to fill the view, while group
								// pictures keep their aspect ratio with FIT_CENTER.
								ima.setScaleType(ImageView.ScaleType.FIT_XY);
							} else {
								ima.setScaleType(ImageView.ScaleType.FIT_XY);
							}
						}
					});
				}
			}
		}
	}
}
