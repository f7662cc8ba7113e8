/*
 * Fills the fields of ActivityNewsContentWebViewBinding from an inflated
 * activity_news_content_web_view tree and keeps the included title bar binding in step with it.
 * mapBindings places the root, the title bar binding and the two id-bearing views into a 4-slot
 * array using the static tables, and the private constructor unpacks it. With no variables or
 * expressions, rebinding clears mDirtyFlags under synchronized(this) and forwards to the title
 * bar.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drabetro.zswz.BR;
import com.drabetro.zswz.R;

public class ActivityNewsContentWebViewBindingImpl extends ActivityNewsContentWebViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the title bar binding, 2 is the web view and 3 is the
        // share view. The include sits directly in the root at slot 0, and its binding goes to
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Changing a slot number here must be matched by the cast that reads it in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.bottom_share_view, 3);
    }

    /**
     * mapBindings walks root once and returns the filled 4-slot array for the private constructor.
     */
    public ActivityNewsContentWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNewsContentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself becomes llContent (slot 0), so this class keeps no separate root field.
        // The 1 is the single observed field, titleBar, at id 0.
        super(bindingComponent, root, 1
            , (com.drabetro.zswz.widget.openview.BottomShareView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            , (com.tencent.smtt.sdk.WebView) bindings[2]
            );
        // The root was located by tag, and that tag is cleared once it is held in a field.
        this.llContent.setTag(null);
        // Makes the title bar's rebind requests go through this outer binding.
        setContainedBinding(this.titleBar);
        // Attaches this binding to the root view, then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with flag 1 (0x2), the full-invalidation bit, invalidates the title bar
     * and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True if either this binding's flags or the title bar binding has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.drabetro.zswz.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change of all properties (BR._all) sets flag 0 (0x1) and returns true. Any single property
     * change returns false without touching the flags.
     */
    private boolean onChangeTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No variables exist, so every id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Flags are cleared before the title bar runs, so a change flagged in the meantime is kept for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
