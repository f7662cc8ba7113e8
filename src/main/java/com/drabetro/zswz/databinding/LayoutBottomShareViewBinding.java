/*
 * Binds a tree inflated from layout_bottom_share_view, a LinearLayout root with one ImageView and
 * six LinearLayouts. inflate creates the tree and calls bind. bind must find all seven children,
 * in declaration order, before it builds the instance. If any is missing it throws
 * NullPointerException naming that resource, and no partial binding is returned.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class LayoutBottomShareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hbImgLayout;

  @NonNull
  public final LinearLayout hbLayout;

  @NonNull
  public final LinearLayout hbSaveLayout;

  @NonNull
  public final LinearLayout qqHyLayout;

  @NonNull
  public final LinearLayout qqKjLayout;

  @NonNull
  public final LinearLayout wxHyLayout;

  @NonNull
  public final LinearLayout wxPyqLayout;

  /**
   * Private and reached only from bind, once all seven views are known to be non-null.
   */
  private LayoutBottomShareViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hbImgLayout, @NonNull LinearLayout hbLayout,
      @NonNull LinearLayout hbSaveLayout, @NonNull LinearLayout qqHyLayout,
      @NonNull LinearLayout qqKjLayout, @NonNull LinearLayout wxHyLayout,
      @NonNull LinearLayout wxPyqLayout) {
    this.rootView = rootView;
    this.hbImgLayout = hbImgLayout;
    this.hbLayout = hbLayout;
    this.hbSaveLayout = hbSaveLayout;
    this.qqHyLayout = qqHyLayout;
    this.qqKjLayout = qqKjLayout;
    this.wxHyLayout = wxHyLayout;
    this.wxPyqLayout = wxPyqLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static LayoutBottomShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so placing getRoot() in the hierarchy is up
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view; the next step adds it only when
    // asked.
    View root = inflater.inflate(R.layout.layout_bottom_share_view, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomShareViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // The hb entries are searched before the qq ones, and the qq ones before the wx ones. A tree
      // missing both qq_kj_layout and wx_pyq_layout therefore reports qq_kj_layout.
      id = R.id.hb_img_layout;
      ImageView hbImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (hbImgLayout == null) {
        break missingId;
      }

      id = R.id.hb_layout;
      LinearLayout hbLayout = ViewBindings.findChildViewById(rootView, id);
      if (hbLayout == null) {
        break missingId;
      }

      id = R.id.hb_save_layout;
      LinearLayout hbSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (hbSaveLayout == null) {
        break missingId;
      }

      id = R.id.qq_hy_layout;
      LinearLayout qqHyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqHyLayout == null) {
        break missingId;
      }

      id = R.id.qq_kj_layout;
      LinearLayout qqKjLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqKjLayout == null) {
        break missingId;
      }

      id = R.id.wx_hy_layout;
      LinearLayout wxHyLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxHyLayout == null) {
        break missingId;
      }

      // The last required child; only if it is found does control reach the constructor call.
      id = R.id.wx_pyq_layout;
      LinearLayout wxPyqLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPyqLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all the lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutBottomShareViewBinding((LinearLayout) rootView, hbImgLayout, hbLayout,
          hbSaveLayout, qqHyLayout, qqKjLayout, wxHyLayout, wxPyqLayout);
    }
    // id names the first child that was not found; getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
