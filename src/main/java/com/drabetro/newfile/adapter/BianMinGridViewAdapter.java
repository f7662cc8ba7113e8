/*
 * Adapts the sons list of one BianMinEntity to a grid, and the entity's isbig flag picks one row
 * layout for every cell. Big entities get full-width image banners whose height is 0.144 of the
 * window width. Other entities get half-width cells, 50 dp tall, with an icon and a title. Each
 * branch inflates its layout only when no view is recycled, and it keeps the child views in a
 * holder stored as the view's tag.
 */
package com.drabetro.newfile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.newfile.entity.BianMinEntity;
import com.drabetro.newfile.util.DensityUtil;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.util.List;

public class BianMinGridViewAdapter extends BaseAdapter{

	private Context context ;
	private  BianMinEntity bianMinEntity ;
	private  List<BianMinEntity.Son> data ;
	public static final int ItemType_Default =0;
	public static final int ItemType_Line= 1;

	public BianMinGridViewAdapter(Context context, BianMinEntity bianMinEntity) {
		super();
		this.context = context;
		this.bianMinEntity = bianMinEntity ;
		// The list is read once here, and getSons must not return null because getCount calls size
		// on it directly.
		data = this.bianMinEntity.getSons();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the Son at that position.
		return position ;
	}

	@Override
	public int getItemViewType(int position) {
		// Every position gets the same type because the type depends only on the entity, so a
		// recycled convertView always carries the holder class that this branch expects.
		return bianMinEntity.isbig()?ItemType_Line:ItemType_Default ;
	}

	@Override
	public int getViewTypeCount() {
		// Declaring two types keeps ListView recycling from handing a banner view to a titled cell
		// or the other way round.
		return 2;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BianMinEntity.Son sonEntity = data.get(position);
		if(getItemViewType(position)==ItemType_Line){
			LineItemViewHolder lineItemViewHolder ;
			if(convertView ==null){
				lineItemViewHolder = new LineItemViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.bianmin_listview_item_line_item, null) ;
				lineItemViewHolder.layout = convertView.findViewById(R.id.layout);
				lineItemViewHolder.icon = convertView.findViewById(R.id.icon);

				convertView.setTag(lineItemViewHolder);
			}else{
				lineItemViewHolder = (LineItemViewHolder) convertView.getTag();
			}
			// For example, a 1080 px window gives a 1080 by 155 banner, because 1080 * 0.144 =
			// 155.52 and the int cast truncates it.
			lineItemViewHolder.layout.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getWindowsWidth(context), (int)(DensityUtil.getWindowsWidth(context)*0.144)));
			// The image loads on every bind, whether the view is new or recycled, so each banner
			// shows its own bigpic.
			Tool.showBitmap(Tool.getImageLoader(), sonEntity.getBigpic(), lineItemViewHolder.icon, Tool.getOptions(R.drawable.loadfail_default_bg));
		}
		else{
			ItemViewHolder itemViewHolder ;
			if(convertView ==null){
				itemViewHolder = new ItemViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.bianmin_listview_item_item, null) ;
				itemViewHolder.layout = convertView.findViewById(R.id.layout);
				itemViewHolder.icon = convertView.findViewById(R.id.icon);
				itemViewHolder.title = convertView.findViewById(R.id.title);

				convertView.setTag(itemViewHolder);
			}else{
				itemViewHolder = (ItemViewHolder) convertView.getTag();
			}
			// 两列，无间距
			int layoutW = (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() -0)/2;
			// layoutW is half the display width with no gap subtracted, so a 1080 px display gives
			// 540 px cells. This requires context to be an Activity because of the cast.
			itemViewHolder.layout.setLayoutParams(new LinearLayout.LayoutParams(layoutW,DensityUtil.dp2px(context, 50)));
			Tool.showBitmap(Tool.getImageLoader(), sonEntity.getPic(), itemViewHolder.icon, Tool.getOptions(R.drawable.loadfail_default_bg));
			itemViewHolder.title.setText(sonEntity.getTitle());
		}
		
		return convertView;
	}
	
	class LineItemViewHolder{
		private LinearLayout layout ;
		private ImageView icon ;
	}
	
	class ItemViewHolder{
		private LinearLayout layout ;
		private ImageView icon ;
		private TextView title ;
	}
}
