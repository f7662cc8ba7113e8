/*
 * Binds a four-column grid of programme menu entries that can be folded to its first four entries
 * or unfolded to show the whole list. The item's isTag flag holds the unfolded state on the data
 * item, so the state survives rebinding. The constructor reads the flag to pick the starting list.
 * A click on ll_unfold flips the flag and swaps the list, the label text and the arrow icon.
 * Tapping an entry posts a TagEvent with that entry's catid and title on the default EventBus.
 */
package com.drabetro.zswz.adapter.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.ProgrammeMenuAdapter;
import com.drabetro.zswz.entity.HomeDataEntity;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.model.DrabeTroEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProgrammeViewHolder {

    public ProgrammeViewHolder(BaseViewHolder helper, NewItemEntity items, Context context) {
        RecyclerView programView = helper.getView(R.id.rv_programme_view);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        programView.setLayoutManager(layoutManager);
        ProgrammeMenuAdapter programmeMenuAdapter = new ProgrammeMenuAdapter(new ArrayList<>());
        programView.setAdapter(programmeMenuAdapter);
        // When the row is folded and has more than four entries, only the first four are shown;
        // for example, seven entries with isTag false give entries 0 to 3. In every other case,
        // including a null list or four or fewer entries, the list is passed through as it is.
        if (items.listMenu != null && items.listMenu.size() > 4 && !items.isTag) {
            List<HomeDataEntity.ListmenuBean> menuList = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                menuList.add(items.listMenu.get(i));
            }
            programmeMenuAdapter.setNewData(menuList);
            programmeMenuAdapter.notifyDataSetChanged();
        } else {
            programmeMenuAdapter.setNewData(items.listMenu);
            programmeMenuAdapter.notifyDataSetChanged();
        }
        helper.setOnClickListener(R.id.ll_unfold, view -> {
            // A true isTag means the row is unfolded, so this branch folds it and the else branch
            // unfolds it.
            if (items.isTag) {
                items.isTag = false;
                List<HomeDataEntity.ListmenuBean> menuList = new ArrayList<>();
                // The null check and Math.min in the loop condition stop folding from reading past
                // the end of a short or absent list; for example, two entries fold to both of
                // them, and a null list folds to an empty one.
                for (int i = 0; items.listMenu != null && i < Math.min(4, items.listMenu.size()); i++) {
                    menuList.add(items.listMenu.get(i));
                }
                helper.setText(R.id.tv_unfold, context.getResources().getString(R.string.unfold_text));
                helper.setImageResource(R.id.iv_unfold, R.mipmap.icon_unfold_more);
                programmeMenuAdapter.setNewData(menuList);
                programmeMenuAdapter.notifyDataSetChanged();
            } else {
                items.isTag = true;
                programmeMenuAdapter.setNewData(items.listMenu);
                programmeMenuAdapter.notifyDataSetChanged();
                helper.setText(R.id.tv_unfold, context.getResources().getString(R.string.pack_up_text));
                helper.setImageResource(R.id.iv_unfold, R.mipmap.icon_pack_up_more);
            }
        });
        programmeMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the list currently set on the adapter, so a folded grid can
            // only report its first four entries.
            HomeDataEntity.ListmenuBean listmenuBean = programmeMenuAdapter.getItem(position);
            EventBus.getDefault().post(new DrabeTroEvent.TagEvent(listmenuBean.catid,listmenuBean.title));
        });
    }
}
