/*
 * Builds the activity_group_pics_detail binding from a 6-slot array. Slot 0 is the root
 * RelativeLayout, slot 1 the bottom container, slots 2 and 3 the two included bindings, and slots
 * 4 and 5 the id-mapped banner and load views. Both includes are observed as local fields, 0 for
 * titleBar and 1 for bottomToolLayout. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to both children in the same order, so a change in either child
 * sets its own dirty bit and triggers a rebind of the whole tree.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGroupPicsDetailBindingImpl extends ActivityGroupPicsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root, rlContentBottom, two includes and two id-mapped views; this must
        // match the 6 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // layout_title_bar is included directly under the root (slot 0), and its binding fills
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {com.drabetro.zswz.R.layout.layout_title_bar});
        // The tool bar include sits under the view in slot 1, which is rlContentBottom, and its
        // binding fills slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_pic_bootom_item"},
            new int[] {3},
            new int[] {com.drabetro.zswz.R.layout.layout_pic_bootom_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views that the parent exposes and that hold no include need an id entry: the banner
        // in slot 4 and the load/render layout in slot 5.
        sViewsWithIds.put(com.drabetro.zswz.R.id.mz_banner_view, 4);
        sViewsWithIds.put(com.drabetro.zswz.R.id.load_render, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGroupPicsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGroupPicsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed-object slots for the two nested bindings. bindings[1] reaches
        // rlContentBottom even without an id entry, because it is the parent view of an include.
        super(bindingComponent, root, 2
            , (com.drabetro.zswz.databinding.LayoutPicBootomItemBinding) bindings[3]
            , (com.drabetro.zswz.widget.load.LoadRenderLayout) bindings[5]
            , (com.common.widget.banner.MZBannerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[2]
            );
        // Registering bottomToolLayout as a contained binding routes its change events to
        // onFieldChange under local field id 1.
        setContainedBinding(this.bottomToolLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both RelativeLayouts have their tags reset to null once mapping is done.
        this.rlContentBottom.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; bits 0x1 and 0x2 are reserved for the title bar and
                // the tool bar.
                mDirtyFlags = 0x4L;
        }
        // Both nested bindings are invalidated too; skipping one would leave that include showing
        // stale values after a full refresh.
        titleBar.invalidateAll();
        bottomToolLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The local flags are checked first, then each child, and the first pending one returns
        // true; false means all three are clean.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (bottomToolLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same owner, so their lifecycle-aware observations stop and
        // resume together with this one.
        bottomToolLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is titleBar and 1 is bottomToolLayout; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.drabetro.zswz.databinding.LayoutTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeBottomToolLayout((com.drabetro.zswz.databinding.LayoutPicBootomItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomToolLayout(com.drabetro.zswz.databinding.LayoutPicBootomItemBinding BottomToolLayout, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x2; other field ids are ignored.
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
            // The flags are cleared before the children run, so a change raised while they execute
            // marks this binding dirty again.
            mDirtyFlags = 0;
        }
        // Children run in declaration order: the title bar, then the tool bar.
        executeBindingsOn(titleBar);
        executeBindingsOn(bottomToolLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): bottomToolLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
