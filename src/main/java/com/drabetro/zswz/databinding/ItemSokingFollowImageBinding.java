/*
 * Binds a follow item's media cell. inflate builds the tree from its layout and passes it to bind,
 * which finds an image, a play button image, a video layout and a NewsGSYVideoPlayer by id. bind
 * keeps them with the RelativeLayout root. A missing view ends binding with an exception that
 * names the first one absent in lookup order.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.openview.NewsGSYVideoPlayer;

public final class ItemSokingFollowImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFollowImage;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * The lookup uses video_item_player, the same id name the slide video item uses; each binding
   * searches only under its own inflated root.
   */
  @NonNull
  public final NewsGSYVideoPlayer videoItemPlayer;

  private ItemSokingFollowImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFollowImage, @NonNull ImageView ivPlayBtn,
      @NonNull LinearLayout llVideo, @NonNull NewsGSYVideoPlayer videoItemPlayer) {
    this.rootView = rootView;
    this.ivFollowImage = ivFollowImage;
    this.ivPlayBtn = ivPlayBtn;
    this.llVideo = llVideo;
    this.videoItemPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSokingFollowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSokingFollowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params, and then added by
    // addView when attachToParent is true; a null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_soking_follow_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSokingFollowImageBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    // Order matters for the message: iv_follow_image, iv_play_btn, ll_video, then
    // video_item_player. For example, with ll_video and the player both absent, ll_video is named.
    missingId: {
      id = R.id.iv_follow_image;
      ImageView ivFollowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowImage == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      NewsGSYVideoPlayer videoItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      return new ItemSokingFollowImageBinding((RelativeLayout) rootView, ivFollowImage, ivPlayBtn,
          llVideo, videoItemPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
