/*
 * Collects the views of the news-detail bottom bar in one pass over the view tree, hands them to
 * the base class, and then follows the library's rebind cycle with a single dirty flag. The layout
 * has no variables or observed fields, so setVariable stores nothing, onFieldChange always returns
 * false, and executeBindings only clears the flag. invalidateAll sets the flag and requests a
 * rebind, and hasPendingBindings stays true from then until executeBindings runs. The flag is read
 * and written only inside synchronized(this).
 */
package com.drabetro.zswz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

/**
 * Binds R.layout.layout_news_detail_bottom_zan. The layout declares no variables,
 * so nothing is observed.
 */
public class LayoutNewsDetailBottomZanBindingImpl extends LayoutNewsDetailBottomZanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for the twelve views with ids. Slot 0 is the root LinearLayout, so the
        // array given to mapBindings needs 13 entries, one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newsdetail_bottom_layout, 1);
        sViewsWithIds.put(R.id.newsdetail_bottom_operation_layout, 2);
        sViewsWithIds.put(R.id.newsdetail_bottom_operation_write_layout, 3);
        sViewsWithIds.put(R.id.newsdetail_bottom_operation_zan_layout, 4);
        sViewsWithIds.put(R.id.newsdetail_bottom_operation_unzan_layout, 5);
        sViewsWithIds.put(R.id.newsdetail_bottom_operation_collect, 6);
        sViewsWithIds.put(R.id.newsdetail_bottom_operation_share, 7);
        sViewsWithIds.put(R.id.comment_layout, 8);
        sViewsWithIds.put(R.id.comment_emoji_img, 9);
        sViewsWithIds.put(R.id.comment_edit, 10);
        sViewsWithIds.put(R.id.comment_send_btn, 11);
        sViewsWithIds.put(R.id.comment_emoji_gridview, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutNewsDetailBottomZanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutNewsDetailBottomZanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot map, not the argument order. For example, commentEdit is the
        // first view argument but comes from slot 10, where R.id.comment_edit was put.
        super(bindingComponent, root, 0
            , (com.drabetro.zswz.widget.openview.ExtendEditText) bindings[10]
            , (com.drabetro.zswz.widget.emoji.ExpandGridView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the root carried after the walk. setRootTag then ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1, and
     * executeBindings later sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
