/*
 * Binds the activity_action_detail layout to typed fields. These cover text views for the title,
 * description, address, limit, counts and type, plus an image, a sign-up button layout, a map
 * button, a scroll view, a WebView and an included title bar binding. The WebView field is the
 * imported SDK WebView type, not android.webkit.WebView, so code using actionWb must use that
 * type's API. The static inflate and bind methods only choose the layout and binding component,
 * then leave the work to the data binding library. The library creates the concrete subclass and
 * hands each view to the protected constructor. Overloads without a component use
 * DataBindingUtil's default.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityActionDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionAdressDetail;

  @NonNull
  public final TextView actionDescriptionDetail;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView actionMapBtn;

  @NonNull
  public final RelativeLayout actionSignUpBtn;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final TextView actionTitleEnd;

  @NonNull
  public final RelativeLayout actionTitleLayout;

  /**
   * Typed as the imported SDK WebView, not android.webkit.WebView.
   */
  @NonNull
  public final WebView actionWb;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView adname;

  /**
   * The root view of the layout; the subclass fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final TextView jionTotal;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final ScrollView mScrollview;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final LinearLayout otherLayout;

  /**
   * The binding of the included layout_title_bar rather than a view; its own fields reach the
   * title bar's views.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView typeText;

  /**
   * _localFieldCount tells the parent how many observable fields the subclass tracks; each view
   * parameter is stored unchanged in the field of the same name.
   */
  protected ActivityActionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionAdressDetail, TextView actionDescriptionDetail, ImageView actionImage,
      TextView actionMapBtn, RelativeLayout actionSignUpBtn, TextView actionTitle,
      TextView actionTitleEnd, RelativeLayout actionTitleLayout, WebView actionWb,
      TextView addressName, TextView adname, RelativeLayout allLayout, TextView jionTotal,
      TextView limitText, ScrollView mScrollview, TextView numberText, LinearLayout otherLayout,
      LayoutTitleBarBinding titleBar, RelativeLayout titleLayout, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAdressDetail = actionAdressDetail;
    this.actionDescriptionDetail = actionDescriptionDetail;
    this.actionImage = actionImage;
    this.actionMapBtn = actionMapBtn;
    this.actionSignUpBtn = actionSignUpBtn;
    this.actionTitle = actionTitle;
    this.actionTitleEnd = actionTitleEnd;
    this.actionTitleLayout = actionTitleLayout;
    this.actionWb = actionWb;
    this.addressName = addressName;
    this.adname = adname;
    this.allLayout = allLayout;
    this.jionTotal = jionTotal;
    this.limitText = limitText;
    this.mScrollview = mScrollview;
    this.numberText = numberText;
    this.otherLayout = otherLayout;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.typeText = typeText;
  }

  @NonNull
  public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActionDetailBinding>inflateInternal(inflater, R.layout.activity_action_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityActionDetailBinding>inflateInternal(inflater, R.layout.activity_action_detail, null, false, component);
  }

  @NonNull
  public static ActivityActionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_action_detail and casts the library's result
    // to this type.
    return (ActivityActionDetailBinding)bind(component, view, R.layout.activity_action_detail);
  }
}
