/*
 * Collects the root LinearLayout and the five TextViews of layout_pic_bootom_item in one walk of
 * the view tree and passes them to the base class. With no variables or observed fields, the
 * rebind cycle keeps one dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it. Each of these steps runs under synchronized(this).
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
 * Binds R.layout.layout_pic_bootom_item. The layout declares no variables,
 * so nothing is observed.
 */
public class LayoutPicBootomItemBindingImpl extends LayoutPicBootomItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the five ids take slots 1 to 5 and mapBindings is asked for 6
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_back_imgBtn, 1);
        sViewsWithIds.put(R.id.tool_comment_imgBtn, 2);
        sViewsWithIds.put(R.id.tool_favorite_imgBtn, 3);
        sViewsWithIds.put(R.id.tool_free_imgBtn, 4);
        sViewsWithIds.put(R.id.tool_comment_download, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPicBootomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPicBootomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the field names, while slot numbers follow the map. For example,
        // toolCommentDownload is the second argument but comes from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Ignores both arguments and returns true for any id, since there is no field to store a
        // value in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count passed above is 0), so no change can mark
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
