/*
 * A labeled input for one field of a sign-up form, either single-line or multi-line as chosen at
 * construction. Its view tag is a FiledsParam marked with view flag 1, and a text watcher copies
 * every edit into that param's value. A caller walking the form's children can therefore collect
 * key/value pairs from the tags without asking each view for its text. setActionSignUpField must
 * be called before the form is read: it sets the label, with a red marker when the field is
 * required, and an optional length hint. It also copies the name, type, need flag, limit and
 * display text into the param.
 */
package com.drabetro.cmsview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.model.ActionSignUpField;
import com.drabetro.model.FiledsParam;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

public class DrabeTroEditText extends LinearLayout {
    Context context;
    private EditText drabetro_et_signle;
    private TextView drabetro_et_name;
    private ActionSignUpField actionSignUpField;
    private FiledsParam filedsParam;

    public DrabeTroEditText(Context context, boolean isSingle) {
        this(context, null,isSingle);
    }
    public DrabeTroEditText(Context context, AttributeSet attrs,boolean isSingle) {
        super(context, attrs);
        this.context = context;
        filedsParam = new FiledsParam();
        // View flag 1 marks a text input; the image and list field views use 2 and 3 for the same
        // tag type.
        filedsParam.setViewFlag(1);
        setOrientation(LinearLayout.VERTICAL);
        View sunVew = LayoutInflater.from(context).inflate(R.layout.drabetro_editview, null, true);
        drabetro_et_name = (TextView) sunVew.findViewById(R.id.drabetro_et_name);
        // The layout holds both a single-line and a multi-line EditText. One is kept and the other
        // hidden, and drabetro_et_signle refers to whichever one is kept.
        if(isSingle){
            drabetro_et_signle = (EditText) sunVew.findViewById(R.id.drabetro_et_signle);
            sunVew.findViewById(R.id.drabetro_et_mult).setVisibility(View.GONE);
        }else{
            drabetro_et_signle = (EditText) sunVew.findViewById(R.id.drabetro_et_mult);
            sunVew.findViewById(R.id.drabetro_et_signle).setVisibility(View.GONE);
        }
        drabetro_et_signle.setVisibility(View.VISIBLE);

        sunVew.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(sunVew);

        // The tag is the same object as filedsParam, so values written to it later are visible
        // through getTag.
        setTag(filedsParam);

        drabetro_et_signle.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Text that Tool.isStringDataNull treats as empty is stored as an empty string;
                // any other text is stored exactly as typed.
                if (!Tool.isStringDataNull(s.toString())) {
                    filedsParam.setValue(s.toString());
                } else {
                    filedsParam.setValue("");
                }
            }
        });
    }

    /**
     * getText()
     */
    public String getValue() {
         return drabetro_et_signle.getText().toString();
    }

    public ActionSignUpField getActionSignUpField() {
        return actionSignUpField;
    }

    public void setActionSignUpField(ActionSignUpField actionSignUpField) {
        this.actionSignUpField = actionSignUpField;
        // A need value of 1 means required. The red span runs from the last ( to the last )
        // inclusive, so the combined label must contain both, or the start index is -1 and setSpan
        // throws.
        if (actionSignUpField.getNeed() == 1) {
            String fileName = actionSignUpField.getText() + context.getString(R.string.MustWrite);
            SpannableStringBuilder builder = new SpannableStringBuilder(fileName);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            builder.setSpan(redSpan, fileName.lastIndexOf("("), fileName.lastIndexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            drabetro_et_name.setText(builder);

        } else {
            drabetro_et_name.setText(actionSignUpField.getText() + context.getString(R.string.ChooseWrite));
        }
        //限制为最大多少字
        if(actionSignUpField.getLimit() > 0){
            drabetro_et_signle.setHint(actionSignUpField.getLimit() + "字以内");
        }
        filedsParam.setKey(actionSignUpField.getName());
        filedsParam.setType(actionSignUpField.getType());
        filedsParam.setIsNeed(actionSignUpField.getNeed());
        filedsParam.setLimit(actionSignUpField.getLimit());
        filedsParam.setShowName(actionSignUpField.getText());
    }
}
