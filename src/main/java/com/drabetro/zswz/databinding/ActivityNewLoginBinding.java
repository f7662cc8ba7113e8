/*
 * Holds typed handles to the views of the activity_new_login layout and static methods that
 * inflate it or bind an existing view. Each overload without a component uses DataBindingUtil's
 * default component and forwards to one that calls ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_new_login. A subclass sets all ten final fields, nine views and the title bar
 * binding, through the protected constructor.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public abstract class ActivityNewLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView isokBtn;

  @NonNull
  public final ImageView ivUserLogin;

  @NonNull
  public final LinearLayout qqView;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final LinearLayout smsView;

  /**
   * A nested binding for the included title bar layout, not a view; reach its views through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout userView;

  @NonNull
  public final LinearLayout wxView;

  @NonNull
  public final TextView yhxyText;

  @NonNull
  public final TextView ysxyText;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the view arguments must come
   * in this order.
   */
  protected ActivityNewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView isokBtn, ImageView ivUserLogin, LinearLayout qqView, Button registerBtn,
      LinearLayout smsView, LayoutTitleBarBinding titleBar, LinearLayout userView,
      LinearLayout wxView, TextView yhxyText, TextView ysxyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isokBtn = isokBtn;
    this.ivUserLogin = ivUserLogin;
    this.qqView = qqView;
    this.registerBtn = registerBtn;
    this.smsView = smsView;
    this.titleBar = titleBar;
    this.userView = userView;
    this.wxView = wxView;
    this.yhxyText = yhxyText;
    this.ysxyText = ysxyText;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; a null root is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated, and the result is typed as this binding.
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, null, false, component);
  }

  public static ActivityNewLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base bind knows which layout the view came from.
    return (ActivityNewLoginBinding)bind(component, view, R.layout.activity_new_login);
  }
}
