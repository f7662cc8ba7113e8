/*
 * Builds the activity_home binding from a 3-slot array: the root LinearLayout in slot 0, the pager
 * in slot 1 and the bottom bar in slot 2. There are no includes, variables or observed fields. The
 * dirty flags therefore only mark whether a pass is pending, and executeBindings does nothing
 * except clear them.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids must keep the slots that the private constructor casts: vp_content in 1 and
        // bottom_bar in 2.
        sViewsWithIds.put(com.drabetro.zswz.R.id.vp_content, 1);
        sViewsWithIds.put(com.drabetro.zswz.R.id.bottom_bar, 2);
    }

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 counts the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the guide binding, the root in slot 0 is passed up as llContent, so no private
        // field is needed for it.
        super(bindingComponent, root, 0
            , (com.drabetro.zswz.widget.bottombar.BottomBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.drabetro.zswz.widget.NoSwipeViewPager) bindings[1]
            );
        // The root's tag is reset to null after mapping, and setRootTag then stores this binding
        // on root.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag has no field behind it; it only records that a pass is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no change event can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag; no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
