/*
 * Binds a horizontal strip of menu entries into one row of a list, and the constructor does all of
 * the work. It points the row's nested RecyclerView at a fresh inner adapter filled from the
 * item's menu list. Tapping an entry that has a non-empty url opens LinkWebViewActivity with that
 * entry's title and url. The inner adapter only draws each entry's title and icon.
 */
package com.drabetro.zswz.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.HomeDataEntity;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.ui.common.LinkWebViewActivity;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MenuViewHolder {

    public MenuViewHolder(BaseViewHolder helper, NewItemEntity item, Context context) {
        RecyclerView menuView = helper.getView(R.id.rv_menu_view);
        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        menuView.setLayoutManager(layoutManager);
        // The spacing decoration is added only when none exists, because the nested RecyclerView
        // comes from a holder that can be bound again, and each extra decoration would add another
        // 30dp gap between entries.
        if (menuView.getItemDecorationCount() == 0) {
            //添加分割线
            ItemDecorationPowerful decoration = new ItemDecorationPowerful(ItemDecorationPowerful.HORIZONTAL_DIV, context.getResources().getColor(R.color.transparent), ScreenUtil.dip2px(context, 30));
            menuView.addItemDecoration(decoration);
        }
        // A new adapter is built on every bind, so data and the click listener from an earlier
        // item never stay on this row.
        MenuViewAdapter menuViewAdapter = new MenuViewAdapter(new ArrayList<>());
        menuView.setAdapter(menuViewAdapter);
        menuViewAdapter.setNewData(item.listMenu);
        menuViewAdapter.notifyDataSetChanged();
        // The entry is read from the adapter at tap time, so the click reflects the list set just
        // above.
        menuViewAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeDataEntity.ListmenuBean listmenuBean = menuViewAdapter.getItem(position);
            // Entries whose url is null or empty ignore the tap, and no activity is started for
            // them.
            if (!TextUtils.isEmpty(listmenuBean.url)) {
                Intent intent = new Intent(context, LinkWebViewActivity.class);
                intent.putExtra("titleName", listmenuBean.title);
                intent.putExtra("content", listmenuBean.url);
                intent.putExtra("isTab", true);
                context.startActivity(intent);
            }
        });


    }

    class MenuViewAdapter extends BaseQuickAdapter<HomeDataEntity.ListmenuBean, BaseViewHolder> {

        public MenuViewAdapter(List<HomeDataEntity.ListmenuBean> data) {
            super(R.layout.item_menu_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeDataEntity.ListmenuBean item) {
            // A null title is shown as an empty string.
            helper.setText(R.id.tv_menu_text, item.title == null ? "" : item.title);
            ImageView imageView = helper.getView(R.id.iv_menu_image);
            HImageLoader.loadImage(mContext, item.iconurl, imageView, 0);
        }
    }

}
