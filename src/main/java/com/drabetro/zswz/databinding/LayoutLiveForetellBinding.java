/*
 * Binds layout_live_foretell, whose LinearLayout root also serves as llLive, plus two TextViews
 * found by id. Inflation always ends in bind, which casts the root first and then looks up the
 * children in order, throwing on the first one missing.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class LayoutLiveForetellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLiveTime;

  private LayoutLiveForetellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLive,
      @NonNull TextView tvContent, @NonNull TextView tvLiveTime) {
    this.rootView = rootView;
    this.llLive = llLive;
    this.tvContent = tvContent;
    this.tvLiveTime = tvLiveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveForetellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveForetellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching is done by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_live_foretell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveForetellBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a non-LinearLayout root throws ClassCastException
    // before missing children are checked.
    LinearLayout llLive = (LinearLayout) rootView;

    int id;
    missingId: {
      // The content view is checked before the time view, so if both are absent the message names
      // tv_content.
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, R.id.tv_live_time);
      if (tvLiveTime == null) {
        id = R.id.tv_live_time;
        break missingId;
      }

      // The root is passed twice, once as the root and once as llLive.
      return new LayoutLiveForetellBinding((LinearLayout) rootView, llLive, tvContent, tvLiveTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
