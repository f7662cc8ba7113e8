/*
 * Creates the concrete binding for fragment_my: one pass over the inflated tree through
 * mapBindings fills an array of 36 slots, and the private constructor casts each slot to its view
 * type for FragmentMyBinding. sViewsWithIds assigns those slots by view id, with slot 0 holding
 * the root LinearLayout. After construction the binding is marked dirty and a rebind is requested.
 * executeBindings only clears mDirtyFlags because there are no variables or observed fields, and
 * setVariable and onFieldChange reflect that.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_status_bar, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.textuser_image_tx, 3);
        sViewsWithIds.put(R.id.user_header_image, 4);
        sViewsWithIds.put(R.id.user_login_tv, 5);
        sViewsWithIds.put(R.id.integral_text, 6);
        sViewsWithIds.put(R.id.user_share_app_btn, 7);
        sViewsWithIds.put(R.id.rv_menu_list, 8);
        sViewsWithIds.put(R.id.textsetting_layout, 9);
        sViewsWithIds.put(R.id.text_setting_image, 10);
        sViewsWithIds.put(R.id.lixian_setting_layout, 11);
        sViewsWithIds.put(R.id.lixian_setting_image, 12);
        sViewsWithIds.put(R.id.tuisongsetting_layout, 13);
        sViewsWithIds.put(R.id.tuisong_setting_image, 14);
        sViewsWithIds.put(R.id.setting_push_alert, 15);
        sViewsWithIds.put(R.id.lixian_setting_layout_line, 16);
        sViewsWithIds.put(R.id.lixian_setting_layout_show, 17);
        sViewsWithIds.put(R.id.lixian_news_headlines, 18);
        sViewsWithIds.put(R.id.column_name_show, 19);
        sViewsWithIds.put(R.id.progress, 20);
        sViewsWithIds.put(R.id.text_show_progress, 21);
        sViewsWithIds.put(R.id.small_cancel_btn, 22);
        sViewsWithIds.put(R.id.qc_setting_layout, 23);
        sViewsWithIds.put(R.id.qc_setting_image, 24);
        sViewsWithIds.put(R.id.qingchu_text, 25);
        sViewsWithIds.put(R.id.backfeed_setting_layout, 26);
        sViewsWithIds.put(R.id.backfeed_setting_image, 27);
        sViewsWithIds.put(R.id.sm_setting_layout, 28);
        sViewsWithIds.put(R.id.sm_setting_image, 29);
        sViewsWithIds.put(R.id.yszc_layout, 30);
        sViewsWithIds.put(R.id.yszc_img, 31);
        sViewsWithIds.put(R.id.guanyu_setting_layout, 32);
        sViewsWithIds.put(R.id.guanyu_setting_image, 33);
        sViewsWithIds.put(R.id.account_cancellation_layout, 34);
        sViewsWithIds.put(R.id.account_cancellation_image, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count: 35 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. For example, the
        // first argument, accountCancellationImage, reads bindings[35] because
        // account_cancellation_image is registered as slot 35, and the last, yszcLayout, reads
        // bindings[30].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ToggleButton) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            );
        // Slot 0 is cast to LinearLayout, so the outer element of the layout has to be one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears whatever tag the root view carried, and setRootTag then records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules a rebind, so hasPendingBindings returns true
        // until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, because only the write to the flag needs
        // synchronizing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a pass is pending. The read is taken under the same lock as
            // the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
