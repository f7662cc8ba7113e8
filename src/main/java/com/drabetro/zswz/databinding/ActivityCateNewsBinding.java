/*
 * Abstract binding for the category-news layout. It exposes a frame layout and the included
 * title-bar binding as final fields that the subclass fills through the protected constructor.
 * Every static inflate and bind overload resolves to R.layout.activity_cate_news, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;

public abstract class ActivityCateNewsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final com.drabetro.zswz.databinding.LayoutTitleBarBinding titleBar;
    /**
     * _localFieldCount tells the base class how many local fields it observes; the subclass passes
     * 1, for the title bar.
     */
    protected ActivityCateNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , com.drabetro.zswz.databinding.LayoutTitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.titleBar = titleBar;
    }
    @NonNull
    public static ActivityCateNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCateNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given component and returns the binding
        // typed to this class.
        return ViewDataBinding.<ActivityCateNewsBinding>inflateInternal(inflater, R.layout.activity_cate_news, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCateNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCateNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned view tree is not attached
        // anywhere.
        return ViewDataBinding.<ActivityCateNewsBinding>inflateInternal(inflater, R.layout.activity_cate_news, null, false, component);
    }
    @NonNull
    public static ActivityCateNewsBinding bind(@NonNull View view) {
        // Binds to an existing view tree that was inflated from activity_cate_news, using the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCateNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding for the layout id, so the result is cast to this
        // type.
        return (ActivityCateNewsBinding)bind(component, view, R.layout.activity_cate_news);
    }
}
