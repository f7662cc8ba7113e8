/*
 * Declares the views of the follow details layout as public fields and provides the inflate and
 * bind entry points that return a binding for it. The subclass hands each view to the constructor,
 * which stores them in fields that never change. The static methods locate the binding class by
 * R.layout.activity_follow_details, and the overloads without a component use DataBindingUtil's
 * default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.widget.banner.MZBannerView;
import com.common.widget.tagedittext.TagTextView;
import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.GridImageLayout;
import com.drabetro.zswz.widget.ZBottomMenuToolLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_follow_details.
 */
public abstract class ActivityFollowDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final LinearLayout llAddCircle;

  @NonNull
  public final LinearLayout llAllContent;

  @NonNull
  public final LinearLayout llCommentsText;

  /**
   * Typed as the app's GridImageLayout, so the layout's view with this id must be one.
   */
  @NonNull
  public final GridImageLayout llGridImage;

  @NonNull
  public final MZBannerView msBannerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * There are two lists: rvCommentList and rvList are separate RecyclerViews.
   */
  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The included title bar's binding; its views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * The layout's view must be a ZBottomMenuToolLayout, or the subclass's cast fails.
   */
  @NonNull
  public final ZBottomMenuToolLayout toolLayout;

  @NonNull
  public final TagTextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvUserName;

  /**
   * The fifteen view parameters follow the fields in alphabetical order; the subclass's casts must
   * keep that order, for example titleBar tenth. _localFieldCount counts observed fields.
   */
  protected ActivityFollowDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImage, LinearLayout llAddCircle, LinearLayout llAllContent,
      LinearLayout llCommentsText, GridImageLayout llGridImage, MZBannerView msBannerView,
      SmartRefreshLayout refreshLayout, RecyclerView rvCommentList, RecyclerView rvList,
      LayoutTitleBarBinding titleBar, ZBottomMenuToolLayout toolLayout, TagTextView tvContent,
      TextView tvCreateTime, TextView tvFollow, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImage = ivHeadImage;
    this.llAddCircle = llAddCircle;
    this.llAllContent = llAllContent;
    this.llCommentsText = llCommentsText;
    this.llGridImage = llGridImage;
    this.msBannerView = msBannerView;
    this.refreshLayout = refreshLayout;
    this.rvCommentList = rvCommentList;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.toolLayout = toolLayout;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvFollow = tvFollow;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityFollowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only gives the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The form with an Object component; the overload above passes the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityFollowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for this layout id.
    return ViewDataBinding.<ActivityFollowDetailsBinding>inflateInternal(inflater, R.layout.activity_follow_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes have no parent to apply them until the
    // view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the three-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityFollowDetailsBinding>inflateInternal(inflater, R.layout.activity_follow_details, null, false, component);
  }

  @NonNull
  public static ActivityFollowDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_follow_details for this lookup to return
    // this type.
    return (ActivityFollowDetailsBinding)bind(component, view, R.layout.activity_follow_details);
  }
}
