/*
 * Binds the item_my_topic layout: three ImageViews and four TextViews under a LinearLayout root.
 * inflate creates the view tree and hands the root to bind. bind checks seven ids in a fixed
 * order, storing each in id before its lookup. It builds the binding only when all seven resolve.
 * On the first failure it leaves the block and throws a NullPointerException carrying that id's
 * resource name.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemMyTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivContentImg;

    @NonNull
    public final ImageView ivPostDelete;

    @NonNull
    public final ImageView ivPostEdit;

    @NonNull
    public final TextView tvBrowseNum;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    /**
     * The constructor is private, so bind is the only way to obtain an instance, and it only calls
     * this after every lookup returned a non-null view.
     */
    private ItemMyTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContentImg,
                               @NonNull ImageView ivPostDelete, @NonNull ImageView ivPostEdit,
                               @NonNull TextView tvBrowseNum, @NonNull TextView tvDetails,
                               @NonNull TextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivContentImg = ivContentImg;
        this.ivPostDelete = ivPostDelete;
        this.ivPostEdit = ivPostEdit;
        this.tvBrowseNum = tvBrowseNum;
        this.tvDetails = tvDetails;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyTopicBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while passing false applies the parent's layout params without attaching.
        // The explicit addView then attaches only on request. A null parent with attachToParent
        // true throws at addView.
        View root = inflater.inflate(R.layout.item_my_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyTopicBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set for the error below.
        int id;
        missingId:
        {
            // Lookups stop at the first gap. For example, with tv_browse_num and tv_num both
            // missing, id is tv_browse_num when the block is left, and only that name appears in
            // the message.
            id = R.id.iv_content_img;
            ImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
            if (ivContentImg == null) {
                break missingId;
            }

            id = R.id.iv_post_delete;
            ImageView ivPostDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivPostDelete == null) {
                break missingId;
            }

            id = R.id.iv_post_edit;
            ImageView ivPostEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivPostEdit == null) {
                break missingId;
            }

            id = R.id.tv_browse_num;
            TextView tvBrowseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBrowseNum == null) {
                break missingId;
            }

            id = R.id.tv_details;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // All seven children were found. The root must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ItemMyTopicBinding((LinearLayout) rootView, ivContentImg, ivPostDelete,
                    ivPostEdit, tvBrowseNum, tvDetails, tvName, tvNum);
        }
        // The resource name of the id that failed, in package:id/name form, is appended to the
        // fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
