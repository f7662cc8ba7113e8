/*
 * Gives typed access to the views of the item_video_view layout, whose root is a RelativeLayout.
 * inflate creates the tree from the layout resource and passes its root to bind, and bind can also
 * be called on a tree inflated elsewhere. Lookups run in a fixed order, and the first absent child
 * ends binding with a NullPointerException. Any instance that is returned has all seven public
 * view fields set.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgVideoImg;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivVideoImg;

  /**
   * Refers to the root itself, the same object getRoot returns, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvPlaytime;

  @NonNull
  public final TextView tvUserName;

  private ItemVideoViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBgVideoImg,
      @NonNull ImageView ivUserHead, @NonNull ImageView ivVideoImg,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvContentTitle,
      @NonNull TextView tvPlaytime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBgVideoImg = ivBgVideoImg;
    this.ivUserHead = ivUserHead;
    this.ivVideoImg = ivVideoImg;
    this.rlContent = rlContent;
    this.tvContentTitle = tvContentTitle;
    this.tvPlaytime = tvPlaytime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind receives the layout's own root. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Any break skips the constructor and falls through to the error path, with id still set to
    // the view that was just looked up.
    missingId: {
      id = R.id.iv_bg_video_img;
      ImageView ivBgVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBgVideoImg == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_video_img;
      ImageView ivVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImg == null) {
        break missingId;
      }

      // The root itself fills this field; a root that is not a RelativeLayout fails here with
      // ClassCastException before the three text views are looked up.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_playtime;
      TextView tvPlaytime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaytime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemVideoViewBinding((RelativeLayout) rootView, ivBgVideoImg, ivUserHead,
          ivVideoImg, rlContent, tvContentTitle, tvPlaytime, tvUserName);
    }
    // getResourceName gives the full resource name of the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
