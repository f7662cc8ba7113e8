/*
 * Declares the typed view fields for the community screen layout and the static factories that
 * produce an instance of a concrete subclass. The fields cover three RecyclerViews, a banner view,
 * a refresh layout, a scroll container, two LinearLayouts, two images and three labels. All of
 * them are filled once through the protected constructor. The inflate and bind overloads without a
 * component argument fetch the default component from DataBindingUtil and pass it to the
 * deprecated overloads. Those overloads call the ViewDataBinding helpers with
 * R.layout.fragment_community, and the helpers select the concrete binding for that layout.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.common.widget.banner.MZBannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCommunityBinding extends ViewDataBinding {
  public final ImageView ivCircleLogo;

  public final ImageView ivCircleMore;

  public final LinearLayout llContent;

  public final LinearLayout llReferralCircle;

  public final MZBannerView mzBannerView;

  /**
   * The field is named recyclerView but its type is NestedScrollView, so code using it must treat
   * it as a scroll container and not as a list.
   */
  public final NestedScrollView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvCardList;

  public final RecyclerView rvReferralCircle;

  public final RecyclerView rvUserContent;

  public final TextView tvCircleTitle;

  public final TextView tvHotParticipate;

  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks, and the
   * views are stored as final references in the order the subclass passes them.
   */
  protected FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCircleLogo, ImageView ivCircleMore, LinearLayout llContent,
      LinearLayout llReferralCircle, MZBannerView mzBannerView, NestedScrollView recyclerView,
      SmartRefreshLayout refreshLayout, RecyclerView rvCardList, RecyclerView rvReferralCircle,
      RecyclerView rvUserContent, TextView tvCircleTitle, TextView tvHotParticipate,
      TextView tvTitle) {
    // The base class must be initialised with the component, the root and the field count before
    // any view reference is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCircleLogo = ivCircleLogo;
    this.ivCircleMore = ivCircleMore;
    this.llContent = llContent;
    this.llReferralCircle = llReferralCircle;
    this.mzBannerView = mzBannerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvCardList = rvCardList;
    this.rvReferralCircle = rvReferralCircle;
    this.rvUserContent = rvUserContent;
    this.tvCircleTitle = tvCircleTitle;
    this.tvHotParticipate = tvHotParticipate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set up through DataBindingUtil, which may be null when none is
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally attaches it to root, and returns the binding
    // registered for that layout, cast to this type.
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, null, false, component);
  }

  public static FragmentCommunityBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind helper looks up the binding for R.layout.fragment_community and is cast
    // here; a view from another layout does not produce this type.
    return (FragmentCommunityBinding)bind(component, view, R.layout.fragment_community);
  }
}
