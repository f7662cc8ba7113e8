/*
 * Concrete binding for activity_action_detail. Construction collects the view tree into twenty
 * slots: the root at 0, the included title bar at 1, and the views listed in sViewsWithIds at 2 to
 * 19. These are passed to the parent constructor in its field order. The only observed field is
 * the included title bar. A two-bit mask in mDirtyFlags records a title bar change or a request
 * for a full rebind. executeBindings clears the mask and runs the title bar's pending bindings. No
 * layout variables exist, so nothing else is bound.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.zswz.BR;
import com.drabetro.zswz.R;

public class ActivityActionDetailBindingImpl extends ActivityActionDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots in all; setIncludes records that the root, slot 0, holds layout_title_bar
        // in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Each id fixes a slot number; for example action_wb at 19 is why the WebView argument
        // below reads bindings[19].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.action_image, 3);
        sViewsWithIds.put(R.id.action_title_layout, 4);
        sViewsWithIds.put(R.id.action_title, 5);
        sViewsWithIds.put(R.id.action_title_end, 6);
        sViewsWithIds.put(R.id.mScrollview, 7);
        sViewsWithIds.put(R.id.action_sign_up_btn, 8);
        sViewsWithIds.put(R.id.jion_total, 9);
        sViewsWithIds.put(R.id.action_description_detail, 10);
        sViewsWithIds.put(R.id.other_layout, 11);
        sViewsWithIds.put(R.id.limit_text, 12);
        sViewsWithIds.put(R.id.number_text, 13);
        sViewsWithIds.put(R.id.type_text, 14);
        sViewsWithIds.put(R.id.address_name, 15);
        sViewsWithIds.put(R.id.action_adress_detail, 16);
        sViewsWithIds.put(R.id.action_map_btn, 17);
        sViewsWithIds.put(R.id.adname, 18);
        sViewsWithIds.put(R.id.action_wb, 19);
    }

    public ActivityActionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityActionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: actionAdressDetail comes
        // first and takes bindings[16] because action_adress_detail was put at 16. The 1 is the
        // single observed field, the title bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.tencent.smtt.sdk.WebView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        // allLayout is slot 0, the root; its tag is cleared before setRootTag tags the root view.
        this.allLayout.setTag(null);
        // Links the title bar as a child binding so its changes arrive in onFieldChange as
        // localFieldId 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, invalidates the title bar
        // and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // A pending change inside the included title bar also counts, even when this binding's own
        // flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner.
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
        // Only BR._all sets bit 0x1; any other field id returns false with the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before executeBindingsOn means a title bar change during binding sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
