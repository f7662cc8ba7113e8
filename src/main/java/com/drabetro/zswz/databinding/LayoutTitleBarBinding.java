/*
 * Declares the data-binding form of the layout_title_bar layout, with one final field for each of
 * seven views. Its static inflate and bind methods hand the layout id to the ViewDataBinding and
 * DataBindingUtil helpers, which build the concrete subclass and fill the fields. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public abstract class LayoutTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView backTextBtn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final RelativeLayout rlBarView;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the view
   * arguments arrive already found and cast by the subclass; the base only stores them.
   */
  protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView backTextBtn, TextView closeBtn, LinearLayout llBack,
      TextView rightBtn, RelativeLayout rlBarView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.backTextBtn = backTextBtn;
    this.closeBtn = closeBtn;
    this.llBack = llBack;
    this.rightBtn = rightBtn;
    this.rlBarView = rlBarView;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Reads the default component at call time, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.layout_title_bar and then binds it, so the result already
    // has every field set; the attach flag goes to the inflater unchanged.
    return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Always inflates without a parent and unattached, matching the single-argument overload
    // above.
    return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, null, false, component);
  }

  public static LayoutTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBarBinding bind(@NonNull View view, Object component) {
    // The layout id tells the library which binding to build for this view, and the cast narrows
    // the returned ViewDataBinding to this type.
    return (LayoutTitleBarBinding)bind(component, view, R.layout.layout_title_bar);
  }
}
