/*
 * Concrete binding for layout_bootom_item_zan. The constructor maps the view tree into an 11-slot
 * array using the id table and hands the slots to the abstract parent in its parameter order. It
 * then marks the binding dirty. With no variables or observed fields, executeBindings only clears
 * the dirty flags. mDirtyFlags is the only mutable state, and every access to it is synchronized
 * on this.
 */
package com.drabetro.zswz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public class LayoutBootomItemZanBindingImpl extends LayoutBootomItemZanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array. Slots 1 to 10 are listed here; slot
        // 0 is not in the table and is read as the LinearLayout bottomToolLayout.
        sViewsWithIds.put(R.id.tool_back_imgBtn, 1);
        sViewsWithIds.put(R.id.tool_favorite_imgBtn, 2);
        sViewsWithIds.put(R.id.tool_free_imgBtn, 3);
        sViewsWithIds.put(R.id.tool_comment_imgBtn, 4);
        sViewsWithIds.put(R.id.tool_zan_imgBtn, 5);
        sViewsWithIds.put(R.id.tool_zan_imgBtn_anmi, 6);
        sViewsWithIds.put(R.id.tool_zan_number, 7);
        sViewsWithIds.put(R.id.tool_unzan_imgBtn, 8);
        sViewsWithIds.put(R.id.tool_unzan_imgBtn_anmi, 9);
        sViewsWithIds.put(R.id.tool_unzan_number, 10);
    }

    public LayoutBootomItemZanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indexes 0 through 10, the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutBootomItemZanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters. For example, tool_comment_imgBtn
        // sits in slot 4 but is the third TextView argument, so bindings[4] becomes
        // toolCommentImgBtn. The 0 is the number of observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag left on the toolbar view after mapping. The root is then tagged with this
        // binding.
        this.bottomToolLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings until executeBindings
                // zeroes it.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold the monitor.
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
        // Nothing is stored; the result is true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered in the constructor, there is no field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
