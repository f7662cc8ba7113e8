/*
 * Builds the concrete binding for fragment_main by walking the inflated tree once, collecting its
 * views into an array and handing them to FragmentMainBinding's constructor. sViewsWithIds maps
 * each view id to its array slot, and mapBindings fills those slots. The constructor then tags the
 * root, marks the binding dirty and requests a rebind. The binding has no variables, so
 * executeBindings only clears mDirtyFlags and a rebind finishes without touching any view.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_bg, 1);
        sViewsWithIds.put(R.id.fragment_status_bar, 2);
        sViewsWithIds.put(R.id.fm_title_bar, 3);
        sViewsWithIds.put(R.id.tv_app_title, 4);
        sViewsWithIds.put(R.id.ll_search, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.iv_right_img, 7);
        sViewsWithIds.put(R.id.column_listview_layout, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.change_column_down, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
        sViewsWithIds.put(R.id.dingbao_imgview, 12);
        sViewsWithIds.put(R.id.baoliao_imgview_layout, 13);
        sViewsWithIds.put(R.id.baoliao_imgview, 14);
        sViewsWithIds.put(R.id.baoliao_close_imgview, 15);
        sViewsWithIds.put(R.id.baoming_imgview, 16);
        sViewsWithIds.put(R.id.yaoyiyao_imgview, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the array that the private constructor unpacks, and its size of 18
        // must be the highest slot number in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in sViewsWithIds. For example, bindings[15] is the
        // view with id baoliao_close_imgview and becomes baoliaoCloseImgview, so changing a slot
        // number in the map means changing the matching index here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.drabetro.zswz.widget.NoScrollViewPager) bindings[11]
            , (android.widget.ImageView) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears whatever tag the root RelativeLayout carried, then setRootTag records this
        // binding on root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules executeBindings, so hasPendingBindings reports
        // true until that first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variable id, ignores the value and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind, which fits a local field
        // count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
