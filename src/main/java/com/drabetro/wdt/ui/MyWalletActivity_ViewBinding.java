/*
 * Binds MyWalletActivity's ViewPager and back layout to its fields and sends clicks on the back
 * layout and on bountytobalance_text to the activity's onClick. bountytobalance_text gets a
 * listener but no field, so its view is kept in exchangeView only so that unbind can detach that
 * listener. unbind clears everything and may run only once.
 */
package com.drabetro.wdt.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.zswz.R;

/**
 * ButterKnife's binding of MyWalletActivity (what its annotation processor would generate).
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View llBackView;
  private View exchangeView;

  /**
   * Looks the ids up in the window's decor view, so the activity must have set its content view
   * first.
   */
  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mywalletVpContent = Utils.findRequiredViewAsType(source, R.id.mywallet_vp_content, "field 'mywalletVpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mywallet_ll_back, "field 'mywalletLlBack' and method 'onClick'");
    target.mywalletLlBack = Utils.castView(view, R.id.mywallet_ll_back, "field 'mywalletLlBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field in the activity; only the click handler is bound.
    view = Utils.findRequiredView(source, R.id.bountytobalance_text, "method 'onClick'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // target is null after the first unbind, so the second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mywalletVpContent = null;
    target.mywalletLlBack = null;

    // Both listeners hold the activity and are removed before the views are dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
