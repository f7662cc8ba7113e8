/*
 * Builds the activity_release_text binding from a real view tree and keeps its included title bar
 * binding in step with it. mapBindings sorts the tree into 13 slots: 0 is the root RelativeLayout,
 * 1 the title bar binding, and 2 to 12 the views listed by id. The private constructor then casts
 * those slots into the base-class fields. mDirtyFlags, guarded by synchronized(this), is the
 * shared state: invalidateAll and onChangeTitleBar set bits, hasPendingBindings reads them, and
 * executeBindings clears them and then runs the title bar's pending bindings.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityReleaseTextBindingImpl extends ActivityReleaseTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds one include, layout_title_bar, whose binding is placed in slot 1; the 13
        // here must equal the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.drabetro.zswz.R.layout.layout_title_bar});
        // Slots 2 to 12 are taken; a new id needs slot 13, and the count must rise both here and
        // in the mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drabetro.zswz.R.id.tv_content_title, 2);
        sViewsWithIds.put(com.drabetro.zswz.R.id.et_content, 3);
        sViewsWithIds.put(com.drabetro.zswz.R.id.tv_text_num, 4);
        sViewsWithIds.put(com.drabetro.zswz.R.id.ll_add_topic, 5);
        sViewsWithIds.put(com.drabetro.zswz.R.id.rv_image_list, 6);
        sViewsWithIds.put(com.drabetro.zswz.R.id.rl_bottom, 7);
        sViewsWithIds.put(com.drabetro.zswz.R.id.tv_add_circle, 8);
        sViewsWithIds.put(com.drabetro.zswz.R.id.ll_circle, 9);
        sViewsWithIds.put(com.drabetro.zswz.R.id.rv_circle_list, 10);
        sViewsWithIds.put(com.drabetro.zswz.R.id.iv_add_circle, 11);
        sViewsWithIds.put(com.drabetro.zswz.R.id.tv_submit, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityReleaseTextBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityReleaseTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which onFieldChange reads as the title
        // bar. Each cast index must match the slot mapped to that id; for example, et_content is
        // slot 3 and becomes etContent.
        super(bindingComponent, root, 1
            , (com.common.widget.tagedittext.TagEditText) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag on the root once mapping has read it; setRootTag then records this
        // binding against root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones by now; this call replaces
        // that with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the included binding dirty as well, so executeBindingsOn(titleBar) has work to run
        // on the next pass.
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
        // This binding can be clean while the title bar still has pending work, so both are
        // checked.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
     * Only field id 0 sets flag 0 and returns true, which makes the base class ask for a rebind;
     * any other id returns false and changes nothing.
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
            // Flags are cleared under the lock before the title bar runs, so a change that lands
            // during that run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          // There are no layout variables: every id is reported as set, and the value is discarded
          // without touching mDirtyFlags.
          return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
