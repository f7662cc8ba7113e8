/*
 * Concrete binding for video_play_tools, which has no variables or expressions. A static table
 * tells mapBindings which eleven child views to collect into an array. The constructor passes them
 * to the base fields and keeps the root in a field of its own. invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear a dirty flag, because there is nothing to bind.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public class VideoPlayToolsBindingImpl extends VideoPlayToolsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the bindings array. Slot 0 is the root, so the ids take slots 1
        // to 11 and the constructor asks mapBindings for 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_controller_view_nav_layout, 1);
        sViewsWithIds.put(R.id.video_controller_view_back_btn, 2);
        sViewsWithIds.put(R.id.video_controller_view_title_tv, 3);
        sViewsWithIds.put(R.id.video_controller_view_play_btn, 4);
        sViewsWithIds.put(R.id.video_controller_view_volume_btn, 5);
        sViewsWithIds.put(R.id.video_controller_view_time_tv, 6);
        sViewsWithIds.put(R.id.video_controller_view_time_skbar, 7);
        sViewsWithIds.put(R.id.video_controller_view_time1_tv, 8);
        sViewsWithIds.put(R.id.video_controller_view_induction_btn, 9);
        sViewsWithIds.put(R.id.video_controller_view_location_btn, 10);
        sViewsWithIds.put(R.id.video_controller_view_full_btn, 11);
    }
    /**
     * The base class has no field for the root RelativeLayout, so this subclass keeps it here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VideoPlayToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VideoPlayToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, with slots picked from the table.
        // Example: video_controller_view_back_btn was given slot 2, so bindings[2] becomes
        // videoControllerViewBackBtn, and video_controller_view_full_btn, at slot 11, comes
        // second.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ToggleButton) bindings[11]
            , (android.widget.ToggleButton) bindings[9]
            , (android.widget.ToggleButton) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ToggleButton) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ToggleButton) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it, then setRootTag records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending, so hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because there are no variables to track one by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the argument is not stored anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
