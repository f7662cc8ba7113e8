package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

/**
 * Binds the item_card_data_child_search layout, a LinearLayout root with a logo, a menu icon, a
 * RecyclerView and a title, into typed final fields. inflate builds the tree and passes it to
 * bind. bind looks up four children by id and takes llContent from the root itself. It throws
 * naming the first id that is missing, before any binding is created.
 */
public final class ItemCardDataChildSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMenuMore;

  /**
   * Refers to the same LinearLayout instance as rootView.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final TextView tvTitle;

  private ItemCardDataChildSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMenuMore, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvCardList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivMenuMore = ivMenuMore;
    this.llContent = llContent;
    this.rvCardList = rvCardList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDataChildSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDataChildSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_data_child_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDataChildSearchBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // Checks run in the order iv_logo, iv_menu_more, rv_card_list, tv_title, and the first
      // missing one is the id reported.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      // Taken from the root instead of by lookup, so it cannot be reported missing. A root that is
      // not a LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rv_card_list;
      RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCardDataChildSearchBinding((LinearLayout) rootView, ivLogo, ivMenuMore,
          llContent, rvCardList, tvTitle);
    }
    // For example, if rv_card_list is absent, id is R.id.rv_card_list, tv_title is never checked,
    // and the message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
