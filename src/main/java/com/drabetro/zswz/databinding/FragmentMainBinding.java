/*
 * Holds typed references to the views of the fragment_main layout and offers static ways to get a
 * binding for it, either by inflating that layout or by wrapping a view that was already inflated.
 * Every public inflate and bind overload ends up in ViewDataBinding: inflation goes through
 * inflateInternal with R.layout.fragment_main, and binding goes through the library's bind lookup
 * for the same layout id. The class is abstract; FragmentMainBindingImpl finds each view in the
 * inflated tree and passes it to the protected constructor. The overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent().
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

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.NoScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baoliaoCloseImgview;

  @NonNull
  public final ImageView baoliaoImgview;

  @NonNull
  public final RelativeLayout baoliaoImgviewLayout;

  @NonNull
  public final ImageView baomingImgview;

  @NonNull
  public final ImageView changeColumnDown;

  @NonNull
  public final LinearLayout columnListviewLayout;

  @NonNull
  public final ImageView dingbaoImgview;

  @NonNull
  public final LinearLayout fmTitleBar;

  @NonNull
  public final View fragmentStatusBar;

  @NonNull
  public final ImageView ivRightImg;

  @NonNull
  public final View layoutBg;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ImageView tvAppTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final ImageView yaoyiyaoImgview;

  /**
   * Each view argument is stored in its matching final field, so the references never change for
   * the life of the binding. _localFieldCount goes to ViewDataBinding; FragmentMainBindingImpl
   * passes 0, so no observable fields are tracked.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView baoliaoCloseImgview, ImageView baoliaoImgview, RelativeLayout baoliaoImgviewLayout,
      ImageView baomingImgview, ImageView changeColumnDown, LinearLayout columnListviewLayout,
      ImageView dingbaoImgview, LinearLayout fmTitleBar, View fragmentStatusBar,
      ImageView ivRightImg, View layoutBg, LinearLayout llSearch, SmartTabLayout tabLayout,
      ImageView tvAppTitle, TextView tvSearch, NoScrollViewPager viewPager,
      ImageView yaoyiyaoImgview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baoliaoCloseImgview = baoliaoCloseImgview;
    this.baoliaoImgview = baoliaoImgview;
    this.baoliaoImgviewLayout = baoliaoImgviewLayout;
    this.baomingImgview = baomingImgview;
    this.changeColumnDown = changeColumnDown;
    this.columnListviewLayout = columnListviewLayout;
    this.dingbaoImgview = dingbaoImgview;
    this.fmTitleBar = fmTitleBar;
    this.fragmentStatusBar = fragmentStatusBar;
    this.ivRightImg = ivRightImg;
    this.layoutBg = layoutBg;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.tvAppTitle = tvAppTitle;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
    this.yaoyiyaoImgview = yaoyiyaoImgview;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered as the default, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated, and root and attachToRoot are handed to the
    // library unchanged.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the outer element are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    // The view should be the root of a hierarchy inflated from fragment_main for the lookup to
    // return this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for R.layout.fragment_main, which holds
    // only when the view came from that layout.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
