/*
 * Declares typed, final handles to the activity_news_feed layout. The layout contains a refresh
 * container, a card with a title and a flipper, a top list, a banner, a main data list, a load
 * render view and an included title bar. Static inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id, and bind overloads go through
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The protected constructor only stores the views a concrete subclass finds and passes in declared
 * order.
 */
package com.drabetro.zswz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.load.LoadRenderLayout;
import com.common.widget.banner.MZBannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNewsFeedBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvForetell;

    @NonNull
    public final LoadRenderLayout loadRender;

    @NonNull
    public final MZBannerView mzBannerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlBannerView;

    @NonNull
    public final RelativeLayout rlTopFeed;

    @NonNull
    public final RecyclerView rvDataFeed;

    @NonNull
    public final RecyclerView rvTopFeed;

    /**
     * Holds the included title bar's binding rather than a view, so the title bar's views are
     * reached through that object.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final TextView tvForetellTitle;

    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * _localFieldCount sizes the base class's observed-field table. The eleven views are stored
     * exactly as passed, so argument order decides which view fills which field.
     */
    protected ActivityNewsFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvForetell, LoadRenderLayout loadRender, MZBannerView mzBannerView,
            SmartRefreshLayout refreshLayout, RelativeLayout rlBannerView, RelativeLayout rlTopFeed,
            RecyclerView rvDataFeed, RecyclerView rvTopFeed, LayoutTitleBarBinding titleBar,
            TextView tvForetellTitle, ViewFlipper viewFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvForetell = cvForetell;
        this.loadRender = loadRender;
        this.mzBannerView = mzBannerView;
        this.refreshLayout = refreshLayout;
        this.rlBannerView = rlBannerView;
        this.rlTopFeed = rlTopFeed;
        this.rvDataFeed = rvDataFeed;
        this.rvTopFeed = rvTopFeed;
        this.titleBar = titleBar;
        this.tvForetellTitle = tvForetellTitle;
        this.viewFlipper = viewFlipper;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters for the new root, and a
     * null parent supplies none.
     */
    @NonNull
    public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_news_feed and returns the binding built for the new view
        // tree.
        return ViewDataBinding.<ActivityNewsFeedBinding>inflateInternal(inflater, R.layout.activity_news_feed, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, going through the two-argument overload with the default
     * component.
     */
    @NonNull
    public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree without parent layout
        // parameters.
        return ViewDataBinding.<ActivityNewsFeedBinding>inflateInternal(inflater, R.layout.activity_news_feed, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityNewsFeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityNewsFeedBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, and the cast narrows it to this
        // layout's binding type.
        return (ActivityNewsFeedBinding)bind(component, view, R.layout.activity_news_feed);
    }
}
