/*
 * Concrete binding for view_loading_new. mapBindings walks the root into a 5-slot array,
 * sViewsWithIds places the four views that have ids at slots 1 to 4, and slot 0, the root itself,
 * becomes rlContent. The layout has no variables or expressions, so mDirtyFlags is the only state.
 * It is guarded by synchronized(this), set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public class ViewLoadingNewBindingImpl extends ViewLoadingNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.load_image, 1);
        sViewsWithIds.put(R.id.load_progress, 2);
        sViewsWithIds.put(R.id.load_progress_gif, 3);
        sViewsWithIds.put(R.id.load_text, 4);
    }

    public ViewLoadingNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLoadingNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and is passed last as rlContent, so this class needs no separate root
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // rlContent can be read here because the parent constructor assigned it before returning.
        this.rlContent.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind so that the first binding pass runs.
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
            // Pending while any bit is set, including the all-ones initial value, until
            // executeBindings zeroes it.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
