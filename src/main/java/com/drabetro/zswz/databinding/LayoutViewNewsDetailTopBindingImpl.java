/*
 * Implements the news detail header binding for a layout that declares no variables and no
 * expressions. A static table gives five child ids slots 1 to 5, and the root RelativeLayout takes
 * slot 0. mapBindings fills a six-element array, and the private constructor maps its entries onto
 * the base fields. A single dirty bit tracks whether a rebind is pending, and executeBindings only
 * clears it.
 */
package com.drabetro.zswz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public class LayoutViewNewsDetailTopBindingImpl extends LayoutViewNewsDetailTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.divide_line is given slot 5, so bindings[5] becomes divideLine, while
        // bindings[0], the root, becomes newsdetailTopLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newsdetail_top_back, 1);
        sViewsWithIds.put(R.id.newsdetail_top_close, 2);
        sViewsWithIds.put(R.id.newsdetail_top_commentnum, 3);
        sViewsWithIds.put(R.id.newsdetail_top_share, 4);
        sViewsWithIds.put(R.id.divide_line, 5);
    }

    public LayoutViewNewsDetailTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the root slot plus the five ids registered in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutViewNewsDetailTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // The root's tag is cleared and then replaced by setRootTag with this binding, so the view
        // can later be resolved back to this object.
        this.newsdetailTopLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so setting it marks the whole binding for a rebind.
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
        // Returns true for any variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the count passed to the base was 0, so this
        // never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to run, clearing the bit is all this does, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll call replaces this with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
