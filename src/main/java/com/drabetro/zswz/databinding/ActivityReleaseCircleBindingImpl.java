/*
 * Creates the binding for activity_release_circle and keeps it up to date. mapBindings fills
 * twenty-one slots: the root LinearLayout, the included title bar binding and nineteen views found
 * by id. The constructor casts each slot into the parent's alphabetical parameter list and links
 * the title bar as a child binding. A title bar change sets bit 0 of mDirtyFlags, and
 * invalidateAll sets bit 1 and also invalidates the title bar. executeBindings clears the flags
 * and runs the title bar's own bindings in the same pass.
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

/**
 * Binds R.layout.activity_release_circle. The layout declares no variables;
 * and the included titleBar is its only observed field.
 */
public class ActivityReleaseCircleBindingImpl extends ActivityReleaseCircleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots in all: 0 is the root, 1 is the title bar include directly under the
        // root, and 2 to 20 are the id-matched views below; adding a view to the layout means
        // growing this count and the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Each entry pairs a view id with its slot; for example, tv_submit sits in slot 20 and
        // btn_default in slot 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_select_img, 2);
        sViewsWithIds.put(R.id.iv_select_img, 3);
        sViewsWithIds.put(R.id.tv_select_img, 4);
        // Slot 5 is later cast to EditText, not TextView, so the tv_name view must stay an
        // EditText in the layout.
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_select_type, 6);
        sViewsWithIds.put(R.id.tv_city_location, 7);
        sViewsWithIds.put(R.id.iv_one_select_circle, 8);
        sViewsWithIds.put(R.id.tv_one_select_circle, 9);
        sViewsWithIds.put(R.id.iv_tow_select_circle, 10);
        sViewsWithIds.put(R.id.tv_tow_select_circle, 11);
        sViewsWithIds.put(R.id.et_details, 12);
        sViewsWithIds.put(R.id.tv_details_num, 13);
        sViewsWithIds.put(R.id.et_content, 14);
        sViewsWithIds.put(R.id.tv_text_num, 15);
        sViewsWithIds.put(R.id.tv_topic_label, 16);
        sViewsWithIds.put(R.id.tv_topic_label_right, 17);
        sViewsWithIds.put(R.id.rv_topic_label, 18);
        sViewsWithIds.put(R.id.btn_default, 19);
        sViewsWithIds.put(R.id.tv_submit, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReleaseCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 here must equal the IncludedLayouts size, or slot indexes above would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityReleaseCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parent's alphabetical parameters, not slot order. For
        // example, slot 19 (btn_default) comes first, slot 1 (the title bar) comes ninth and slot
        // 11 (tv_tow_select_circle) comes last. A wrong index either throws ClassCastException or
        // silently swaps two TextViews.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar binding, so rebinds it requests are routed through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags so only bit 1 is set; bit 0 is reserved for title bar
                // changes.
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
        // The title bar's pending work also makes this binding report pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so each id returns true and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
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
        // Only fieldId 0, a change of the whole title bar object, marks bit 0 and returns true to
        // request a rebind; any other id is ignored.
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
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings inside this pass, so both update together.
        executeBindingsOn(titleBar);
    }
    /**
     * All bits are set until the constructor's invalidateAll reduces it to 0x2L; only bits 0 and 1
     * are used, per the mapping below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
