/*
 * Shows a list of StockEntity items as rows with a title, the overall index, and the change value
 * and percentage, colored by whether the change is zero, positive or negative. getView reuses
 * recycled rows through a ViewHolder kept in the view tag. setStockList swaps the backing list and
 * asks the attached view to redraw. getCount reads the list directly, so the list must be set
 * before the view asks for its size.
 */
package com.drabetro.newfile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabetro.newfile.entity.StockEntity;
import com.drabetro.zswz.R;

import java.util.List;

/**
 * 股票Adapter
 */

public class StockAdapter extends BaseAdapter {
    Context context;
    List<StockEntity> stockList;

    /**
     * Keeps the given list reference as is; notifyDataSetChanged makes the attached view call
     * getCount and getView again with the new data.
     */
    public void setStockList(List<StockEntity> stockList) {
        this.stockList = stockList;
        notifyDataSetChanged();
    }

    public StockAdapter(Context context, List<StockEntity> stockList) {
        this.context = context;
        this.stockList = stockList;
    }

    @Override
    public int getCount() {
        return stockList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the StockEntity; callers that need the data must index the
        // list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup vg) {
        ViewHolder viewHolder = null;
        // Inflates and looks up the three TextViews only for a new row; a recycled row gets them
        // back from its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.stock_gridview_item_view, null);
            viewHolder.titleText = convertView.findViewById(R.id.title_text);
            viewHolder.allIndexText = convertView.findViewById(R.id.all_index_text);
            viewHolder.changeIndexText = convertView.findViewById(R.id.change_index_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        StockEntity stockEntity = stockList.get(position);
        viewHolder.titleText.setText(stockEntity.getTitle());
        viewHolder.allIndexText.setText(stockEntity.getAllIndex());
        // The change index string is parsed as a double in each branch, and a non-numeric string
        // throws NumberFormatException. For example, "1.25" with percentage "0.8" is positive: it
        // turns red and shows "1.25  +0.8%". A zero value is grey with no sign. A negative string
        // already carries its minus sign, so no sign is added.
        if(Double.valueOf(stockEntity.getChangeIndex()).doubleValue() == 0){
            viewHolder.allIndexText.setTextColor(Color.parseColor("#8C8C8C"));
            viewHolder.changeIndexText.setTextColor(Color.parseColor("#8C8C8C"));
            viewHolder.changeIndexText.setText(stockEntity.getChangeIndex()+"  " + stockEntity.getChangePercentage()+"%");
        }else if(Double.valueOf(stockEntity.getChangeIndex()) > 0){
            viewHolder.allIndexText.setTextColor(Color.parseColor("#F54545"));
            viewHolder.changeIndexText.setTextColor(Color.parseColor("#F54545"));
            viewHolder.changeIndexText.setText(stockEntity.getChangeIndex()+"  +" + stockEntity.getChangePercentage()+"%");
        }else if(Double.valueOf(stockEntity.getChangeIndex()) < 0){
            viewHolder.allIndexText.setTextColor(Color.parseColor("#1EC157"));
            viewHolder.changeIndexText.setTextColor(Color.parseColor("#1EC157"));
            viewHolder.changeIndexText.setText(stockEntity.getChangeIndex()+"  " + stockEntity.getChangePercentage()+"%");
        }
        return convertView;
    }

    class ViewHolder {
        public TextView allIndexText;
        public TextView changeIndexText;
        public TextView titleText;
    }
}
