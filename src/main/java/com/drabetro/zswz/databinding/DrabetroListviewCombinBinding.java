/*
 * Exposes the title text and choice list of the drabetro_listview_combin layout as final fields
 * under a RelativeLayout root. Both inflate overloads end in bind, and bind fails with
 * NullPointerException when either view is absent.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

/**
 * Binds the title text and the RecyclerView of R.layout.drabetro_listview_combin. Both are required.
 */
public final class DrabetroListviewCombinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView drabetroListviewName;

  @NonNull
  public final RecyclerView rvChoiceList;

  private DrabetroListviewCombinBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView drabetroListviewName, @NonNull RecyclerView rvChoiceList) {
    this.rootView = rootView;
    this.drabetroListviewName = drabetroListviewName;
    this.rvChoiceList = rvChoiceList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrabetroListviewCombinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrabetroListviewCombinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters, and attaching is a separate addView
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.drabetro_listview_combin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrabetroListviewCombinBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits the block, and id names that view in the exception.
    // drabetro_listview_name is checked before rv_choice_list.
    missingId: {
      id = R.id.drabetro_listview_name;
      TextView drabetroListviewName = ViewBindings.findChildViewById(rootView, id);
      if (drabetroListviewName == null) {
        break missingId;
      }

      id = R.id.rv_choice_list;
      RecyclerView rvChoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvChoiceList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws even though both children were
      // found.
      return new DrabetroListviewCombinBinding((RelativeLayout) rootView, drabetroListviewName,
          rvChoiceList);
    }
    // Names the failing view in package:type/entry form rather than as a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
