/*
 * Abstract data-binding holder for the fragment_my_code layout, exposing its image view, text view
 * and button as final fields. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_my_code, and bind attaches to a view that
 * was already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. A concrete subclass looks
 * up the views and hands them to the protected constructor.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public abstract class FragmentMyCodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView codeImg;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final Button shareBtn;

    /**
     * The subclass passes the views it has already resolved, and the local field count, which is
     * how many observed objects the binding tracks. The fields are final and set once here, so
     * they keep pointing at the same view instances for the whole life of the binding.
     */
    protected FragmentMyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView codeImg, TextView codeText, Button shareBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeImg = codeImg;
        this.codeText = codeText;
        this.shareBtn = shareBtn;
    }

    @NonNull
    public static FragmentMyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so these overloads can only ever produce a binding for
        // fragment_my_code.
        return ViewDataBinding.<FragmentMyCodeBinding>inflateInternal(inflater, R.layout.fragment_my_code, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view comes back detached, and the
        // caller must add it to a container itself.
        return ViewDataBinding.<FragmentMyCodeBinding>inflateInternal(inflater, R.layout.fragment_my_code, null, false, component);
    }

    public static FragmentMyCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type, and it is looked up under
        // R.layout.fragment_my_code.
        return (FragmentMyCodeBinding)bind(component, view, R.layout.fragment_my_code);
    }
}
