/*
 * Builds a choice-list form field described by an entity tagged with view flag 4, reusing the list
 * layout with a label and a vertical RecyclerView. setActionSignUpField first copies the field
 * metadata into the entity. It then works out the maximum pick count and single or multiple choice
 * from its two numbers, writes the matching label, and builds a ListViewRadioEditAdapter over the
 * options with that entity. Selection changes only when the adapter reports a click on a child
 * view of an item, and each such click is forwarded to setCheckedData.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.ListViewRadioEditAdapter;
import com.drabetro.zswz.entity.ActionSignUpField;
import com.drabetro.zswz.entity.FiledsOption;
import com.drabetro.zswz.entity.FiledsParamEntity;

import java.util.ArrayList;

/**
 * Same choice-list field as DrabeTroListView, but with flag 4 and ListViewRadioEditAdapter, and
 * selection is driven by child-view clicks.
 */
public class DrabeTroListViewCombinEdit extends LinearLayout {
  Context context;
  /**
   * Set as this view's tag in the constructor and handed to the adapter, so both refer to the same
   * object.
   */
  private FiledsParamEntity filedsParam;
  private ActionSignUpField actionSignUpField;
  private TextView drabetro_et_name;
  private RecyclerView drabetro_choiceList;
  private ListViewRadioEditAdapter mListViewRadioEditAdapter;
  private ArrayList<FiledsOption> listData;

  public DrabeTroListViewCombinEdit(Context context) {
    this(context, null);
  }

  public DrabeTroListViewCombinEdit(Context context, AttributeSet attrs) {
    super(context, attrs);

    this.context = context;

    filedsParam = new FiledsParamEntity();
    filedsParam.setViewFlag(4);
    setOrientation(LinearLayout.VERTICAL);
    // No parent is given to the inflater, so layout params are applied by hand before the view is
    // added.
    View inflate = LayoutInflater.from(context).inflate(R.layout.drabetro_listview_combin, null, true);
    drabetro_et_name = inflate.findViewById(R.id.drabetro_listview_name);
    drabetro_choiceList = inflate.findViewById(R.id.rv_choice_list);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    drabetro_choiceList.setLayoutManager(linearLayoutManager);
    inflate.setLayoutParams(
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    setTag(filedsParam);

    addView(inflate);
  }

  public ActionSignUpField getActionSignUpField() {
    return actionSignUpField;
  }

  /**
   * 设置listView
   * @param actionSignUpField 表单对象
   * @param choiceWriteNumber 可选数量，0 表示不限
   * @param filedOptionType 选择类型，非 0 时按单选处理
   */
  public void setActionSignUpField(ActionSignUpField actionSignUpField, int choiceWriteNumber, int filedOptionType) {
    // The options list must be non-null when choiceWriteNumber is 0, since its size then becomes
    // the cap.
    listData = actionSignUpField.getFiledsOptions();
    this.actionSignUpField = actionSignUpField;

    filedsParam.setKey(actionSignUpField.getName());
    filedsParam.setType(actionSignUpField.getType());
    filedsParam.setIsNeed(actionSignUpField.getNeed());
    filedsParam.setLimit(actionSignUpField.getLimit());
    filedsParam.setShowName(actionSignUpField.getText());

    int type = 0;

    // Zero means unlimited: with 3 options the cap becomes 3, the list is multiple choice and the
    // label shows no count.
    if (choiceWriteNumber == 0) {
      choiceWriteNumber = listData.size();

      type = 0;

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
    }else{
      // filedOptionType 0 keeps multiple choice and puts the count in the label; any other value
      // gives single choice, type 1.
      if(filedOptionType==0){
        type = 0;
        if (actionSignUpField.getNeed() == 1) {
          // For a count of 2 the label reads field text, the must-write-number string, 2, then the
          // item string; the red span still needs a '(' and ')' in it.
          String text =
              actionSignUpField.getText() + context.getString(R.string.text_must_write_number) + choiceWriteNumber
                  + context.getString(R.string.text_item);
          SpannableStringBuilder builder = new SpannableStringBuilder(text);
          //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
          ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
          builder.setSpan(redSpan, text.lastIndexOf("("), text.lastIndexOf(")") + 1,
              Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
          drabetro_et_name.setText(builder);
        } else {
          drabetro_et_name.setText(
              actionSignUpField.getText() + context.getString(R.string.text_choose_write_number) + choiceWriteNumber+ context.getString(R.string.text_item));
        }
      }else{
        type = 1;
        if (actionSignUpField.getNeed() == 1) {
          String text =
              actionSignUpField.getText() + context.getString(R.string.RadioMustWriteNumber);
          SpannableStringBuilder builder = new SpannableStringBuilder(text);
          //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
          ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
          builder.setSpan(redSpan, text.lastIndexOf("("), text.lastIndexOf(")") + 1,
              Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
          drabetro_et_name.setText(builder);
        } else {
          drabetro_et_name.setText(
              actionSignUpField.getText() + context.getString(R.string.RadioChooseWriteNumber));
        }
      }
    }

    // type 1 becomes the adapter's single-choice flag; choiceWriteNumber is the caller's count or
    // the option count.
    mListViewRadioEditAdapter = new ListViewRadioEditAdapter(listData, type == 1, choiceWriteNumber, filedsParam);

    // Only child-view clicks reported by the adapter change the selection; taps elsewhere on an
    // item do nothing here.
    mListViewRadioEditAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      mListViewRadioEditAdapter.setCheckedData(position);
    });

    drabetro_choiceList.setAdapter(mListViewRadioEditAdapter);
  }

  /**
   * Returns the RecyclerView holding this field's options.
   */
  public RecyclerView getListView(){
    return drabetro_choiceList;
  }
}
