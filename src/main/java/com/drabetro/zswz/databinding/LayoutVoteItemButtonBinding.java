/*
 * Exposes the one required button of the layout_vote_item_button layout. inflate always produces a
 * detached RelativeLayout root and adds it to the parent only on request. bind then looks up
 * signSendBtn by id and throws if it is absent.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class LayoutVoteItemButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button signSendBtn;

  private LayoutVoteItemButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button signSendBtn) {
    this.rootView = rootView;
    this.signSendBtn = signSendBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoteItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoteItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own RelativeLayout and not
    // parent. Attaching is done by hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vote_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoteItemButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // There is only one lookup, so the exception thrown below can only ever name signSendBtn.
    missingId: {
      id = R.id.signSendBtn;
      Button signSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (signSendBtn == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new LayoutVoteItemButtonBinding((RelativeLayout) rootView, signSendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
