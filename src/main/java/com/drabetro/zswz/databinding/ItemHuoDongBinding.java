/*
 * Holds typed references to the views of the item_huo_dong layout: two image views and three text
 * views under a LinearLayout root. inflate builds the view tree and hands its root to bind. bind
 * looks up each required child by id and either returns a binding holding all of them or throws,
 * naming the first id it could not find. The fields are final, so callers set content on the
 * exposed views rather than replacing them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

/**
 * Instances come only from inflate or bind, because the constructor is private and only bind calls
 * it after every lookup has succeeded.
 */
public final class ItemHuoDongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView typeImg;

  /**
   * Receives views that bind has already checked for null, which is why each parameter can be
   * marked non-null.
   */
  private ItemHuoDongBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView infoText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull ImageView typeImg) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.infoText = infoText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHuoDongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHuoDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so the view is attached at most once, by the line below.
    View root = inflater.inflate(R.layout.item_huo_dong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuoDongBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below with id still set to the
    // missing view; reaching the return means all five were found.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ItemHuoDongBinding((LinearLayout) rootView, iconImage, infoText, timeText,
          titleText, typeImg);
    }
    // For example, if info_text is absent, icon_image is found first, id then equals
    // R.id.info_text, and getResourceName turns it into the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
