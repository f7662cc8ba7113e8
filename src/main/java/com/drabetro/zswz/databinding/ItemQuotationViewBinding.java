/*
 * Binds the item_quotation_view layout, whose root is a LinearLayout, to a logo image, a menu
 * image, a RecyclerView and a title. Both inflate overloads end in bind. bind looks up the four
 * children by ID and either builds the binding through the private constructor or throws, naming
 * the first missing view. The RecyclerView field is only a reference here; this class sets up no
 * adapter or layout manager for it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemQuotationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMenuMore;

  @NonNull
  public final RecyclerView rvQuotationView;

  @NonNull
  public final TextView tvTitle;

  private ItemQuotationViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMenuMore, @NonNull RecyclerView rvQuotationView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivMenuMore = ivMenuMore;
    this.rvQuotationView = rvQuotationView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuotationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned view is the layout root and the parent
    // contributes only layout parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_quotation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotationViewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, a break leaves it on the view that failed. For
    // example, if iv_logo and iv_menu_more are present but rv_quotation_view is absent, the
    // exception names rv_quotation_view and tv_title is never checked.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.rv_quotation_view;
      RecyclerView rvQuotationView = ViewBindings.findChildViewById(rootView, id);
      if (rvQuotationView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, not during the lookups. A layout whose root is not a LinearLayout
      // passes every ID check and then fails with a ClassCastException.
      return new ItemQuotationViewBinding((LinearLayout) rootView, ivLogo, ivMenuMore,
          rvQuotationView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
