/*
 * View binding for the activity_aractivity layout, whose root is a FrameLayout holding an
 * ARShareView and a fragment container. inflate inflates the layout and passes it to bind. bind
 * looks up each required child by id and builds the binding, or throws an exception naming the
 * first id it could not find.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.openview.ARShareView;

public final class ActivityAractivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ARShareView arshareView;

  @NonNull
  public final FrameLayout bdarIdFragmentContainer;

  private ActivityAractivityBinding(@NonNull FrameLayout rootView,
      @NonNull ARShareView arshareView,
      @NonNull FrameLayout bdarIdFragmentContainer) {
    this.rootView = rootView;
    this.arshareView = arshareView;
    this.bdarIdFragmentContainer = bdarIdFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAractivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root. The parent still
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_aractivity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAractivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id still set to the missing view's id. The code after
    // the block turns that id into a resource name for the exception message.
    missingId: {
      id = R.id.arshare_view;
      ARShareView arshareView = ViewBindings.findChildViewById(rootView, id);
      if (arshareView == null) {
        break missingId;
      }

      id = R.id.bdar_id_fragment_container;
      FrameLayout bdarIdFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bdarIdFragmentContainer == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a FrameLayout, otherwise a ClassCastException is
      // thrown.
      return new ActivityAractivityBinding((FrameLayout) rootView, arshareView,
          bdarIdFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
