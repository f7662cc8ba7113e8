/*
 * View binding for item_advertisement_banner. bind looks up the MZBannerView child by id and wraps
 * it together with the RelativeLayout root, throwing a NullPointerException that names the missing
 * id if the child is not found. The root itself also serves as rlBanner, so both fields refer to
 * the same view. inflate builds the layout and passes it through bind, optionally adding the
 * result to a parent.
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

public final class ItemAdvertisementBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MZBannerView mzBannerView;

  @NonNull
  public final RelativeLayout rlBanner;

  private ItemAdvertisementBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull MZBannerView mzBannerView, @NonNull RelativeLayout rlBanner) {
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
  public static ItemAdvertisementBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertisementBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only supplies layout params. With attachToParent true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_advertisement_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertisementBannerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block with id holding the view that was not found; the code
    // after the block turns that id into its resource name for the exception.
    missingId: {
      id = R.id.mz_banner_view;
      MZBannerView mzBannerView = ViewBindings.findChildViewById(rootView, id);
      if (mzBannerView == null) {
        break missingId;
      }

      // The rlBanner id belongs to the root itself, so no child lookup is done; the cast requires
      // the root to be a RelativeLayout.
      RelativeLayout rlBanner = (RelativeLayout) rootView;

      return new ItemAdvertisementBannerBinding((RelativeLayout) rootView, mzBannerView, rlBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
