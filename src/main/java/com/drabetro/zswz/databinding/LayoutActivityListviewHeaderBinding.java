/*
 * Exposes the views of the layout_activity_listview_header layout as typed fields: several
 * LinearLayout sections, a RecyclerView, text views, a NewsGSYVideoPlayer, and a WebView from
 * com.tencent.smtt.sdk instead of the platform class. inflate builds the tree and hands it to
 * bind. bind searches the root's descendants for all ten ids and creates the binding only if every
 * one is present. No field stands for the root, which is reached only through getRoot.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.openview.NewsGSYVideoPlayer;
import com.tencent.smtt.sdk.WebView;

public final class LayoutActivityListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baomingLayout;

  @NonNull
  public final RecyclerView baomingListview;

  @NonNull
  public final TextView baomingMore;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final TextView playerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NewsGSYVideoPlayer videoItemPlayer;

  /**
   * The view under this id must be the com.tencent.smtt.sdk WebView; the typed assignment from
   * findChildViewById throws ClassCastException if it is another class.
   */
  @NonNull
  public final WebView webview;

  @NonNull
  public final LinearLayout yugaoLayout;

  private LayoutActivityListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baomingLayout, @NonNull RecyclerView baomingListview,
      @NonNull TextView baomingMore, @NonNull TextView moreText,
      @NonNull LinearLayout playerLayout, @NonNull TextView playerText,
      @NonNull TextView titleText, @NonNull NewsGSYVideoPlayer videoItemPlayer,
      @NonNull WebView webview, @NonNull LinearLayout yugaoLayout) {
    this.rootView = rootView;
    this.baomingLayout = baomingLayout;
    this.baomingListview = baomingListview;
    this.baomingMore = baomingMore;
    this.moreText = moreText;
    this.playerLayout = playerLayout;
    this.playerText = playerText;
    this.titleText = titleText;
    this.videoItemPlayer = videoItemPlayer;
    this.webview = webview;
    this.yugaoLayout = yugaoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the header root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a non-null parent whenever attachToParent is true, since addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutActivityListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the header's own root, which is what bind expects, instead of
    // parent.
    View root = inflater.inflate(R.layout.layout_activity_listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityListviewHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Breaking out leaves id on the missing view. For example, if webview is absent, the first
    // eight lookups succeed, id becomes R.id.webview, and yugao_layout is never searched for.
    missingId: {
      id = R.id.baoming_layout;
      LinearLayout baomingLayout = ViewBindings.findChildViewById(rootView, id);
      if (baomingLayout == null) {
        break missingId;
      }

      id = R.id.baoming_listview;
      RecyclerView baomingListview = ViewBindings.findChildViewById(rootView, id);
      if (baomingListview == null) {
        break missingId;
      }

      id = R.id.baoming_more;
      TextView baomingMore = ViewBindings.findChildViewById(rootView, id);
      if (baomingMore == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.player_layout;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.player_text;
      TextView playerText = ViewBindings.findChildViewById(rootView, id);
      if (playerText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      NewsGSYVideoPlayer videoItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.yugao_layout;
      LinearLayout yugaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (yugaoLayout == null) {
        break missingId;
      }

      // The root is cast only here, at construction, so a root that is not a LinearLayout throws
      // ClassCastException after all ten lookups have succeeded.
      return new LayoutActivityListviewHeaderBinding((LinearLayout) rootView, baomingLayout,
          baomingListview, baomingMore, moreText, playerLayout, playerText, titleText,
          videoItemPlayer, webview, yugaoLayout);
    }
    // Converts the id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
