/*
 * Binds a tree inflated from layout_award_announcement to its one text view, tv_content. The
 * LinearLayout root is also exposed as llLive. inflate builds the tree and hands it to bind, which
 * throws NullPointerException with the resource name if tv_content is absent.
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

public final class LayoutAwardAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final TextView tvContent;

  private LayoutAwardAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLive, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llLive = llLive;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAwardAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAwardAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the layout params without adding the
    // view; adding is left to the next step.
    View root = inflater.inflate(R.layout.layout_award_announcement, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAwardAnnouncementBinding bind(@NonNull View rootView) {
    // The root view itself is the llLive layout.
    LinearLayout llLive = (LinearLayout) rootView;

    int id;
    // Only one child is required, so the block has a single exit to the error path.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView and llLive are the same object. The root cast has already run above, so a root
      // that is not a LinearLayout fails with ClassCastException before tv_content is ever
      // searched.
      return new LayoutAwardAnnouncementBinding((LinearLayout) rootView, llLive, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
