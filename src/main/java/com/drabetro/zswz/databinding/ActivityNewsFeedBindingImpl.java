/*
 * Finds the views of activity_news_feed in an inflated tree, fills the fields of
 * ActivityNewsFeedBinding, and keeps the included title bar binding in step with it. The static
 * tables tell mapBindings which of 12 slots each view or the included binding occupies, and the
 * private constructor reads them back by index. The layout has no variables or expressions, so
 * rebinding only clears mDirtyFlags, guarded by synchronized(this), and executes the title bar
 * binding.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drabetro.zswz.BR;
import com.drabetro.zswz.R;

public class ActivityNewsFeedBindingImpl extends ActivityNewsFeedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 is the title bar binding, and 2 to 11 are the views with
        // ids. The include sits directly in the root at slot 0, and its binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Maps each view id to its slot. Changing a slot number here requires the matching cast in
        // the private constructor to change as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.cv_foretell, 3);
        sViewsWithIds.put(R.id.tv_foretell_title, 4);
        sViewsWithIds.put(R.id.view_flipper, 5);
        sViewsWithIds.put(R.id.rl_top_feed, 6);
        sViewsWithIds.put(R.id.rv_top_feed, 7);
        sViewsWithIds.put(R.id.rl_banner_view, 8);
        sViewsWithIds.put(R.id.mz_banner_view, 9);
        sViewsWithIds.put(R.id.rv_data_feed, 10);
        sViewsWithIds.put(R.id.load_render, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root once and returns the filled 12-slot array that the private
     * constructor unpacks.
     */
    public ActivityNewsFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNewsFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, titleBar, at id 0. The casts follow the super
        // constructor's parameter order, for example cvForetell from slot 3 and loadRender from
        // slot 11.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.drabetro.zswz.widget.load.LoadRenderLayout) bindings[11]
            , (com.common.widget.banner.MZBannerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ViewFlipper) bindings[5]
            );
        // The root has no public field, so it is kept here, and its lookup tag is cleared because
        // the view is now held directly.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes the title bar's rebind requests through this outer binding, then stores this
        // binding on the root and schedules the first pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with flag 1 (0x2), the full-invalidation bit. It then invalidates the
     * title bar and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding's flags are non-zero or the title bar binding reports
     * any.
     */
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
        return false;
    }

    /**
     * Gives the title bar binding the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title bar, is handled; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.drabetro.zswz.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a change of all properties, sets flag 0 (0x1) and returns true. A change to
     * one property returns false and leaves the flags as they are.
     */
    private boolean onChangeTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing is stored because the layout has no variables, and every id is reported as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Clearing the flags before running the title bar keeps any change flagged during that run for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
