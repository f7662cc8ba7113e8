/*
 * Holds typed, non-null references to the views of the user center layout: an included title bar
 * binding and an exit row. Each profile item appears as a RelativeLayout row paired with the
 * TextView or ImageView inside it. Static factories inflate the layout or bind an existing view of
 * it, and those without a component pass DataBindingUtil's default component. Every path resolves
 * the binding through R.layout.activity_user_center. The constructor only stores references, which
 * a subclass must supply in this parameter order.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public abstract class ActivityUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout exitLayout;

  /**
   * A nested binding for the included title bar rather than a View, so the title bar's views are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView userAddrass;

  @NonNull
  public final RelativeLayout userAddrassLayout;

  @NonNull
  public final TextView userBirthday;

  @NonNull
  public final RelativeLayout userBirthdayLayout;

  @NonNull
  public final ImageView userHeaderImage;

  @NonNull
  public final RelativeLayout userHeaderImageLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RelativeLayout userNameLayout;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final RelativeLayout userPhoneLayout;

  @NonNull
  public final TextView userQq;

  @NonNull
  public final RelativeLayout userQqLayout;

  @NonNull
  public final TextView userSex;

  @NonNull
  public final RelativeLayout userSexLayout;

  /**
   * The parameter order is the contract for subclasses: each row's text or image view comes just
   * before its RelativeLayout, for example userName then userNameLayout.
   */
  protected ActivityUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout exitLayout, LayoutTitleBarBinding titleBar, TextView userAddrass,
      RelativeLayout userAddrassLayout, TextView userBirthday, RelativeLayout userBirthdayLayout,
      ImageView userHeaderImage, RelativeLayout userHeaderImageLayout, TextView userName,
      RelativeLayout userNameLayout, TextView userPhone, RelativeLayout userPhoneLayout,
      TextView userQq, RelativeLayout userQqLayout, TextView userSex,
      RelativeLayout userSexLayout) {
    // The base class records the root and component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.exitLayout = exitLayout;
    this.titleBar = titleBar;
    this.userAddrass = userAddrass;
    this.userAddrassLayout = userAddrassLayout;
    this.userBirthday = userBirthday;
    this.userBirthdayLayout = userBirthdayLayout;
    this.userHeaderImage = userHeaderImage;
    this.userHeaderImageLayout = userHeaderImageLayout;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
    this.userPhone = userPhone;
    this.userPhoneLayout = userPhoneLayout;
    this.userQq = userQq;
    this.userQqLayout = userQqLayout;
    this.userSex = userSex;
    this.userSexLayout = userSexLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view stays
   * detached.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout by id and returns the binding for it. The component may
    // be null.
    return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false attach, matching the parent-less overload.
    return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, hence the cast to this layout's binding.
    return (ActivityUserCenterBinding)bind(component, view, R.layout.activity_user_center);
  }
}
