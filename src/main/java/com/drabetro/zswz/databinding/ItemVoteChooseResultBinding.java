/*
 * Binds the item_vote_choose_result layout, whose RelativeLayout root holds a label, a divider
 * image, a progress bar inside its own RelativeLayout, and another text view. inflate builds the
 * tree and passes the root to bind, while bind alone serves trees that already exist. Children are
 * resolved in a fixed order, and the first one missing aborts with a NullPointerException that
 * names it.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemVoteChooseResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView columnNameShow;

  @NonNull
  public final ImageView divideLine;

  /**
   * Not a child: bind stores the root here, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout lixianSettingLayoutShow;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout progressRelayout;

  @NonNull
  public final TextView textShowProgress;

  private ItemVoteChooseResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView columnNameShow, @NonNull ImageView divideLine,
      @NonNull RelativeLayout lixianSettingLayoutShow, @NonNull ProgressBar progress,
      @NonNull RelativeLayout progressRelayout, @NonNull TextView textShowProgress) {
    this.rootView = rootView;
    this.columnNameShow = columnNameShow;
    this.divideLine = divideLine;
    this.lixianSettingLayoutShow = lixianSettingLayoutShow;
    this.progress = progress;
    this.progressRelayout = progressRelayout;
    this.textShowProgress = textShowProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteChooseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; when attachToParent is true, parent must be non-null for the
   * addView call.
   */
  @NonNull
  public static ItemVoteChooseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vote_choose_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteChooseResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id on the view that was not found, and the code after the block reports
    // it.
    missingId: {
      id = R.id.column_name_show;
      TextView columnNameShow = ViewBindings.findChildViewById(rootView, id);
      if (columnNameShow == null) {
        break missingId;
      }

      id = R.id.divide_line;
      ImageView divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root of another type throws ClassCastException
      // before progress is searched for.
      RelativeLayout lixianSettingLayoutShow = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_relayout;
      RelativeLayout progressRelayout = ViewBindings.findChildViewById(rootView, id);
      if (progressRelayout == null) {
        break missingId;
      }

      // The error message repeats this entry name exactly as written, so a missing view here shows
      // up as textShowProgress.
      id = R.id.textShowProgress;
      TextView textShowProgress = ViewBindings.findChildViewById(rootView, id);
      if (textShowProgress == null) {
        break missingId;
      }

      return new ItemVoteChooseResultBinding((RelativeLayout) rootView, columnNameShow, divideLine,
          lixianSettingLayoutShow, progress, progressRelayout, textShowProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
