/*
 * Gives typed, non-null handles to the views of the activity_release_text layout, plus static
 * factories that produce them. The inflate overloads build a new view tree from
 * R.layout.activity_release_text, while bind wraps a tree that is already inflated. Both paths go
 * through ViewDataBinding, which collects the views and passes them to the concrete subclass
 * constructor. All fields are final, so one binding always refers to the single tree it was made
 * for.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.common.widget.tagedittext.TagEditText;

public abstract class ActivityReleaseTextBinding extends ViewDataBinding {
  @NonNull
  public final TagEditText etContent;

  @NonNull
  public final ImageView ivAddCircle;

  @NonNull
  public final LinearLayout llAddTopic;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RecyclerView rvCircleList;

  @NonNull
  public final RecyclerView rvImageList;

  /**
   * This field holds a nested binding, not a view: the title bar layout included in this screen
   * has its own binding object, and the subclass forwards invalidation and lifecycle calls to it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAddCircle;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTextNum;

  /**
   * Only subclasses call this, passing views already cast to the field types; _localFieldCount
   * sets how many observed objects the base class can track.
   */
  protected ActivityReleaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagEditText etContent, ImageView ivAddCircle, LinearLayout llAddTopic, LinearLayout llCircle,
      LinearLayout rlBottom, RecyclerView rvCircleList, RecyclerView rvImageList,
      LayoutTitleBarBinding titleBar, TextView tvAddCircle, TextView tvContentTitle,
      TextView tvSubmit, TextView tvTextNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivAddCircle = ivAddCircle;
    this.llAddTopic = llAddTopic;
    this.llCircle = llCircle;
    this.rlBottom = rlBottom;
    this.rvCircleList = rvCircleList;
    this.rvImageList = rvImageList;
    this.titleBar = titleBar;
    this.tvAddCircle = tvAddCircle;
    this.tvContentTitle = tvContentTitle;
    this.tvSubmit = tvSubmit;
    this.tvTextNum = tvTextNum;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root is only used for layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityReleaseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReleaseTextBinding>inflateInternal(inflater, R.layout.activity_release_text, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * in a hierarchy.
   */
  @NonNull
  public static ActivityReleaseTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReleaseTextBinding>inflateInternal(inflater, R.layout.activity_release_text, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout; nothing new is inflated.
   */
  public static ActivityReleaseTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReleaseTextBinding)bind(component, view, R.layout.activity_release_text);
  }
}
