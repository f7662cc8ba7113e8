/*
 * Binds the item_programme_menu layout, whose root is a CardView, to its image and title views.
 * inflate inflates the layout without letting the inflater attach it, optionally adds it to the
 * parent itself, and then calls bind. bind searches below the root for both views by ID and fails
 * fast if either is absent.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemProgrammeMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProgramme;

  @NonNull
  public final TextView tvProgrammeTitle;

  private ItemProgrammeMenuBinding(@NonNull CardView rootView, @NonNull ImageView ivProgramme,
      @NonNull TextView tvProgrammeTitle) {
    this.rootView = rootView;
    this.ivProgramme = ivProgramme;
    this.tvProgrammeTitle = tvProgrammeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgrammeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgrammeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_programme_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgrammeMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it still holds the ID of the missing
    // view. For example, a missing iv_programme is reported without tv_programme_title ever being
    // looked up.
    missingId: {
      id = R.id.iv_programme;
      ImageView ivProgramme = ViewBindings.findChildViewById(rootView, id);
      if (ivProgramme == null) {
        break missingId;
      }

      id = R.id.tv_programme_title;
      TextView tvProgrammeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammeTitle == null) {
        break missingId;
      }

      return new ItemProgrammeMenuBinding((CardView) rootView, ivProgramme, tvProgrammeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
