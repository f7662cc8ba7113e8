/*
 * Concrete binding for the video-detail screen. It finds the 49 bound views of the inflated
 * layout, passes them to ActivityVideosDetailBinding, and watches the included video_play_tools
 * binding as its only observed field. It has no variables or expressions, so a rebind only clears
 * its dirty flags and runs the included binding's pending work. mDirtyFlags is read and written
 * inside synchronized(this): bit 0x1 records a change reported by the included binding, and bit
 * 0x2 records a full invalidation. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * act on the included binding, which keeps parent and child in step.
 */
package com.drabetro.zswz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public class ActivityVideosDetailBindingImpl extends ActivityVideosDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root RelativeLayout, 1 is the tool bar holding the include, 2 is
        // the included binding, and 3 to 48 are the views with ids below. The 49 must match the
        // count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // The include is a child of the view in slot 1, and its binding goes into slot 2.
        sIncludes.setIncludes(1,
            new String[] {"video_play_tools"},
            new int[] {2},
            new int[] {R.layout.video_play_tools});
        // Maps each view id to its slot. Slots 0, 1 and 2 are absent here because those are found
        // by tag or through the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_layout, 3);
        sViewsWithIds.put(R.id.top_title_tv, 4);
        sViewsWithIds.put(R.id.surface_layout, 5);
        sViewsWithIds.put(R.id.videoview, 6);
        sViewsWithIds.put(R.id.linelayout, 7);
        sViewsWithIds.put(R.id.imgdialog, 8);
        sViewsWithIds.put(R.id.tipTextView, 9);
        sViewsWithIds.put(R.id.upper_layout, 10);
        sViewsWithIds.put(R.id.videotitle, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.play_btn, 13);
        sViewsWithIds.put(R.id.play_time, 14);
        sViewsWithIds.put(R.id.total_time, 15);
        sViewsWithIds.put(R.id.viewzoom, 16);
        sViewsWithIds.put(R.id.seekbar, 17);
        sViewsWithIds.put(R.id.videoback, 18);
        sViewsWithIds.put(R.id.playvideo, 19);
        sViewsWithIds.put(R.id.rl_parent, 20);
        sViewsWithIds.put(R.id.rl_play_view, 21);
        sViewsWithIds.put(R.id.img_buffer, 22);
        sViewsWithIds.put(R.id.share_video_view, 23);
        sViewsWithIds.put(R.id.share_wx_view, 24);
        sViewsWithIds.put(R.id.share_wxc_view, 25);
        sViewsWithIds.put(R.id.share_qq_view, 26);
        sViewsWithIds.put(R.id.share_reset_btn, 27);
        sViewsWithIds.put(R.id.refresh_layout, 28);
        sViewsWithIds.put(R.id.scrollView, 29);
        sViewsWithIds.put(R.id.title_layout, 30);
        sViewsWithIds.put(R.id.video_detail_title, 31);
        sViewsWithIds.put(R.id.video_from_title, 32);
        sViewsWithIds.put(R.id.content_web_view, 33);
        sViewsWithIds.put(R.id.rv_list, 34);
        sViewsWithIds.put(R.id.comment_layout, 35);
        sViewsWithIds.put(R.id.comment_edit, 36);
        sViewsWithIds.put(R.id.comment_emoji_img, 37);
        sViewsWithIds.put(R.id.comment_send_btn, 38);
        sViewsWithIds.put(R.id.comment_emoji_gridview, 39);
        sViewsWithIds.put(R.id.bottom_tool_layout, 40);
        sViewsWithIds.put(R.id.tool_back_imgBtn, 41);
        sViewsWithIds.put(R.id.tool_favorite_imgBtn, 42);
        sViewsWithIds.put(R.id.tool_free_imgBtn, 43);
        sViewsWithIds.put(R.id.tool_comment_imgBtn, 44);
        sViewsWithIds.put(R.id.tool_zan_imgBtn, 45);
        sViewsWithIds.put(R.id.tool_zan_imgBtn_anmi, 46);
        sViewsWithIds.put(R.id.tool_zan_number, 47);
        sViewsWithIds.put(R.id.bottom_share_view, 48);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityVideosDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the array using sIncludes and sViewsWithIds;
        // the private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityVideosDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order, so each slot index must match
        // its parameter; for example, rlToolBar comes from slot 1 and videoPlayTools from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.drabetro.zswz.widget.openview.BottomShareView) bindings[48]
            , (android.widget.LinearLayout) bindings[40]
            , (com.drabetro.zswz.widget.openview.ExtendEditText) bindings[36]
            , (com.drabetro.zswz.widget.emoji.ExpandGridView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.Button) bindings[38]
            , (com.tencent.smtt.sdk.WebView) bindings[33]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[29]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.drabetro.zswz.databinding.VideoPlayToolsBinding) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (com.drabetro.zswz.widget.FullScreenVideoView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and rlToolBar were located by binding tags rather than by id, so those tags are
        // cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.rlToolBar.setTag(null);
        // Must come after the super call, which assigns videoPlayTools; this makes the included
        // binding local field 0.
        setContainedBinding(this.videoPlayTools);
        setRootTag(root);
        // Starts the binding in a dirty state so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer with only flag 1, the
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        videoPlayTools.invalidateAll();
        // requestRebind schedules executeBindings instead of running it now. Setting the flags
        // first lets hasPendingBindings report true until that happens.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so a pending change in the included binding alone still counts
        // as pending here.
        if (videoPlayTools.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so anything it observes follows this
        // screen's lifecycle.
        videoPlayTools.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoPlayTools((com.drabetro.zswz.databinding.VideoPlayToolsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoPlayTools(VideoPlayToolsBinding VideoPlayTools, int fieldId) {
        // Field id 0 means all properties changed. Any other id sets no flag and returns false.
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
            // Flags are cleared before the included binding runs, so a change it reports during
            // that run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(videoPlayTools);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoPlayTools
        flag 1 (0x2L): null
    flag mapping end*/
}
