/*
 * Concrete binding for activity_edit_password. The static tables place the root LinearLayout at
 * slot 0, the title bar include at slot 1 and six id-bearing views at slots 2 to 7. The
 * constructor fills the array with mapBindings and forwards the typed slots to the parent.
 * mDirtyFlags, guarded by this, is set by invalidateAll, ORed by onChangeTitleBar and cleared by
 * executeBindings, which then only runs the title bar's bindings.
 */
package com.drabetro.zswz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.drabetro.zswz.R;

public class ActivityEditPasswordBindingImpl extends ActivityEditPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: the root, the title bar, and the six views listed below. The count must match
        // the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The title bar is included directly under the root at slot 1. The name, slot and layout
        // arrays line up by position.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Each resource id maps to the slot its view fills. For example, R.id.submit_btn fills
        // slot 7, which the constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_login, 2);
        sViewsWithIds.put(R.id.phone_et, 3);
        sViewsWithIds.put(R.id.password_et, 4);
        sViewsWithIds.put(R.id.code_et, 5);
        sViewsWithIds.put(R.id.sendcode_btn, 6);
        sViewsWithIds.put(R.id.submit_btn, 7);
    }
    /**
     * The root LinearLayout has no field in the parent type, so it is held here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEditPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the title bar, which is observed under id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was found by its binding tag, and that tag is cleared once the view is
        // captured.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Links root to this binding and then schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the catch-all bit. It replaces any earlier bits instead of adding
                // to them.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding's own flags are set or the title bar still has
            // bindings to run.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet every id is accepted and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the title bar) is known; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.drabetro.zswz.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before delegating, so a change made during the pass is kept for the
        // next one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    /**
     * All bits start set, so hasPendingBindings is true until the first pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
