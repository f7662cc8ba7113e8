/*
 * Binds the select-topic layout. Mapping splits the view tree into four slots, and a bit mask
 * records whether a rebind is due. Only the included title bar is observed. Its changes and any
 * invalidateAll call set bits, and executeBindings clears them and then runs the title bar's own
 * pending bindings. No view values are assigned in this binding itself.
 */
package com.drabetro.zswz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.BR;
import com.drabetro.zswz.R;

public class ActivitySelectTopicBindingImpl extends ActivitySelectTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Uses four slots: root LinearLayout 0, title bar 1, refresh layout 2 and list 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the root (slot 0) holds one include tagged "layout_title_bar", which is
        // bound with layout_title_bar into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Maps the ids without an include to their slots, so mapBindings can place those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Initialised to all ones, so pending work is reported even before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectTopicBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySelectTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the title bar handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the parent hear changes of the title bar through field id 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Schedules the initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 replaces any earlier bits. The title bar is then invalidated so it
                // rebinds in the same pass.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending when only the included title bar has work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Handles no variable ids. Each call is ignored and returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding.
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
    private boolean onChangeTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // A change with BR._all sets bit 0x1 and returns true. Any other field id returns false
        // and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the title bar runs, so a change raised during that run marks the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
