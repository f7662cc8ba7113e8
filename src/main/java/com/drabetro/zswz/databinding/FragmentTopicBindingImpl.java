/*
 * Wires the fragment_topic layout to its binding by walking the view tree once to collect the root
 * FrameLayout and the three views with ids, then hands those views to the base class. With no
 * variables or observed fields, the rebind cycle keeps a single dirty flag: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set. Every read and write of the flag happens inside synchronized(this).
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
 * Binds R.layout.fragment_topic. The layout declares no variables,
 * so nothing is observed.
 */
public class FragmentTopicBindingImpl extends FragmentTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 3, and the count of 4 given to mapBindings must cover the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.load_render, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is cast from the slot number put in sViewsWithIds, not by argument position.
        // For example, loadRender is the first view argument but comes from slot 3.
        super(bindingComponent, root, 0
            , (com.drabetro.zswz.widget.load.LoadRenderLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to the root view, once the layout tag the walk left on the
        // root has been cleared.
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
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the single bit
     * 0x1, and executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
