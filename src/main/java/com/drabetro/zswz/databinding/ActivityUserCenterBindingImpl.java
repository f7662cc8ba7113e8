/*
 * Creates the binding for the user-center layout. mapBindings walks the inflated root and fills a
 * 17-slot array, and the private constructor casts those entries and passes them, in a fixed
 * order, to the parent constructor. The binding has no expressions of its own. Each lifecycle
 * method therefore forwards to the included title bar binding: invalidation, the pending-work
 * check, the lifecycle owner and execution. mDirtyFlags is guarded by synchronized(this). It
 * records whether the whole binding (bit 0x2) or the title bar field (bit 0x1) needs a pass.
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

/**
 * Binds R.layout.activity_user_center. The layout declares no variables;
 * and the included titleBar is its only observed field.
 */
public class ActivityUserCenterBindingImpl extends ActivityUserCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 is one slot for the root at 0, one for the include at 1, and fifteen id-keyed views
        // in slots 2 through 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits in the view at index 0, and its LayoutTitleBarBinding is stored in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // The ids map to slots 2 through 16, from user_header_image_layout to exit_layout. The
        // constructor's casts read these slots by number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_header_image_layout, 2);
        sViewsWithIds.put(R.id.user_header_image, 3);
        sViewsWithIds.put(R.id.user_name_layout, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.user_sex_layout, 6);
        sViewsWithIds.put(R.id.user_sex, 7);
        sViewsWithIds.put(R.id.user_birthday_layout, 8);
        sViewsWithIds.put(R.id.user_birthday, 9);
        sViewsWithIds.put(R.id.user_phone_layout, 10);
        sViewsWithIds.put(R.id.user_phone, 11);
        sViewsWithIds.put(R.id.user_qq_layout, 12);
        sViewsWithIds.put(R.id.user_qq, 13);
        sViewsWithIds.put(R.id.user_addrass_layout, 14);
        sViewsWithIds.put(R.id.user_addrass, 15);
        sViewsWithIds.put(R.id.exit_layout, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. That is
        // why slot 16, a RelativeLayout, comes first and slot 1, the title bar, comes second.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[16]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag now that mapBindings has used it.
        this.mboundView0.setTag(null);
        // Makes titleBar a child binding, so its pending bindings run inside this binding's pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets the initial dirty state and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the whole-binding bit 0x2. The nested binding gets its
                // own invalidateAll next.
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
        // A dirty title bar keeps this result true even when this binding's own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept. The method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The super call stores the owner for this binding, and the include receives the same
        // owner.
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
        // Only fieldId 0 marks the title bar bit 0x1. Other ids return false and request nothing.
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
        synchronized(this) {
            // Flags are reset before delegating, so a change that arrives during the include's
            // pass sets a new bit.
            mDirtyFlags = 0;
        }
        // Runs whatever bindings the title bar has pending, in this same pass.
        executeBindingsOn(titleBar);
    }
    /**
     * Begins all-ones. The constructor's invalidateAll replaces that with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
