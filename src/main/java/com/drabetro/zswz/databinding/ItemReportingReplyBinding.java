/*
 * Binds the item_reporting_reply layout, whose root is a LinearLayout, to its one content text
 * view. inflate inflates the layout without attaching it, adds it to the parent only when asked,
 * and then calls bind. bind resolves tv_content_data and throws, naming it, if the view is absent.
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

public final class ItemReportingReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentData;

  private ItemReportingReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContentData) {
    this.rootView = rootView;
    this.tvContentData = tvContentData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportingReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportingReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so root is the layout's own view and the parent
    // only shapes its layout parameters. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reporting_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportingReplyBinding bind(@NonNull View rootView) {
    // Only one view is required, so the missing case throws inline instead of going through a
    // labelled block. The message uses the resource name of tv_content_data.
    int id = R.id.tv_content_data;
    TextView tvContentData = ViewBindings.findChildViewById(rootView, id);
    if (tvContentData == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens after a successful lookup. A root that is not a LinearLayout fails with a
    // ClassCastException here.
    return new ItemReportingReplyBinding((LinearLayout) rootView, tvContentData);
  }
}
