/*
 * Declares the typed view fields of the video_play_tools layout for the data binding library.
 * There are eleven: one ImageButton, five ToggleButtons, a LinearLayout, three TextViews and a
 * SeekBar. Every inflate and bind overload passes the video_play_tools layout id to
 * ViewDataBinding, which builds the concrete subclass that fills these fields. The overloads
 * without a component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public abstract class VideoPlayToolsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton videoControllerViewBackBtn;

  @NonNull
  public final ToggleButton videoControllerViewFullBtn;

  @NonNull
  public final ToggleButton videoControllerViewInductionBtn;

  @NonNull
  public final ToggleButton videoControllerViewLocationBtn;

  @NonNull
  public final LinearLayout videoControllerViewNavLayout;

  @NonNull
  public final ToggleButton videoControllerViewPlayBtn;

  @NonNull
  public final TextView videoControllerViewTime1Tv;

  @NonNull
  public final SeekBar videoControllerViewTimeSkbar;

  @NonNull
  public final TextView videoControllerViewTimeTv;

  @NonNull
  public final TextView videoControllerViewTitleTv;

  @NonNull
  public final ToggleButton videoControllerViewVolumeBtn;

  /**
   * Parameters follow the field order, not the layout's view order. A subclass must pass each
   * collected view in the matching position, since the fields are only type-checked, not matched
   * by name.
   */
  protected VideoPlayToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton videoControllerViewBackBtn, ToggleButton videoControllerViewFullBtn,
      ToggleButton videoControllerViewInductionBtn, ToggleButton videoControllerViewLocationBtn,
      LinearLayout videoControllerViewNavLayout, ToggleButton videoControllerViewPlayBtn,
      TextView videoControllerViewTime1Tv, SeekBar videoControllerViewTimeSkbar,
      TextView videoControllerViewTimeTv, TextView videoControllerViewTitleTv,
      ToggleButton videoControllerViewVolumeBtn) {
    // _localFieldCount tells the library how many observable fields to track. The subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.videoControllerViewBackBtn = videoControllerViewBackBtn;
    this.videoControllerViewFullBtn = videoControllerViewFullBtn;
    this.videoControllerViewInductionBtn = videoControllerViewInductionBtn;
    this.videoControllerViewLocationBtn = videoControllerViewLocationBtn;
    this.videoControllerViewNavLayout = videoControllerViewNavLayout;
    this.videoControllerViewPlayBtn = videoControllerViewPlayBtn;
    this.videoControllerViewTime1Tv = videoControllerViewTime1Tv;
    this.videoControllerViewTimeSkbar = videoControllerViewTimeSkbar;
    this.videoControllerViewTimeTv = videoControllerViewTimeTv;
    this.videoControllerViewTitleTv = videoControllerViewTitleTv;
    this.videoControllerViewVolumeBtn = videoControllerViewVolumeBtn;
  }

  @NonNull
  public static VideoPlayToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers need not pick one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight to inflateInternal, so the library handles attaching to
    // parent.
    return ViewDataBinding.<VideoPlayToolsBinding>inflateInternal(inflater, R.layout.video_play_tools, parent, attachToParent, component);
  }

  @NonNull
  public static VideoPlayToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root stays detached and has no parent-derived
    // layout params.
    return ViewDataBinding.<VideoPlayToolsBinding>inflateInternal(inflater, R.layout.video_play_tools, null, false, component);
  }

  public static VideoPlayToolsBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads without a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from video_play_tools, because that layout id
    // selects the binding class.
    return (VideoPlayToolsBinding)bind(component, view, R.layout.video_play_tools);
  }
}
