/*
 * Builds an image-upload form field: a label, an image view and a delete image view, with a
 * FiledsParamEntity carrying view flag 2 set as the tag. Callers reach both image views through
 * the getters to attach their own handling. They then record the chosen file with setImagePath,
 * which also writes it into the entity's value. setActionSignUpField fills the label and copies
 * the field's metadata, including any file size limit, into the entity.
 */
package com.drabetro.zswz.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.ActionSignUpField;
import com.drabetro.zswz.entity.FiledsParamEntity;

public class DrabeTroImageView extends LinearLayout {

  Context context;

  private FiledsParamEntity filedsParam;

  private ActionSignUpField actionSignUpField;

  /**
   * Set only by callers through setHasImage; nothing in this class reads or changes it otherwise.
   */
  private boolean hasImage;

  private String imagePath;

  private TextView drabetro_imageview_name;
  private ImageView drabetro_upimage;
  private ImageView drabetro_upimage_delete;

  public DrabeTroImageView(Context context) {
    this(context, null);
  }

  public DrabeTroImageView(Context context, AttributeSet attrs) {
    super(context, attrs);

    this.context = context;
    filedsParam = new FiledsParamEntity();
    filedsParam.setViewFlag(2);
    setOrientation(LinearLayout.VERTICAL);
    View inflate = LayoutInflater.from(context).inflate(R.layout.layout_imageview, null, true);
    drabetro_imageview_name = inflate.findViewById(R.id.drabetro_imageview_name);
    drabetro_upimage = inflate.findViewById(R.id.drabetro_upimage);
    drabetro_upimage_delete = inflate.findViewById(R.id.drabetro_upimage_delete);

    inflate.setLayoutParams(
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    addView(inflate);
    setTag(filedsParam);
  }

  public ActionSignUpField getActionSignUpField() {
    return actionSignUpField;
  }

  public void setActionSignUpField(ActionSignUpField actionSignUpField) {
    this.actionSignUpField = actionSignUpField;
    // A required field colours its label red from the last '(' through the last ')', as the text
    // field does, so the appended string needs that pair.
    if (actionSignUpField.getNeed() == 1) {
      String text =
          actionSignUpField.getText() + context.getString(R.string.text_must_write);
      SpannableStringBuilder builder = new SpannableStringBuilder(text);
      //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
      ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
      builder.setSpan(redSpan, text.lastIndexOf("("), text.lastIndexOf(")") + 1,
          Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
      drabetro_imageview_name.setText(builder);
    } else {
      drabetro_imageview_name.setText(
          actionSignUpField.getText() + context.getString(R.string.text_choose_write));
    }

    filedsParam.setKey(actionSignUpField.getName());
    filedsParam.setType(actionSignUpField.getType());
    filedsParam.setIsNeed(actionSignUpField.getNeed());
    filedsParam.setLimit(actionSignUpField.getLimit());
    filedsParam.setShowName(actionSignUpField.getText());

    // A size limit of zero is not copied, so the entity keeps whatever it held before.
    if (actionSignUpField.getSizelimit() != 0) {
      filedsParam.setFileSizelimit(actionSignUpField.getSizelimit());
    }
    filedsParam.setShowName(actionSignUpField.getText());
  }

  /**
   * The upload image view; click handling and image loading belong to the caller.
   */
  public ImageView getImageView() {
    return drabetro_upimage;
  }

  public ImageView getImageViewDel() {
    return drabetro_upimage_delete;
  }

  public String getImagePath() {
    return imagePath;
  }

  /**
   * The path goes into both the tagged entity's value and this field, so getImagePath and the tag
   * agree; null is passed through unchanged.
   */
  public void setImagePath(String imagePath) {
    filedsParam.setValue(imagePath);
    this.imagePath = imagePath;
  }

  public boolean isHasImage() {
    return hasImage;
  }

  public void setHasImage(boolean hasImage) {
    this.hasImage = hasImage;
  }
}
