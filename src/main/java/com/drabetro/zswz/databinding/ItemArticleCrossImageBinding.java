/*
 * View binding for item_article_cross_image: a RelativeLayout root holding one required ImageView.
 * bind fetches the image by id or throws a NullPointerException naming that id. inflate builds the
 * layout, binds it, and adds it to the parent only when attachToParent is true.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemArticleCrossImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCrossImage;

  private ItemArticleCrossImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCrossImage) {
    this.rootView = rootView;
    this.ivCrossImage = ivCrossImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCrossImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCrossImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params here; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_article_cross_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCrossImageBinding bind(@NonNull View rootView) {
    int id;
    // A break carries id out of this block to the resource-name lookup that builds the exception
    // message.
    missingId: {
      id = R.id.iv_cross_image;
      ImageView ivCrossImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossImage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemArticleCrossImageBinding((RelativeLayout) rootView, ivCrossImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
