/*
 * Abstract data binding for the activity_action_sign_up_detail layout, exposing the layout's views
 * as final fields so callers reach them without findViewById. The static inflate overloads inflate
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is
 * already inflated. In both cases the data binding mapper picks the concrete subclass registered
 * for this layout id. Overloads without a component argument forward DataBindingUtil's default
 * component.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public abstract class ActivityActionSignUpDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLinearLayout;

  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView endtime;

  @NonNull
  public final TextView jionTotal;

  @NonNull
  public final TextView jionWhat;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ProgressBar progressBarUp;

  @NonNull
  public final Button signSendBtn;

  /**
   * Holds the binding object of the included title bar layout rather than a View, and that binding
   * exposes the title bar's own child views.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ScrollView titlebarScroll;

  /**
   * Each view is stored as the subclass resolved it. _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  protected ActivityActionSignUpDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addLinearLayout, RelativeLayout allLayout,
      ImageView divider, TextView endtime, TextView jionTotal, TextView jionWhat,
      TextView newsTitle, ProgressBar progressBarUp, Button signSendBtn,
      LayoutTitleBarBinding titleBar, RelativeLayout titleLayout, ScrollView titlebarScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLinearLayout = addLinearLayout;
    this.allLayout = allLayout;
    this.divider = divider;
    this.endtime = endtime;
    this.jionTotal = jionTotal;
    this.jionWhat = jionWhat;
    this.newsTitle = newsTitle;
    this.progressBarUp = progressBarUp;
    this.signSendBtn = signSendBtn;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titlebarScroll = titlebarScroll;
  }

  @NonNull
  public static ActivityActionSignUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component to the four-argument overload. When
    // attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionSignUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActionSignUpDetailBinding>inflateInternal(inflater, R.layout.activity_action_sign_up_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionSignUpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // layout's root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionSignUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActionSignUpDetailBinding>inflateInternal(inflater, R.layout.activity_action_sign_up_detail, null, false, component);
  }

  public static ActivityActionSignUpDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActionSignUpDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_action_sign_up_detail, so the mapper
    // resolves a binding of this type.
    return (ActivityActionSignUpDetailBinding)bind(component, view, R.layout.activity_action_sign_up_detail);
  }
}
