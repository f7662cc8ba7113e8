/*
 * Abstract data-binding holder for the fragment_my_joined_circle layout. It exposes a
 * LoadRenderLayout, a SmartRefreshLayout and a RecyclerView as final fields for the fragment to
 * drive. The static inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_my_joined_circle, and bind wraps a view that is already inflated. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). The concrete subclass
 * resolves the three views and passes them to the protected constructor in the order loadRender,
 * refreshLayout, rvList.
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

public abstract class FragmentMyJoinedCircleBinding extends ViewDataBinding {
    @NonNull
    public final LoadRenderLayout loadRender;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    /**
     * The parameter order here sets the order of the casts in the subclass constructor. The fields
     * are final, so each one is assigned once and then stays fixed.
     */
    protected FragmentMyJoinedCircleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LoadRenderLayout loadRender,
            SmartRefreshLayout refreshLayout, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadRender = loadRender;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    @NonNull
    public static FragmentMyJoinedCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyJoinedCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, which may be null, and attaches only when attachToRoot is true.
        return ViewDataBinding.<FragmentMyJoinedCircleBinding>inflateInternal(inflater, R.layout.fragment_my_joined_circle, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyJoinedCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyJoinedCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the view is returned detached, and its layout
        // params are not resolved against a container.
        return ViewDataBinding.<FragmentMyJoinedCircleBinding>inflateInternal(inflater, R.layout.fragment_my_joined_circle, null, false, component);
    }

    public static FragmentMyJoinedCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyJoinedCircleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type, and it is looked up under
        // R.layout.fragment_my_joined_circle.
        return (FragmentMyJoinedCircleBinding)bind(component, view, R.layout.fragment_my_joined_circle);
    }
}
