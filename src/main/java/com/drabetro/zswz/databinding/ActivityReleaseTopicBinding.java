/*
 * Exposes typed, non-null references to the views of the activity_release_topic layout, plus
 * static factories that create the binding. inflate builds a fresh tree from
 * R.layout.activity_release_topic, while bind attaches to a tree inflated elsewhere. Both hand off
 * to ViewDataBinding, which gathers the views and calls the concrete subclass constructor with
 * them.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;

public abstract class ActivityReleaseTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llImg;

  /**
   * rlBottom is a RelativeLayout here, unlike the LinearLayout of the same name in the text
   * release binding, so code shared between the two screens cannot treat it as one type.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvTopicLabel;

  /**
   * A nested binding for the included title bar layout, not a view; the subclass forwards
   * invalidation and lifecycle calls to it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSelectBg;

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

  /**
   * Subclasses pass the views already cast. The argument order must follow the parameter list
   * exactly, since several arguments share a type and a swap would still compile.
   */
  protected ActivityReleaseTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImg, EditText etContent, EditText etName,
      ImageView ivImg, LinearLayout llImg, RelativeLayout rlBottom, RecyclerView rvTopicLabel,
      LayoutTitleBarBinding titleBar, TextView tvSelectBg, TextView tvSelectType,
      TextView tvSubmit, TextView tvTextNum, TextView tvTopicLabel, TextView tvTopicLabelRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImg = backgroundImg;
    this.etContent = etContent;
    this.etName = etName;
    this.ivImg = ivImg;
    this.llImg = llImg;
    this.rlBottom = rlBottom;
    this.rvTopicLabel = rvTopicLabel;
    this.titleBar = titleBar;
    this.tvSelectBg = tvSelectBg;
    this.tvSelectType = tvSelectType;
    this.tvSubmit = tvSubmit;
    this.tvTextNum = tvTextNum;
    this.tvTopicLabel = tvTopicLabel;
    this.tvTopicLabelRight = tvTopicLabelRight;
  }

  /**
   * Default-component overload; with attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ActivityReleaseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own binding component; the plain overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static ActivityReleaseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReleaseTopicBinding>inflateInternal(inflater, R.layout.activity_release_topic, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is not yet in any hierarchy.
   */
  @NonNull
  public static ActivityReleaseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReleaseTopicBinding>inflateInternal(inflater, R.layout.activity_release_topic, null, false, component);
  }

  /**
   * Creates no views; it binds a tree already inflated from this layout.
   */
  public static ActivityReleaseTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReleaseTopicBinding)bind(component, view, R.layout.activity_release_topic);
  }
}
