/*
 * Concrete binding for view_bottom_tool that locates the layout's views once and exposes them
 * through the parent's final fields. The layout binds no variables, so a rebind only clears a
 * dirty flag. The public constructor has mapBindings walk the root into an 11-slot array, where
 * sViewsWithIds places each view that has an id and slot 0 holds the root. The private constructor
 * then casts each slot into the parent constructor. mDirtyFlags is shared state guarded by
 * synchronized(this): invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public class ViewBottomToolBindingImpl extends ViewBottomToolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so these slots run
     * from 1 to 10 and 11 slots are requested below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.comment_layout, 1);
        sViewsWithIds.put(R.id.comment_edit, 2);
        sViewsWithIds.put(R.id.comment_emoji_img, 3);
        sViewsWithIds.put(R.id.comment_send_btn, 4);
        sViewsWithIds.put(R.id.comment_emoji_gridview, 5);
        sViewsWithIds.put(R.id.bottom_tool_layout, 6);
        sViewsWithIds.put(R.id.tool_back_imgBtn, 7);
        sViewsWithIds.put(R.id.tool_favorite_imgBtn, 8);
        sViewsWithIds.put(R.id.tool_free_imgBtn, 9);
        sViewsWithIds.put(R.id.tool_comment_imgBtn, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewBottomToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewBottomToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not the slot numbers. For example,
        // toolCommentImgBtn comes from slot 10 but is passed before toolFavoriteImgBtn from slot
        // 8. The 0 means there are no observable fields to track.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.drabetro.zswz.widget.openview.ExtendEditText) bindings[2]
            , (com.drabetro.zswz.widget.emoji.ExpandGridView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with the single dirty bit and schedules a rebind, so
        // executeBindings runs at least once.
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
            // Any set bit counts as pending, including the all-ones value the field starts with.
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
            // There are no expressions to evaluate, so clearing the flags is all a rebind does.
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
