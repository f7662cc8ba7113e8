/*
 * Concrete binding for the community layout; it has no includes and 13 view slots, with the
 * refresh layout as the root in slot 0. The constructor maps the view tree once, casts each slot
 * to the type the superclass expects, and then requests an initial rebind. It declares no observed
 * fields and stores no variables. Because of that, its only state is the single dirty bit 0x1,
 * which invalidateAll sets and executeBindings clears.
 */
package com.drabetro.zswz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.common.widget.banner.MZBannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentCommunityBindingImpl extends FragmentCommunityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot is filled directly from views in this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 each take the view with the listed id; the private constructor reads these
        // exact indexes, so changing one side without the other mismatches the casts.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_hot_participate, 4);
        sViewsWithIds.put(R.id.rv_card_list, 5);
        sViewsWithIds.put(R.id.ll_referral_circle, 6);
        sViewsWithIds.put(R.id.iv_circle_logo, 7);
        sViewsWithIds.put(R.id.tv_circle_title, 8);
        sViewsWithIds.put(R.id.iv_circle_more, 9);
        sViewsWithIds.put(R.id.rv_referral_circle, 10);
        sViewsWithIds.put(R.id.mz_banner_view, 11);
        sViewsWithIds.put(R.id.rv_user_content, 12);
    }

    public FragmentCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 13 covers slot 0 for the root plus the twelve id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has an observed object to handle; slot 0 is
        // passed as the refresh layout because that view is the layout's root.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (MZBannerView) bindings[11]
            , (NestedScrollView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Resets the root view's tag after mapping has read it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because this binding tracks nothing else.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings, since nothing else
            // sets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every field change returns false and no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
