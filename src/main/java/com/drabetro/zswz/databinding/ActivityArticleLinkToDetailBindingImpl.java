/*
 * Binds the article-detail layout's views to typed fields. A static table lets mapBindings fill an
 * eight-slot array, and the private constructor passes those slots to the superclass fields. The
 * constructor also registers the title-bar and bottom-tool includes as child bindings. The layout
 * declares no variables, so a rebind only forwards to the two children. A long bit mask records
 * what is dirty: 0x1 is the title bar, 0x2 is the bottom toolbar and 0x4 is a full invalidate.
 * invalidateAll sets the mask, the change callbacks OR bits into it, and executeBindings clears it
 * before running the children.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.BR;
import com.drabetro.zswz.R;

public class ActivityArticleLinkToDetailBindingImpl extends ActivityArticleLinkToDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root, 1 is the horizontal linear layout holding the includes, 2
        // and 3 are the included bindings, and 4 to 7 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit inside slot 1. The tag names, slot indexes and layout resources are
        // parallel arrays, so their entries must stay in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_bar", "view_bottom_tool"},
            new int[] {2, 3},
            new int[] {R.layout.layout_title_bar,
                R.layout.view_bottom_tool});
        // Views with no binding tag are found by resource id and stored at the given index; for
        // example, the web view lands in bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_status_bar, 4);
        sViewsWithIds.put(R.id.news_content_webview, 5);
        sViewsWithIds.put(R.id.load_render, 6);
        sViewsWithIds.put(R.id.bottom_share_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityArticleLinkToDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 must match the size given to sIncludes, or the higher indexes used
        // below would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityArticleLinkToDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: the two included bindings are observed as fields 0 and
        // 1, matching the cases in onFieldChange. The casts follow the abstract constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 2
            , (com.drabetro.zswz.widget.openview.BottomShareView) bindings[7]
            , (com.drabetro.zswz.databinding.ViewBottomToolBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.drabetro.zswz.widget.load.LoadRenderLayout) bindings[6]
            , (com.tencent.smtt.sdk.WebView) bindings[5]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[2]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.layoutHorizontal.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each included binding to this one so it is rebound as part of this binding's
        // passes.
        setContainedBinding(this.bottomToolLayout);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Before this call the mask is all ones. This call narrows it to 0x4 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it, which drops any pending child bits; the
                // children are invalidated directly below instead.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        bottomToolLayout.invalidateAll();
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first. A pending child rebind also counts
        // as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (bottomToolLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        bottomToolLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar and 1 is the bottom toolbar; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.drabetro.zswz.databinding.LayoutTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeBottomToolLayout((com.drabetro.zswz.databinding.ViewBottomToolBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bar dirty. Property-specific ids
        // return false and leave the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomToolLayout(com.drabetro.zswz.databinding.ViewBottomToolBinding BottomToolLayout, int fieldId) {
        // As with the title bar, only BR._all sets bit 0x2.
        if (fieldId == BR._all) {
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
            // The mask is cleared before the children run, so a change raised during their pass
            // sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(bottomToolLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is ignored and reported as handled.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): bottomToolLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
