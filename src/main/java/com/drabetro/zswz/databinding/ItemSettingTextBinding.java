/*
 * Binds a settings row with a text label and an image button. inflate builds the tree from its
 * layout and calls bind, which finds the two child views by id and stores them with the root. The
 * root RelativeLayout is also exposed as textsettingLayout, so both fields refer to the same view.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.zswz.R;

public final class ItemSettingTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingSelectdBtn;

  @NonNull
  public final TextView settingSelectdText;

  /**
   * This is the same object as rootView; it is public, while rootView is reached only through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout textsettingLayout;

  private ItemSettingTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView settingSelectdBtn, @NonNull TextView settingSelectdText,
      @NonNull RelativeLayout textsettingLayout) {
    this.rootView = rootView;
    this.settingSelectdBtn = settingSelectdBtn;
    this.settingSelectdText = settingSelectdText;
    this.textsettingLayout = textsettingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingTextBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      id = R.id.setting_selectd_btn;
      ImageView settingSelectdBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectdBtn == null) {
        break missingId;
      }

      id = R.id.setting_selectd_text;
      TextView settingSelectdText = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectdText == null) {
        break missingId;
      }

      // No lookup is made: the field takes the root view itself, so it cannot be missing and id
      // keeps the last checked value.
      RelativeLayout textsettingLayout = (RelativeLayout) rootView;

      return new ItemSettingTextBinding((RelativeLayout) rootView, settingSelectdBtn,
          settingSelectdText, textsettingLayout);
    }
    // This is reached only after a break, with id set to whichever of setting_selectd_btn and
    // setting_selectd_text was found absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
