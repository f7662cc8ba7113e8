/*
 * Builds the activity_release_topic binding from a real view tree and keeps the included title bar
 * binding in step with it. mapBindings splits the tree into 15 slots: 0 is the root
 * RelativeLayout, 1 the title bar binding, and 2 to 14 the views listed by id. The private
 * constructor casts each slot into its base-class field. mDirtyFlags, locked on this, carries the
 * state: invalidateAll and onChangeTitleBar set bits, hasPendingBindings tests them, and
 * executeBindings resets them before running the title bar's pending bindings.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityReleaseTopicBindingImpl extends ActivityReleaseTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 must match the count passed to mapBindings; the single include sits in the root's
        // slot 0 and receives slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.drabetro.zswz.R.layout.layout_title_bar});
        // Slots 2 to 14 are taken; a new id needs slot 15 and a larger count in both places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drabetro.zswz.R.id.ll_img, 2);
        sViewsWithIds.put(com.drabetro.zswz.R.id.iv_img, 3);
        sViewsWithIds.put(com.drabetro.zswz.R.id.et_name, 4);
        sViewsWithIds.put(com.drabetro.zswz.R.id.tv_select_type, 5);
        sViewsWithIds.put(com.drabetro.zswz.R.id.tv_topic_label, 6);
        sViewsWithIds.put(com.drabetro.zswz.R.id.rv_topic_label, 7);
        sViewsWithIds.put(com.drabetro.zswz.R.id.tv_topic_label_right, 8);
        sViewsWithIds.put(com.drabetro.zswz.R.id.tv_select_bg, 9);
        sViewsWithIds.put(com.drabetro.zswz.R.id.background_img, 10);
        sViewsWithIds.put(com.drabetro.zswz.R.id.et_content, 11);
        sViewsWithIds.put(com.drabetro.zswz.R.id.tv_text_num, 12);
        sViewsWithIds.put(com.drabetro.zswz.R.id.rl_bottom, 13);
        sViewsWithIds.put(com.drabetro.zswz.R.id.tv_submit, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityReleaseTopicBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityReleaseTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the local field observers is the title bar. Each cast index must equal the
        // id's slot above; for example, background_img is slot 10, so bindings[10] becomes
        // backgroundImg, the first view argument.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the title bar, so rebind requests from the title bar
        // route through here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // mDirtyFlags was set to all ones by its initializer before this body ran; invalidateAll
        // narrows it to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Pending work in the included binding counts as pending for this one too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title bar observes with the same lifecycle as this binding.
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
     * Returning true for field id 0 sets flag 0 and makes the base class schedule a rebind; other
     * ids leave the flags alone.
     */
    private boolean onChangeTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // field id 0 stands for "all properties" of the included binding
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
            // Resetting before executeBindingsOn means a change raised during the title bar pass
            // leaves a new bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          // No variables exist, so any id is reported as set and the value is dropped.
          return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
