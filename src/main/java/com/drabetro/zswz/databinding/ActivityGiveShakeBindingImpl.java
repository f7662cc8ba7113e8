/*
 * Builds the activity_give_shake binding by walking the inflated tree once into a 20-slot array
 * and casting each slot into the parent's constructor. sIncludes records that the root (slot 0)
 * hosts the included layout_title_bar, whose binding goes in slot 1. sViewsWithIds maps the
 * remaining view ids to slots 2 through 19. The layout declares no variables, so the dirty flags
 * only track the nested title bar. invalidateAll marks this binding and the title bar dirty,
 * onFieldChange sets bit 0x1 when the title bar reports a change, and executeBindings clears the
 * flags and then runs the title bar's pending bindings.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGiveShakeBindingImpl extends ActivityGiveShakeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 20 must equal the array size passed to mapBindings: the root, one include
        // and 18 id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The first argument is the slot of the parent view (0, the root), and the int array gives
        // the slot the included binding fills (1).
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.drabetro.zswz.R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot. For example, R.id.dialog_webview goes to slot 18,
        // which the private constructor casts to the WebView type, so changing a view's type in
        // the layout requires changing that cast.
        sViewsWithIds.put(com.drabetro.zswz.R.id.bg_view, 2);
        sViewsWithIds.put(com.drabetro.zswz.R.id.mid_img, 3);
        sViewsWithIds.put(com.drabetro.zswz.R.id.top_view, 4);
        sViewsWithIds.put(com.drabetro.zswz.R.id.main_shake_top, 5);
        sViewsWithIds.put(com.drabetro.zswz.R.id.top_line_img, 6);
        sViewsWithIds.put(com.drabetro.zswz.R.id.bottom_view, 7);
        sViewsWithIds.put(com.drabetro.zswz.R.id.bottom_line_img, 8);
        sViewsWithIds.put(com.drabetro.zswz.R.id.main_shake_bottom, 9);
        sViewsWithIds.put(com.drabetro.zswz.R.id.progress_view, 10);
        sViewsWithIds.put(com.drabetro.zswz.R.id.progress_bar, 11);
        sViewsWithIds.put(com.drabetro.zswz.R.id.progress_text, 12);
        sViewsWithIds.put(com.drabetro.zswz.R.id.result_view, 13);
        sViewsWithIds.put(com.drabetro.zswz.R.id.result_img, 14);
        sViewsWithIds.put(com.drabetro.zswz.R.id.result_text, 15);
        sViewsWithIds.put(com.drabetro.zswz.R.id.dialog_view, 16);
        sViewsWithIds.put(com.drabetro.zswz.R.id.dialog_title_text, 17);
        sViewsWithIds.put(com.drabetro.zswz.R.id.dialog_webview, 18);
        sViewsWithIds.put(com.drabetro.zswz.R.id.dialog_close_btn, 19);
    }

    public ActivityGiveShakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs, so every view is ready
        // to be passed up and stored in the parent's final fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityGiveShakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which titleBar uses as local field id 0.
        // Arguments are positional: bindings[8] becomes bottomLineImg because that is the parent's
        // sixth parameter.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.tencent.smtt.sdk.WebView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The root's tag is cleared once mapping is done, and setRootTag then records this binding
        // on root so a later bind on the same view can find it.
        this.activityMain.setTag(null);
        // Registering titleBar as a contained binding lets its changes reach onFieldChange through
        // local field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Called last, after all fields are set, so the first binding pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no field behind it, and it is assigned rather than ORed, so
                // any earlier bits are replaced by the full-refresh mark.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well; without this, a full refresh would leave the
        // title bar's values stale.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The local flags are read under the lock. The title bar is then checked outside it, so a
        // pending child also counts as pending here.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the title bar's lifecycle-aware observations tied to the same
        // owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (titleBar) exists, so every other id falls through to false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.drabetro.zswz.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 stands for the whole object changing. Only that case marks bit 0x1 and
        // returns true, which requests a rebind.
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
            // The flags are cleared under the lock before any work, so a change that arrives
            // during the pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // This runs the title bar's pending bindings now, in the same pass, instead of waiting for
        // its own scheduled rebind.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
