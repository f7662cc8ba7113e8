/*
 * Holds typed references to the views of the comment input layout, which has a LinearLayout root,
 * an emoji grid, an emoji toggle image, an edit field, a close image, a content container and a
 * send label. The inflate methods create the view tree from R.layout.fragment_comment_input and
 * then pass it to bind. bind looks up each view by id and builds the object only when all six are
 * found. If any lookup fails, it throws a NullPointerException that names the resource of the
 * first missing id.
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
import com.drabetro.zswz.widget.emoji.ExpandGridView;
import com.drabetro.zswz.widget.openview.ExtendEditText;

/**
 * Each view field is final and assigned once in the private constructor, so callers can read the
 * fields without null checks.
 */
public final class FragmentCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandGridView commentEmojiGridview;

  @NonNull
  public final ImageView commentEmojiImg;

  @NonNull
  public final ExtendEditText extendEditText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSend;

  private FragmentCommentInputBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandGridView commentEmojiGridview, @NonNull ImageView commentEmojiImg,
      @NonNull ExtendEditText extendEditText, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.commentEmojiGridview = commentEmojiGridview;
    this.commentEmojiImg = commentEmojiImg;
    this.extendEditText = extendEditText;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a container are not applied and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false and only added afterwards, so the
    // returned root is the layout's own view and not the parent; passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentInputBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when the labeled block is left early it
    // names the view that was missing.
    int id;
    // Each failed lookup breaks out of the labeled block to the shared error path, and the return
    // inside the block is reached only when every lookup has succeeded.
    missingId: {
      id = R.id.comment_emoji_gridview;
      ExpandGridView commentEmojiGridview = ViewBindings.findChildViewById(rootView, id);
      if (commentEmojiGridview == null) {
        break missingId;
      }

      id = R.id.comment_emoji_img;
      ImageView commentEmojiImg = ViewBindings.findChildViewById(rootView, id);
      if (commentEmojiImg == null) {
        break missingId;
      }

      id = R.id.extend_edit_text;
      ExtendEditText extendEditText = ViewBindings.findChildViewById(rootView, id);
      if (extendEditText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast assumes the root of the bound view is a LinearLayout; a view of any other type
      // fails here with a ClassCastException.
      return new FragmentCommentInputBinding((LinearLayout) rootView, commentEmojiGridview,
          commentEmojiImg, extendEditText, ivClose, llContent, tvSend);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
