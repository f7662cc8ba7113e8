/*
 * Exposes eleven child views of the layout_vote_popup_window layout as typed fields. They include
 * buttons, a text input, a WebView from com.tencent.smtt.sdk and a progress bar. inflate builds a
 * detached RelativeLayout root, attaches it to the parent only on request, and passes it to bind.
 * bind looks up each child in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.tencent.smtt.sdk.WebView;

public final class LayoutVotePopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView changecode;

  /**
   * This field is typed as com.tencent.smtt.sdk.WebView, not android.webkit.WebView. The view at
   * code_im must be an instance of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final WebView codeIm;

  @NonNull
  public final EditText commentText;

  /**
   * Typed as a plain View, so any view class declared at this id binds without a cast failure.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView imageTip;

  @NonNull
  public final RelativeLayout imageTipLayout;

  /**
   * A RelativeLayout child found by id. It is not the root; the root is kept in rootView.
   */
  @NonNull
  public final RelativeLayout popupMenu;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final ProgressBar voteLoadingProgressBar;

  private LayoutVotePopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView changecode, @NonNull WebView codeIm, @NonNull EditText commentText,
      @NonNull View divide, @NonNull RelativeLayout imageLayout, @NonNull TextView imageTip,
      @NonNull RelativeLayout imageTipLayout, @NonNull RelativeLayout popupMenu,
      @NonNull Button sureBtn, @NonNull ProgressBar voteLoadingProgressBar) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.changecode = changecode;
    this.codeIm = codeIm;
    this.commentText = commentText;
    this.divide = divide;
    this.imageLayout = imageLayout;
    this.imageTip = imageTip;
    this.imageTipLayout = imageTipLayout;
    this.popupMenu = popupMenu;
    this.sureBtn = sureBtn;
    this.voteLoadingProgressBar = voteLoadingProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVotePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVotePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own RelativeLayout rather than parent,
    // which bind can cast. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_vote_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVotePopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss. Example: if both image_tip and
    // sure_btn are absent, the break happens while id holds R.id.image_tip, so only image_tip is
    // reported.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.changecode;
      TextView changecode = ViewBindings.findChildViewById(rootView, id);
      if (changecode == null) {
        break missingId;
      }

      id = R.id.code_im;
      // findChildViewById is generic, so the cast happens at this assignment. A code_im view of
      // another class throws ClassCastException here instead of giving a null.
      WebView codeIm = ViewBindings.findChildViewById(rootView, id);
      if (codeIm == null) {
        break missingId;
      }

      id = R.id.comment_text;
      EditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_tip;
      TextView imageTip = ViewBindings.findChildViewById(rootView, id);
      if (imageTip == null) {
        break missingId;
      }

      id = R.id.image_tip_layout;
      RelativeLayout imageTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageTipLayout == null) {
        break missingId;
      }

      id = R.id.popup_menu;
      RelativeLayout popupMenu = ViewBindings.findChildViewById(rootView, id);
      if (popupMenu == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.vote_loading_progressBar;
      ProgressBar voteLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (voteLoadingProgressBar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new LayoutVotePopupWindowBinding((RelativeLayout) rootView, cancelBtn, changecode,
          codeIm, commentText, divide, imageLayout, imageTip, imageTipLayout, popupMenu, sureBtn,
          voteLoadingProgressBar);
    }
    // At this point id holds the first missing id, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
