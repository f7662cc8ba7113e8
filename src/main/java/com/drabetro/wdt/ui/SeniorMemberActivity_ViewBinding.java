/*
 * Binds SeniorMemberActivity's back layout and ViewPager fields from the given root view and
 * attaches a debounced click listener that calls onClick. unbind sets both fields to null and
 * removes the listener. The one-argument constructor uses the activity's decor view as the root,
 * and unbinding twice throws IllegalStateException.
 */
package com.drabetro.wdt.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.zswz.R;

public class SeniorMemberActivity_ViewBinding implements Unbinder {
  private SeniorMemberActivity target;

  private View llBackView;

  @UiThread
  public SeniorMemberActivity_ViewBinding(SeniorMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeniorMemberActivity_ViewBinding(final SeniorMemberActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without this id makes the constructor throw, with a message naming
    // the field and method bound to it.
    view = Utils.findRequiredView(source, R.id.seniormember_ll_back, "field 'seniormemberLlBack' and method 'onClick'");
    target.seniormemberLlBack = Utils.castView(view, R.id.seniormember_ll_back, "field 'seniormemberLlBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The seniormember_vp_content view is stored in the field setmealVpContent, and the error
    // message uses that field name.
    target.setmealVpContent = Utils.findRequiredViewAsType(source, R.id.seniormember_vp_content, "field 'setmealVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeniorMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seniormemberLlBack = null;
    target.setmealVpContent = null;

    // Clearing the listener removes the view's reference back to target through the anonymous
    // class.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
