/*
 * Holds the views of the activity_user_login layout: two EditTexts, three TextViews, an ImageView
 * and the included title bar binding. A generated subclass sets them once. The inflate and bind
 * factories fill in DataBindingUtil.getDefaultComponent() when no component is given, then call
 * inflateInternal or bind with R.layout.activity_user_login.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

/**
 * Holds the views of R.layout.activity_user_login.
 */
public abstract class ActivityUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEt;

  @NonNull
  public final TextView editPasswordBtn;

  @NonNull
  public final ImageView ivUserLogin;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView smsBtn;

  /**
   * A nested binding for the include. Its own fields hold the title bar's views.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Stores each argument as passed. Because several parameters share a type, a subclass that swaps
   * two casts still compiles.
   */
  protected ActivityUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEt, TextView editPasswordBtn, ImageView ivUserLogin, TextView loginBtn,
      EditText passwordEt, TextView smsBtn, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEt = accountEt;
    this.editPasswordBtn = editPasswordBtn;
    this.ivUserLogin = ivUserLogin;
    this.loginBtn = loginBtn;
    this.passwordEt = passwordEt;
    this.smsBtn = smsBtn;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root. A non-null root also supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_user_login and returns its binding.
    return ViewDataBinding.<ActivityUserLoginBinding>inflateInternal(inflater, R.layout.activity_user_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated view detached.
    return ViewDataBinding.<ActivityUserLoginBinding>inflateInternal(inflater, R.layout.activity_user_login, null, false, component);
  }

  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind create the matching binding for view, and the result is cast to this
    // type.
    return (ActivityUserLoginBinding)bind(component, view, R.layout.activity_user_login);
  }
}
