/*
 * A Gallery adapter that shows one full-size image per slide picture, reusing row views through a
 * Holder stored as the view tag. Thumbnails with "http" and without "offline" load through the
 * shared image loader with a default placeholder; any other value is read as a local file path and
 * decoded. A Handler lets a message with what 0 trigger notifyDataSetChanged on this adapter.
 */
package com.drabetro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.drabetro.model.SlidePic;
import com.drabetro.tool.ImageUtil;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.io.File;
import java.util.List;

public class NewsPageSlidesAdapter extends BaseAdapter {

	public List<SlidePic> slidePics;
	private NewsPageSlidesAdapter Nespage_imagesAdapter;
	private Context context;
	Uri uri;

	Intent intent;
	Activity activity;
	ImageView imageView;
	
	public NewsPageSlidesAdapter(Context context) {
		super();
		this.context = context;
		// Self reference that the handler uses to refresh this adapter.
		Nespage_imagesAdapter = this;

	}

	public NewsPageSlidesAdapter(Context context, Activity activity,
			List<SlidePic> slidePics) {
		super();
		this.context = context;
		Nespage_imagesAdapter = this;
		this.slidePics = slidePics;
		this.activity = activity;
	}

	@Override
	public int getCount() {

		return slidePics.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position, not the SlidePic.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.slide_pagegallery_item, null);
			Gallery.LayoutParams params = new Gallery.LayoutParams(
					Gallery.LayoutParams.FILL_PARENT,
					Gallery.LayoutParams.FILL_PARENT);
			convertView.setLayoutParams(params);
			holder.imageView = convertView
					.findViewById(R.id.pagegallery_item_image);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		if (slidePics.size() != 0) {
			final SlidePic slidePics = this.slidePics.get(position);
			try {
				// A local file that does not exist leaves the image view unchanged, so a recycled
				// view keeps its previous picture.
				if (slidePics.getThumb().contains("http") && !slidePics.getThumb().contains("offline")) {
					Tool.showBitmap(Tool.getImageLoader(),
							slidePics.getThumb(), holder.imageView,
							Tool.getOptions(R.drawable.slide_default));
				} else {
					File file = new File(slidePics.getThumb());
					if (file.exists()) {
						Bitmap bt = ImageUtil.compressPicToBitmap(file);
						holder.imageView.setImageBitmap(bt);
					}
				}
			} catch (Exception e) {
				// Any exception on either path falls back to the image loader with the default
				// slide placeholder.
				Tool.showBitmap(Tool.getImageLoader(),
						slidePics.getThumb(), holder.imageView,
						Tool.getOptions(R.drawable.slide_default));
			}
		}
		return convertView;
	}

	class Holder {
		ImageView imageView;
	}
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the adapter. Only what
	 * 0 is handled; other messages are ignored.
	 */
	private Handler mHandler= new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Nespage_imagesAdapter.notifyDataSetChanged();
				break;
			}

			super.handleMessage(msg);
		}
	};
}
