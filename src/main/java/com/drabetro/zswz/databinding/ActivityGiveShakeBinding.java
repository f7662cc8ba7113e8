/*
 * Exposes the views of the activity_give_shake layout as typed, non-null, final fields, so callers
 * reach them without findViewById. A concrete subclass resolves each view and passes it to the
 * protected constructor, which stores it once. Instances come only from the static factories. The
 * inflate overloads build a fresh view tree from R.layout.activity_give_shake, while bind wraps a
 * tree that has already been inflated. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload, so every path ends
 * in inflateInternal or the base bind.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityGiveShakeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final ImageView bottomLineImg;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final TextView dialogTitleText;

  @NonNull
  public final LinearLayout dialogView;

  /**
   * This field is the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so code that uses
   * it must go through that library's API.
   */
  @NonNull
  public final WebView dialogWebview;

  @NonNull
  public final ImageView mainShakeBottom;

  @NonNull
  public final ImageView mainShakeTop;

  @NonNull
  public final ImageView midImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final LinearLayout resultView;

  /**
   * This is a nested binding for an included layout, not a View; the title bar's own views are
   * reached through its fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ImageView topLineImg;

  @NonNull
  public final LinearLayout topView;

  /**
   * The view parameters are filled positionally by the subclass, so their order must match its
   * casts. _localFieldCount sizes the base class's table of observed objects; the subclass passes
   * 1, for titleBar.
   */
  protected ActivityGiveShakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, LinearLayout bgView, ImageView bottomLineImg,
      LinearLayout bottomView, ImageView dialogCloseBtn, TextView dialogTitleText,
      LinearLayout dialogView, WebView dialogWebview, ImageView mainShakeBottom,
      ImageView mainShakeTop, ImageView midImg, ProgressBar progressBar, TextView progressText,
      LinearLayout progressView, ImageView resultImg, TextView resultText, LinearLayout resultView,
      LayoutTitleBarBinding titleBar, ImageView topLineImg, LinearLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.bgView = bgView;
    this.bottomLineImg = bottomLineImg;
    this.bottomView = bottomView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTitleText = dialogTitleText;
    this.dialogView = dialogView;
    this.dialogWebview = dialogWebview;
    this.mainShakeBottom = mainShakeBottom;
    this.mainShakeTop = mainShakeTop;
    this.midImg = midImg;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.progressView = progressView;
    this.resultImg = resultImg;
    this.resultText = resultText;
    this.resultView = resultView;
    this.titleBar = titleBar;
    this.topLineImg = topLineImg;
    this.topView = topView;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
   * supplies layout params, and with a null root none are applied.
   */
  @NonNull
  public static ActivityGiveShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiveShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding that matches it, typed
    // through the explicit generic argument.
    return ViewDataBinding.<ActivityGiveShakeBinding>inflateInternal(inflater, R.layout.activity_give_shake, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiveShakeBinding inflate(@NonNull LayoutInflater inflater) {
    // This variant has no parent, so it ends in inflateInternal with a null root and attachToRoot
    // false; the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiveShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGiveShakeBinding>inflateInternal(inflater, R.layout.activity_give_shake, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_give_shake tree; otherwise the base lookup
   * yields a binding of another type, or none.
   */
  public static ActivityGiveShakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiveShakeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding the base class builds for the view, and the result is
    // cast to this type.
    return (ActivityGiveShakeBinding)bind(component, view, R.layout.activity_give_shake);
  }
}
