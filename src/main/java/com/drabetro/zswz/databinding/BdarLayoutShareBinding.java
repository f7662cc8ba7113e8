/*
 * Binds the share layout's RelativeLayout root to thirteen views: a content group, an image and a
 * texture video view with a mask, a rotating icon and group, rotating back and save buttons, a
 * loading view, a tip text, and an upload group with a cancel button and a round progress bar.
 * inflate builds the tree and passes its root to bind. bind resolves the thirteen ids in the order
 * they are declared and throws at the first one it cannot find. The binding holds only final
 * references to the views, and the caller owns their lifecycle, including the video view's
 * playback.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.ar.ui.LoadingView;
import com.baidu.ar.ui.RoundProgressBar;
import com.baidu.ar.ui.TextureVideoView;
import com.baidu.ar.ui.rotateview.RotateImageView;
import com.baidu.ar.ui.rotateview.RotateViewGroup;
import com.drabetro.zswz.R;

public final class BdarLayoutShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bdarGuiShareContentGroup;

  @NonNull
  public final RotateImageView bdarGuiShareIcon;

  @NonNull
  public final ImageView bdarGuiShareImg;

  @NonNull
  public final RotateViewGroup bdarGuiShareRotateGroup;

  /**
   * TextureVideoView from the imported ui package. The binding only stores the reference and does
   * not start, stop or release playback.
   */
  @NonNull
  public final TextureVideoView bdarGuiShareVideo;

  @NonNull
  public final ImageView bdarGuiShareVideoMask;

  @NonNull
  public final RotateImageView bdarGuiTitlebarShareBack;

  @NonNull
  public final RotateImageView bdarGuiTitlebarShareSave;

  /**
   * This LoadingView is the ui package's type, not the recommend package's LoadingView used by the
   * item binding. Code moving between the two bindings must not assume the same API.
   */
  @NonNull
  public final LoadingView bdarShareLoading;

  @NonNull
  public final TextView bdarShareViewTip;

  @NonNull
  public final Button bdarVideoUploadCancel;

  @NonNull
  public final LinearLayout bdarVideoUploadLoadingGroup;

  @NonNull
  public final RoundProgressBar bdarVideoUploadProgress;

  /**
   * bind is the only caller and passes each view only after its null check, so all thirteen fields
   * are guaranteed non-null.
   */
  private BdarLayoutShareBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bdarGuiShareContentGroup, @NonNull RotateImageView bdarGuiShareIcon,
      @NonNull ImageView bdarGuiShareImg, @NonNull RotateViewGroup bdarGuiShareRotateGroup,
      @NonNull TextureVideoView bdarGuiShareVideo, @NonNull ImageView bdarGuiShareVideoMask,
      @NonNull RotateImageView bdarGuiTitlebarShareBack,
      @NonNull RotateImageView bdarGuiTitlebarShareSave, @NonNull LoadingView bdarShareLoading,
      @NonNull TextView bdarShareViewTip, @NonNull Button bdarVideoUploadCancel,
      @NonNull LinearLayout bdarVideoUploadLoadingGroup,
      @NonNull RoundProgressBar bdarVideoUploadProgress) {
    this.rootView = rootView;
    this.bdarGuiShareContentGroup = bdarGuiShareContentGroup;
    this.bdarGuiShareIcon = bdarGuiShareIcon;
    this.bdarGuiShareImg = bdarGuiShareImg;
    this.bdarGuiShareRotateGroup = bdarGuiShareRotateGroup;
    this.bdarGuiShareVideo = bdarGuiShareVideo;
    this.bdarGuiShareVideoMask = bdarGuiShareVideoMask;
    this.bdarGuiTitlebarShareBack = bdarGuiTitlebarShareBack;
    this.bdarGuiTitlebarShareSave = bdarGuiTitlebarShareSave;
    this.bdarShareLoading = bdarShareLoading;
    this.bdarShareViewTip = bdarShareViewTip;
    this.bdarVideoUploadCancel = bdarVideoUploadCancel;
    this.bdarVideoUploadLoadingGroup = bdarVideoUploadLoadingGroup;
    this.bdarVideoUploadProgress = bdarVideoUploadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdarLayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The caller gets a
    // detached root and adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarLayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the layout root rather than the parent. bind and the
    // RelativeLayout cast depend on that, and attaching is handled by the following addView.
    View root = inflater.inflate(R.layout.bdar_layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarLayoutShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every step stores its id before searching, and the first null breaks out with that id.
    // Example: if the back button is absent, the first six views are found, id is left at
    // bdar_gui_titlebar_share_back, and the save button and the five views after it are never
    // searched.
    missingId: {
      id = R.id.bdar_gui_share_content_group;
      FrameLayout bdarGuiShareContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiShareContentGroup == null) {
        break missingId;
      }

      id = R.id.bdar_gui_share_icon;
      RotateImageView bdarGuiShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiShareIcon == null) {
        break missingId;
      }

      id = R.id.bdar_gui_share_img;
      ImageView bdarGuiShareImg = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiShareImg == null) {
        break missingId;
      }

      id = R.id.bdar_gui_share_rotate_group;
      RotateViewGroup bdarGuiShareRotateGroup = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiShareRotateGroup == null) {
        break missingId;
      }

      id = R.id.bdar_gui_share_video;
      TextureVideoView bdarGuiShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiShareVideo == null) {
        break missingId;
      }

      id = R.id.bdar_gui_share_video_mask;
      ImageView bdarGuiShareVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiShareVideoMask == null) {
        break missingId;
      }

      id = R.id.bdar_gui_titlebar_share_back;
      RotateImageView bdarGuiTitlebarShareBack = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiTitlebarShareBack == null) {
        break missingId;
      }

      id = R.id.bdar_gui_titlebar_share_save;
      RotateImageView bdarGuiTitlebarShareSave = ViewBindings.findChildViewById(rootView, id);
      if (bdarGuiTitlebarShareSave == null) {
        break missingId;
      }

      id = R.id.bdar_share_loading;
      LoadingView bdarShareLoading = ViewBindings.findChildViewById(rootView, id);
      if (bdarShareLoading == null) {
        break missingId;
      }

      id = R.id.bdar_share_view_tip;
      TextView bdarShareViewTip = ViewBindings.findChildViewById(rootView, id);
      if (bdarShareViewTip == null) {
        break missingId;
      }

      id = R.id.bdar_video_upload_cancel;
      Button bdarVideoUploadCancel = ViewBindings.findChildViewById(rootView, id);
      if (bdarVideoUploadCancel == null) {
        break missingId;
      }

      id = R.id.bdar_video_upload_loading_group;
      LinearLayout bdarVideoUploadLoadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (bdarVideoUploadLoadingGroup == null) {
        break missingId;
      }

      id = R.id.bdar_video_upload_progress;
      RoundProgressBar bdarVideoUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (bdarVideoUploadProgress == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The cast then requires the root to be a
      // RelativeLayout, or ClassCastException is thrown here.
      return new BdarLayoutShareBinding((RelativeLayout) rootView, bdarGuiShareContentGroup,
          bdarGuiShareIcon, bdarGuiShareImg, bdarGuiShareRotateGroup, bdarGuiShareVideo,
          bdarGuiShareVideoMask, bdarGuiTitlebarShareBack, bdarGuiTitlebarShareSave,
          bdarShareLoading, bdarShareViewTip, bdarVideoUploadCancel, bdarVideoUploadLoadingGroup,
          bdarVideoUploadProgress);
    }
    // getResourceName resolves the id left by the break into a package:type/entry string. The
    // exception then names the missing view, and nothing is returned in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
