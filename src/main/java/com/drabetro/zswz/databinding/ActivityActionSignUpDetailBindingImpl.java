/*
 * Concrete binding for the sign-up detail layout. It fills its parent's fields from a 12-slot
 * mapped array and keeps only dirty-flag bookkeeping, because it binds no expressions of its own.
 * mDirtyFlags is the shared state: the title bar binding's change reports set bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings clears both before rebinding the title bar.
 * Invalidation, lifecycle owner, pending-binding checks and rebinding are all passed on to the
 * included title bar binding.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.zswz.BR;

public class ActivityActionSignUpDetailBindingImpl extends ActivityActionSignUpDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes layout_title_bar, and that binding is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.drabetro.zswz.R.layout.layout_title_bar});
        // Views found by id fill slots 2 to 11. The private constructor reads each slot back by
        // the same index, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drabetro.zswz.R.id.titlebar_scroll, 2);
        sViewsWithIds.put(com.drabetro.zswz.R.id.title_layout, 3);
        sViewsWithIds.put(com.drabetro.zswz.R.id.news_title, 4);
        sViewsWithIds.put(com.drabetro.zswz.R.id.endtime, 5);
        sViewsWithIds.put(com.drabetro.zswz.R.id.jion_total, 6);
        sViewsWithIds.put(com.drabetro.zswz.R.id.jion_what, 7);
        sViewsWithIds.put(com.drabetro.zswz.R.id.divider, 8);
        sViewsWithIds.put(com.drabetro.zswz.R.id.addLinearLayout, 9);
        sViewsWithIds.put(com.drabetro.zswz.R.id.signSendBtn, 10);
        sViewsWithIds.put(com.drabetro.zswz.R.id.progressBar_up, 11);
    }
    private long mDirtyFlags = -1L;

    public ActivityActionSignUpDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityActionSignUpDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The included title bar is the only observed field, as
        // local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.Button) bindings[10]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            );
        this.allLayout.setTag(null);
        // Registers the title bar as a contained binding, so its change reports arrive in
        // onFieldChange with local field id 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit because a full rebind
                // covers it.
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
        // A rebind pending in the title bar also counts, even when this binding's own flags are
        // zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and stores nothing, because this binding has no variable
            // fields.
            return variableSet;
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
    private boolean onChangeTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: with the flags at 0, a title bar report of BR._all leaves them at
                    // 0x1, so hasPendingBindings returns true until the next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the title bar rebinds, so a change
            // reported during that rebind sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
