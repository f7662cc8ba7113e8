/*
 * Binds the item_news_video layout: a LinearLayout root with a single RecyclerView child under
 * rv_video_view. inflate builds the view tree and hands its root to bind. bind either returns the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemNewsVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideoView;

  private ItemNewsVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVideoView) {
    this.rootView = rootView;
    this.rvVideoView = rvVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is a separate step, so the inflated
    // root, not the parent, reaches bind. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_news_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.rv_video_view;
      // A child of another class under rv_video_view throws ClassCastException at this assignment.
      RecyclerView rvVideoView = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though the
      // child was found.
      return new ItemNewsVideoBinding((LinearLayout) rootView, rvVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
