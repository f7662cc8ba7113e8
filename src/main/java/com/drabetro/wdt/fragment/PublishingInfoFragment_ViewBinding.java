/*
 * Binds PublishingInfoFragment's refresh layout and RecyclerView fields to the views with those
 * ids inside the source view, and clears both fields again on unbind. The fragment's view must
 * already exist when this is built. A missing or wrongly typed view makes findRequiredViewAsType
 * throw, and the quoted field name identifies the field in that error.
 */
package com.drabetro.wdt.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.zswz.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * ButterKnife's binding of PublishingInfoFragment (what its annotation processor would generate).
 */
public class PublishingInfoFragment_ViewBinding implements Unbinder {
  private PublishingInfoFragment target;

  @UiThread
  public PublishingInfoFragment_ViewBinding(PublishingInfoFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishingInfoFragment target = this.target;
    // The target is cleared on the first unbind, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rvContent = null;
  }
}
