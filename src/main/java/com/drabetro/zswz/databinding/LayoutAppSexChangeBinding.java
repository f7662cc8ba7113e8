/*
 * Holds the views of the layout_app_sex_change layout: a female and a male RelativeLayout, each
 * paired with an ImageView, under a RelativeLayout root. inflate creates the tree and forwards its
 * root to bind. bind looks up the four children in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class LayoutAppSexChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout female;

  @NonNull
  public final ImageView femalechoose;

  @NonNull
  public final RelativeLayout male;

  @NonNull
  public final ImageView malechoose;

  private LayoutAppSexChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout female, @NonNull ImageView femalechoose,
      @NonNull RelativeLayout male, @NonNull ImageView malechoose) {
    this.rootView = rootView;
    this.female = female;
    this.femalechoose = femalechoose;
    this.male = male;
    this.malechoose = malechoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppSexChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutAppSexChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_sex_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppSexChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // For example, if male is missing, female and femalechoose are found first, and id holds
    // R.id.male when the break leaves the block.
    missingId: {
      id = R.id.female;
      RelativeLayout female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.femalechoose;
      ImageView femalechoose = ViewBindings.findChildViewById(rootView, id);
      if (femalechoose == null) {
        break missingId;
      }

      id = R.id.male;
      RelativeLayout male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.malechoose;
      ImageView malechoose = ViewBindings.findChildViewById(rootView, id);
      if (malechoose == null) {
        break missingId;
      }

      // The root cast happens only here, after all four children were found; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new LayoutAppSexChangeBinding((RelativeLayout) rootView, female, femalechoose, male,
          malechoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
