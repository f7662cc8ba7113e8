/*
 * Holds the views of the activity_user_info layout: three LinearLayouts, an ImageView, three
 * TextViews and the included title bar binding. They are assigned once by the subclass constructor
 * and read through public final fields. Callers obtain an instance through inflate or bind. The
 * variants without a component add DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which name R.layout.activity_user_info explicitly.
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

import com.drabetro.zswz.R;

/**
 * Holds the views of R.layout.activity_user_info.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout informationLlReport;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout meLlReportinfor;

  @NonNull
  public final LinearLayout meLlWallet;

  /**
   * The include is exposed as its own binding object, not as a View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvNickName;

  /**
   * The parameters are in alphabetical field order. The generated subclass must pass its casts in
   * exactly this order, because several arguments share a type and a swap would still compile.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout informationLlReport, ImageView ivHead, LinearLayout meLlReportinfor,
      LinearLayout meLlWallet, LayoutTitleBarBinding titleBar, TextView tvBalance, TextView tvBonus,
      TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationLlReport = informationLlReport;
    this.ivHead = ivHead;
    this.meLlReportinfor = meLlReportinfor;
    this.meLlWallet = meLlWallet;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvBonus = tvBonus;
    this.tvNickName = tvNickName;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters. attachToRoot decides whether the new view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_user_info and returns its binding.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the result is not attached to any container.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind receives the layout id so it can build the matching binding for view, which is then
    // cast to this type.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
