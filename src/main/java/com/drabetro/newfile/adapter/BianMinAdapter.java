/*
 * Shows each group of convenience services as one row. getView reuses the row view, sets the
 * group's title and gives the row's grid a new BianMinGridViewAdapter and a click handler bound to
 * that group. A click opens LinkWebViewActivity with the service's title and url as extras.
 * setData only replaces the list and doesn't ask the list view to redraw.
 */
package com.drabetro.newfile.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.drabetro.newfile.entity.BianMinEntity;
import com.drabetro.zswz.R;
import com.drabetro.zswz.ui.common.LinkWebViewActivity;

import java.util.List;

/**
 * The convenience services, a row per group: its title over its services (BianMinGridViewAdapter: two cells a
 * line, or one banner a line for a big group). A service opens its page.
 */
public class BianMinAdapter extends BaseAdapter {
    private final Context context;
    private List<BianMinEntity> data;

    public BianMinAdapter(Context context, List<BianMinEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<BianMinEntity> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be made before the data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public BianMinEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bianmin_listview_item, parent, false);
        }
        final BianMinEntity group = getItem(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(group.getTitle());
        GridView grid = convertView.findViewById(R.id.gridview);
        // A big group lays out its banners one per line; any other group shows two cells per line.
        grid.setNumColumns(group.isbig() ? 1 : 2);
        // A reused row gets a fresh grid adapter every time, so it never shows the services of the
        // group it showed before.
        grid.setAdapter(new BianMinGridViewAdapter(context, group));
        // The listener holds this group, so a tap at grid position i opens the i-th service of the
        // group the row shows now.
        grid.setOnItemClickListener((p, v, i, id) -> {
            BianMinEntity.Son son = group.getSons().get(i);
            Intent intent = new Intent(context, LinkWebViewActivity.class);
            intent.putExtra("titleName", son.getTitle());
            intent.putExtra("content", son.getUrl());
            context.startActivity(intent);
        });
        return convertView;
    }
}
