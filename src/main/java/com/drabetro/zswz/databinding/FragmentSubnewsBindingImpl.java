/*
 * Wraps an inflated fragment_subnews tree so its tab indicator and pager are reachable as typed
 * fields. mapBindings fills three slots: the root LinearLayout at 0, m_magic_indicator at 1 and
 * view_pager at 2. The private constructor hands slots 1 and 2 to the superclass. The class
 * observes nothing, and its only state is one dirty flag that invalidateAll sets and
 * executeBindings clears.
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
 * Binds R.layout.fragment_subnews. The layout declares no variables,
 * so nothing is observed.
 */
public class FragmentSubnewsBindingImpl extends FragmentSubnewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_magic_indicator, 1);
        // Slots here must match the indexes read in the private constructor.
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSubnewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus two views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSubnewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.common.widget.magicIndicator.MagicIndicator) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first, empty binding pass.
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
            // The flag is read under the lock because the writers take the same lock.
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
        // With no local fields there is no change to route, so this always returns false.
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
