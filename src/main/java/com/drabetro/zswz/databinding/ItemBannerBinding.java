/*
 * Binds the item_banner layout, a RelativeLayout root that holds an MZBannerView. Only the banner
 * view needs a lookup, because the second field is the root itself. inflate builds the tree and
 * passes it to bind, which throws if the banner view is absent.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.common.widget.banner.MZBannerView;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MZBannerView mzBannerView;

  /**
   * Refers to the same RelativeLayout instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlBanner;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull MZBannerView mzBannerView,
      @NonNull RelativeLayout rlBanner) {
    this.rootView = rootView;
    this.mzBannerView = mzBannerView;
    this.rlBanner = rlBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and any attaching happens through addView below.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mz_banner_view;
      MZBannerView mzBannerView = ViewBindings.findChildViewById(rootView, id);
      if (mzBannerView == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup, so this field cannot trigger the missing-view
      // exception. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlBanner = (RelativeLayout) rootView;

      return new ItemBannerBinding((RelativeLayout) rootView, mzBannerView, rlBanner);
    }
    // The only id that can reach this point is mz_banner_view, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
