/*
 * Single-field editor opened from UserCenterActivity. The "type" extra, a localized label, chooses
 * the input type, hint and validation, and the "name" extra pre-fills the field. On a valid submit
 * the new value is returned under "name" with result code 1000 for name, 1001 for phone, 1002 for
 * QQ or 1003 for address. Leaving by the back button, the back key, or a type matching none of the
 * four labels finishes without setting a result, so the caller receives the default cancel code.
 */
package com.drabetro.zswz.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityUserChangeBinding;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.RegularUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;

public class UserChangeActivity extends BaseActivity {
    private ActivityUserChangeBinding mBinding;
    private String name;
    private String type;
    private int code;

    @Override
    protected void initViews() {
        mBinding = ActivityUserChangeBinding.inflate(getLayoutInflater());
         setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.backTextBtn.setVisibility(View.GONE);
        // This title is replaced by the type label further down whenever that label is non-empty.
        mBinding.titleBar.titleText.setText(getText(R.string.text_login));
        mBinding.titleBar.rightBtn.setText(getText(R.string.text_submit));
        mBinding.titleBar.rightBtn.setVisibility(View.VISIBLE);
        try {
            // Forces the soft keyboard open as the screen appears; any failure is ignored.
            InputMethodManager ims = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            ims.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
        }
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        // Read for completeness only; the result code chosen on submit depends on type, not on
        // this value.
        code = getIntent().getIntExtra("code", -1);
        if (!TextUtils.isEmpty(name)) {
            mBinding.newChangeEt.setText(name);
        }
        if (!TextUtils.isEmpty(type)) {
            mBinding.titleBar.titleText.setText(type);
        }
        // Puts the cursor after pre-filled text, e.g. after the fifth character for "Alice"; when
        // the field starts empty it selects all on focus instead.
        Editable text = mBinding.newChangeEt.getText();
        int length = text.length();
        if (length != 0) {
            mBinding.newChangeEt.setSelection(text.length());
        } else {
            mBinding.newChangeEt.setSelectAllOnFocus(true);
        }
        // Compared against the same strings UserCenterActivity puts into "type". A label matching
        // none of them keeps the layout's default input type and hint.
        if (type.equals(getString(R.string.text_username))) {
            mBinding.newChangeEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mBinding.newChangeEt.setHint(getString(R.string.text_username));
        } else if (type.equals(getString(R.string.text_user_phone))) {
            mBinding.newChangeEt.setInputType(InputType.TYPE_CLASS_PHONE);
            mBinding.newChangeEt.setHint(getString(R.string.text_user_phone));
        } else if (type.equals(getString(R.string.text_userqq))) {
            mBinding.newChangeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            mBinding.newChangeEt.setHint(getString(R.string.text_qq_info));
        } else if (type.equals(getString(R.string.text_user_address))) {
            mBinding.newChangeEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mBinding.newChangeEt.setHint(getString(R.string.text_user_address));
        }
        initViewClick();
    }

    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }

    }

    private void initViewClick() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mBinding.titleBar.backBtn.setOnClickListener(view -> finish());
        mBinding.titleBar.rightBtn.setOnClickListener(v -> {
            // Reuses the launching intent, so the result carries the original extras with "name"
            // overwritten by the new value.
            Intent intent = getIntent();
            String newName = mBinding.newChangeEt.getText().toString();
            if (type.equals(getString(R.string.text_username))) {
                if (TextUtils.isEmpty(newName)) {
                    mBinding.newChangeEt.requestFocus();
                    toast(getString(R.string.text_user_name_not_null));
                    return;
                }
                intent.putExtra("name", newName);
                setResult(1000, intent);
            } else if (type.equals(getString(R.string.text_user_phone))) {
                if (TextUtils.isEmpty(newName)) {
                    mBinding.newChangeEt.requestFocus();
                    toast(getString(R.string.text_user_phone_not_null));
                    return;
                }
                // A phone number must be non-empty and pass checkPhoneNum before it is returned.
                if (!RegularUtils.checkPhoneNum(newName)) {
                    mBinding.newChangeEt.requestFocus();
                    toast(getString(R.string.text_user_phone_notillegal));
                    return;
                }
                intent.putExtra("name", newName);
                setResult(1001, intent);
            } else if (type.equals(getString(R.string.text_userqq))) {
                if (TextUtils.isEmpty(newName)) {
                    mBinding.newChangeEt.requestFocus();
                    toast(getString(R.string.text_qq_not_null));
                    return;
                }
                // A QQ value must be non-empty and pass isNiceqq before it is returned.
                if (!RegularUtils.isNiceqq(newName)) {
                    mBinding.newChangeEt.requestFocus();
                    toast(getString(R.string.text_qq_notilleage));
                    return;
                }
                intent.putExtra("name", newName);
                setResult(1002, intent);
            } else if (type.equals(getString(R.string.text_user_address))) {
                if (TextUtils.isEmpty(newName)) {
                    mBinding.newChangeEt.requestFocus();
                    toast(getString(R.string.text_user_address_not_null));
                    return;
                }
                intent.putExtra("name", newName);
                setResult(1003, intent);
            }
            // Reached after a result was set, or when no type matched and no result was set; the
            // keyboard is hidden before finishing either way.
            imm.hideSoftInputFromWindow(mBinding.newChangeEt.getWindowToken(), 0);
            finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes directly without setResult, so the caller sees a cancel code and
        // keeps its old value.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
