/*
 * Concrete binding for activity_circle_more: it collects the inflated views into a six-slot array,
 * hands them to the abstract parent, then drives the included title bar's binding. One long,
 * mDirtyFlags, records pending work. invalidateAll sets it and schedules a pass, executeBindings
 * clears it and runs the title bar's pending work, and hasPendingBindings reads it together with
 * the title bar's own state. Every read and write of the flags holds the instance lock.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public class ActivityCircleMoreBindingImpl extends ActivityCircleMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 the title bar include, 2 to 5 the id-only views
        // below; setIncludes records that the include at slot 1 sits inside the view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.drabetro.zswz.R.layout.layout_title_bar});
        // Maps view ids to slot numbers so mapBindings can place views found only by id, for
        // example R.id.et_content lands in bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.rv_menu_left, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_data_right, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCircleMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs, which lets its super
        // call take the array entries as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCircleMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, id 0, the case in onFieldChange; arguments follow the
        // parent's parameter order, not slot order, so rvDataRight takes slot 5 and rvMenuLeft
        // slot 3.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate the root LinearLayout.
        this.mboundView0.setTag(null);
        // Links the title bar binding to this one as its containing binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this call replaces that
        // value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, so a pending title bar bit (0x1) is dropped;
                // 0x2 marks a full rebind with no variable behind it.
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
        // Pending work in the included title bar also counts, so this is true while either binding
        // is dirty.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return true;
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
     * Only fieldId 0, a change of the whole object, sets bit 0x1; any other id leaves the flags
     * alone and returns false.
     */
    private boolean onChangeTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // 0 is the id for a change of the whole object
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
            // The flags are cleared before the title bar runs, so a change signalled during that
            // run sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
