/*
 * Builds the grid for one page of app icons from a full list of AppsModel, copying only that
 * page's slice in the constructor. Page 0 holds the first eight entries and every later page holds
 * sixteen, so the slices tile the list without gaps or overlap. Only on page 0 do icons get click
 * handlers, which open a screen chosen by the row's position.
 */
package com.drabetro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetro.android.DrabeTroActions;
import com.drabetro.android.DrabeTroBaoLiaoNew;
import com.drabetro.android.DrabeTroVoteAndSurveys;
import com.drabetro.model.AppsModel;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends BaseAdapter {
	public static final int APP_PAGE_SIZE = 16;
	private List<AppsModel> mList;
	private Context mContext;
	private int page;
	private Activity mactvity;

	public AppAdapter(Activity mactvity, Context context, List<AppsModel> data,
			int page) {

		mContext = context;

		this.page = page;
		this.mactvity = mactvity;
		mList = new ArrayList<AppsModel>();
		int i;
		int iEnd;

		// Start index: page 0 starts at 0, and page n from 1 on starts after the first half-page,
		// e.g. page 2 starts at 8 + 16 = 24 and stops before 40.
		if (page == 0) {
			// 第一页显示前八个
			i = page * APP_PAGE_SIZE;
			iEnd = i + APP_PAGE_SIZE / 2;

		} else {
			// 其余页显示16个
			i = APP_PAGE_SIZE / 2 + (page - 1) * APP_PAGE_SIZE;
			iEnd = i + APP_PAGE_SIZE;

		}
		// Stops early at the end of data, so the last page may be short and a page past the end is
		// empty.
		for (; i < data.size() && i < iEnd; i++) {
			mList.add(data.get(i));
		}
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int po = position;
		AppItem itemInfo;
		View v;
		AppsModel appInfo = mList.get(position);

		if (null == convertView) {
			v = LayoutInflater.from(mContext).inflate(
					R.layout.rightfrag_app_item, null);
			itemInfo = new AppItem();
			itemInfo.mAppIcon = (ImageView) v.findViewById(R.id.ivAppIcon);
			itemInfo.mAppName = (TextView) v.findViewById(R.id.tvAppName);

			v.setTag(itemInfo);
		} else {
			v = convertView;
			itemInfo = (AppItem) v.getTag();
		}
		itemInfo.mAppIcon.setImageResource(appInfo.getPicId());
		// Handlers are keyed by position within page 0, so positions 0 to 4 each open one screen
		// and other positions do nothing when tapped.
		if (page == 0) {
			itemInfo.mAppIcon.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent();
					switch (po) {
					case 0:
						intent.setClass(mactvity, DrabeTroBaoLiaoNew.class);
						mactvity.startActivity(intent);
						break;
					case 1:
						// The scan screen opens only when the device reports camera hardware;
						// otherwise a toast shows the camera message.
						if (Tool.checkCameraHardware(mactvity)) {
							intent.setClass(mactvity, CaptureActivity.class);
							mactvity.startActivity(intent);
						} else {

							Tool.ShowToast(mactvity,
									mactvity.getString(R.string.msg_check_camera));

						}
						break;
					case 2:
						// Positions 2 and 3 open the same screen and differ only in the isVote
						// extra, 1 or 0.
						intent.putExtra("isVote", 1);
						intent.setClass(mactvity, DrabeTroVoteAndSurveys.class);
						mactvity.startActivity(intent);
						break;
					case 3:
						intent.putExtra("isVote", 0);
						intent.setClass(mactvity, DrabeTroVoteAndSurveys.class);
						mactvity.startActivity(intent);
						break;
					case 4:
						intent.setClass(mactvity, DrabeTroActions.class);
						mactvity.startActivity(intent);
						break;

					default:
						break;
					}
				}
			});
		}
		itemInfo.mAppName.setText(appInfo.getName());
		return v;
	}

	class AppItem {

		ImageView mAppIcon;
		TextView mAppName;
	}
}
