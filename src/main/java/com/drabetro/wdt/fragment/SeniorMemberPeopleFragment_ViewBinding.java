/*
 * Looks up each view field of `SeniorMemberPeopleFragment` by id in the inflated view and routes
 * clicks on `tv_search` to `searchPeople`. `unbind` clears those fields and detaches the click
 * listener; the stored target doubles as the bound/unbound flag.
 */
package com.drabetro.wdt.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.zswz.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SeniorMemberPeopleFragment_ViewBinding implements Unbinder {
  private SeniorMemberPeopleFragment target;

  /**
   * Kept only so `unbind` can remove the click listener it installed.
   */
  private View tvSearchView;

  @UiThread
  public SeniorMemberPeopleFragment_ViewBinding(final SeniorMemberPeopleFragment target,
      View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvAll'", RecyclerView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.search_target, "field 'rvSearch'", RecyclerView.class);
    target.allRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_all, "field 'allRefreshLayout'", TwinklingRefreshLayout.class);
    target.searchRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_search, "field 'searchRefreshLayout'", TwinklingRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchPeople'");
    tvSearchView = view;
    // `DebouncingOnClickListener` filters out repeated taps that arrive before the previous click
    // has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchPeople();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeniorMemberPeopleFragment target = this.target;
    // A second `unbind` call finds `target` already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvAll = null;
    target.rvSearch = null;
    target.allRefreshLayout = null;
    target.searchRefreshLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
