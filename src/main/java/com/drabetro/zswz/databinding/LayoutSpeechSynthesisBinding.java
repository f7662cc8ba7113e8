/*
 * Binds the views of the layout_speech_synthesis bar: a close image, left and right images, a play
 * CheckBox and a MarqueTextView title. The inflate methods end in bind, which looks up five child
 * views by id in order and throws with the first missing id's resource name. No lookup is made for
 * the bar container itself; bind uses the root LinearLayout in its place. As a result, any
 * instance holds non-null references in every field.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.MarqueTextView;

public final class LayoutSpeechSynthesisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomXunfeiCloseImg;

  /**
   * Holds the same object as rootView, because bind assigns the root to both; changes made through
   * this field also affect getRoot's result.
   */
  @NonNull
  public final LinearLayout bottomXunfeiLayout;

  @NonNull
  public final ImageView bottomXunfeiLeftImg;

  @NonNull
  public final CheckBox bottomXunfeiPlayBox;

  @NonNull
  public final ImageView bottomXunfeiRightImg;

  @NonNull
  public final MarqueTextView bottomXunfeiTitleText;

  private LayoutSpeechSynthesisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomXunfeiCloseImg, @NonNull LinearLayout bottomXunfeiLayout,
      @NonNull ImageView bottomXunfeiLeftImg, @NonNull CheckBox bottomXunfeiPlayBox,
      @NonNull ImageView bottomXunfeiRightImg, @NonNull MarqueTextView bottomXunfeiTitleText) {
    this.rootView = rootView;
    this.bottomXunfeiCloseImg = bottomXunfeiCloseImg;
    this.bottomXunfeiLayout = bottomXunfeiLayout;
    this.bottomXunfeiLeftImg = bottomXunfeiLeftImg;
    this.bottomXunfeiPlayBox = bottomXunfeiPlayBox;
    this.bottomXunfeiRightImg = bottomXunfeiRightImg;
    this.bottomXunfeiTitleText = bottomXunfeiTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeechSynthesisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeechSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the inflater returns the layout's own root; the
    // parent is only used for layout params, and addView below attaches the view when requested.
    View root = inflater.inflate(R.layout.layout_speech_synthesis, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeechSynthesisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_xunfei_close_img;
      ImageView bottomXunfeiCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomXunfeiCloseImg == null) {
        break missingId;
      }

      // Takes the root view itself instead of searching for a child, so no id check is needed; a
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout bottomXunfeiLayout = (LinearLayout) rootView;

      id = R.id.bottom_xunfei_left_img;
      ImageView bottomXunfeiLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomXunfeiLeftImg == null) {
        break missingId;
      }

      id = R.id.bottom_xunfei_play_box;
      CheckBox bottomXunfeiPlayBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomXunfeiPlayBox == null) {
        break missingId;
      }

      id = R.id.bottom_xunfei_right_img;
      ImageView bottomXunfeiRightImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomXunfeiRightImg == null) {
        break missingId;
      }

      id = R.id.bottom_xunfei_title_text;
      // MarqueTextView is assigned from a generic lookup, so a view of another class under this id
      // throws ClassCastException instead of being treated as missing.
      MarqueTextView bottomXunfeiTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomXunfeiTitleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView is passed both as the root and as
      // bottomXunfeiLayout.
      return new LayoutSpeechSynthesisBinding((LinearLayout) rootView, bottomXunfeiCloseImg,
          bottomXunfeiLayout, bottomXunfeiLeftImg, bottomXunfeiPlayBox, bottomXunfeiRightImg,
          bottomXunfeiTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
