/*
 * Holds typed, non-null references to the views of the topic details layout. These include a
 * SmartRefreshLayout, a RecyclerView and the nested binding of an included title bar. Static
 * factories inflate that layout or bind an already inflated view of it. The constructor only
 * stores the references a subclass looks up, so the subclass must pass them in this exact
 * parameter order. Every factory without a component argument delegates to one that passes
 * DataBindingUtil's default component, and all of them use R.layout.activity_topic_details.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTopicDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivTopicImage;

  @NonNull
  public final LinearLayout llAllContent;

  @NonNull
  public final LinearLayout llTopData;

  /**
   * The refresh container comes from the SmartRefreshLayout library, so any view passed here must
   * be of that type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTopData;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A nested binding for the included title bar rather than a View. Its views and invalidation are
   * handled through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCountText;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLatest;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTopCountText;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final TextView tvWinnow;

  /**
   * Eighteen references follow the component, root and local field count. A subclass that lists
   * them in a different order would assign views to the wrong fields.
   */
  protected ActivityTopicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, ImageView ivTopicImage, LinearLayout llAllContent,
      LinearLayout llTopData, SmartRefreshLayout refreshLayout, RelativeLayout rlBottom,
      RelativeLayout rlTopData, RecyclerView rvList, LayoutTitleBarBinding titleBar,
      TextView tvCountText, TextView tvDetails, TextView tvLatest, TextView tvName,
      TextView tvRelease, TextView tvTips, TextView tvTopCountText, TextView tvTopName,
      TextView tvWinnow) {
    // The base class must be set up with the root and component before the fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ivTopicImage = ivTopicImage;
    this.llAllContent = llAllContent;
    this.llTopData = llTopData;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rlTopData = rlTopData;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvCountText = tvCountText;
    this.tvDetails = tvDetails;
    this.tvLatest = tvLatest;
    this.tvName = tvName;
    this.tvRelease = tvRelease;
    this.tvTips = tvTips;
    this.tvTopCountText = tvTopCountText;
    this.tvTopName = tvTopName;
    this.tvWinnow = tvWinnow;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding built for it. The component
    // may be null.
    return ViewDataBinding.<ActivityTopicDetailsBinding>inflateInternal(inflater, R.layout.activity_topic_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false attach, matching the parent-less overload.
    return ViewDataBinding.<ActivityTopicDetailsBinding>inflateInternal(inflater, R.layout.activity_topic_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityTopicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so it is cast to this layout's binding.
    return (ActivityTopicDetailsBinding)bind(component, view, R.layout.activity_topic_details);
  }
}
