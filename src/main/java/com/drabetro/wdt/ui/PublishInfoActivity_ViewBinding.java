/*
 * Binds PublishInfoActivity's annotated views. The constructor finds three views under the given
 * root, stores them in the activity's fields and wires the back layout's click to onClick, and
 * unbind reverses all of this. The one-argument constructor uses the window's decor view as the
 * root. Each binding instance can be unbound only once.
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
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PublishInfoActivity_ViewBinding implements Unbinder {
  private PublishInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back layout.
   */
  private View llBackView;

  @UiThread
  public PublishInfoActivity_ViewBinding(PublishInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishInfoActivity_ViewBinding(final PublishInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.publishinfo_ll_back, "field 'publishinfoLlBack' and method 'onClick'");
    target.publishinfoLlBack = Utils.castView(view, R.id.publishinfo_ll_back, "field 'publishinfoLlBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.publishinfoTlTitle = Utils.findRequiredViewAsType(source, R.id.publishinfo_tl_title, "field 'publishinfoTlTitle'", SmartTabLayout.class);
    target.publishinfoVpContent = Utils.findRequiredViewAsType(source, R.id.publishinfo_vp_content, "field 'publishinfoVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishinfoLlBack = null;
    target.publishinfoTlTitle = null;
    target.publishinfoVpContent = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // class.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
