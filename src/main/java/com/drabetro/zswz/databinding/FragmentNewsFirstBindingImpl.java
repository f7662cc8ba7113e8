/*
 * Concrete binding for fragment_news_first, which includes the view_loading_new layout as a nested
 * binding. mapBindings fills a five-slot array: slot 0 is the root RelativeLayout, slot 1 is the
 * included binding, and slots 2 to 4 hold the views with ids. The included binding is observed as
 * local field 0 and driven from here. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it, so the parent and child rebind together.
 */
package com.drabetro.zswz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.BR;
import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.SpeechSynthesisRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentNewsFirstBindingImpl extends FragmentNewsFirstBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 covers all slots. setIncludes on index 0 says that the root contains one
        // include, tagged view_loading_new, which is bound into slot 1 using
        // R.layout.view_loading_new.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_loading_new"},
            new int[] {1},
            new int[] {R.layout.view_loading_new});
        sViewsWithIds = new SparseIntArray();
        // The slots start at 2 because slot 1 is taken by the include. recycler_view is in slot 3
        // but is passed to the parent before refresh_layout in slot 2.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.speech_synthesis_layout, 4);
    }
    /**
     * Two bits are used. 0x1 is set when the included binding reports a change, and 0x2 is set by
     * invalidateAll. The starting value -1 sets both, along with every other bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentNewsFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must equal the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNewsFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the observer slot used for layoutLoadingNew, which
        // is local field id 0.
        super(bindingComponent, root, 1
            , (ViewLoadingNewBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (SpeechSynthesisRelativeLayout) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the child lets the parent take over scheduling of the child's bindings, with
        // the child's rebinds going through executeBindingsOn.
        setContainedBinding(this.layoutLoadingNew);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full invalidate also refreshes the included layout.
        layoutLoadingNew.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still report pending work when the included binding is dirty.
        if (layoutLoadingNew.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the child, so the included layout's observers are tied to the
        // same lifecycle.
        layoutLoadingNew.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLoadingNew((ViewLoadingNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLoadingNew(ViewLoadingNewBinding LayoutLoadingNew, int fieldId) {
        switch (fieldId) {
            // Only the catch-all field id marks the parent dirty, by setting bit 0x1. Other field
            // ids from the child return false and do not trigger a rebind here.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, and then the child's own bindings are run through
        // executeBindingsOn, so one pass here also brings the included layout up to date.
        executeBindingsOn(layoutLoadingNew);
    }
}
