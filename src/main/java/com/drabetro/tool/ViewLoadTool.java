/*
 * Drives a load-state panel made of a clickable container, an icon, a progress bar and a text,
 * switching it between refresh prompt, loading, network error, empty data and hidden. The views
 * are looked up by id from an activity or a parent view, so that layout must contain all four ids.
 * Each state change goes through BgTool.setLoadDataLayout with an icon and a string.
 */
package com.drabetro.tool;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.zswz.R;

/**
 * 页面下载时使用的工具类
 * 
 * 
 */
public class ViewLoadTool {
	private RelativeLayout rl_loadData;
	private ImageView iv_loadData;
	private ProgressBar proBar_loadData;
	private TextView tv_loadData;

	/**
	 * Leaves every view null, so the state methods need the views set by one of the other
	 * constructors.
	 */
	public ViewLoadTool() {

	}

	/**
	 * The listener goes on the whole container, so a tap anywhere on the panel reaches it; the
	 * progress bar starts hidden.
	 */
	public ViewLoadTool(Activity mActivity,
			android.view.View.OnClickListener onClickListener) {
		rl_loadData = mActivity
				.findViewById(R.id.re_content_with_imageView);
		rl_loadData.setOnClickListener(onClickListener);
		iv_loadData = mActivity.findViewById(R.id.add_load_image);
		proBar_loadData = mActivity
				.findViewById(R.id.add_load_progress);
		proBar_loadData.setVisibility(View.GONE);
		tv_loadData = mActivity.findViewById(R.id.add_load_text);
	}

	public ViewLoadTool(View view, android.view.View.OnClickListener onClickListener) {
		rl_loadData = view
				.findViewById(R.id.re_content_with_imageView);
		rl_loadData.setOnClickListener(onClickListener);
		iv_loadData = view.findViewById(R.id.add_load_image);
		proBar_loadData = view
				.findViewById(R.id.add_load_progress);
		proBar_loadData.setVisibility(View.GONE);
		tv_loadData = view.findViewById(R.id.add_load_text);
	}

	/**
	 * 刚开始的刷新页面，
	 */
	public void beforeLoading() {
		BgTool.setLoadDataLayout(rl_loadData, tv_loadData,
				iv_loadData, proBar_loadData,
				R.mipmap.icon_load_refresh, R.string.click_to_refresh);
	}

	/**
	 * 刷新等加载时候的页面
	 */
	public void inLoading() {
		BgTool.setLoadDataLayout(rl_loadData, tv_loadData,
				iv_loadData, proBar_loadData,
				R.mipmap.icon_load_loading, R.string.text_loading);
	}

	/**
	 * 加载完成后的页面
	 */
	public void afterLoading(boolean isNetResone) {
		// True shows the network-error icon and text, false the empty-data ones.
		if (isNetResone) {
			BgTool.setLoadDataLayout(rl_loadData, tv_loadData,
					iv_loadData, proBar_loadData,
					R.mipmap.icon_load_net_down, R.string.net_error);
		} else {
			BgTool.setLoadDataLayout(rl_loadData, tv_loadData,
					iv_loadData, proBar_loadData,
					R.mipmap.icon_load_data_none, R.string.collectisnull);
		}
	}

	/**
	 * 隐藏加载页面
	 */
	public void dismissLoad() {
		rl_loadData.setVisibility(View.GONE);
	}

}
