/*
 * Holds the six views of the input code layout as final fields: a text, an edit field, an icon, a
 * divider view and two buttons. The constructor sets each field once. The static inflate overloads
 * create the views from R.layout.fragment_input_code, and the bind overloads wrap a view already
 * inflated. The shorter forms add DataBindingUtil's default component before delegating.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

/**
 * Holds the views of R.layout.fragment_input_code.
 */
public abstract class FragmentInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindText;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView codeIcon;

  /**
   * Declared as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final Button submitBtn;

  /**
   * Parameters follow field name order, so shareBtn comes before submitBtn here.
   */
  protected FragmentInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindText, EditText codeEdit, ImageView codeIcon, View line, Button shareBtn,
      Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindText = bindText;
    this.codeEdit = codeEdit;
    this.codeIcon = codeIcon;
    this.line = line;
    this.shareBtn = shareBtn;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputCodeBinding>inflateInternal(inflater, R.layout.fragment_input_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentInputCodeBinding>inflateInternal(inflater, R.layout.fragment_input_code, null, false, component);
  }

  @NonNull
  public static FragmentInputCodeBinding bind(@NonNull View view) {
    // The view passed in must have been inflated from R.layout.fragment_input_code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInputCodeBinding)bind(component, view, R.layout.fragment_input_code);
  }
}
