/*
 * Abstract data-binding holder for the fragment_my_manage_circle layout. It exposes a
 * LoadRenderLayout, a SmartRefreshLayout and a RecyclerView as final fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_my_manage_circle, and
 * bind wraps a view that is already inflated. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass looks the views up and passes them
 * to the protected constructor in the order loadRender, refreshLayout, rvList.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.load.LoadRenderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMyManageCircleBinding extends ViewDataBinding {
    @NonNull
    public final LoadRenderLayout loadRender;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    /**
     * The subclass must pass the views in exactly this parameter order. Each final field is
     * assigned once here and never replaced.
     */
    protected FragmentMyManageCircleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LoadRenderLayout loadRender, SmartRefreshLayout refreshLayout,
            RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadRender = loadRender;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    @NonNull
    public static FragmentMyManageCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyManageCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, which may be null, and attaches only when attachToRoot is true.
        return ViewDataBinding.<FragmentMyManageCircleBinding>inflateInternal(inflater, R.layout.fragment_my_manage_circle, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyManageCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyManageCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the root is returned detached, and the
        // caller has to add it to a container.
        return ViewDataBinding.<FragmentMyManageCircleBinding>inflateInternal(inflater, R.layout.fragment_my_manage_circle, null, false, component);
    }

    public static FragmentMyManageCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyManageCircleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type, and it is looked up under
        // R.layout.fragment_my_manage_circle.
        return (FragmentMyManageCircleBinding)bind(component, view, R.layout.fragment_my_manage_circle);
    }
}
