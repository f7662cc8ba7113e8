/*
 * Binds a video feed item. inflate builds the tree from its layout and passes it to bind, which
 * finds nine views by id: the player, the title, an info button, the comment and share layouts,
 * and the zan image, layout and text. bind keeps them with the root in final fields. It checks
 * them one by one, stops at the first that is absent and throws an exception naming it. Callers
 * fill and wire the fields through the binding instead of searching the tree again.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.openview.SlideGSYVideoPlayer;

public final class ItemSlideVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView infoBtn;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * This field is typed as SlideGSYVideoPlayer, so a view of another class under video_item_player
   * fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final SlideGSYVideoPlayer videoItemPlayer;

  @NonNull
  public final ImageView zanIv;

  @NonNull
  public final LinearLayout zanLayout;

  @NonNull
  public final TextView zanTv;

  private ItemSlideVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentLayout, @NonNull TextView commentTv, @NonNull TextView infoBtn,
      @NonNull LinearLayout shareLayout, @NonNull TextView titleTv,
      @NonNull SlideGSYVideoPlayer videoItemPlayer, @NonNull ImageView zanIv,
      @NonNull LinearLayout zanLayout, @NonNull TextView zanTv) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.commentTv = commentTv;
    this.infoBtn = infoBtn;
    this.shareLayout = shareLayout;
    this.titleTv = titleTv;
    this.videoItemPlayer = videoItemPlayer;
    this.zanIv = zanIv;
    this.zanLayout = zanLayout;
    this.zanTv = zanTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params. The root is attached by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_slide_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideVideoBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    // The nine lookups run in the order below, and the first null breaks out with id still set to
    // that view. For example, if share_layout and zan_tv were both missing, the message would name
    // share_layout.
    missingId: {
      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.info_btn;
      TextView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      SlideGSYVideoPlayer videoItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      id = R.id.zan_iv;
      ImageView zanIv = ViewBindings.findChildViewById(rootView, id);
      if (zanIv == null) {
        break missingId;
      }

      id = R.id.zan_layout;
      LinearLayout zanLayout = ViewBindings.findChildViewById(rootView, id);
      if (zanLayout == null) {
        break missingId;
      }

      id = R.id.zan_tv;
      TextView zanTv = ViewBindings.findChildViewById(rootView, id);
      if (zanTv == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeeded; the root cast expects a
      // RelativeLayout.
      return new ItemSlideVideoBinding((RelativeLayout) rootView, commentLayout, commentTv,
          infoBtn, shareLayout, titleTv, videoItemPlayer, zanIv, zanLayout, zanTv);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
