/*
 * Exposes the views of the activity_user_change layout as public final fields: an EditText and the
 * included title bar binding, both set by the subclass constructor. The inflate and bind factories
 * resolve to inflateInternal or bind with R.layout.activity_user_change, and they supply the
 * default component when the caller gives none.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

/**
 * Holds the views of R.layout.activity_user_change.
 */
public abstract class ActivityUserChangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText newChangeEt;

  /**
   * A nested binding rather than a View. Its own fields hold the title bar's views.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Stores both references as given after the base class records the root and the field count.
   */
  protected ActivityUserChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText newChangeEt, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newChangeEt = newChangeEt;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityUserChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. Root also provides layout
    // parameters when it is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserChangeBinding>inflateInternal(inflater, R.layout.activity_user_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the view detached.
    return ViewDataBinding.<ActivityUserChangeBinding>inflateInternal(inflater, R.layout.activity_user_change, null, false, component);
  }

  @NonNull
  public static ActivityUserChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create for view, and the result is cast to this
    // type.
    return (ActivityUserChangeBinding)bind(component, view, R.layout.activity_user_change);
  }
}
