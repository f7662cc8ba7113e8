/*
 * A form field for attaching one image, made of a label, an image slot and a delete button. Its
 * view tag is a FiledsParam marked with view flag 2, filled from the field definition in
 * setActionSignUpField. The view does not pick or load images itself. Callers get the image and
 * delete views through the getters and attach their own handlers, then report the chosen file
 * through setImagePath and setHasImage. Code that reads the form through tags sees the path as the
 * param's value.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.model.ActionSignUpField;
import com.drabetro.model.FiledsParam;
import com.drabetro.zswz.R;

public class DrabeTroImageView extends LinearLayout {
    Context context;

    private FiledsParam filedsParam;
    private ImageView drabetro_upimage;
    private ImageView drabetro_upimage_delete;
    private TextView drabetro_imageview_name;
    private ActionSignUpField actionSignUpField;

    private boolean hasImage;
    private String imagePath;

    public DrabeTroImageView(Context context) {
        this(context, null);
    }

    public DrabeTroImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        filedsParam = new FiledsParam();
        filedsParam.setViewFlag(2);
        setOrientation(LinearLayout.VERTICAL);
        View sunVew = LayoutInflater.from(context).inflate(R.layout.drabetro_imageview, null, true);
        drabetro_imageview_name = (TextView) sunVew.findViewById(R.id.drabetro_imageview_name);
        drabetro_upimage = (ImageView) sunVew.findViewById(R.id.drabetro_upimage);
        drabetro_upimage_delete = (ImageView) sunVew.findViewById(R.id.drabetro_upimage_delete);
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
     * The label is built as in the text field view: a required field (need 1) gets a red span from
     * the last ( to the last ), so the combined label must contain both. An optional field gets
     * the optional-marker string appended.
     */
    public void setActionSignUpField(ActionSignUpField actionSignUpField) {
        this.actionSignUpField = actionSignUpField;
        if(actionSignUpField.getNeed() == 1){
            String fileName = actionSignUpField.getText() + context.getString(R.string.MustWrite);
            SpannableStringBuilder builder = new SpannableStringBuilder(fileName);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            builder.setSpan(redSpan, fileName.lastIndexOf("("), fileName.lastIndexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            drabetro_imageview_name.setText(builder);
        }else{
            drabetro_imageview_name.setText(actionSignUpField.getText() + context.getString(R.string.ChooseWrite));
        }
        filedsParam.setKey(actionSignUpField.getName());
        filedsParam.setType(actionSignUpField.getType());
        filedsParam.setIsNeed(actionSignUpField.getNeed());
        filedsParam.setLimit(actionSignUpField.getLimit());
        filedsParam.setShowName(actionSignUpField.getText());

        // A size limit of zero is not copied, so the param keeps its own default limit.
        if(actionSignUpField.getSizelimit() != 0){
            filedsParam.setFileSizelimit(actionSignUpField.getSizelimit());
        }

        filedsParam.setShowName(actionSignUpField.getText());
    }

    /**
     * Callers attach click handling and load the chosen picture into this view; the class only
     * hands it out.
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
     * The path is stored both here and as the tag param's value, so tag-based collection sees the
     * same path that getImagePath returns.
     */
    public void setImagePath(String imagePath) {
        filedsParam.setValue(imagePath);

        this.imagePath = imagePath;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    /**
     * hasImage is set on its own and not derived from imagePath, so the caller has to keep the two
     * consistent.
     */
    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }
}
