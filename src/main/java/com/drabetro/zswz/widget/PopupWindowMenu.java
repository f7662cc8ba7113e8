/*
 * Shows a popup holding a three-column grid of text items, anchored to a target view and centred
 * horizontally on it. The item strings go into a list that PopupAdapter receives in the
 * constructor, and item clicks are routed through that adapter's listener. setViewBg chooses
 * between two placements, each with its own background and top padding: dropping from the anchor's
 * midpoint, or covering the anchor from its top edge. A CommentEntity can be attached so the click
 * handler knows which comment the menu belongs to.
 */
package com.drabetro.zswz.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.PopupAdapter;
import com.drabetro.zswz.entity.CommentEntity;

import java.util.ArrayList;

public class PopupWindowMenu {
    private PopupWindow popupWindow;
    private int width;
    private Context context;
    private ArrayList<String> itemList;
    private View view;
    private RecyclerView rvList;
    private final PopupAdapter mPopupAdapter;

    private CommentEntity comment;

    public PopupWindowMenu(Context context, int width) {
        this.context = context;
        // This list is handed to mPopupAdapter. addItem and addItems append to it, and this class
        // makes no notify call, so add the items before the popup is shown.
        itemList = new ArrayList<>(3);
        view = LayoutInflater.from(context).inflate(R.layout.layout_comment_list_popmenu, null);
        rvList = view.findViewById(R.id.rv_list);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvList.setLayoutManager(manager);
        mPopupAdapter = new PopupAdapter(itemList);
        rvList.setAdapter(mPopupAdapter);
        rvList.setFocusableInTouchMode(true);
        rvList.setFocusable(true);
        this.width = width;
        popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives the popup a non-null background, which PopupWindow relies on for outside-touch
        // dismissal on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * An isCaret of 0 shows the popup from the anchor's midpoint with 16 px top padding. Any other
     * value shows it over the anchor's top edge with 8 px top padding.
     */
    public void setViewBg(View targetView, int isCaret) {
        if (isCaret == 0) {
            view.setBackgroundResource(R.mipmap.icon_popmenu_bg);
            showAsDropDown(targetView);
            view.setPadding(1, 16, 1, 1);
        } else {
            showAsDropUp(targetView);
            view.setBackgroundResource(R.mipmap.comment_list_pop_down);
            view.setPadding(1, 8, 1, 1);
        }
    }


    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        mPopupAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void addItems(String[] items) {
        for (String s : items) {
            itemList.add(s);
        }
    }

    public void addItem(String item) {
        itemList.add(item);
    }

    public void showAsDropUp(View targetView) {
        // The x offset centres the popup: a 300 px anchor and a 240 px popup give (300 - 240) / 2
        // = 30. A y offset of minus the full anchor height puts the popup's top at the anchor's
        // top rather than below it.
        popupWindow.showAsDropDown(targetView, (targetView.getMeasuredWidth() - width) / 2, -targetView.getHeight());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // update applies the focus and outside-touch flags that were changed after the window was
        // already showing.
        popupWindow.update();
    }

    public void showAsDropDown(View targetView) {
        // Half the anchor height upward makes the popup start at the anchor's vertical midpoint.
        popupWindow.showAsDropDown(targetView, (targetView.getMeasuredWidth() - width) / 2, -targetView.getHeight() / 2);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public CommentEntity getComment() {
        // Creates an empty entity on first use, so callers never receive null.
        if (comment == null) {
            comment = new CommentEntity();
        }
        return comment;
    }

    public void setComment(CommentEntity comment) {
        this.comment = comment;
    }
}
