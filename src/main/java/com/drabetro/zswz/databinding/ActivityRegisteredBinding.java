/*
 * Holds final references to the views of activity_registered, along with the static factories that
 * create or attach the binding: three EditTexts, an ImageView, a TextView, a Button and the
 * included title bar binding. The inflate overloads without a component fill in DataBindingUtil's
 * default one and end in inflateInternal with R.layout.activity_registered. bind attaches to a
 * tree that already exists. The concrete subclass supplies every field through the protected
 * constructor.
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

/**
 * Holds the views of R.layout.activity_registered.
 */
public abstract class ActivityRegisteredBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEt;

  @NonNull
  public final EditText invitationEt;

  @NonNull
  public final ImageView ivUserLogin;

  @NonNull
  public final EditText phoneEt;

  /**
   * Typed as TextView even though its id is sendcode_btn; if the layout changes this view's type,
   * this field and the subclass cast must change with it.
   */
  @NonNull
  public final TextView sendcodeBtn;

  @NonNull
  public final Button submitBtn;

  /**
   * This is the binding of the included title bar layout, whose views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Parameters follow alphabetical field order; the subclass picks each one from its mapped slot.
   */
  protected ActivityRegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEt, EditText invitationEt, ImageView ivUserLogin, EditText phoneEt,
      TextView sendcodeBtn, Button submitBtn, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEt = codeEt;
    this.invitationEt = invitationEt;
    this.ivUserLogin = ivUserLogin;
    this.phoneEt = phoneEt;
    this.sendcodeBtn = sendcodeBtn;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root can supply layout params even when attachToRoot is false; the view joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityRegisteredBinding>inflateInternal(inflater, R.layout.activity_registered, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, leaving the caller to add the root view.
    return ViewDataBinding.<ActivityRegisteredBinding>inflateInternal(inflater, R.layout.activity_registered, null, false, component);
  }

  @NonNull
  public static ActivityRegisteredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisteredBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to view, or maps the tree first; the cast assumes
    // activity_registered.
    return (ActivityRegisteredBinding)bind(component, view, R.layout.activity_registered);
  }
}
