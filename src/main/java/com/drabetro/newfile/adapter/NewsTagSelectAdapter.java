/*
 * Lists news categories, each row showing a catname in a marquee text view, and passes
 * drag-and-drop swaps on to a NewsTagSelectAdapterDelete callback. exchange does not reorder data.
 * It refreshes the list and hands both positions to the callback when one was given.
 */
package com.drabetro.newfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drabetro.newfile.entity.NewsTagEntity;
import com.drabetro.zswz.widget.AlwaysMarqueeTextView;
import com.drabetro.zswz.R;

import java.util.List;

//跟文章类别相关的选项
public class NewsTagSelectAdapter extends BaseAdapter  {
	List<NewsTagEntity> data;
	Context context;
	NewsTagSelectAdapterDelete delete;
	private AlwaysMarqueeTextView itemText;
	
	
	
	public NewsTagSelectAdapter(Context context, List<NewsTagEntity> data, NewsTagSelectAdapterDelete delete) {
		super();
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
		// A null list counts as empty, so the view shows no rows instead of throwing.
		return data == null ? 0 : data.size();
	}

	@Override
	public NewsTagEntity getItem(int position) {
		// Returns null for a null or empty list, but an out-of-range position on a non-empty list
		// still throws.
		return data == null || data.size() == 0 ? null : data.get(position);
	}


	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		NewsTagEntity itemEntity = data.get(position);
		// A new view is inflated for every row and convertView is ignored. itemText is a field
		// overwritten on each call, so it refers only to the most recently built row.
		View view = LayoutInflater.from(context).inflate(R.layout.subscribe_category_item, null);
		itemText = view.findViewById(R.id.text_item);
		itemText.setText(itemEntity.getCatname());
		return view;
	}

	public void exchange(int dragPostion, int dropPostion) {
		notifyDataSetChanged();
		// The callback is optional, and a null delete only refreshes the list.
		if (delete != null) {
			delete.exchange(dragPostion, dropPostion);
		}
	}

	public interface NewsTagSelectAdapterDelete {
		public void exchange(int dragPostion, int dropPostion);
	}


}
