/*
 * Holds a flat list of GroupPic and shows it to the list view as rows of two: row p holds items 2p
 * and 2p+1, each in an equal-weight column. Every getView call builds a new row and sizes each
 * image from the picture's own width and height at half the list width. It then starts the
 * thumbnail load through Tool.
 */
package com.drabetro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.model.GroupPic;
import com.drabetro.picture.view.XListView;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo groups in two columns, a line of two at a time; each picture as tall as its own proportions make it
 * at the column's width, so the columns run unevenly (a waterfall).
 */
public class StaggeredAdapter extends BaseAdapter {
    private final Context context;
    private final XListView listView;
    private final List<GroupPic> items = new ArrayList<>();

    public StaggeredAdapter(Context context, XListView listView) {
        this.context = context;
        this.listView = listView;
    }

    /**
     * Only the backing list changes; notifying the list view is left to the caller.
     */
    public void addItemLast(List<GroupPic> list) {
        items.addAll(list);
    }

    public void removeItemAll() {
        items.clear();
    }

    @Override
    public int getCount() {
        // Rounds up: 5 items give 3 rows, the last with one picture.
        return (items.size() + 1) / 2;
    }

    @Override
    public Object getItem(int position) {
        // Returns the left item of the row.
        return items.get(position * 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout line = new LinearLayout(context);
        // Before layout the list reports a width of 0, so half the screen width is used instead;
        // the floor of 1 keeps the column from being zero wide.
        int columnWidth = Math.max(1, listView.getWidth() > 0 ? listView.getWidth() / 2
                : context.getResources().getDisplayMetrics().widthPixels / 2);
        for (int i = position * 2; i < position * 2 + 2; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            if (i < items.size()) {
                GroupPic pic = items.get(i);
                ImageView image = new ImageView(context);
                // Integer scaling: a 1000x1500 picture in a 540px column gets 810px, and a width
                // of 0 falls back to a square.
                int height = pic.getWidth() > 0 ? columnWidth * pic.getHeight() / pic.getWidth() : columnWidth;
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                Tool.showBitmap(Tool.getImageLoader(), pic.getThumb(), image, Tool.getOptions(R.drawable.loadfail_default_bg));
                TextView title = new TextView(context);
                title.setText(pic.getTitle());
                cell.addView(title);
            }
            // An empty cell still takes its weight, so a lone last picture stays in the left half.
            line.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return line;
    }
}
