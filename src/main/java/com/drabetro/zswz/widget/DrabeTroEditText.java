/*
 * Builds one text-input form field: a label plus either a single-line or a multi-line input,
 * chosen at construction. The view's tag holds a FiledsParamEntity with view flag 1, and a text
 * watcher keeps its value in step with the typed text. Call setActionSignUpField after
 * construction; it fills the label and the length hint, and copies the field's key, type, need
 * flag, limit and display name into the entity.
 */
package com.drabetro.zswz.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.ActionSignUpField;
import com.drabetro.zswz.entity.FiledsParamEntity;

public class DrabeTroEditText extends LinearLayout {
  Context context;
  /**
   * Form data for this field. The same object is the view's tag, and it receives every text
   * change.
   */
  private FiledsParamEntity filedsParam;
  private ActionSignUpField actionSignUpField;
  private TextView drabetro_et_name;
  private EditText drabetro_et_signle;

  public DrabeTroEditText(Context context, boolean isSinge) {
    this(context, null,isSinge);
  }

  public DrabeTroEditText(Context context, AttributeSet attrs, boolean isSinge) {
    super(context, attrs);

    this.context = context;

    filedsParam = new FiledsParamEntity();
    filedsParam.setViewFlag(1);

    setOrientation(LinearLayout.VERTICAL);
    // The layout is inflated with no parent, so its root gets no layout params from XML; they are
    // set explicitly before addView below.
    View inflate = LayoutInflater.from(context).inflate(R.layout.layout_editview, null, true);
    drabetro_et_name = inflate.findViewById(R.id.drabetro_et_name);
    // isSinge chooses which of the two inputs in the layout is used and hides the other. Either
    // one is then held in drabetro_et_signle.
    if(isSinge){
      drabetro_et_signle = inflate.findViewById(R.id.drabetro_et_signle);
      inflate.findViewById(R.id.drabetro_et_mult).setVisibility(GONE);
    }else{
      drabetro_et_signle = inflate.findViewById(R.id.drabetro_et_mult);
      inflate.findViewById(R.id.drabetro_et_signle).setVisibility(GONE);
    }

    drabetro_et_signle.setVisibility(View.VISIBLE);
    inflate.setLayoutParams(
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    addView(inflate);
    setTag(filedsParam);
    drabetro_et_signle.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Stores the current text, with empty input stored as an empty string, so the tagged entity
      // follows each edit.
      @Override public void afterTextChanged(Editable s) {

        if (!TextUtils.isEmpty(s.toString())) {
          filedsParam.setValue(s.toString());
        } else {
          filedsParam.setValue("");
        }
      }
    });
  }

  /**返回控件里输入字段的值*/
  public String getValue() {
    // Reads the live text of whichever input was chosen, not the value held in the entity.
    return drabetro_et_signle.getText().toString();
  }

  public ActionSignUpField getActionSignUpField() {
    return actionSignUpField;
  }

  public void setActionSignUpField(ActionSignUpField actionSignUpField) {
    this.actionSignUpField = actionSignUpField;
    // Need 1 marks a required field. The red span runs from the last '(' through the last ')', so
    // for the text "Phone(x)" indices 5 to 8 turn red; the appended string must hold such a pair.
    if (actionSignUpField.getNeed() == 1) {
      String text =
          actionSignUpField.getText() + context.getString(R.string.text_must_write);
      SpannableStringBuilder builder = new SpannableStringBuilder(text);
      //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
      ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
      builder.setSpan(redSpan, text.lastIndexOf("("), text.lastIndexOf(")") + 1,
          Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
      drabetro_et_name.setText(builder);
    } else {
      drabetro_et_name.setText(
          actionSignUpField.getText() + context.getString(R.string.text_choose_write));
    }
    // A limit of zero or less leaves the layout's own hint untouched.
    if(actionSignUpField.getLimit()>0){
      drabetro_et_signle.setHint(actionSignUpField.getLimit()+"字以内");
    }
    filedsParam.setKey(actionSignUpField.getName());
    filedsParam.setType(actionSignUpField.getType());
    filedsParam.setIsNeed(actionSignUpField.getNeed());
    filedsParam.setLimit(actionSignUpField.getLimit());
    filedsParam.setShowName(actionSignUpField.getText());
  }
}
