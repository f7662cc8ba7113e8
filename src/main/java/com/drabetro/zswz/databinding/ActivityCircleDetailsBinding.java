/*
 * Abstract binding for the circle-details layout. It exposes the header image, the refresh layout,
 * the list, the bottom container, many text views, a tag text view and the included title bar as
 * final fields. The subclass fills these fields through the protected constructor from a
 * sixteen-slot array. Every inflate and bind overload resolves to
 * R.layout.activity_circle_details, and the overloads without a component argument pass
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

public abstract class ActivityCircleDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivHeadImage;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.drabetro.zswz.databinding.LayoutTitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView tvAddCircle;
    @NonNull
    public final android.widget.TextView tvBrowseNum;
    @NonNull
    public final android.widget.TextView tvCircleFriend;
    /**
     * Declared as TagTextView rather than TextView, so the view in the layout must have that type
     * for the subclass's cast to succeed.
     */
    @NonNull
    public final com.common.widget.tagedittext.TagTextView tvDetails;
    @NonNull
    public final android.widget.TextView tvEmcee;
    @NonNull
    public final android.widget.TextView tvLatest;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvRelease;
    @NonNull
    public final android.widget.TextView tvWinnow;
    /**
     * Parameters are in alphabetical order of field name; the subclass's casts must follow this
     * order, not slot order.
     */
    protected ActivityCircleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHeadImage
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.RelativeLayout rlBottom
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.drabetro.zswz.databinding.LayoutTitleBarBinding titleBar
        , android.widget.TextView tvAddCircle
        , android.widget.TextView tvBrowseNum
        , android.widget.TextView tvCircleFriend
        , com.common.widget.tagedittext.TagTextView tvDetails
        , android.widget.TextView tvEmcee
        , android.widget.TextView tvLatest
        , android.widget.TextView tvName
        , android.widget.TextView tvNum
        , android.widget.TextView tvRelease
        , android.widget.TextView tvWinnow
    ) {
        // The local field count comes from the subclass, which passes 1 for the title bar.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadImage = ivHeadImage;
        this.refreshLayout = refreshLayout;
        this.rlBottom = rlBottom;
        this.rvList = rvList;
        this.titleBar = titleBar;
        this.tvAddCircle = tvAddCircle;
        this.tvBrowseNum = tvBrowseNum;
        this.tvCircleFriend = tvCircleFriend;
        this.tvDetails = tvDetails;
        this.tvEmcee = tvEmcee;
        this.tvLatest = tvLatest;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvRelease = tvRelease;
        this.tvWinnow = tvWinnow;
    }
    @NonNull
    public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root is allowed. With attachToRoot true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given component and returns it typed to
        // this class.
        return ViewDataBinding.<ActivityCircleDetailsBinding>inflateInternal(inflater, R.layout.activity_circle_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned tree is detached.
        return ViewDataBinding.<ActivityCircleDetailsBinding>inflateInternal(inflater, R.layout.activity_circle_details, null, false, component);
    }
    @NonNull
    public static ActivityCircleDetailsBinding bind(@NonNull View view) {
        // Binds an existing view tree inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCircleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The general binding returned for this layout id is cast to this type.
        return (ActivityCircleDetailsBinding)bind(component, view, R.layout.activity_circle_details);
    }
}
