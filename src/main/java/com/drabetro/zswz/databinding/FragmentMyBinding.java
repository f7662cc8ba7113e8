/*
 * Holds typed references to the views of the fragment_my layout and provides static factories that
 * inflate that layout or wrap a view that was already inflated. The inflate overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads, which call ViewDataBinding.inflateInternal with R.layout.fragment_my. The bind
 * overloads follow the same pattern through ViewDataBinding's bind lookup. The class is abstract;
 * FragmentMyBindingImpl finds each view in the inflated tree and passes it to the protected
 * constructor. All fields are final and set once, so a binding keeps pointing at the views of the
 * tree it was built for.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountCancellationImage;

  @NonNull
  public final RelativeLayout accountCancellationLayout;

  @NonNull
  public final TextView backfeedSettingImage;

  @NonNull
  public final RelativeLayout backfeedSettingLayout;

  @NonNull
  public final TextView columnNameShow;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View fragmentStatusBar;

  @NonNull
  public final TextView guanyuSettingImage;

  @NonNull
  public final RelativeLayout guanyuSettingLayout;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final TextView lixianNewsHeadlines;

  @NonNull
  public final TextView lixianSettingImage;

  @NonNull
  public final RelativeLayout lixianSettingLayout;

  /**
   * Also a plain View, unlike the RelativeLayout and LinearLayout fields around it.
   */
  @NonNull
  public final View lixianSettingLayoutLine;

  @NonNull
  public final LinearLayout lixianSettingLayoutShow;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView qcSettingImage;

  @NonNull
  public final RelativeLayout qcSettingLayout;

  @NonNull
  public final TextView qingchuText;

  @NonNull
  public final RecyclerView rvMenuList;

  /**
   * The toggle's checked state lives on the widget itself; this class keeps no copy of it.
   */
  @NonNull
  public final ToggleButton settingPushAlert;

  @NonNull
  public final TextView smSettingImage;

  @NonNull
  public final RelativeLayout smSettingLayout;

  @NonNull
  public final ImageView smallCancelBtn;

  @NonNull
  public final TextView textSettingImage;

  @NonNull
  public final TextView textShowProgress;

  @NonNull
  public final RelativeLayout textsettingLayout;

  @NonNull
  public final TextView textuserImageTx;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tuisongSettingImage;

  @NonNull
  public final RelativeLayout tuisongsettingLayout;

  @NonNull
  public final ImageView userHeaderImage;

  @NonNull
  public final TextView userLoginTv;

  @NonNull
  public final Button userShareAppBtn;

  @NonNull
  public final TextView yszcImg;

  @NonNull
  public final RelativeLayout yszcLayout;

  /**
   * The parameters follow the field names in sorted order, not the order of the views in the
   * layout, and FragmentMyBindingImpl must pass its array slots in exactly this order.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountCancellationImage, RelativeLayout accountCancellationLayout,
      TextView backfeedSettingImage, RelativeLayout backfeedSettingLayout,
      TextView columnNameShow, View fragmentStatusBar, TextView guanyuSettingImage,
      RelativeLayout guanyuSettingLayout, TextView integralText, TextView lixianNewsHeadlines,
      TextView lixianSettingImage, RelativeLayout lixianSettingLayout, View lixianSettingLayoutLine,
      LinearLayout lixianSettingLayoutShow, ProgressBar progress, TextView qcSettingImage,
      RelativeLayout qcSettingLayout, TextView qingchuText, RecyclerView rvMenuList,
      ToggleButton settingPushAlert, TextView smSettingImage, RelativeLayout smSettingLayout,
      ImageView smallCancelBtn, TextView textSettingImage, TextView textShowProgress,
      RelativeLayout textsettingLayout, TextView textuserImageTx, RelativeLayout titleBar,
      TextView tuisongSettingImage, RelativeLayout tuisongsettingLayout, ImageView userHeaderImage,
      TextView userLoginTv, Button userShareAppBtn, TextView yszcImg, RelativeLayout yszcLayout) {
    // _localFieldCount goes to ViewDataBinding; FragmentMyBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCancellationImage = accountCancellationImage;
    this.accountCancellationLayout = accountCancellationLayout;
    this.backfeedSettingImage = backfeedSettingImage;
    this.backfeedSettingLayout = backfeedSettingLayout;
    this.columnNameShow = columnNameShow;
    this.fragmentStatusBar = fragmentStatusBar;
    this.guanyuSettingImage = guanyuSettingImage;
    this.guanyuSettingLayout = guanyuSettingLayout;
    this.integralText = integralText;
    this.lixianNewsHeadlines = lixianNewsHeadlines;
    this.lixianSettingImage = lixianSettingImage;
    this.lixianSettingLayout = lixianSettingLayout;
    this.lixianSettingLayoutLine = lixianSettingLayoutLine;
    this.lixianSettingLayoutShow = lixianSettingLayoutShow;
    this.progress = progress;
    this.qcSettingImage = qcSettingImage;
    this.qcSettingLayout = qcSettingLayout;
    this.qingchuText = qingchuText;
    this.rvMenuList = rvMenuList;
    this.settingPushAlert = settingPushAlert;
    this.smSettingImage = smSettingImage;
    this.smSettingLayout = smSettingLayout;
    this.smallCancelBtn = smallCancelBtn;
    this.textSettingImage = textSettingImage;
    this.textShowProgress = textShowProgress;
    this.textsettingLayout = textsettingLayout;
    this.textuserImageTx = textuserImageTx;
    this.titleBar = titleBar;
    this.tuisongSettingImage = tuisongSettingImage;
    this.tuisongsettingLayout = tuisongsettingLayout;
    this.userHeaderImage = userHeaderImage;
    this.userLoginTv = userLoginTv;
    this.userShareAppBtn = userShareAppBtn;
    this.yszcImg = yszcImg;
    this.yszcLayout = yszcLayout;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_my decides which layout is inflated, and root and attachToRoot are handed
    // to the library unchanged.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params of the root are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false directly instead of going through the four-argument overload.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_my hierarchy for the lookup to return this binding
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library producing a binding registered for R.layout.fragment_my.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
