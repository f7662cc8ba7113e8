/*
 * Gives typed, non-null handles to the views of the activity_search_news layout, plus static
 * factories to create the binding. The views include custom widgets such as MarqueTextView,
 * LoadRenderLayout and SmartRefreshLayout. inflate makes a new tree from
 * R.layout.activity_search_news, and bind wraps a tree already inflated. Both route through
 * ViewDataBinding, which gathers the views and passes them to the concrete subclass constructor.
 * Unlike the release screens there is no included layout, so every field here is a plain view.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.drabetro.zswz.widget.MarqueTextView;
import com.drabetro.zswz.widget.load.LoadRenderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchNewsBinding extends ViewDataBinding {
  /**
   * allLayout is the root of the layout; the subclass fills it from slot 0 of its binding array.
   */
  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final ImageView bottomXunfeiCloseImg;

  @NonNull
  public final LinearLayout bottomXunfeiLayout;

  @NonNull
  public final ImageView bottomXunfeiLeftImg;

  @NonNull
  public final CheckBox bottomXunfeiPlayBox;

  @NonNull
  public final ImageView bottomXunfeiRightImg;

  /**
   * Typed as MarqueTextView, not TextView, so callers reach that widget's own methods without a
   * cast.
   */
  @NonNull
  public final MarqueTextView bottomXunfeiTitleText;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout hotView;

  @NonNull
  public final LoadRenderLayout loadRender;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHotList;

  @NonNull
  public final EditText searchEditer;

  @NonNull
  public final TextView sendBtn;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView xunfeiActionBtn;

  @NonNull
  public final ImageView xunfeiBtn;

  @NonNull
  public final ImageView xunfeiCloseBtn;

  @NonNull
  public final ImageView xunfeiLeftImg;

  @NonNull
  public final ImageView xunfeiRightImg;

  @NonNull
  public final TextView xunfeiTitleText;

  @NonNull
  public final LinearLayout xunfeiView;

  /**
   * The parameter list takes 24 views in alphabetical order of field name, not layout order. The
   * subclass must pass them in exactly this order, and since many share a type such as ImageView,
   * a swapped argument would still compile.
   */
  protected ActivitySearchNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout allLayout, ImageView bottomXunfeiCloseImg, LinearLayout bottomXunfeiLayout,
      ImageView bottomXunfeiLeftImg, CheckBox bottomXunfeiPlayBox, ImageView bottomXunfeiRightImg,
      MarqueTextView bottomXunfeiTitleText, TextView cancelBtn, LinearLayout hotView,
      LoadRenderLayout loadRender, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RecyclerView rvHotList, EditText searchEditer, TextView sendBtn, View titleLine,
      LinearLayout titleView, TextView xunfeiActionBtn, ImageView xunfeiBtn,
      ImageView xunfeiCloseBtn, ImageView xunfeiLeftImg, ImageView xunfeiRightImg,
      TextView xunfeiTitleText, LinearLayout xunfeiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.bottomXunfeiCloseImg = bottomXunfeiCloseImg;
    this.bottomXunfeiLayout = bottomXunfeiLayout;
    this.bottomXunfeiLeftImg = bottomXunfeiLeftImg;
    this.bottomXunfeiPlayBox = bottomXunfeiPlayBox;
    this.bottomXunfeiRightImg = bottomXunfeiRightImg;
    this.bottomXunfeiTitleText = bottomXunfeiTitleText;
    this.cancelBtn = cancelBtn;
    this.hotView = hotView;
    this.loadRender = loadRender;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvHotList = rvHotList;
    this.searchEditer = searchEditer;
    this.sendBtn = sendBtn;
    this.titleLine = titleLine;
    this.titleView = titleView;
    this.xunfeiActionBtn = xunfeiActionBtn;
    this.xunfeiBtn = xunfeiBtn;
    this.xunfeiCloseBtn = xunfeiCloseBtn;
    this.xunfeiLeftImg = xunfeiLeftImg;
    this.xunfeiRightImg = xunfeiRightImg;
    this.xunfeiTitleText = xunfeiTitleText;
    this.xunfeiView = xunfeiView;
  }

  /**
   * Default-component path; with attachToRoot false, root is used only for layout parameters.
   */
  @NonNull
  public static ActivitySearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivitySearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchNewsBinding>inflateInternal(inflater, R.layout.activity_search_news, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to attach the returned root.
   */
  @NonNull
  public static ActivitySearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchNewsBinding>inflateInternal(inflater, R.layout.activity_search_news, null, false, component);
  }

  /**
   * Binds a tree already inflated from this layout; nothing is inflated.
   */
  public static ActivitySearchNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchNewsBinding)bind(component, view, R.layout.activity_search_news);
  }
}
