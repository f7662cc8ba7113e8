/*
 * Binds layout_editview to a RelativeLayout root with two EditTexts and a TextView, each looked up
 * by id. Both inflate overloads create the view detached and then call bind. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class LayoutEditviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText drabetroEtMult;

  @NonNull
  public final TextView drabetroEtName;

  @NonNull
  public final EditText drabetroEtSignle;

  private LayoutEditviewBinding(@NonNull RelativeLayout rootView, @NonNull EditText drabetroEtMult,
      @NonNull TextView drabetroEtName, @NonNull EditText drabetroEtSignle) {
    this.rootView = rootView;
    this.drabetroEtMult = drabetroEtMult;
    this.drabetroEtName = drabetroEtName;
    this.drabetroEtSignle = drabetroEtSignle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_editview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a failing lookup leaves its own id for the message.
    // For example, a missing name view breaks with id equal to drabetro_et_name.
    missingId: {
      id = R.id.drabetro_et_mult;
      EditText drabetroEtMult = ViewBindings.findChildViewById(rootView, id);
      if (drabetroEtMult == null) {
        break missingId;
      }

      id = R.id.drabetro_et_name;
      TextView drabetroEtName = ViewBindings.findChildViewById(rootView, id);
      if (drabetroEtName == null) {
        break missingId;
      }

      id = R.id.drabetro_et_signle;
      EditText drabetroEtSignle = ViewBindings.findChildViewById(rootView, id);
      if (drabetroEtSignle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast requires a RelativeLayout.
      return new LayoutEditviewBinding((RelativeLayout) rootView, drabetroEtMult, drabetroEtName,
          drabetroEtSignle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
