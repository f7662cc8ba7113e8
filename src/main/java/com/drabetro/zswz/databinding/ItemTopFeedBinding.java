/*
 * Gives typed access to the item_top_feed layout, whose root is a CardView holding three required
 * views: ivHeadImage, tvGoFeed and tvName. inflate builds the tree and passes the root to bind.
 * bind looks up the three ids in that order and returns a new instance, or throws naming the first
 * missing one. Because the root is a CardView, getRoot is narrowed to CardView rather than
 * LinearLayout.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemTopFeedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final TextView tvGoFeed;

  @NonNull
  public final TextView tvName;

  private ItemTopFeedBinding(@NonNull CardView rootView, @NonNull ImageView ivHeadImage,
      @NonNull TextView tvGoFeed, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.tvGoFeed = tvGoFeed;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, a null parent fails at the
    // addView call below.
    View root = inflater.inflate(R.layout.item_top_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopFeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so on a break it names the view that failed. For
      // example, if tv_go_feed is missing, that id is reported and tv_name is never checked.
      id = R.id.iv_head_image;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_go_feed;
      TextView tvGoFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFeed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a CardView root element. Any other root type throws ClassCastException
      // here, after all three lookups pass.
      return new ItemTopFeedBinding((CardView) rootView, ivHeadImage, tvGoFeed, tvName);
    }
    // Reached only after a break. The message includes the package:type/entry name of the failing
    // id, such as one ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
