/*
 * Binds the item_vote_choose_pic layout, a LinearLayout row holding a check box, an image, several
 * text views and a divider view, to named fields. inflate builds the tree and delegates to bind,
 * which looks up each child in turn and throws on the first one that is absent, naming it by
 * resource name. llContent is the root itself, so it and getRoot refer to the same LinearLayout.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemVoteChoosePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divided;

  @NonNull
  public final CheckBox itemCb;

  @NonNull
  public final TextView itemChooseTv;

  @NonNull
  public final ImageView itemIm;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final RelativeLayout itemTxLayout;

  /**
   * Not a looked-up child: bind stores the cast root here.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView numTv;

  private ItemVoteChoosePicBinding(@NonNull LinearLayout rootView, @NonNull View divided,
      @NonNull CheckBox itemCb, @NonNull TextView itemChooseTv, @NonNull ImageView itemIm,
      @NonNull TextView itemTv, @NonNull RelativeLayout itemTxLayout,
      @NonNull LinearLayout llContent, @NonNull TextView numTv) {
    this.rootView = rootView;
    this.divided = divided;
    this.itemCb = itemCb;
    this.itemChooseTv = itemChooseTv;
    this.itemIm = itemIm;
    this.itemTv = itemTv;
    this.itemTxLayout = itemTxLayout;
    this.llContent = llContent;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteChoosePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView, after inflation
   * has already run.
   */
  @NonNull
  public static ItemVoteChoosePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vote_choose_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteChoosePicBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // For example, if item_im is missing, divided, item_cb and item_choose_tv are found first. id
    // then holds R.id.item_im when the break leaves the block, and that is the name reported.
    missingId: {
      id = R.id.divided;
      View divided = ViewBindings.findChildViewById(rootView, id);
      if (divided == null) {
        break missingId;
      }

      id = R.id.item_cb;
      CheckBox itemCb = ViewBindings.findChildViewById(rootView, id);
      if (itemCb == null) {
        break missingId;
      }

      id = R.id.item_choose_tv;
      TextView itemChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChooseTv == null) {
        break missingId;
      }

      id = R.id.item_im;
      ImageView itemIm = ViewBindings.findChildViewById(rootView, id);
      if (itemIm == null) {
        break missingId;
      }

      id = R.id.item_tv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      id = R.id.item_tx_layout;
      RelativeLayout itemTxLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTxLayout == null) {
        break missingId;
      }

      // Cast rather than searched for; a root that is not a LinearLayout throws ClassCastException
      // before num_tv is checked.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ItemVoteChoosePicBinding((LinearLayout) rootView, divided, itemCb, itemChooseTv,
          itemIm, itemTv, itemTxLayout, llContent, numTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
