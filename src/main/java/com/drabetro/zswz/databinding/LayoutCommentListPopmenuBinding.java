/*
 * Binds a tree inflated from layout_comment_list_popmenu to its RecyclerView, rv_list. The
 * LinearLayout root is also exposed as popupViewCont. inflate builds the tree and passes it
 * straight to bind, which requires only that one child.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class LayoutCommentListPopmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popupViewCont;

  @NonNull
  public final RecyclerView rvList;

  private LayoutCommentListPopmenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupViewCont, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.popupViewCont = popupViewCont;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentListPopmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentListPopmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes layout params until the optional add
    // below.
    View root = inflater.inflate(R.layout.layout_comment_list_popmenu, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentListPopmenuBinding bind(@NonNull View rootView) {
    // The root view itself is the popupViewCont layout.
    LinearLayout popupViewCont = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // rootView and popupViewCont are the same object. The root cast ran before the search, so a
      // root that is not a LinearLayout throws ClassCastException instead of the missing-view
      // error.
      return new LayoutCommentListPopmenuBinding((LinearLayout) rootView, popupViewCont, rvList);
    }
    // Reached only when rv_list is absent, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
