/*
 * Adapts a JSON array held in HomeScrollNewsEntity into rows that show each element's title, with
 * every row forced to the pixel height passed to the constructor. Views are recycled through a
 * holder kept in the tag. The row count comes from the array length, and setData alone does not
 * refresh the list.
 */
package com.drabetro.newfile.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.newfile.entity.HomeScrollNewsEntity;
import com.drabetro.zswz.R;

import org.json.JSONException;

public class ScrollNewsAdapter extends BaseAdapter {

	private Context context;
	private HomeScrollNewsEntity data;
	private  int height;

	public ScrollNewsAdapter(Context context, HomeScrollNewsEntity data,int height) {
		super();
		this.context = context;
		this.data = data;
		this.height = height ;
	}

	public HomeScrollNewsEntity getData() {
		return data;
	}

	public void setData(HomeScrollNewsEntity data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		// getData must return a non-null array, and each element gives one row.
		return data.getData().length();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the JSON element at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {

		ItemViewHolder itemViewHolder = null;
		if (contentView == null) {
			itemViewHolder = new ItemViewHolder();
			contentView = LayoutInflater.from(context).inflate(
					R.layout.scroll_news_list_item_item, null);
			itemViewHolder.contentLayout = (LinearLayout) contentView
					.findViewById(R.id.content_layout);
			itemViewHolder.newsTitleTV = (TextView) contentView
					.findViewById(R.id.news_title_tv);
			contentView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (ItemViewHolder) contentView.getTag();
		}

		// The height is set on the inner content layout on every bind, so recycled rows also keep
		// the constructor value, for example 120 px rows when 120 is passed.
		itemViewHolder.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height));
		// Centers the title vertically within that fixed height.
		itemViewHolder.contentLayout.setGravity(Gravity.CENTER_VERTICAL);
		// A row without a title logs the exception and clears the text, so a recycled row does
		// not keep its previous title.
		try {
			itemViewHolder.newsTitleTV.setText(data.getData().getJSONObject(
					position).getString("title"));
		} catch (JSONException e) {
			itemViewHolder.newsTitleTV.setText("");
			e.printStackTrace();
		}
		return contentView;
	}

	class ItemViewHolder {

		private TextView newsTitleTV;
		LinearLayout contentLayout ;
	}
}
