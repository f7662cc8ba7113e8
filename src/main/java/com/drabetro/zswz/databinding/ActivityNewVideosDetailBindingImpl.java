/*
 * Finds the views of activity_new_videos_detail in an inflated tree, fills the fields of
 * ActivityNewVideosDetailBinding, and keeps the included title bar binding in step with this one.
 * The static tables tell mapBindings which slot of a 26-entry array each view or included binding
 * belongs in, and the private constructor reads those slots back by index. The layout has no
 * variables or expressions, so rebinding only clears the dirty flags and forwards to the title bar
 * binding. mDirtyFlags, guarded by synchronized(this), is the only mutable state here.
 */
package com.drabetro.zswz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drabetro.zswz.BR;
import com.drabetro.zswz.R;

public class ActivityNewVideosDetailBindingImpl extends ActivityNewVideosDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 26 slots: 0 is the root, 1 is the view holding the include, 2 is the title bar
        // binding, and 3 to 25 are the views with ids. The include is declared on slot 1 under the
        // tag layout_title_bar, and its binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
        // Maps each view id to its slot. Changing an id or a slot number here must be matched by
        // the cast that reads that slot in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_player_layout, 3);
        sViewsWithIds.put(R.id.video_player, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.title_layout, 7);
        sViewsWithIds.put(R.id.video_detail_title, 8);
        sViewsWithIds.put(R.id.video_from_title, 9);
        sViewsWithIds.put(R.id.content_web_view, 10);
        sViewsWithIds.put(R.id.rv_list, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.comment_layout, 13);
        sViewsWithIds.put(R.id.comment_edit, 14);
        sViewsWithIds.put(R.id.comment_emoji_img, 15);
        sViewsWithIds.put(R.id.comment_send_btn, 16);
        sViewsWithIds.put(R.id.comment_emoji_gridview, 17);
        sViewsWithIds.put(R.id.bottom_tool_layout, 18);
        sViewsWithIds.put(R.id.tool_favorite_imgBtn, 19);
        sViewsWithIds.put(R.id.tool_free_imgBtn, 20);
        sViewsWithIds.put(R.id.tool_comment_imgBtn, 21);
        sViewsWithIds.put(R.id.tool_zan_imgBtn, 22);
        sViewsWithIds.put(R.id.tool_zan_imgBtn_anmi, 23);
        sViewsWithIds.put(R.id.tool_zan_number, 24);
        sViewsWithIds.put(R.id.bottom_share_view, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root once and returns the filled 26-slot array, which the private
     * constructor then unpacks.
     */
    public ActivityNewVideosDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityNewVideosDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and its only entry is titleBar at field id
        // 0. The casts follow the super constructor's parameter order, for example bottomShareView
        // from slot 25 and allLayout from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.drabetro.zswz.widget.openview.BottomShareView) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (com.drabetro.zswz.widget.openview.ExtendEditText) bindings[14]
            , (com.drabetro.zswz.widget.emoji.ExpandGridView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[16]
            , (com.tencent.smtt.sdk.WebView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.drabetro.zswz.databinding.LayoutTitleBarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.drabetro.zswz.widget.openview.NewsGSYVideoPlayer) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // allLayout and the root are the two views located by tag rather than by id. Their lookup
        // tags are cleared now that the views sit in fields.
        this.allLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks titleBar as contained in this binding, so rebind requests from the title bar are
        // handled through this outer binding.
        setContainedBinding(this.titleBar);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first pass, so the title bar binding is executed at least once after
        // construction.
        invalidateAll();
    }

    /**
     * Sets only flag 1 (0x2), the full-invalidation bit, which replaces any other bits. The title
     * bar is invalidated as well, and requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags or the title bar binding has any. For example,
     * flags of 0 with a dirty title bar still give true.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Hands the same owner to the title bar binding, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title bar, is known here; any other id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.drabetro.zswz.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of all properties (BR._all) sets flag 0 (0x1) and returns true. A change to a
     * single property returns false and leaves the flags untouched.
     */
    private boolean onChangeTitleBar(com.drabetro.zswz.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * There are no variables to hold, so nothing is stored and every id is reported as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Flags are cleared under the lock before any work, so a change flagged while the title bar
     * runs survives for the next pass. Only the title bar's bindings are executed, because this
     * layout has none of its own.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
