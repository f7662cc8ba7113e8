/*
 * ItemTouchHelper callback that lets a long press drag items in any of four directions and
 * reorders a BaseQuickAdapter's data as they move. Swiping is disabled. Position 0 is pinned: it
 * gets no movement flags, and onMove refuses any move from or onto it.
 */
package com.drabetro.zswz.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;

/**
 * 长按拖动排序（频道网格）：交换 BaseQuickAdapter 的数据；第一项固定，不能拖动也不能被换走。
 */
public class ZItemTouchHelperCallBack extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Returning 0 gives the first item neither drag nor swipe flags.
        if (viewHolder.getAdapterPosition() == 0) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Also rejects NO_POSITION (-1) and any adapter that is not a BaseQuickAdapter, leaving
        // the list untouched.
        if (from <= 0 || to <= 0 || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recyclerView.getAdapter();
        // Adjacent swaps carry the item to its target while keeping the others in order. Moving
        // from 2 to 5 swaps (2,3), (3,4) and (4,5), so the old items 3 to 5 each shift up one.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(adapter.getData(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(adapter.getData(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
