/*
 * Concrete binding for layout_cy_comment_bottom that maps the layout's views into the ten fields
 * and tracks a dirty flag, though it binds no variables or expressions. A static table gives each
 * id'd view a slot in a ten-entry array that mapBindings fills, with the root in slot 0.
 * invalidateAll marks a rebind as pending, and executeBindings only clears the flag.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.zswz.R;

public class LayoutCyCommentBottomBindingImpl extends LayoutCyCommentBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 1 to 9 are used here
        // because slot 0 holds the root, which is why 10 is passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edittext_layout, 1);
        sViewsWithIds.put(R.id.comment_bottom_cancel_btn, 2);
        sViewsWithIds.put(R.id.comment_bottom_send_btn, 3);
        sViewsWithIds.put(R.id.comment_bottom_Content, 4);
        sViewsWithIds.put(R.id.iv_emoticons_normal, 5);
        sViewsWithIds.put(R.id.iv_emoticons_checked, 6);
        sViewsWithIds.put(R.id.more, 7);
        sViewsWithIds.put(R.id.ll_face_container, 8);
        sViewsWithIds.put(R.id.vPager, 9);
    }

    public LayoutCyCommentBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree, placing each view listed in the table into its indexed
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutCyCommentBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the superclass parameter order. For example, slot 2 becomes the
        // cancel button, and slot 0, the root, becomes rlContent.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.drabetro.zswz.widget.emoji.PasteEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Clears the root view's tag before setRootTag stores this binding on the root, which lets
        // later lookups on the same view find it.
        this.rlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit this binding uses; requestRebind then schedules
                // executeBindings.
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
            // Reports every variable id as set while storing nothing.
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
     * Starts with all bits set so the binding counts as pending. The constructor's invalidateAll,
     * which runs after this initializer, narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
