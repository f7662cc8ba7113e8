/*
 * Shows a list of tag entities as rows, each displaying the entity's catname in a marquee text
 * view. Replacing the list through setData refreshes the rows, and exchange passes drag and drop
 * positions to the callback given at construction.
 */
package com.drabetro.newfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drabetro.newfile.entity.NewsTagEntity;
import com.drabetro.view.AlwaysMarqueeTextView;
import com.drabetro.zswz.R;

import java.util.List;

public class NewsTagSelectAdapter extends BaseAdapter {
	private AlwaysMarqueeTextView itemText;
	List<NewsTagEntity> data;
	Context context;

	NewsTagSelectAdapterDelete delete;

	public NewsTagSelectAdapter(Context context, List<NewsTagEntity> data,
			NewsTagSelectAdapterDelete delete) {
		this.data = data;
		this.context = context;
		this.delete = delete;
	}

	public List<NewsTagEntity> getData() {
		return data;
	}

	public void setData(List<NewsTagEntity> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return data == null ? 0 : data.size();
	}

	@Override
	public NewsTagEntity getItem(int position) {
		// A null or empty list yields null; otherwise the position must be in range or get throws.
		return (data == null || data.size() == 0) ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsTagEntity itemEntity = data.get(position);
		// A new row is inflated on each call, and itemText is overwritten every time.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.subscribe_category_item, null);
		itemText = (AlwaysMarqueeTextView) convertView
				.findViewById(R.id.text_item);

		itemText.setText(itemEntity.getCatname());
		return convertView;
	}

	public interface NewsTagSelectAdapterDelete {
		public void exchange(int dragPostion, int dropPostion);
	}

	/**
	 * Refreshes first, then forwards both positions unchanged only when a callback was supplied.
	 */
	public void exchange(int dragPostion, int dropPostion) {
		notifyDataSetChanged();
		if (delete != null) {
			delete.exchange(dragPostion, dropPostion);
		}
	}
}
