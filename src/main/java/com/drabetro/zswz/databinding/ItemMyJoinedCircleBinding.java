/*
 * Binds the item_my_joined_circle layout: an ImageView and three TextViews under a LinearLayout
 * root. inflate creates the tree and passes its root to bind. bind looks up each child in a fixed
 * order and builds the binding only when all four are found. A failed lookup leaves its id in id,
 * so the thrown NullPointerException names the first missing view.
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

public final class ItemMyJoinedCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvExitCircle;

  @NonNull
  public final TextView tvName;

  private ItemMyJoinedCircleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadImage,
      @NonNull TextView tvDetails, @NonNull TextView tvExitCircle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.tvDetails = tvDetails;
    this.tvExitCircle = tvExitCircle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyJoinedCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyJoinedCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching afterwards makes inflate return the new
    // root rather than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_joined_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyJoinedCircleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The lookup order decides the message. If both tv_details and tv_name are absent, the block
      // is left while id still holds tv_details, so only that name is reported.
      id = R.id.iv_head_image;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_exit_circle;
      TextView tvExitCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvExitCircle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The root must still be a LinearLayout,
      // or this cast throws ClassCastException.
      return new ItemMyJoinedCircleBinding((LinearLayout) rootView, ivHeadImage, tvDetails,
          tvExitCircle, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
