/*
 * Gives typed access to the item_user_menu layout: a LinearLayout root with an ImageView, a plain
 * View exposed as newMsgView, and a TextView. inflate builds the tree and hands the root to bind.
 * bind finds the three ids in order and constructs the binding, or throws naming the first one it
 * could not find. Fields are set once in the private constructor.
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

public final class ItemUserMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Declared as plain View, so any view class with the new_msg_view id satisfies bind without a
   * cast failure.
   */
  @NonNull
  public final View newMsgView;

  @NonNull
  public final TextView tvText;

  private ItemUserMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull View newMsgView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.newMsgView = newMsgView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. With attachToParent true, a null parent fails at the
    // addView call below.
    View root = inflater.inflate(R.layout.item_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it identifies the failing view. A missing
      // iv_image stops the search before new_msg_view and tv_text are checked.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.new_msg_view;
      View newMsgView = ViewBindings.findChildViewById(rootView, id);
      if (newMsgView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; any other type throws ClassCastException
      // here after the three lookups pass.
      return new ItemUserMenuBinding((LinearLayout) rootView, ivImage, newMsgView, tvText);
    }
    // Reached only through a break. The message holds the package:type/entry name, for example
    // ending in id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
