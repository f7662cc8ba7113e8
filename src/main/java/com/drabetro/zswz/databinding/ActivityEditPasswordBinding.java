/*
 * Exposes the views of the activity_edit_password layout (three EditText fields, a send-code
 * TextView, a submit Button, an ImageView and the included title bar) as typed final fields.
 * Static factories create an instance by inflating that layout or by wrapping an existing view.
 * The overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass R.layout.activity_edit_password to ViewDataBinding.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public abstract class ActivityEditPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEt;

  @NonNull
  public final ImageView ivUserLogin;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView sendcodeBtn;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Stores each view in its final field. ActivityEditPasswordBindingImpl supplies them from its
   * slot array, together with its local field count.
   */
  protected ActivityEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEt, ImageView ivUserLogin, EditText passwordEt, EditText phoneEt,
      TextView sendcodeBtn, Button submitBtn, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEt = codeEt;
    this.ivUserLogin = ivUserLogin;
    this.passwordEt = passwordEt;
    this.phoneEt = phoneEt;
    this.sendcodeBtn = sendcodeBtn;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the result is not added
   * to it.
   */
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding ViewDataBinding builds for this type.
    return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to attach the returned root.
   */
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_edit_password rather than creating new views.
   */
  @NonNull
  public static ActivityEditPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the general type, so the result is cast to this layout's binding.
    return (ActivityEditPasswordBinding)bind(component, view, R.layout.activity_edit_password);
  }
}
