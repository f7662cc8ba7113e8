/*
 * Lists column names as text buttons, drawing the selected column in red and all others in black.
 * The red and black color lists are read once in the constructor and reused for every row, and
 * selectItem decides which row gets red.
 */
package com.drabetro.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.model.Column;
import com.drabetro.zswz.R;

import java.util.List;

public class ColumnListAdapter extends DrabeTroListAdapter {

	private List<Column> columns;

	Activity activity;
	/**
	 * Position of the highlighted row; starts at the first column.
	 */
	private int selectItem = 0;
	private ColorStateList red, black;


	public ColumnListAdapter(Activity activity, List<Column> columns) {
		super();
		this.activity = activity;
		this.columns = columns;

		Resources resource = activity.getBaseContext()
				.getResources();
		red = resource.getColorStateList(R.color.home_text_red);
		  black=resource.getColorStateList(R.color.black);

	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;
		Holder holder;

		final Column column = columns.get(position);
		if (view == null) {
			holder = new Holder();
			view = LayoutInflater.from(activity).inflate(
					R.layout.activity_home_column_listitem, null);

			holder.column_button = (TextView) view
					.findViewById(R.id.column_button);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		// Concatenating with "" shows a null name as the text "null" rather than failing.
		holder.column_button.setText(column.getCatname() + "");
		if (position == selectItem) {
			holder.column_button.setTextColor(red);
		} else {
			holder.column_button.setTextColor(black);
		}

		return view;
	}

	private class Holder {
		TextView column_button;

	}

	@Override
	public int getCount() {

		return columns.size();
	}

	@Override
	public Column getItem(int position) {

		return columns.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}
	/**
	 * Only stores the index; rows change color when getView next binds them, since this method
	 * does not refresh the list itself.
	 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

}
