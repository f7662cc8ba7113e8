/*
 * Binds the item_live_stream_video layout: a LinearLayout root holding an image view, a text view,
 * a NewsTextView title and a plain view. inflate creates the views and passes the root to bind.
 * bind resolves the four children in order and builds the binding only when each is present;
 * otherwise it throws with the first missing id's name.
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
import com.drabetro.zswz.widget.NewsTextView;

public final class ItemLiveStreamVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveImage;

  @NonNull
  public final TextView tvLivePv;

  @NonNull
  public final NewsTextView tvLiveTitle;

  /**
   * Held only as a plain View, so any view class with id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller, once all four views have been found.
   */
  private ItemLiveStreamVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLiveImage, @NonNull TextView tvLivePv,
      @NonNull NewsTextView tvLiveTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLiveImage = ivLiveImage;
    this.tvLivePv = tvLivePv;
    this.tvLiveTitle = tvLiveTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveStreamVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveStreamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so attachment happens at most
    // once, through the check below.
    View root = inflater.inflate(R.layout.item_live_stream_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveStreamVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order, and the first null leaves id set to that view's id before
    // jumping to the throw.
    missingId: {
      id = R.id.iv_live_image;
      ImageView ivLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveImage == null) {
        break missingId;
      }

      id = R.id.tv_live_pv;
      TextView tvLivePv = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePv == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      // A tv_live_title that is not a NewsTextView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      NewsTextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemLiveStreamVideoBinding((LinearLayout) rootView, ivLiveImage, tvLivePv,
          tvLiveTitle, viewLine);
    }
    // For example, if only view_line is missing, the first three lookups succeed, id equals
    // R.id.view_line, and its full name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
