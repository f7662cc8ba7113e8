/*
 * Concrete binding for activity_comment: it maps the inflated tree into eleven slots, passes them
 * to the abstract parent, and drives the two included bindings. mDirtyFlags holds one bit per
 * included binding plus a full-rebind bit. invalidateAll sets the full-rebind bit and schedules a
 * pass; executeBindings clears the flags and runs the title bar's pending work, then the bottom
 * comment bar's. hasPendingBindings checks this object, then both children. The flags are touched
 * only under the instance lock.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public class ActivityCommentBindingImpl extends ActivityCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: slot 0 (the root allLayout) holds the title bar include at slot 2, and
        // slot 1 (bottomReplyLayout) holds the bottom comment include at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {com.drabetro.zswz.R.layout.layout_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_cy_comment_bottom"},
            new int[] {3},
            new int[] {R.layout.layout_cy_comment_bottom});
        // Slots 4 to 10 are views found only by id, for example R.id.load_render goes to
        // bindings[9] and becomes loadRender.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.comment_blank_imageBtn, 6);
        sViewsWithIds.put(R.id.input_comment_edit_layout, 7);
        sViewsWithIds.put(R.id.input_comment_edit, 8);
        sViewsWithIds.put(R.id.load_render, 9);
        sViewsWithIds.put(R.id.progress_bar_up, 10);
    }

    public ActivityCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 passed here has to match the slot count in sIncludes, or the highest indices
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, id 0 for the bottom comment bar and id 1 for the title
        // bar; the arguments follow the parent's parameter order, so slot 3 comes second.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (com.drabetro.zswz.databinding.LayoutCyCommentBottomBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.drabetro.zswz.widget.load.LoadRenderLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[2]
            );
        // allLayout and bottomReplyLayout have no entry in sViewsWithIds, so mapBindings found
        // them by tag; both tags are cleared here.
        this.allLayout.setTag(null);
        // Registers the bottom comment binding as contained by this one.
        setContainedBinding(this.bottomCommentLayout);
        this.bottomReplyLayout.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Replaces the all-ones field initializer value with the single full-rebind bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, so the per-child bits 0x1 and 0x2 are cleared;
                // both children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        // The bottom comment bar is invalidated along with the title bar, so both re-run on the
        // next pass.
        bottomCommentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        // Checked only when this binding and the title bar are both clean.
        if (bottomCommentLayout.hasPendingBindings()) {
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
        // The owner is passed down to both included bindings so that they observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        bottomCommentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the bottom comment bar and 1 the title bar; any other id falls
                // through and returns false.
                return onChangeBottomCommentLayout((com.drabetro.zswz.databinding.LayoutCyCommentBottomBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.drabetro.zswz.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomCommentLayout(com.drabetro.zswz.databinding.LayoutCyCommentBottomBinding BottomCommentLayout, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means the whole title bar binding changed; it sets bit 0x2, and any other id
     * returns false.
     */
    private boolean onChangeTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so changes raised during their execution leave
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // The title bar runs first, then the bottom comment bar.
        executeBindingsOn(bottomCommentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomCommentLayout
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
