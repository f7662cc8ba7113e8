/*
 * Abstract data-binding base for layout_cy_comment_bottom, exposing ten views: cancel and send
 * text views, a PasteEditText, two emoticon images, two LinearLayouts, two RelativeLayouts and a
 * ViewPager. Instances come from ViewDataBinding's inflateInternal or bind, which resolve the
 * binding for this layout id. The overloads without a component argument forward DataBindingUtil's
 * default component to the deprecated ones. Every field is final and set once in the constructor.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.emoji.PasteEditText;

public abstract class LayoutCyCommentBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentBottomCancelBtn;

  @NonNull
  public final PasteEditText commentBottomContent;

  @NonNull
  public final TextView commentBottomSendBtn;

  @NonNull
  public final RelativeLayout edittextLayout;

  @NonNull
  public final ImageView ivEmoticonsChecked;

  @NonNull
  public final ImageView ivEmoticonsNormal;

  @NonNull
  public final LinearLayout llFaceContainer;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ViewPager vPager;

  /**
   * Subclasses pass the views in this parameter order after the component, root and count of
   * observed local fields.
   */
  protected LayoutCyCommentBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentBottomCancelBtn, PasteEditText commentBottomContent,
      TextView commentBottomSendBtn, RelativeLayout edittextLayout, ImageView ivEmoticonsChecked,
      ImageView ivEmoticonsNormal, LinearLayout llFaceContainer, LinearLayout more,
      RelativeLayout rlContent, ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBottomCancelBtn = commentBottomCancelBtn;
    this.commentBottomContent = commentBottomContent;
    this.commentBottomSendBtn = commentBottomSendBtn;
    this.edittextLayout = edittextLayout;
    this.ivEmoticonsChecked = ivEmoticonsChecked;
    this.ivEmoticonsNormal = ivEmoticonsNormal;
    this.llFaceContainer = llFaceContainer;
    this.more = more;
    this.rlContent = rlContent;
    this.vPager = vPager;
  }

  @NonNull
  public static LayoutCyCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component set through DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCyCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here the attach flag goes to inflateInternal along with the parent; no manual addView
    // happens in this class.
    return ViewDataBinding.<LayoutCyCommentBottomBinding>inflateInternal(inflater, R.layout.layout_cy_comment_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCyCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCyCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach create the view detached, without parent layout params.
    return ViewDataBinding.<LayoutCyCommentBottomBinding>inflateInternal(inflater, R.layout.layout_cy_comment_bottom, null, false, component);
  }

  @NonNull
  public static LayoutCyCommentBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCyCommentBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding registered for layout_cy_comment_bottom.
    return (LayoutCyCommentBottomBinding)bind(component, view, R.layout.layout_cy_comment_bottom);
  }
}
