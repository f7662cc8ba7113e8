/*
 * Binds the item_more_select_data layout to typed view references. inflate builds the view tree
 * and passes its root to bind. bind resolves the single child text_item, or throws a
 * NullPointerException naming that id if it is absent. The root view also serves as rlSubscribe.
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
import com.drabetro.zswz.widget.AlwaysMarqueeTextView;

public final class ItemMoreSelectDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSubscribe;

  @NonNull
  public final AlwaysMarqueeTextView textItem;

  private ItemMoreSelectDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSubscribe, @NonNull AlwaysMarqueeTextView textItem) {
    this.rootView = rootView;
    this.rlSubscribe = rlSubscribe;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSelectDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSelectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take its layout params from parent
    // without being added to it. attachToParent set to true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_more_select_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSelectDataBinding bind(@NonNull View rootView) {
    // The same root object is exposed both as rlSubscribe and through getRoot. A root that is not
    // a RelativeLayout throws ClassCastException here, before text_item is searched.
    RelativeLayout rlSubscribe = (RelativeLayout) rootView;

    AlwaysMarqueeTextView textItem = ViewBindings.findChildViewById(rootView, R.id.text_item);
    if (textItem == null) {
      // getResourceName gives the full resource name in package:id/name form, so the message
      // identifies the exact layout id that was not found.
      String missingId = rootView.getResources().getResourceName(R.id.text_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemMoreSelectDataBinding((RelativeLayout) rootView, rlSubscribe, textItem);
  }
}
