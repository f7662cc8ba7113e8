/*
 * Holds typed references to the text-setting screen's list and its included title bar. It provides
 * static factories that inflate R.layout.activity_setting_text or bind an existing view of it.
 * Each factory delegates to a ViewDataBinding helper, and the concrete subclass sets the fields
 * through the protected constructor.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;

public abstract class ActivitySettingTextBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSettingTextfont;

  /**
   * Holds the binding for the included title bar, so its views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Only subclasses call this constructor. Each reference is fixed here for the lifetime of the
   * binding.
   */
  protected ActivitySettingTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSettingTextfont, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSettingTextfont = rvSettingTextfont;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySettingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates activity_setting_text. The component only affects how the binding is
    // created.
    return ViewDataBinding.<ActivitySettingTextBinding>inflateInternal(inflater, R.layout.activity_setting_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ActivitySettingTextBinding>inflateInternal(inflater, R.layout.activity_setting_text, null, false, component);
  }

  public static ActivitySettingTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding to create for the view, and the result is cast to this
    // type.
    return (ActivitySettingTextBinding)bind(component, view, R.layout.activity_setting_text);
  }
}
