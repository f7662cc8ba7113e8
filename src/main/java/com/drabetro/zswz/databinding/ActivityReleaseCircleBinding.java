/*
 * Declares final references to the views of activity_release_circle, along with the static ways to
 * obtain the binding: a CheckBox, three EditTexts, three ImageViews, a LinearLayout, a
 * RecyclerView, eleven TextViews and the included title bar binding. The overloads that take no
 * component fill in DataBindingUtil's default one and delegate to the deprecated overloads. Those
 * call inflateInternal with this layout id and return the concrete subclass, and bind wraps a tree
 * that is already inflated. Every field is assigned once, through the protected constructor the
 * subclass calls after mapping.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;

/**
 * Holds the views of R.layout.activity_release_circle.
 */
public abstract class ActivityReleaseCircleBinding extends ViewDataBinding {
  /**
   * A CheckBox despite the btn prefix; its checked state is read from the view itself, since no
   * layout variable holds it.
   */
  @NonNull
  public final CheckBox btnDefault;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etDetails;

  @NonNull
  public final ImageView ivOneSelectCircle;

  @NonNull
  public final ImageView ivSelectImg;

  @NonNull
  public final ImageView ivTowSelectCircle;

  @NonNull
  public final LinearLayout llSelectImg;

  /**
   * A RecyclerView, so it needs an adapter and a layout manager set from code before it shows
   * items.
   */
  @NonNull
  public final RecyclerView rvTopicLabel;

  /**
   * This is the nested binding of the included title bar layout, not a view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCityLocation;

  @NonNull
  public final TextView tvDetailsNum;

  /**
   * An EditText despite the tv prefix; the subclass casts slot 5 (tv_name) to EditText to match.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvOneSelectCircle;

  @NonNull
  public final TextView tvSelectImg;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTopicLabel;

  @NonNull
  public final TextView tvTopicLabelRight;

  @NonNull
  public final TextView tvTowSelectCircle;

  /**
   * The twenty view parameters are in alphabetical field order, which differs from slot order;
   * each must match the subclass cast at the same position.
   */
  protected ActivityReleaseCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox btnDefault, EditText etContent, EditText etDetails, ImageView ivOneSelectCircle,
      ImageView ivSelectImg, ImageView ivTowSelectCircle, LinearLayout llSelectImg,
      RecyclerView rvTopicLabel, LayoutTitleBarBinding titleBar, TextView tvCityLocation,
      TextView tvDetailsNum, EditText tvName, TextView tvOneSelectCircle, TextView tvSelectImg,
      TextView tvSelectType, TextView tvSubmit, TextView tvTextNum, TextView tvTopicLabel,
      TextView tvTopicLabelRight, TextView tvTowSelectCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDefault = btnDefault;
    this.etContent = etContent;
    this.etDetails = etDetails;
    this.ivOneSelectCircle = ivOneSelectCircle;
    this.ivSelectImg = ivSelectImg;
    this.ivTowSelectCircle = ivTowSelectCircle;
    this.llSelectImg = llSelectImg;
    this.rvTopicLabel = rvTopicLabel;
    this.titleBar = titleBar;
    this.tvCityLocation = tvCityLocation;
    this.tvDetailsNum = tvDetailsNum;
    this.tvName = tvName;
    this.tvOneSelectCircle = tvOneSelectCircle;
    this.tvSelectImg = tvSelectImg;
    this.tvSelectType = tvSelectType;
    this.tvSubmit = tvSubmit;
    this.tvTextNum = tvTextNum;
    this.tvTopicLabel = tvTopicLabel;
    this.tvTopicLabelRight = tvTopicLabelRight;
    this.tvTowSelectCircle = tvTowSelectCircle;
  }

  @NonNull
  public static ActivityReleaseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true; a non-null root still
    // provides layout params.
    return ViewDataBinding.<ActivityReleaseCircleBinding>inflateInternal(inflater, R.layout.activity_release_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReleaseCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityReleaseCircleBinding>inflateInternal(inflater, R.layout.activity_release_circle, null, false, component);
  }

  @NonNull
  public static ActivityReleaseCircleBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns any binding already attached to view, or maps the tree first; the cast assumes the
    // view came from activity_release_circle.
    return (ActivityReleaseCircleBinding)bind(component, view, R.layout.activity_release_circle);
  }
}
