/*
 * Gives typed access to the views of the user logout layout. The constructor fills six public
 * final fields once. The static inflate and bind overloads create an instance or recover one for
 * an existing view. The forms without a component add DataBindingUtil's default component and pass
 * to the deprecated forms, which call ViewDataBinding with R.layout.activity_user_logout.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Holds the views of R.layout.activity_user_logout.
 */
public abstract class ActivityUserLogoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgreement;

  /**
   * The included title bar is held as its own binding, not as a view, so its child views are
   * reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed as the WebView of the com.tencent.smtt.sdk package rather than android.webkit.WebView,
   * so its settings and clients come from that SDK's API.
   */
  @NonNull
  public final WebView ysxyWebview;

  /**
   * The local field count is passed up unchanged; the subclass decides how many observable fields
   * it tracks.
   */
  protected ActivityUserLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAgreement, LayoutTitleBarBinding layoutTitleBar, RelativeLayout rlBottom,
      TextView tvAgreement, TextView tvSubmit, WebView ysxyWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgreement = ivAgreement;
    this.layoutTitleBar = layoutTitleBar;
    this.rlBottom = rlBottom;
    this.tvAgreement = tvAgreement;
    this.tvSubmit = tvSubmit;
    this.ysxyWebview = ysxyWebview;
  }

  @NonNull
  public static ActivityUserLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the new view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserLogoutBinding>inflateInternal(inflater, R.layout.activity_user_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserLogoutBinding>inflateInternal(inflater, R.layout.activity_user_logout, null, false, component);
  }

  @NonNull
  public static ActivityUserLogoutBinding bind(@NonNull View view) {
    // Expects a view inflated from R.layout.activity_user_logout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserLogoutBinding)bind(component, view, R.layout.activity_user_logout);
  }
}
