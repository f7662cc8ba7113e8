/*
 * Abstract binding for the change-phone layout. It exposes the root layout, the input fields, the
 * text views, a bottom container and the included title bar as final fields. The subclass supplies
 * these fields through the protected constructor from its slot array. Every inflate and bind
 * overload targets R.layout.activity_chang_phone, and those without a component argument use
 * DataBindingUtil's default component.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public abstract class ActivityChangPhoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout allLayout;
    @NonNull
    public final android.widget.EditText checkPhoneBackEt;
    @NonNull
    public final android.widget.EditText checkPhoneEt;
    @NonNull
    public final android.widget.TextView checkPhoneSendTv;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final android.widget.TextView sendCheckNumber;
    @NonNull
    public final com.drabetro.zswz.databinding.LayoutTitleBarBinding titleBar;
    /**
     * Parameters are in alphabetical order of field name, and the subclass's casts must follow the
     * same order.
     */
    protected ActivityChangPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout allLayout
        , android.widget.EditText checkPhoneBackEt
        , android.widget.EditText checkPhoneEt
        , android.widget.TextView checkPhoneSendTv
        , android.widget.RelativeLayout rlBottom
        , android.widget.TextView sendCheckNumber
        , com.drabetro.zswz.databinding.LayoutTitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allLayout = allLayout;
        this.checkPhoneBackEt = checkPhoneBackEt;
        this.checkPhoneEt = checkPhoneEt;
        this.checkPhoneSendTv = checkPhoneSendTv;
        this.rlBottom = rlBottom;
        this.sendCheckNumber = sendCheckNumber;
        this.titleBar = titleBar;
    }
    @NonNull
    public static ActivityChangPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component. A null root is allowed.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding typed to this class.
        return ViewDataBinding.<ActivityChangPhoneBinding>inflateInternal(inflater, R.layout.activity_chang_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChangPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the result is detached.
        return ViewDataBinding.<ActivityChangPhoneBinding>inflateInternal(inflater, R.layout.activity_chang_phone, null, false, component);
    }
    @NonNull
    public static ActivityChangPhoneBinding bind(@NonNull View view) {
        // Binds an existing view tree inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The general bind result for this layout id is cast to this type.
        return (ActivityChangPhoneBinding)bind(component, view, R.layout.activity_chang_phone);
    }
}
