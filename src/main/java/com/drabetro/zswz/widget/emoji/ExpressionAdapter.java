/*
 * Fills the emoji-panel grid cells. Each item string is a key such as "ee_3" or the delete key.
 * getView inflates R.layout.layout_row_expression when no recycled view is given, then sets its
 * image from SmileUtils.getExpressionDrawable. The textViewResourceId goes to ArrayAdapter but is
 * not used by this getView.
 */
package com.drabetro.zswz.widget.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.drabetro.zswz.R;

import java.util.List;

/**
 * 表情面板的格子（R.layout.layout_row_expression），数据是 SmileUtils.getExpressionRes 的名称
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are, with only the image replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_expression, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.iv_expression);
        imageView.setImageDrawable(SmileUtils.getExpressionDrawable(getItem(position)));
        return convertView;
    }
}
