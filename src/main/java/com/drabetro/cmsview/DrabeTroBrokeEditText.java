/*
 * A single text input for one configurable field of a submission form, built from a BrokeField
 * that supplies its name, required flag and alias. The constructor inflates the layout, writes the
 * name plus a required marker into the hint, and picks the keyboard action by isLast, so in a form
 * of several of these the keyboard moves from field to field and the last one finishes. When the
 * form is submitted, the caller runs checkIsValid, then sends getValue under the key returned by
 * getParam.
 */
package com.drabetro.cmsview;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.drabetro.model.BrokeField;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

public class DrabeTroBrokeEditText extends LinearLayout {
    Activity activity;
    private EditText drabetro_et_signle;
    private BrokeField brokeField;
    /**
     * Suffix for the hint; it stays empty unless the field is required.
     */
    String mustString = "";

    private boolean isLast = true;

    public DrabeTroBrokeEditText(Activity context, BrokeField brokeField, boolean isLast) {
        this(context, null, brokeField, isLast);
    }
    public DrabeTroBrokeEditText(Activity context, AttributeSet attrs, BrokeField brokeField, boolean isLast) {
        super(context, attrs);
        this.activity = context;
        this.brokeField = brokeField;
        setOrientation(LinearLayout.VERTICAL);
        // Inflated without a parent so that the layout params can be set below before the view is
        // added to this layout.
        View sunVew = LayoutInflater.from(context).inflate(R.layout.drabetro_broke_editview, null, true);
        drabetro_et_signle = (EditText) sunVew.findViewById(R.id.drabetro_et_signle);

        drabetro_et_signle.setVisibility(View.VISIBLE);

        sunVew.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(sunVew);
        //必填-boolean
        if (brokeField.isIsmust()) {
            // A required field named Name gets the hint Name(必填).
            mustString = mustString + "(必填)";
        }
        drabetro_et_signle.setHint(brokeField.getName() + mustString);

        // DONE on the last field closes the keyboard; NEXT on the others moves focus to the
        // following field.
        if(isLast){
            drabetro_et_signle.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }else{
            drabetro_et_signle.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }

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
            }
        });
    }

    /**
     * getText()
     */
    public String getValue() {
        return drabetro_et_signle.getText().toString();
    }

    /**
     * Empty text fails only when the field is required: focus returns to the input and a toast
     * shows the name followed by 不能为空. Non-empty text is format-checked only when the alias is
     * email or phone. Any other alias, and an empty optional field, passes. Because alias is
     * dereferenced only for non-empty text, it must be non-null whenever the user typed something.
     */
    public boolean checkIsValid() {
        String value = getValue();
        String alias = brokeField.getAlias();
        if (Tool.isStringDataNull(value)) {
            if (brokeField.isIsmust()) {
                drabetro_et_signle.requestFocus();
                Tool.ShowToast(activity, brokeField.getName() + "不能为空");
                return false;
            }
        } else {
            if (alias.equals("email")) {
                if (!Tool.checkEmail(value)) {
                    drabetro_et_signle.requestFocus();
                    Tool.ShowToast(activity, activity.getString(R.string.userEmailNotNull));
                    return false;
                }
            } else if (alias.equals("phone")) {
                if (!Tool.checkPhoneNum(value)) {
                    drabetro_et_signle.requestFocus();
                    Tool.ShowToast(activity, activity.getString(R.string.BaolliaoAppPhoneNotillegal));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The alias serves as the request parameter name for this field's value.
     */
    public String getParam(){
        return brokeField.getAlias();
    }

}
