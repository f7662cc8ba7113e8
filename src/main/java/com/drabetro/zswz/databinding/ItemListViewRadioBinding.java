/*
 * Binds the item_list_view_radio layout: a LinearLayout root holding a check box, a text view and
 * a RelativeLayout. inflate builds the views and passes the root to bind. bind resolves the three
 * children in that order and returns a binding only when all of them exist; otherwise it throws
 * with the first missing id's name. Callers read and change the check box and text through the
 * public fields.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemListViewRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox drabetroMultchooseItemCombinCb;

  @NonNull
  public final TextView drabetroMultchooseItemCombinTv;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ItemListViewRadioBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox drabetroMultchooseItemCombinCb,
      @NonNull TextView drabetroMultchooseItemCombinTv, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.drabetroMultchooseItemCombinCb = drabetroMultchooseItemCombinCb;
    this.drabetroMultchooseItemCombinTv = drabetroMultchooseItemCombinTv;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListViewRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListViewRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets its layout params apply while the view stays
    // unattached until the check below.
    View root = inflater.inflate(R.layout.item_list_view_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListViewRadioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookup order decides which id is reported: if both the check box and rl_content are
    // missing, only the check box id reaches the message.
    missingId: {
      id = R.id.drabetro_multchoose_item_combin_cb;
      CheckBox drabetroMultchooseItemCombinCb = ViewBindings.findChildViewById(rootView, id);
      if (drabetroMultchooseItemCombinCb == null) {
        break missingId;
      }

      id = R.id.drabetro_multchoose_item_combin_tv;
      TextView drabetroMultchooseItemCombinTv = ViewBindings.findChildViewById(rootView, id);
      if (drabetroMultchooseItemCombinTv == null) {
        break missingId;
      }

      // rl_content is searched for among the root's children, so the root cannot satisfy this
      // lookup itself.
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemListViewRadioBinding((LinearLayout) rootView, drabetroMultchooseItemCombinCb,
          drabetroMultchooseItemCombinTv, rlContent);
    }
    // For example, a missing rl_content leaves id equal to R.id.rl_content, and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
