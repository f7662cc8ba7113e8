/*
 * Binds BountyToBalanceActivity's views to its fields and sends clicks on to_btn and back_layout
 * to the activity's one onClick, which has to tell them apart by the view it receives. The
 * constructor looks up each required view by id and keeps the two clickable views, so that unbind
 * can detach their listeners. unbind may run only once; it then clears the activity's fields.
 */
package com.drabetro.wdt.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.zswz.R;

/**
 * ButterKnife's binding of BountyToBalanceActivity (what its annotation processor would generate).
 */
public class BountyToBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private BountyToBalanceActivity target;

  private View toBtnView;
  private View backLayoutView;

  /**
   * Searches the whole decor view, so the activity's content view must already be set.
   */
  @UiThread
  public BountyToBalanceActivity_ViewBinding(BountyToBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BountyToBalanceActivity_ViewBinding(final BountyToBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the layout has no view with this id, and its error message
    // names the quoted field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_btn, "field 'toBtn' and method 'onClick'");
    target.toBtn = Utils.castView(view, R.id.to_btn, "field 'toBtn'", Button.class);
    toBtnView = view;
    // The listener is debounced, so a quick double tap reaches onClick once; the listener also
    // holds a reference to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goldEdit = Utils.findRequiredViewAsType(source, R.id.gold_edit, "field 'goldEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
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
    BountyToBalanceActivity target = this.target;
    // Each binding unbinds once; the second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.toBtn = null;
    target.goldEdit = null;
    target.backLayout = null;

    // The listeners are detached so that the views no longer reach the activity through the
    // anonymous listeners that hold it.
    toBtnView.setOnClickListener(null);
    toBtnView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
