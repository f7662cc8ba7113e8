/*
 * Binds the fragment_menu_more layout through view binding: inflate creates the view tree, and
 * bind looks up each required child by id and packs the results into an immutable holder. If any
 * required child is missing, binding stops with a NullPointerException that names the resource id
 * it could not find. The root of the layout doubles as linearPageAbove, so the root must be a
 * LinearLayout. getRoot returns that same root view.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class FragmentMenuMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboveBack;

  @NonNull
  public final Button aboveCloseBtn;

  @NonNull
  public final TextView changeColumnUp;

  @NonNull
  public final RecyclerView gridviewUnuse;

  @NonNull
  public final RecyclerView gridviewUse;

  @NonNull
  public final LinearLayout linearPageAbove;

  @NonNull
  public final LinearLayout moreidlinear;

  @NonNull
  public final TextView myCategoryText;

  @NonNull
  public final TextView myCategoryTipText;

  @NonNull
  public final LinearLayout pageAboveBalnk;

  /**
   * Private, so instances come only from bind, which ensures every argument was found before
   * construction.
   */
  private FragmentMenuMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboveBack, @NonNull Button aboveCloseBtn,
      @NonNull TextView changeColumnUp, @NonNull RecyclerView gridviewUnuse,
      @NonNull RecyclerView gridviewUse, @NonNull LinearLayout linearPageAbove,
      @NonNull LinearLayout moreidlinear, @NonNull TextView myCategoryText,
      @NonNull TextView myCategoryTipText, @NonNull LinearLayout pageAboveBalnk) {
    this.rootView = rootView;
    this.aboveBack = aboveBack;
    this.aboveCloseBtn = aboveCloseBtn;
    this.changeColumnUp = changeColumnUp;
    this.gridviewUnuse = gridviewUnuse;
    this.gridviewUse = gridviewUse;
    this.linearPageAbove = linearPageAbove;
    this.moreidlinear = moreidlinear;
    this.myCategoryText = myCategoryText;
    this.myCategoryTipText = myCategoryTipText;
    this.pageAboveBalnk = pageAboveBalnk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_menu_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding wraps the inflated root in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentMenuMoreBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id of the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.above_back;
      // findChildViewById searches the children of rootView, not rootView itself. A null result
      // jumps past the return to the throw at the end.
      LinearLayout aboveBack = ViewBindings.findChildViewById(rootView, id);
      if (aboveBack == null) {
        break missingId;
      }

      id = R.id.above_close_btn;
      Button aboveCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboveCloseBtn == null) {
        break missingId;
      }

      id = R.id.change_column_up;
      TextView changeColumnUp = ViewBindings.findChildViewById(rootView, id);
      if (changeColumnUp == null) {
        break missingId;
      }

      id = R.id.gridview_unuse;
      RecyclerView gridviewUnuse = ViewBindings.findChildViewById(rootView, id);
      if (gridviewUnuse == null) {
        break missingId;
      }

      id = R.id.gridview_use;
      RecyclerView gridviewUse = ViewBindings.findChildViewById(rootView, id);
      if (gridviewUse == null) {
        break missingId;
      }

      // No lookup here because this view is the root itself. The cast throws ClassCastException
      // when the root is not a LinearLayout.
      LinearLayout linearPageAbove = (LinearLayout) rootView;

      id = R.id.moreidlinear;
      LinearLayout moreidlinear = ViewBindings.findChildViewById(rootView, id);
      if (moreidlinear == null) {
        break missingId;
      }

      id = R.id.my_category_text;
      TextView myCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (myCategoryText == null) {
        break missingId;
      }

      id = R.id.my_category_tip_text;
      TextView myCategoryTipText = ViewBindings.findChildViewById(rootView, id);
      if (myCategoryTipText == null) {
        break missingId;
      }

      id = R.id.page_above_balnk;
      LinearLayout pageAboveBalnk = ViewBindings.findChildViewById(rootView, id);
      if (pageAboveBalnk == null) {
        break missingId;
      }

      return new FragmentMenuMoreBinding((LinearLayout) rootView, aboveBack, aboveCloseBtn,
          changeColumnUp, gridviewUnuse, gridviewUse, linearPageAbove, moreidlinear, myCategoryText,
          myCategoryTipText, pageAboveBalnk);
    }
    // Turns the numeric id into its resource name and appends it to the exception message; for
    // example, a missing gridview_use gives a name ending in id/gridview_use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
