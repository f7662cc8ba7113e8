/*
 * Binds the user-logout screen. Its root LinearLayout holds an included title-bar layout and five
 * views found by id, and the binding has no variables or expressions of its own. The constructor
 * maps the inflated tree into a seven-slot array, passes the views to the parent class, registers
 * the title-bar binding as its one observed child, and then marks itself dirty. mDirtyFlags is
 * only touched inside synchronized(this) blocks and records either a child change or a full
 * invalidation. Each rebind clears the flags and hands execution on to the title bar.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityUserLogoutBindingImpl extends ActivityUserLogoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root, index 1 is the included title bar, and indexes 2 to 6
        // are the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits directly under the view in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.drabetro.zswz.R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drabetro.zswz.R.id.ysxy_webview, 2);
        sViewsWithIds.put(com.drabetro.zswz.R.id.iv_agreement, 3);
        sViewsWithIds.put(com.drabetro.zswz.R.id.tv_agreement, 4);
        sViewsWithIds.put(com.drabetro.zswz.R.id.rl_bottom, 5);
        sViewsWithIds.put(com.drabetro.zswz.R.id.tv_submit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUserLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; the single observed field, id 0, is the title-bar
        // binding registered just below.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.tencent.smtt.sdk.WebView) bindings[2]
            );
        // Registers the title bar as local field 0, so its changes arrive through onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.layoutTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full invalidation. It also replaces the all-ones start
                // value from the field initializer, which runs after super() and before this call.
                mDirtyFlags = 0x2L;
        }
        layoutTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleBar((com.drabetro.zswz.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        // Field id 0 is the data binding id for "all properties changed". Any other id sets no
        // flag and returns false.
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
            // Nothing here reads the flags, so clearing them is all this binding needs before the
            // title bar runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
