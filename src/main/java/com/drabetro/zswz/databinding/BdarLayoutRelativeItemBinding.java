/*
 * Binds an item layout whose FrameLayout root holds seven views: four ImageViews, a circular
 * download progress view, a rotating group and a loading view. inflate creates the tree and passes
 * its root to bind. bind resolves the children in declaration order and returns a binding only
 * when all seven are present; otherwise it throws, reporting the first missing id. Nothing is
 * cached, so each inflate call creates a fresh view tree and a fresh binding.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.ar.recommend.ISCircleLoadingView;
import com.baidu.ar.recommend.LoadingView;
import com.baidu.ar.ui.rotateview.RotateViewGroup;
import com.drabetro.zswz.R;

public final class BdarLayoutRelativeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bdarRecommendBgImageSelected;

  @NonNull
  public final ImageView bdarRecommendDownload;

  @NonNull
  public final ISCircleLoadingView bdarRecommendDownloadProgress;

  @NonNull
  public final ImageView bdarRecommendImage;

  @NonNull
  public final ImageView bdarRecommendImageSelected;

  @NonNull
  public final RotateViewGroup bdarRecommendItemRotateGroup;

  /**
   * This LoadingView is the type imported from the recommend package, not the ui package's
   * LoadingView used by the share binding. The names match but the types differ, so the two are
   * not interchangeable.
   */
  @NonNull
  public final LoadingView bdarRecommendLoading;

  /**
   * Reached only from bind after all seven null checks, so no public field is ever null once an
   * instance exists.
   */
  private BdarLayoutRelativeItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bdarRecommendBgImageSelected, @NonNull ImageView bdarRecommendDownload,
      @NonNull ISCircleLoadingView bdarRecommendDownloadProgress,
      @NonNull ImageView bdarRecommendImage, @NonNull ImageView bdarRecommendImageSelected,
      @NonNull RotateViewGroup bdarRecommendItemRotateGroup,
      @NonNull LoadingView bdarRecommendLoading) {
    this.rootView = rootView;
    this.bdarRecommendBgImageSelected = bdarRecommendBgImageSelected;
    this.bdarRecommendDownload = bdarRecommendDownload;
    this.bdarRecommendDownloadProgress = bdarRecommendDownloadProgress;
    this.bdarRecommendImage = bdarRecommendImage;
    this.bdarRecommendImageSelected = bdarRecommendImageSelected;
    this.bdarRecommendItemRotateGroup = bdarRecommendItemRotateGroup;
    this.bdarRecommendLoading = bdarRecommendLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdarLayoutRelativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is created detached and without parent-derived
    // layout params, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdarLayoutRelativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the item root even when attachToParent asks
    // for attaching. That root is what bind searches and what the binding's cast expects.
    View root = inflater.inflate(R.layout.bdar_layout_relative_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdarLayoutRelativeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the failing view.
    // Example: if the download progress view is absent, the selected background image and the
    // download image are found, id stays at bdar_recommend_download_progress, and the remaining
    // four views are skipped.
    missingId: {
      id = R.id.bdar_recommend_bg_image_selected;
      ImageView bdarRecommendBgImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (bdarRecommendBgImageSelected == null) {
        break missingId;
      }

      id = R.id.bdar_recommend_download;
      ImageView bdarRecommendDownload = ViewBindings.findChildViewById(rootView, id);
      if (bdarRecommendDownload == null) {
        break missingId;
      }

      id = R.id.bdar_recommend_download_progress;
      ISCircleLoadingView bdarRecommendDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (bdarRecommendDownloadProgress == null) {
        break missingId;
      }

      id = R.id.bdar_recommend_image;
      ImageView bdarRecommendImage = ViewBindings.findChildViewById(rootView, id);
      if (bdarRecommendImage == null) {
        break missingId;
      }

      id = R.id.bdar_recommend_image_selected;
      ImageView bdarRecommendImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (bdarRecommendImageSelected == null) {
        break missingId;
      }

      id = R.id.bdar_recommend_item_rotate_group;
      RotateViewGroup bdarRecommendItemRotateGroup = ViewBindings.findChildViewById(rootView, id);
      if (bdarRecommendItemRotateGroup == null) {
        break missingId;
      }

      id = R.id.bdar_recommend_loading;
      LoadingView bdarRecommendLoading = ViewBindings.findChildViewById(rootView, id);
      if (bdarRecommendLoading == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout. Binding to some other view whose children
      // happen to match every id still fails here with ClassCastException.
      return new BdarLayoutRelativeItemBinding((FrameLayout) rootView, bdarRecommendBgImageSelected,
          bdarRecommendDownload, bdarRecommendDownloadProgress, bdarRecommendImage,
          bdarRecommendImageSelected, bdarRecommendItemRotateGroup, bdarRecommendLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends in this NullPointerException, so callers
    // get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
