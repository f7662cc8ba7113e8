/*
 * Connects TransferMoneyActivity's annotated fields to the views with matching ids in its layout,
 * and routes taps on the back, member and next views to target.onClick. The constructor does all
 * the lookups at once; unbind reverses them. The view references are kept so unbind can remove
 * their listeners.
 */
package com.drabetro.wdt.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.zswz.R;

public class TransferMoneyActivity_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TransferMoneyActivity target;

  private View llBackView;
  private View llMemberView;
  private View tvNextView;

  @UiThread
  public TransferMoneyActivity_ViewBinding(TransferMoneyActivity target)
  {
    // With no source view given, the lookups run against the activity's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferMoneyActivity_ViewBinding(final TransferMoneyActivity target, View source)
  {
    this.target = target;

    View view;
    // The description string names the field and method for the library's error when the view is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.transfer_money_ll_back, "field 'transferMoneyLlBack' and method 'onClick'");
    target.transferMoneyLlBack = Utils.castView(view,
        R.id.transfer_money_ll_back, "field 'transferMoneyLlBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.transferMoneyTvMoney = Utils.findRequiredViewAsType(source,
        R.id.transfer_money_tv_money, "field 'transferMoneyTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transfer_money_ll_member, "field 'transferMoneyLlMember' and method 'onClick'");
    target.transferMoneyLlMember = Utils.castView(view,
        R.id.transfer_money_ll_member, "field 'transferMoneyLlMember'", LinearLayout.class);
    llMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.transferMoneyEtMoney = Utils.findRequiredViewAsType(source,
        R.id.transfer_money_et_money, "field 'transferMoneyEtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.transfer_money_tv_next, "field 'transferMoneyTvNext' and method 'onClick'");
    target.transferMoneyTvNext = Utils.castView(view,
        R.id.transfer_money_tv_next, "field 'transferMoneyTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.tv_yhje = Utils.findRequiredViewAsType(source,
        R.id.tv_yhje, "field 'tv_yhje'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    TransferMoneyActivity target = this.target;
    // Calling unbind twice fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, and removing the listeners
    // drops the views' references back to the activity.
    target.transferMoneyLlBack = null;
    target.transferMoneyTvMoney = null;
    target.transferMoneyLlMember = null;
    target.transferMoneyEtMoney = null;
    target.transferMoneyTvNext = null;
    target.tv_yhje = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    llMemberView.setOnClickListener(null);
    llMemberView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
