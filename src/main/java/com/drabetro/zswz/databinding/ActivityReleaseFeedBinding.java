/*
 * Abstract binding for layout activity_release_feed. It holds eleven references: a CheckBox, three
 * EditTexts, an ImageView, two RecyclerViews, three TextViews and the included title bar binding.
 * Instances come from the static inflate overloads, which call ViewDataBinding.inflateInternal
 * with this layout id, or from bind, which wraps a tree that already exists. Every overload that
 * takes no component passes DataBindingUtil.getDefaultComponent(). The constructor only stores
 * what a subclass hands in; it finds nothing itself.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;

/**
 * Holds the views of R.layout.activity_release_feed.
 */
public abstract class ActivityReleaseFeedBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox btnDefault;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final RecyclerView rvVideoList;

  /**
   * A child binding for the included title bar layout rather than a View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBrokeName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameters follow field order. A subclass must put each view in its exact position, because
   * the types alone cannot tell apart the three EditTexts, the two RecyclerViews or the three
   * TextViews.
   */
  protected ActivityReleaseFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox btnDefault, EditText etAddress, EditText etContent, EditText etPhone,
      ImageView ivAgreement, RecyclerView rvImageList, RecyclerView rvVideoList,
      LayoutTitleBarBinding titleBar, TextView tvAgreement, TextView tvBrokeName,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDefault = btnDefault;
    this.etAddress = etAddress;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.ivAgreement = ivAgreement;
    this.rvImageList = rvImageList;
    this.rvVideoList = rvVideoList;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvBrokeName = tvBrokeName;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityReleaseFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so both forms inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflated tree take layout parameters from it. Whether the tree is also
    // attached depends on attachToRoot.
    return ViewDataBinding.<ActivityReleaseFeedBinding>inflateInternal(inflater, R.layout.activity_release_feed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReleaseFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must place getRoot() in a
    // container itself.
    return ViewDataBinding.<ActivityReleaseFeedBinding>inflateInternal(inflater, R.layout.activity_release_feed, null, false, component);
  }

  @NonNull
  public static ActivityReleaseFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding from the view by this layout id, so the cast holds only when the view
    // is the root of activity_release_feed.
    return (ActivityReleaseFeedBinding)bind(component, view, R.layout.activity_release_feed);
  }
}
