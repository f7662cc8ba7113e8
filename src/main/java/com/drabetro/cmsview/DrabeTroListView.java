/*
 * A choice field for a sign-up form that shows the field's options in a ListView, either as radio
 * choices or as multi-select with an item cap. Its view tag is a FiledsParam marked with view flag
 * 3. setActionSignUpField chooses the mode and label wording from maxItemCount and type, copies
 * the field definition into the param, and installs the matching adapter. That adapter receives
 * the same param, the option list and the cap. The list is empty until setActionSignUpField runs,
 * and getListView lets the caller reach the list afterwards.
 */
package com.drabetro.cmsview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drabetro.model.ActionSignUpField;
import com.drabetro.model.FiledsOption;
import com.drabetro.model.FiledsParam;
import com.drabetro.zswz.R;

import java.util.ArrayList;

public class DrabeTroListView extends LinearLayout {
    Context context;

    private FiledsParam filedsParam;
    private ListView drabetro_choiceList;
    private TextView drabetro_listview_name;
    private ArrayList<FiledsOption> listData;

    private ActionSignUpField actionSignUpField;

    public DrabeTroListView(Context context) {
        this(context, null);
    }
    public DrabeTroListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        filedsParam = new FiledsParam();
        filedsParam.setViewFlag(3);
        setOrientation(LinearLayout.VERTICAL);
        View sunVew = LayoutInflater.from(context).inflate(R.layout.drabetro_listview_combin, null, true);
        drabetro_listview_name = (TextView) sunVew.findViewById(R.id.drabetro_listview_name);
        drabetro_choiceList = (ListView) sunVew.findViewById(R.id.drabetro_choiceList);
        // A transparent selector and a cache color hint of 0 keep rows from showing the default
        // highlight when pressed or scrolled.
        drabetro_choiceList.setSelector(R.color.transparent);
        drabetro_choiceList.setCacheColorHint(0);
        sunVew.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(sunVew);

        setTag(filedsParam);
    }

    public ActionSignUpField getActionSignUpField() {
        return actionSignUpField;
    }

    /**
     * maxItemCount 0 means no cap: multi-select with the cap set to the option count, so 5 options
     * allow 5 choices. Otherwise type 0 is multi-select capped at maxItemCount, and any other type
     * is single choice. The options list from the field must be non-null, because its size is read
     * when no cap is given.
     */
    public void setActionSignUpField(ActionSignUpField actionSignUpField, int maxItemCount, int type) {
        this.actionSignUpField = actionSignUpField;
        listData = actionSignUpField.getFiledsOptions();
        boolean isRadio = false;
        if(maxItemCount == 0){
            isRadio = false;
            maxItemCount = listData.size();
            if(actionSignUpField.getNeed() == 1){
                String fileName = actionSignUpField.getText() + context.getString(R.string.MustWrite);
                SpannableStringBuilder builder = new SpannableStringBuilder(fileName);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                builder.setSpan(redSpan, fileName.lastIndexOf("("), fileName.lastIndexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                drabetro_listview_name.setText(builder);
            }else{
                drabetro_listview_name.setText(actionSignUpField.getText() + context.getString(R.string.ChooseWrite));
            }
        }else{
            // A cap of 3 for a required field gives the label text, then the MustWriteNumber
            // string, then 3, then the Item string. Red spans only the last parenthesized part, so
            // the combined text must contain ( and ).
            if(type == 0){//多选
                isRadio = false;
                if(actionSignUpField.getNeed() == 1){
                    String fileName = actionSignUpField.getText() + context.getString(R.string.MustWriteNumber)+maxItemCount+context.getString(R.string.Item);
                    SpannableStringBuilder builder = new SpannableStringBuilder(fileName);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(redSpan, fileName.lastIndexOf("("), fileName.lastIndexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    drabetro_listview_name.setText(builder);
                }else{
                    drabetro_listview_name.setText(actionSignUpField.getText() + context.getString(R.string.ChooseWriteNumber)+maxItemCount+context.getString(R.string.Item));
                }
            }else{//单选
                isRadio = true;
                if(actionSignUpField.getNeed() == 1){
                    String fileName = actionSignUpField.getText() + context.getString(R.string.RadioMustWriteNumber);
                    SpannableStringBuilder builder = new SpannableStringBuilder(fileName);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(redSpan, fileName.lastIndexOf("("), fileName.lastIndexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    drabetro_listview_name.setText(builder);
                }else{
                    drabetro_listview_name.setText(actionSignUpField.getText() + context.getString(R.string.RadioChooseWriteNumber));
                }
            }
        }
        // These copies happen in every mode, after the label is set, so the tag holds the field's
        // key and rules no matter which adapter is chosen.
        filedsParam.setKey(actionSignUpField.getName());
        filedsParam.setType(actionSignUpField.getType());
        filedsParam.setIsNeed(actionSignUpField.getNeed());
        filedsParam.setLimit(actionSignUpField.getLimit());
        filedsParam.setShowName(actionSignUpField.getText());

        // Both adapters receive the tag's FiledsParam along with the options and the cap, so the
        // choice made here decides only how selection behaves.
        if(isRadio){
            DrabeTroListViewRadioAdapter adapter = new DrabeTroListViewRadioAdapter(listData, context,maxItemCount,filedsParam);
            drabetro_choiceList.setAdapter(adapter);
        }else{
            DrabeTroListViewAdapter adapter = new DrabeTroListViewAdapter(listData, context,maxItemCount,filedsParam);
            drabetro_choiceList.setAdapter(adapter);

        }

    }

    public ListView getListView() {
        return drabetro_choiceList;
    }

}
