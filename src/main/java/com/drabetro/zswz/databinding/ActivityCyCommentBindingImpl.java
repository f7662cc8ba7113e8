/*
 * Concrete binding for activity_cy_comment. Static tables map include tags and view ids to slots
 * in a 14-entry array. The constructor fills that array with mapBindings and hands the slots to
 * the abstract parent. The other methods pass invalidation, lifecycle owner and pending-binding
 * checks on to the four included bindings. The only state is the mDirtyFlags bit set, guarded by
 * synchronizing on this: invalidateAll sets it, onFieldChange ORs bits into it, and
 * executeBindings clears it before running each child's bindings.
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

public class ActivityCyCommentBindingImpl extends ActivityCyCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the total slot count: slot 0 is allLayout, 1 is bottomReplyLayout, 2 to 5 are
        // included layouts, and 6 to 13 are views with ids. It must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // These are the includes directly under slot 0: the title bar at slot 2, the loading view
        // at slot 4 and the channel popup at slot 5. The three arrays are parallel, entry by
        // entry.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar", "view_loading_new", "pop_comment_choose_channel"},
            new int[] {2, 4, 5},
            new int[] {R.layout.layout_title_bar,
                R.layout.view_loading_new,
                R.layout.pop_comment_choose_channel});
        // This include sits inside slot 1, the container that becomes bottomReplyLayout, so its
        // binding lands at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_cy_comment_bottom"},
            new int[] {3},
            new int[] {R.layout.layout_cy_comment_bottom});
        // Maps each resource id to the slot its view fills. For example, R.id.recycler_view fills
        // slot 7, which the constructor casts to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.comment_blank_imageBtn, 8);
        sViewsWithIds.put(R.id.add_load_image, 9);
        sViewsWithIds.put(R.id.input_comment_edit_layout, 10);
        sViewsWithIds.put(R.id.input_comment_edit, 11);
        sViewsWithIds.put(R.id.loading_progressBar, 12);
        sViewsWithIds.put(R.id.load_render, 13);
    }
    /**
     * The loading include has no field in the parent type, so this class keeps it here.
     */
    @NonNull
    private final ViewLoadingNewBinding mboundView0;

    public ActivityCyCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCyCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields. It matches onFieldChange ids 0 to 2 and flag
        // bits 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.drabetro.zswz.databinding.LayoutCyCommentBottomBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.drabetro.zswz.widget.load.LoadRenderLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[12]
            , (com.drabetro.zswz.databinding.PopCommentChooseChannelBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[2]
            );
        // Slots 0 and 1 were located through their binding tags, so those tags are cleared once
        // the views are captured.
        this.allLayout.setTag(null);
        setContainedBinding(this.bottomCommentLayout);
        this.bottomReplyLayout.setTag(null);
        // Registering mboundView0 as contained makes it rebind along with the other three
        // children.
        this.mboundView0 = (com.drabetro.zswz.databinding.ViewLoadingNewBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        setContainedBinding(this.popCommentLayout);
        setContainedBinding(this.titleBar);
        // Marks root as belonging to this binding, then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the catch-all bit. It is assigned, not ORed, so any earlier bits
                // are replaced.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, because executeBindings only delegates to the children
        // and sets nothing itself.
        titleBar.invalidateAll();
        bottomCommentLayout.invalidateAll();
        mboundView0.invalidateAll();
        popCommentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, under the lock. After that, the first
            // child with pending work makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (bottomCommentLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (popCommentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet this returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each of the four included bindings gets the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
        bottomCommentLayout.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        popCommentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An id outside 0 to 2 returns false, which means no change is recorded.
        switch (localFieldId) {
            case 0 :
                return onChangePopCommentLayout((com.drabetro.zswz.databinding.PopCommentChooseChannelBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.drabetro.zswz.databinding.LayoutTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeBottomCommentLayout((com.drabetro.zswz.databinding.LayoutCyCommentBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopCommentLayout(com.drabetro.zswz.databinding.PopCommentChooseChannelBinding PopCommentLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change. Any other field id is ignored.
        // onChangeTitleBar and onChangeBottomCommentLayout follow the same pattern with 0x2 and
        // 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomCommentLayout(com.drabetro.zswz.databinding.LayoutCyCommentBottomBinding BottomCommentLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change that arrives during the
            // pass sets a fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(bottomCommentLayout);
        executeBindingsOn(mboundView0);
        executeBindingsOn(popCommentLayout);
    }
    /**
     * Starts with all 64 bits set, so hasPendingBindings reports true before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popCommentLayout
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): bottomCommentLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
