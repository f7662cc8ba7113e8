/*
 * Builds the activity_search_news binding from a real view tree. mapBindings sorts the tree into
 * 24 slots: 0 for the root RelativeLayout and 1 to 23 for the views listed by id. The private
 * constructor casts each slot into its base-class field. With no layout variables, no included
 * layout and no observed fields, the only state is mDirtyFlags: invalidateAll sets bit 0,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySearchNewsBindingImpl extends ActivitySearchNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null and creates no nested
        // bindings.
        sIncludes = null;
        // Slots 1 to 23 are taken; adding an id needs slot 24 and a higher count than the 24 given
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drabetro.zswz.R.id.title_view, 1);
        sViewsWithIds.put(com.drabetro.zswz.R.id.cancel_btn, 2);
        sViewsWithIds.put(com.drabetro.zswz.R.id.search_editer, 3);
        sViewsWithIds.put(com.drabetro.zswz.R.id.xunfei_btn, 4);
        sViewsWithIds.put(com.drabetro.zswz.R.id.send_btn, 5);
        sViewsWithIds.put(com.drabetro.zswz.R.id.title_line, 6);
        sViewsWithIds.put(com.drabetro.zswz.R.id.refresh_layout, 7);
        sViewsWithIds.put(com.drabetro.zswz.R.id.recycler_view, 8);
        sViewsWithIds.put(com.drabetro.zswz.R.id.hot_view, 9);
        sViewsWithIds.put(com.drabetro.zswz.R.id.rv_hot_list, 10);
        sViewsWithIds.put(com.drabetro.zswz.R.id.xunfei_view, 11);
        sViewsWithIds.put(com.drabetro.zswz.R.id.xunfei_close_btn, 12);
        sViewsWithIds.put(com.drabetro.zswz.R.id.xunfei_title_text, 13);
        sViewsWithIds.put(com.drabetro.zswz.R.id.xunfei_left_img, 14);
        sViewsWithIds.put(com.drabetro.zswz.R.id.xunfei_right_img, 15);
        sViewsWithIds.put(com.drabetro.zswz.R.id.xunfei_action_btn, 16);
        sViewsWithIds.put(com.drabetro.zswz.R.id.bottom_xunfei_layout, 17);
        sViewsWithIds.put(com.drabetro.zswz.R.id.bottom_xunfei_close_img, 18);
        sViewsWithIds.put(com.drabetro.zswz.R.id.bottom_xunfei_left_img, 19);
        sViewsWithIds.put(com.drabetro.zswz.R.id.bottom_xunfei_title_text, 20);
        sViewsWithIds.put(com.drabetro.zswz.R.id.bottom_xunfei_right_img, 21);
        sViewsWithIds.put(com.drabetro.zswz.R.id.bottom_xunfei_play_box, 22);
        sViewsWithIds.put(com.drabetro.zswz.R.id.load_render, 23);
    }

    public ActivitySearchNewsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySearchNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 reserves no observer slots, which is why onFieldChange has no cases.
        // Each cast index must match the id's slot; for example, bottom_xunfei_close_img is slot
        // 18 and becomes bottomXunfeiCloseImg.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (com.drabetro.zswz.widget.MarqueTextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.drabetro.zswz.widget.load.LoadRenderLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            );
        // allLayout is the root at slot 0; its layout tag is cleared after mapping, and setRootTag
        // then records this binding on root.
        this.allLayout.setTag(null);
        setRootTag(root);
        // Runs after the initializer set mDirtyFlags to all ones, replacing it with 0x1 and
        // scheduling a first pass that has nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass through the base class; with no nested binding there is nothing else to
        // mark.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          // Every variable id is reported as set while the value is ignored, since this binding
          // has no variables.
          return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written, so the views keep whatever
            // state callers set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
