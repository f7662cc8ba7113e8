/*
 * Holds typed, non-null references to the views of the survey detail layout, plus the binding of
 * its included title bar. It also offers static factories that inflate that layout or bind an
 * existing view of it. The constructor only stores what a subclass passes in, so the subclass must
 * look the views up and supply them in this parameter order. The overloads without a component
 * delegate to the ones taking DataBindingUtil's default component. Those pass
 * R.layout.activity_survey_detail to inflateInternal or bind.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public abstract class ActivitySurveyDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final EditText controlPut;

  @NonNull
  public final TextView descriptionTv;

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
  public final ScrollView scrollView;

  @NonNull
  public final Button signSendBtn;

  @NonNull
  public final LinearLayout surveyAddLinearLayout;

  /**
   * A nested binding for the included title bar layout rather than a View, so the title bar's own
   * views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView topImage;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The argument order is
   * the contract the subclass's casts must follow, for example controlPut second and topImage
   * last.
   */
  protected ActivitySurveyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout allLayout, EditText controlPut, TextView descriptionTv, TextView endtime,
      TextView jionTotal, TextView jionWhat, TextView newsTitle, ProgressBar progressBarUp,
      ScrollView scrollView, Button signSendBtn, LinearLayout surveyAddLinearLayout,
      LayoutTitleBarBinding titleBar, RelativeLayout titleLayout, ImageView topImage) {
    // The base constructor must run before any field is assigned. It records the root view and the
    // component.
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.controlPut = controlPut;
    this.descriptionTv = descriptionTv;
    this.endtime = endtime;
    this.jionTotal = jionTotal;
    this.jionWhat = jionWhat;
    this.newsTitle = newsTitle;
    this.progressBarUp = progressBarUp;
    this.scrollView = scrollView;
    this.signSendBtn = signSendBtn;
    this.surveyAddLinearLayout = surveyAddLinearLayout;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.topImage = topImage;
  }

  /**
   * Passing root with attachToRoot false lets the parent supply layout parameters without adding
   * the inflated view to it.
   */
  @NonNull
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it. The type
    // argument fixes the returned type.
    return ViewDataBinding.<ActivitySurveyDetailBinding>inflateInternal(inflater, R.layout.activity_survey_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach match the parent-less overload above.
    return ViewDataBinding.<ActivitySurveyDetailBinding>inflateInternal(inflater, R.layout.activity_survey_detail, null, false, component);
  }

  /**
   * Used when the layout is already inflated, such as a view set as an activity's content, instead
   * of inflating a new one.
   */
  public static ActivitySurveyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurveyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this layout's
    // binding.
    return (ActivitySurveyDetailBinding)bind(component, view, R.layout.activity_survey_detail);
  }
}
