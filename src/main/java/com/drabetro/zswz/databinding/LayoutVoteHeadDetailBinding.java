/*
 * Exposes the views of the layout_vote_head_detail layout as typed fields. Both inflate overloads
 * build the view tree and pass its root to bind, and bind finds each required child by id before
 * handing all of them to the private constructor. Because every path ends in bind, a tree missing
 * any of the six child ids fails the same way, whether it was inflated here or elsewhere. The root
 * must be a RelativeLayout, since bind casts it to one.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class LayoutVoteHeadDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView endtime;

  @NonNull
  public final TextView jionTotal;

  @NonNull
  public final TextView jionWhat;

  @NonNull
  public final TextView newsTitle;

  /**
   * A RelativeLayout child found by id. It is a separate view from the root, which is kept in
   * rootView.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  private LayoutVoteHeadDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionTv, @NonNull TextView endtime, @NonNull TextView jionTotal,
      @NonNull TextView jionWhat, @NonNull TextView newsTitle, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.endtime = endtime;
    this.jionTotal = jionTotal;
    this.jionWhat = jionWhat;
    this.newsTitle = newsTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received. When inflate ran with attachToParent false,
    // the caller must add this view to a parent itself.
    return rootView;
  }

  @NonNull
  public static LayoutVoteHeadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoteHeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; bind would otherwise try to cast parent to RelativeLayout. Passing parent here still
    // lets the root's layout params be built for that parent. The manual addView then gives the
    // same tree. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_vote_head_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoteHeadDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if endtime is absent, the description_tv lookup succeeds, id is then set to
    // R.id.endtime, and the null check breaks out, so the exception names endtime and no later
    // views are looked up.
    missingId: {
      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.endtime;
      TextView endtime = ViewBindings.findChildViewById(rootView, id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.jion_total;
      TextView jionTotal = ViewBindings.findChildViewById(rootView, id);
      if (jionTotal == null) {
        break missingId;
      }

      id = R.id.jion_what;
      TextView jionWhat = ViewBindings.findChildViewById(rootView, id);
      if (jionWhat == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a RelativeLayout.
      return new LayoutVoteHeadDetailBinding((RelativeLayout) rootView, descriptionTv, endtime,
          jionTotal, jionWhat, newsTitle, titleLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
