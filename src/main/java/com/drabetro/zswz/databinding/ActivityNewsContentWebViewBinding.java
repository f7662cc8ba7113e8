/*
 * Declares typed, final handles to the activity_news_content_web_view layout, which consists of a
 * web view, a bottom share view and an included title bar inside a linear root. The static
 * factories either inflate that layout through ViewDataBinding.inflateInternal or attach to an
 * existing view through ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores what a concrete
 * subclass passes in.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.openview.BottomShareView;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityNewsContentWebViewBinding extends ViewDataBinding {
    @NonNull
    public final BottomShareView bottomShareView;

    @NonNull
    public final LinearLayout llContent;

    /**
     * The binding of the included title bar layout, not a view; the title bar's views are reached
     * through this object.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final WebView webview;

    /**
     * _localFieldCount sizes the base class's observed-field table, and the four views are stored
     * in the order given.
     */
    protected ActivityNewsContentWebViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BottomShareView bottomShareView, LinearLayout llContent,
            LayoutTitleBarBinding titleBar, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomShareView = bottomShareView;
        this.llContent = llContent;
        this.titleBar = titleBar;
        this.webview = webview;
    }

    /**
     * With attachToRoot false the parent only lends layout parameters, and a null parent lends
     * none.
     */
    @NonNull
    public static ActivityNewsContentWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityNewsContentWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_news_content_web_view and returns the binding created for the
        // new tree.
        return ViewDataBinding.<ActivityNewsContentWebViewBinding>inflateInternal(inflater, R.layout.activity_news_content_web_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, through the two-argument overload and the default component.
     */
    @NonNull
    public static ActivityNewsContentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityNewsContentWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached tree without parent layout
        // parameters.
        return ViewDataBinding.<ActivityNewsContentWebViewBinding>inflateInternal(inflater, R.layout.activity_news_content_web_view, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ActivityNewsContentWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityNewsContentWebViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Narrows the general ViewDataBinding returned by the base bind to this layout's type.
        return (ActivityNewsContentWebViewBinding)bind(component, view, R.layout.activity_news_content_web_view);
    }
}
