/*
 * Shows a list of user codes under one header row. Position 0 displays the total bind count. Each
 * later position p shows the mobile and formatted add time of the entry at index p - 1. Row views
 * are reused per type through holders stored as tags, and getViewTypeCount and getItemViewType
 * keep the two layouts apart.
 */
package com.drabetro.newfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabetro.newfile.entity.UserCodeListEntity;
import com.drabetro.newfile.util.DensityUtil;
import com.drabetro.zswz.R;

public class ListCodeAdapter extends BaseAdapter {
	
	private UserCodeListEntity data ;
	
	private Context context ;
	
	public ListCodeAdapter(Context context,UserCodeListEntity data) {
		this.context = context ;
		this.data = data ;
	}
	

	public UserCodeListEntity getData() {
		return data;
	}

	public void setData(UserCodeListEntity data) {
		// Only replaces the reference without refreshing, so callers must call
		// notifyDataSetChanged afterwards.
		this.data = data;
	}

	/**
	 * The type ids must stay between 0 and getViewTypeCount() - 1, as ListView requires.
	 */
	private int COUNT_VIEW = 0 ;
	private int ITEM_VIEW = 1 ;
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the header, and every other position is an entry row.
		return position ==0 ?COUNT_VIEW:ITEM_VIEW ;
	}
	
	@Override
	public int getCount() {
		// The extra 1 is the header row, so 3 entries give 4 rows and an empty list still shows
		// the header.
		return data.getData().getData().size()+1;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {

		int itemType = getItemViewType(position);
		
		CountViewHolder countViewHolder = null ;
		ItemViewHolder itemViewHolder = null;

		if(contentView ==null){
			if(itemType== COUNT_VIEW){
				countViewHolder = new CountViewHolder();
				contentView = LayoutInflater.from(context).inflate(R.layout.listcode_listview_count_itemview, null) ;
				countViewHolder.count_text = (TextView) contentView.findViewById(R.id.count);
				contentView.setTag(countViewHolder);
			}else{
				itemViewHolder = new ItemViewHolder();
				contentView = LayoutInflater.from(context).inflate(R.layout.listcode_listview_item_itemview, null) ;
				itemViewHolder.count_text = (TextView) contentView.findViewById(R.id.count_text);
				itemViewHolder.time_text = (TextView) contentView.findViewById(R.id.time_text);
				contentView.setTag(itemViewHolder);
			}
		}
		else{
			if(itemType== COUNT_VIEW){
				countViewHolder = (CountViewHolder) contentView.getTag();
			}else{
				// The cast holds because recycling respects getItemViewType, so a view of this
				// type always carries an ItemViewHolder.
				itemViewHolder = (ItemViewHolder)contentView.getTag();
			}
		}
		
		if(itemType==COUNT_VIEW){
			// The header reads the total from the nested data object, not from the size of the
			// entry list.
			countViewHolder.count_text.setText(data.getData().getTotal().getBindcount());
		}else{
			// The index is offset by one for the header, so position 1 shows entry 0.
			itemViewHolder.time_text.setText(DensityUtil.unix2Time(data.getData().getData().get(position-1).getAddtime()));
			itemViewHolder.count_text.setText(data.getData().getData().get(position-1).getMobile());
		}
		
		return contentView;
	}
	
	class ItemViewHolder{
		private TextView time_text ;

		private TextView count_text;

	}
	class CountViewHolder{
		private TextView count_text;
	}
}
