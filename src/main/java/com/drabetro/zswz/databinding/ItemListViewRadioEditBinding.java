/*
 * Binds the item_list_view_radio_edit layout: a LinearLayout root holding a check box, an edit
 * text and a text view. inflate creates the view tree and passes its root to bind. bind looks the
 * three children up in that order and builds the binding only when all are present; otherwise it
 * throws naming the first missing id. The edit text is exposed like the other views, so callers
 * read its current text from the field.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemListViewRadioEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox drabetroMultchooseItemCombinEditCb;

  @NonNull
  public final EditText drabetroMultchooseItemCombinEditEt;

  @NonNull
  public final TextView drabetroMultchooseItemCombinEditTv;

  /**
   * Receives only views already checked for null by bind; nothing else can construct a binding.
   */
  private ItemListViewRadioEditBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox drabetroMultchooseItemCombinEditCb,
      @NonNull EditText drabetroMultchooseItemCombinEditEt,
      @NonNull TextView drabetroMultchooseItemCombinEditTv) {
    this.rootView = rootView;
    this.drabetroMultchooseItemCombinEditCb = drabetroMultchooseItemCombinEditCb;
    this.drabetroMultchooseItemCombinEditEt = drabetroMultchooseItemCombinEditEt;
    this.drabetroMultchooseItemCombinEditTv = drabetroMultchooseItemCombinEditTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListViewRadioEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and attaching is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListViewRadioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root; adding it to parent
    // is handled separately below.
    View root = inflater.inflate(R.layout.item_list_view_radio_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListViewRadioEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the first view that was
    // not found.
    missingId: {
      id = R.id.drabetro_multchoose_item_combin_edit_cb;
      CheckBox drabetroMultchooseItemCombinEditCb = ViewBindings.findChildViewById(rootView, id);
      if (drabetroMultchooseItemCombinEditCb == null) {
        break missingId;
      }

      // The lookup's result type comes from the assignment, so a view with this id that is not an
      // EditText fails here with ClassCastException rather than returning null.
      id = R.id.drabetro_multchoose_item_combin_edit_et;
      EditText drabetroMultchooseItemCombinEditEt = ViewBindings.findChildViewById(rootView, id);
      if (drabetroMultchooseItemCombinEditEt == null) {
        break missingId;
      }

      id = R.id.drabetro_multchoose_item_combin_edit_tv;
      TextView drabetroMultchooseItemCombinEditTv = ViewBindings.findChildViewById(rootView, id);
      if (drabetroMultchooseItemCombinEditTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new ItemListViewRadioEditBinding((LinearLayout) rootView, drabetroMultchooseItemCombinEditCb,
          drabetroMultchooseItemCombinEditEt, drabetroMultchooseItemCombinEditTv);
    }
    // Example: if only the text view is missing, the check box and edit text are found, id equals
    // R.id.drabetro_multchoose_item_combin_edit_tv, and that full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
