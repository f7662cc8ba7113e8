/*
 * Concrete binding for the article detail layout. It fills its parent's fields from an 11-slot
 * mapped array and keeps only dirty-flag bookkeeping, binding no expressions itself. The included
 * bindings topBarLayout, bottomToolLayout and bottomToolLayoutOne are observed as local fields 0,
 * 1 and 2. A BR._all report from one of them sets bit 0x1, 0x2 or 0x4 in mDirtyFlags, and
 * invalidateAll sets 0x8. Invalidation, lifecycle owner, pending checks and rebinding are passed
 * on to all three in that same order.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.zswz.BR;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes three layouts, and their bindings take slots 1, 2 and 3 in
        // the listed order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar", "layout_bootom_item_zan", "layout_news_detail_bottom_zan"},
            new int[] {1, 2, 3},
            new int[] {com.drabetro.zswz.R.layout.layout_title_bar, com.drabetro.zswz.R.layout.layout_bootom_item_zan, com.drabetro.zswz.R.layout.layout_news_detail_bottom_zan});
        // Views with ids take slots 4 to 10. The private constructor casts each slot back by
        // index, so both places must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drabetro.zswz.R.id.news_content_webview, 4);
        sViewsWithIds.put(com.drabetro.zswz.R.id.load_render, 5);
        sViewsWithIds.put(com.drabetro.zswz.R.id.xunfei_view, 6);
        sViewsWithIds.put(com.drabetro.zswz.R.id.xunfei_close_btn, 7);
        sViewsWithIds.put(com.drabetro.zswz.R.id.xunfei_title_text, 8);
        sViewsWithIds.put(com.drabetro.zswz.R.id.xunfei_play_box, 9);
        sViewsWithIds.put(com.drabetro.zswz.R.id.bottom_share_view, 10);
    }
    /**
     * The root RelativeLayout is kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one for each included binding, which matches cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.drabetro.zswz.widget.openview.BottomShareView) bindings[10]
            , (com.drabetro.zswz.databinding.LayoutBootomItemZanBinding) bindings[2]
            , (com.drabetro.zswz.databinding.LayoutNewsDetailBottomZanBinding) bindings[3]
            , (com.drabetro.zswz.widget.load.LoadRenderLayout) bindings[5]
            , (com.tencent.smtt.sdk.WebView) bindings[4]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (com.drabetro.zswz.widget.MarqueTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Registering each included binding as contained routes its change reports through
        // onFieldChange.
        setContainedBinding(this.bottomToolLayout);
        setContainedBinding(this.bottomToolLayoutOne);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag below then attaches
        // this binding to root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.topBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any per-include bits already set, because a full
                // invalidation covers them.
                mDirtyFlags = 0x8L;
        }
        topBarLayout.invalidateAll();
        bottomToolLayout.invalidateAll();
        bottomToolLayoutOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind pending in any included binding counts as pending here, even when this
        // binding's own flags are zero.
        if (topBarLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomToolLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomToolLayoutOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, because there are no variable fields to hold
        // it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBarLayout.setLifecycleOwner(lifecycleOwner);
        bottomToolLayout.setLifecycleOwner(lifecycleOwner);
        bottomToolLayoutOne.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids other than 0 to 2 are not observed by this binding, so they return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarLayout((com.drabetro.zswz.databinding.LayoutTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeBottomToolLayout((com.drabetro.zswz.databinding.LayoutBootomItemZanBinding) object, fieldId);
            case 2 :
                return onChangeBottomToolLayoutOne((com.drabetro.zswz.databinding.LayoutNewsDetailBottomZanBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarLayout(com.drabetro.zswz.databinding.LayoutTitleBarBinding TopBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomToolLayout(com.drabetro.zswz.databinding.LayoutBootomItemZanBinding BottomToolLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: with the flags at 0, a BR._all report from bottomToolLayout gives
                    // 0x2. A later invalidateAll resets the flags to 0x8.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomToolLayoutOne(com.drabetro.zswz.databinding.LayoutNewsDetailBottomZanBinding BottomToolLayoutOne, int fieldId) {
        if (fieldId == BR._all) {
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
            // The flags are cleared under the lock before the included bindings rebind, so a
            // change reported during that rebind sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBarLayout);
        executeBindingsOn(bottomToolLayout);
        executeBindingsOn(bottomToolLayoutOne);
    }
}
