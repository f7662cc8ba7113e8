/*
 * Abstract binding for layout activity_smslogin. It holds two EditTexts, an ImageView, two
 * TextViews and the included title bar as a child binding. The inflate overloads create the tree
 * through ViewDataBinding.inflateInternal with this layout id, and bind attaches to a tree that
 * already exists. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and then takes the same path. The constructor only stores
 * views found by a subclass.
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
 * Holds the views of R.layout.activity_smslogin.
 */
public abstract class ActivitySmsloginBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEt;

  @NonNull
  public final ImageView ivUserLogin;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView sendcodeBtn;

  /**
   * A binding for the included title bar layout, not a View; its views are reached through this
   * object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Parameter order is fixed: codeEt comes before phoneEt, and loginBtn before sendcodeBtn. A
   * subclass that swaps two views of the same type still compiles but binds the wrong view.
   */
  protected ActivitySmsloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEt, ImageView ivUserLogin, TextView loginBtn, EditText phoneEt,
      TextView sendcodeBtn, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEt = codeEt;
    this.ivUserLogin = ivUserLogin;
    this.loginBtn = loginBtn;
    this.phoneEt = phoneEt;
    this.sendcodeBtn = sendcodeBtn;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySmsloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both forms inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root supplies the layout parameters; attachToRoot decides whether the tree is also
    // added to it.
    return ViewDataBinding.<ActivitySmsloginBinding>inflateInternal(inflater, R.layout.activity_smslogin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places getRoot() in a container.
    return ViewDataBinding.<ActivitySmsloginBinding>inflateInternal(inflater, R.layout.activity_smslogin, null, false, component);
  }

  @NonNull
  public static ActivitySmsloginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsloginBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view by this layout id; the cast holds only when the view is
    // the root of activity_smslogin.
    return (ActivitySmsloginBinding)bind(component, view, R.layout.activity_smslogin);
  }
}
