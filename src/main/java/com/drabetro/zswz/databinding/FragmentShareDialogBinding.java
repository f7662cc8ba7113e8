/*
 * A view binding for the fragment_share_dialog layout that uses plain view lookup, with no
 * data-binding variables or dirty tracking. inflate always inflates without attaching, adds the
 * root to the parent when asked, and then calls bind. bind looks up seven child views by id in a
 * fixed order. It builds the binding only when all of them are found, and otherwise throws with
 * the name of the first id it could not find. The root must be a LinearLayout, because bind casts
 * it.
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

/**
 * Holds the root LinearLayout along with one ImageView and six LinearLayouts that the share dialog
 * looks up by id.
 */
public final class FragmentShareDialogBinding implements ViewBinding {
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
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view is non-null.
   */
  private FragmentShareDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView hbImgLayout,
      @NonNull LinearLayout hbLayout, @NonNull LinearLayout hbSaveLayout,
      @NonNull LinearLayout qqHyLayout, @NonNull LinearLayout qqKjLayout,
      @NonNull LinearLayout wxHyLayout, @NonNull LinearLayout wxPyqLayout) {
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
    return rootView;
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the root as the returned
    // view. When attachToParent is true, parent must be non-null, or the addView call fails.
    View root = inflater.inflate(R.layout.fragment_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDialogBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
    // Each lookup sets id before searching, so a failed check exits with that id. For example, if
    // hb_img_layout is found but hb_layout is missing, the block exits at the second check, the
    // remaining five lookups never run, and the exception names hb_layout.
    missingId: {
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

      id = R.id.wx_pyq_layout;
      LinearLayout wxPyqLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPyqLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast makes a non-LinearLayout root fail
      // here with a ClassCastException.
      return new FragmentShareDialogBinding((LinearLayout) rootView, hbImgLayout, hbLayout,
          hbSaveLayout, qqHyLayout, qqKjLayout, wxHyLayout, wxPyqLayout);
    }
    // getResourceName turns the numeric id into its resource name for the exception message, and
    // it needs the id to be a resource known to rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
