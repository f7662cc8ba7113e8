/*
 * Lays out a horizontal row of tab items built from menu entries and highlights the selected one.
 * Each added item gets a view id equal to its position. Three parallel lists of item layouts, icon
 * views and label views are appended together, so one index finds every part of an item. A click
 * recolours the row through selectItem, then passes the item, its index and its menu entry to the
 * optional listener. Entries whose URL Tool.isStringDataNull flags are skipped, so indexes count
 * only items actually added.
 */
package com.drabetro.android.tab.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class TabItemGroup extends LinearLayout implements View.OnClickListener {


    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    private OnItemChangeListener onItemChangeListener;

    public TabItemGroup(Context context) {
        super(context);
        init();
    }

    public TabItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabItemGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * Highlight colour for the selected tab, read from BgTool once in init.
     */
    private int selectedColor;

    private void init() {

        selectedColor = BgTool.getTitleBgColor(getContext());
        setOrientation(HORIZONTAL);
        layouts = new ArrayList<LinearLayout>();
        imageTextViews = new ArrayList<TextView>();
        textViews = new ArrayList<TextView>();
    }


    private ArrayList<LinearLayout> layouts;
    private ArrayList<TextView> imageTextViews;
    private ArrayList<TextView> textViews;

    /**
     * Expects a non-null URL, which addItem checks first. The icon is chosen by matching the URL
     * against fixed keys, each drawn with the color_999999 resource, and any other URL gets an
     * icon looked up from the URL itself.
     */
    private LinearLayout createItem(AppMenu menuentity) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_tab_item, null);
        // Zero width with weight 1 splits the row evenly, so four items each take a quarter.
        layout.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        layout.setOnClickListener(this);
        // the item's id is its index in layouts
        layout.setId(layouts.size());
        TextView imageTextView = layout.findViewById(R.id.tab_item_icon_tv);
        imageTextViews.add(imageTextView);
        if ("app:find".equals(menuentity.getUrl())) {
            BgTool.setTextBgIcon(getContext(), imageTextView, R.string.txicon_app_discover,
                    R.color.color_999999);
        } else if ("app:me".equals(menuentity.getUrl())) {
            BgTool.setTextBgIcon(getContext(), imageTextView, R.string.txicon_photo_defaullt,
                    R.color.color_999999);
        } else if (menuentity.getUrl().equals("app:shipin")) {
            BgTool.setTextBgIcon(getContext(), imageTextView, R.string.txicon_video_app, R.color.color_999999);
        } else if (menuentity.getUrl().equals("app:youyong")) {
            BgTool.setTextBgIconTb(getContext(), imageTextView, R.string.txicon_bm_defaullt, R.color.color_999999);
        } else if (menuentity.getUrl().equals("http://www.wendumao.com/index.php?moudle=wap&control=home&method=index")) {
            BgTool.setTextBgIconTb(getContext(), imageTextView, R.string.txicon_wdm_defaullt, R.color.color_999999);
        } else if (menuentity.getUrl().equals("app:wenzhouhao")) {
            BgTool.setTextBgIconTb(getContext(), imageTextView, R.string.txicon_tab_wenzhouhao, R.color.color_999999);
        } else if (menuentity.getUrl().equals("app:zhibo")) {
            BgTool.setTextBgIconTb(getContext(), imageTextView, R.string.txicon_tab_huodong, R.color.color_999999);
        } else {
            BgTool.setTextBgIcon(getContext(), imageTextView, BgTool.getIdFromUrl(menuentity.getUrl()));
        }
        TextView textView = layout.findViewById(R.id.tab_item_name);
        // A null name gives an empty label.
        textView.setText(menuentity.getName() == null ? "" : menuentity.getName());
        textViews.add(textView);
        // Keeps the menu entry on the layout so onClick can hand it to the listener.
        layout.setTag(menuentity);
        layouts.add(layout);
        return layout;
    }


    public void addItem(AppMenu menuentity) {
        if (!Tool.isStringDataNull(menuentity.getUrl())) {
            addView(createItem(menuentity));
        }
    }

    /**
     * Gives the item at index the selected colour and every other label and icon its grey
     * resource. An index outside the range leaves every item grey.
     */
    public void selectItem(int index) {
        for (int i = 0; i < layouts.size(); i++) {
            if (i == index) {
                textViews.get(i).setTextColor(selectedColor);
                imageTextViews.get(i).setTextColor(selectedColor);
            } else {
                textViews.get(i).setTextColor(getResources().getColor(R.color.color_666666));
                imageTextViews.get(i).setTextColor(getResources().getColor(R.color.color_999999));
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The clicked view's id is its index; it drives the recolouring and fetches the layout and
        // entry from the lists.
        selectItem(v.getId());
        if (onItemChangeListener != null) {
            AppMenu menuEntity = (AppMenu) layouts.get(v.getId()).getTag();
            onItemChangeListener.onItemChange(layouts.get(v.getId()), v.getId(), menuEntity);
        }
    }

    /**
     * Called after the row is recoloured, with the clicked item layout, its index and its menu
     * entry.
     */
    public interface OnItemChangeListener {
        void onItemChange(LinearLayout v, int index, AppMenu menuEntity);
    }

}
