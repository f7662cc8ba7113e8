/*
 * Builds a choice-list form field: a label over a vertical RecyclerView of the field's options,
 * tagged with a FiledsParamEntity carrying view flag 3. setActionSignUpField uses
 * choiceWriteNumber and filedOptionType to decide whether the list is single or multiple choice
 * and how many picks are allowed. It then writes the matching label, copies the field metadata
 * into the entity and builds a ListViewRadioAdapter that shares that entity. Item clicks go
 * straight to the adapter's setCheckedData, so selection handling lives in the adapter.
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
import com.drabetro.zswz.adapter.ListViewRadioAdapter;
import com.drabetro.zswz.entity.ActionSignUpField;
import com.drabetro.zswz.entity.FiledsOption;
import com.drabetro.zswz.entity.FiledsParamEntity;

import java.util.ArrayList;

public class DrabeTroListView extends LinearLayout {

  Context context;

  private FiledsParamEntity filedsParam;

  private ActionSignUpField actionSignUpField;

  private TextView drabetro_listview_name;

  private RecyclerView rvChoiceList;

  private ListViewRadioAdapter mListViewRadioAdapter;

  /**
   * Options taken from the field on each setActionSignUpField call; the adapter is built on this
   * same list.
   */
  private ArrayList<FiledsOption> listData;

  public DrabeTroListView(Context context) {
    this(context, null);
  }

  public DrabeTroListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    filedsParam = new FiledsParamEntity();
    filedsParam.setViewFlag(3);
    setOrientation(LinearLayout.VERTICAL);
    // Inflated without a parent, hence the explicit layout params set before addView.
    View inflate = LayoutInflater.from(context).inflate(R.layout.drabetro_listview_combin, null, true);
    drabetro_listview_name = inflate.findViewById(R.id.drabetro_listview_name);
    rvChoiceList = inflate.findViewById(R.id.rv_choice_list);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rvChoiceList.setLayoutManager(linearLayoutManager);
    inflate.setLayoutParams(
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    addView(inflate);
    setTag(filedsParam);
  }

  public ActionSignUpField getActionSignUpField() {
    return actionSignUpField;
  }

  /**
   * 设置list
   * @param actionSignUpField 表单对象
   * @param choiceWriteNumber 选择数量，0 表示不限
   * @param filedOptionType 选择类型，非 0 时按单选处理
   */
  public void setActionSignUpField(ActionSignUpField actionSignUpField, int choiceWriteNumber, int filedOptionType) {
    this.actionSignUpField = actionSignUpField;

    listData = actionSignUpField.getFiledsOptions();

    // 0 means multiple choice and 1 means single choice; this value picks the adapter's
    // single-choice flag below.
    int type = 0;

    // With no count given, the cap becomes the option count (5 options allow up to 5 picks) and
    // the label carries no number; getFiledsOptions must not be null here.
    if (choiceWriteNumber == 0) {
      choiceWriteNumber = listData.size();

      type = 0;

      if (actionSignUpField.getNeed() == 1) {
        String text =
            actionSignUpField.getText() + context.getString(R.string.text_must_write);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // Colours the label red from the last '(' through the last ')', so each required-field
        // string must contain that pair.
        builder.setSpan(redSpan, text.lastIndexOf("("), text.lastIndexOf(")") + 1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        drabetro_listview_name.setText(builder);
      } else {
        drabetro_listview_name.setText(
            actionSignUpField.getText() + context.getString(R.string.text_choose_write));
      }
    }else{
      // With a count given, filedOptionType 0 keeps multiple choice and shows the count in the
      // label: count 2 gives field text, the must- or choose-write-number string, 2, then the item
      // string. Any other value makes it single choice with its own label.
      type = filedOptionType == 0 ? 0 : 1;

      if(filedOptionType == 0){
        if (actionSignUpField.getNeed() == 1) {
          String text =
              actionSignUpField.getText() + context.getString(R.string.text_must_write_number) + choiceWriteNumber
                  + context.getString(R.string.text_item);
          SpannableStringBuilder builder = new SpannableStringBuilder(text);
          //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
          ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
          builder.setSpan(redSpan, text.lastIndexOf("("), text.lastIndexOf(")") + 1,
              Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
          drabetro_listview_name.setText(builder);
        } else {
          drabetro_listview_name.setText(
              actionSignUpField.getText() + context.getString(R.string.text_choose_write_number) + choiceWriteNumber+ context.getString(R.string.text_item));
        }
      }else{
        if (actionSignUpField.getNeed() == 1) {
          String text =
              actionSignUpField.getText() + context.getString(R.string.RadioMustWriteNumber);
          SpannableStringBuilder builder = new SpannableStringBuilder(text);
          //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
          ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
          builder.setSpan(redSpan, text.lastIndexOf("("), text.lastIndexOf(")") + 1,
              Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
          drabetro_listview_name.setText(builder);
        } else {
          drabetro_listview_name.setText(
              actionSignUpField.getText() + context.getString(R.string.RadioChooseWriteNumber));
        }
      }
    }

    filedsParam.setKey(actionSignUpField.getName());
    filedsParam.setType(actionSignUpField.getType());
    filedsParam.setIsNeed(actionSignUpField.getNeed());
    filedsParam.setLimit(actionSignUpField.getLimit());
    filedsParam.setShowName(actionSignUpField.getText());

    // choiceWriteNumber here is the caller's count or, when that was 0, the option count.
    if (type == 1) {
      mListViewRadioAdapter = new ListViewRadioAdapter(listData,  true, choiceWriteNumber, filedsParam);
    }else{
      mListViewRadioAdapter = new ListViewRadioAdapter(listData,  false, choiceWriteNumber, filedsParam);
    }

    // Each item tap passes its position to the adapter, which decides how the checked state
    // changes for single or multiple choice.
    mListViewRadioAdapter.setOnItemClickListener((adapter, view, position) -> {
      mListViewRadioAdapter.setCheckedData(position);
    });
    rvChoiceList.setAdapter(mListViewRadioAdapter);
  }

  /**
   * Exposes the list so callers can reach its adapter or scroll it.
   */
  public RecyclerView getListView() {
    return rvChoiceList;
  }
}
