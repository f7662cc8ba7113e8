/*
 * Builds and shows a list dialog anchored to the bottom of the screen. The items go into a
 * RecyclerView through ListItemAdapter; tapping one passes its string to the caller's
 * OnShowListClickListener and dismisses the dialog, while the cancel view only dismisses it. The
 * window is sized to the screen width and animated, and the shown Dialog is returned so the caller
 * can dismiss it too.
 */
package com.drabetro.zswz.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.ListItemAdapter;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonDialogUtils {
    public static Dialog showListDialog(Context context, String[] itemsArray, OnShowListClickListener listener){
        final Dialog bottomDialog = new Dialog(context, R.style.DialogStyle);
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_show_list, null);
        bottomDialog.setContentView(contentView);

        LinearLayoutManager liner = new LinearLayoutManager(context);
        liner.setOrientation(LinearLayoutManager.VERTICAL);

        RecyclerView rv = contentView.findViewById(R.id.rv_data);
        rv.setLayoutManager(liner);

        // The array is copied into a List because setNewData takes a List; a null itemsArray makes
        // this loop throw.
        List<String> items = new ArrayList<>();
        for (String str : itemsArray) {
            items.add(str);
        }

        ListItemAdapter adapter = new ListItemAdapter();
        rv.setAdapter(adapter);

        adapter.setNewData(items);
        adapter.notifyDataSetChanged();
        // The item is read back from the adapter by position; the listener may be null, and the
        // dialog still closes on every tap.
        adapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view1, int position1) -> {
            if(listener!=null){
                listener.onShowList(adapter.getItem(position1));
            }
            bottomDialog.dismiss();;
        });

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> bottomDialog.dismiss());



        // Layout params and the animation are set before show(), so the first display already has
        // full width, bottom gravity and the dialog_bottom animation.
        Window win = bottomDialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // 获得当前屏幕的宽高
        int screenWidth = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                ScreenUtil.getScreenHeightPix(context) : ScreenUtil.getScreenWidthPix(context);
        // In landscape the ScreenUtil height value is taken as the width, otherwise the width
        // value; the dialog fills that width.
        params.width = screenWidth;
        params.gravity = Gravity.BOTTOM;// 设置对话框置于底部
        win.setAttributes(params);// 设置生效

        win.setWindowAnimations(R.style.dialog_bottom);// 添加动画
        bottomDialog.show(); // 显示对话框
        return bottomDialog;
    }

    /**
     * Receives the tapped item's text; it is called before the dialog is dismissed.
     */
    public interface OnShowListClickListener{
        void onShowList(String str);
    }
}
