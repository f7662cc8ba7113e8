/*
 * Binds a layout whose root LinearLayout includes the layout_title_bar layout and also holds a
 * status bar view and a RecyclerView. The constructor first maps the view tree into a four-slot
 * array. It then hands the typed views to the superclass, registers the included title bar as a
 * contained binding, and requests a first rebind. Dirty state lives in mDirtyFlags, where bit 0x1
 * records a change reported by the title bar and bit 0x2 records a full invalidation.
 * executeBindings clears those bits and forwards the pending work to the title bar binding.
 */
package com.drabetro.zswz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;

public class FragmentBeUseBindingImpl extends FragmentBeUseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot count passed to mapBindings, and the include entry puts the
        // layout_title_bar binding from the root (slot 0) into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id go into fixed slots, with the status bar at 2 and the list at 3; the
        // private constructor casts exactly these indexes, so both places must change together.
        sViewsWithIds.put(R.id.fragment_status_bar, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentBeUseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBeUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included title bar, which is the
        // only id onFieldChange handles.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (RecyclerView) bindings[3]
            , (LayoutTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is reset once mapping has read it, so the view no longer carries the
        // marker used to locate it.
        this.mboundView0.setTag(null);
        // Registering the title bar as contained makes it follow this binding when rebinding and
        // lifecycle changes happen.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any earlier bits; the title bar is then invalidated too,
                // so the next pass redoes both bindings.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding or the title bar is dirty, for example
        // when this binding's flags are 0 but the title bar is still waiting to rebind.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe the same lifecycle as its parent.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps bits that are already set, so a pending 0x2 becomes 0x3 rather
                    // than being lost.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the title bar runs, so a change reported during execution
            // sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and ignores the value.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
