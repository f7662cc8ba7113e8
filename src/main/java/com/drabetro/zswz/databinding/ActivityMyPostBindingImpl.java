/*
 * Builds the concrete binding for activity_my_post from an inflated tree. The static tables give
 * mapBindings eleven slots: the root RelativeLayout at 0, an inner LinearLayout at 1 holding the
 * title bar include at 2, and id-mapped views at 3 to 10. The private constructor casts those
 * slots into ActivityMyPostBinding's fields. No variables are bound, so mDirtyFlags only tracks a
 * full invalidation or a title bar change; executeBindings clears it and passes the work to the
 * title bar.
 */
package com.drabetro.zswz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public class ActivityMyPostBindingImpl extends ActivityMyPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all; the include sits in the view at slot 1 and its binding lands in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {com.drabetro.zswz.R.layout.layout_title_bar});
        // Slots here must match the casts below: tv_fans_num goes to slot 7, which becomes the
        // tvFansNum argument, while tv_user_name at 6 is passed last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_status_bar, 3);
        sViewsWithIds.put(R.id.cv_user_content, 4);
        sViewsWithIds.put(R.id.iv_head_image, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.tv_fans_num, 7);
        sViewsWithIds.put(R.id.tv_follow_num, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.rv_list, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * All bits set at start, so a pass counts as pending even before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMyPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the title bar at local id 0; the argument order follows
        // ActivityMyPostBinding's constructor, which is why slot indexes jump around.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the title bar as a child binding so its change notices reach onFieldChange.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, overwriting any 0x1 bit, then also invalidates the title bar so both
                // take part in the next pass.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work remains; otherwise the title bar's own pending work decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same lifecycle owner as this binding.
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
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any 0x2 already set; true asks the base class to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so calls change nothing and still return true.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the work means a change that arrives mid-pass sets new bits and
            // triggers one more pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
