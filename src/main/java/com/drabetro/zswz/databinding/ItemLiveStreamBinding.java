/*
 * Binds the item_live_stream layout: a LinearLayout root holding an image view, a text view and a
 * NewsTextView title. inflate builds the view tree and passes the root to bind. bind resolves the
 * three children in order and returns a binding only if all exist; otherwise it throws naming the
 * first missing id.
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

public final class ItemLiveStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoImg;

  @NonNull
  public final TextView tvPv;

  /**
   * Typed as NewsTextView, so the view with id tv_title must be of that class for bind to succeed.
   */
  @NonNull
  public final NewsTextView tvTitle;

  /**
   * Called only by bind, after every lookup has returned a view.
   */
  private ItemLiveStreamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVideoImg,
      @NonNull TextView tvPv, @NonNull NewsTextView tvTitle) {
    this.rootView = rootView;
    this.ivVideoImg = ivVideoImg;
    this.tvPv = tvPv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params; whether the view is added to it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveStreamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null result breaks to the throw with id naming the missing view, so the return is
    // reached only when all three were found.
    missingId: {
      id = R.id.iv_video_img;
      ImageView ivVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImg == null) {
        break missingId;
      }

      id = R.id.tv_pv;
      TextView tvPv = ViewBindings.findChildViewById(rootView, id);
      if (tvPv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup's result is cast to NewsTextView; a tv_title of another class throws
      // ClassCastException instead of reaching the null check.
      NewsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLiveStreamBinding((LinearLayout) rootView, ivVideoImg, tvPv, tvTitle);
    }
    // Example: with tv_pv absent, id equals R.id.tv_pv here and its full resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
