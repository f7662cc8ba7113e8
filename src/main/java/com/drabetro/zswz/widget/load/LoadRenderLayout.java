/*
 * A FrameLayout that inflates a status panel (icon, spinner, message) into itself and switches it
 * between a refresh prompt, a loading state, an error or empty state, and hidden. It starts
 * hidden, and callers drive it by calling beforeLoading or inLoading before a request,
 * afterLoading when a request yields nothing, and dismissLoad on success. Tapping the content area
 * forwards to the IReloadData callback when one is set. afterLoading chooses between the
 * network-error and no-data messages by asking GlobalConfig about reachability at the moment it is
 * called.
 */
package com.drabetro.zswz.widget.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.model.GlobalConfig;

public class LoadRenderLayout extends FrameLayout {
    private ImageView ivLoadData;
    private ProgressBar loadProgress;
    private TextView tvLoadData;
    private RelativeLayout rlLoadData;
    /**
     * Called when the content area is tapped; while it is null, taps do nothing.
     */
    private IReloadData onIReloadData;

    /**
     * 重新加载数据接口
     */
    public interface IReloadData {
        void onReloadData();
    }

    /**
     * Replaces any earlier callback; passing null turns tap-to-reload off.
     */
    public void setOnIReloadData(IReloadData iReloadData) {
        onIReloadData = iReloadData;
    }

    public LoadRenderLayout(Context context) {
        super(context);
        initView(context);
    }

    public LoadRenderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadRenderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * All three constructors end here, so the child views exist however the view is created.
     * Inflating with this as root attaches the layout to this view, so the lookups below find its
     * children.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_loading_new, this);
        rlLoadData = view.findViewById(R.id.rl_content);
        // The field is read at click time, so a callback set after construction still takes
        // effect.
        rlLoadData.setOnClickListener(view1 -> {
            if (onIReloadData != null) {
                onIReloadData.onReloadData();
            }
        });
        ivLoadData = view.findViewById(R.id.load_image);
        loadProgress = view.findViewById(R.id.load_progress);
        // The spinner and the whole view stay hidden until one of the state methods is called.
        loadProgress.setVisibility(GONE);
        tvLoadData = view.findViewById(R.id.load_text);
        setVisibility(GONE);
    }

    /**
     * 请求数据前初始化
     */
    public void beforeLoading() {
        // Refresh prompt: icon and "click to refresh" text, no spinner, so the user can tap to
        // trigger onReloadData.
        rlLoadData.setVisibility(VISIBLE);
        loadProgress.setVisibility(GONE);
        tvLoadData.setText(R.string.click_to_refresh);
        ivLoadData.setVisibility(VISIBLE);
        ivLoadData.setImageResource(R.mipmap.icon_load_refresh);
        setVisibility(VISIBLE);
    }

    /**
     * 加载数据中
     */
    public void inLoading() {
        rlLoadData.setVisibility(VISIBLE);
        loadProgress.setVisibility(VISIBLE);
        tvLoadData.setText(R.string.text_loading);
        // While loading, the spinner replaces the icon; the loading image is set, but it stays
        // hidden in this state.
        ivLoadData.setVisibility(GONE);
        ivLoadData.setImageResource(R.mipmap.icon_load_loading);
        setVisibility(VISIBLE);
    }

    /**
     * 请求数据后的处理
     */
    public void afterLoading() {
        // Reachability is checked when afterLoading runs. If the network is up, the request is
        // taken to have returned no data and the empty message is shown instead.
        if (!GlobalConfig.isNetworkReachable(getContext())) {
            rlLoadData.setVisibility(VISIBLE);
            loadProgress.setVisibility(GONE);
            tvLoadData.setText(R.string.net_error);
            ivLoadData.setVisibility(VISIBLE);
            ivLoadData.setImageResource(R.mipmap.icon_load_net_down);
        } else {
            rlLoadData.setVisibility(VISIBLE);
            loadProgress.setVisibility(GONE);
            tvLoadData.setText(R.string.collectisnull);
            ivLoadData.setVisibility(VISIBLE);
            ivLoadData.setImageResource(R.mipmap.icon_load_data_none);
        }
        // Both branches leave the panel visible with a message the user can tap to reload.
        setVisibility(VISIBLE);
    }

    /**
     * 请求数据成功后的处理
     */
    public void dismissLoad() {
        // Hides the panel and this view; any later state method makes both visible again.
        rlLoadData.setVisibility(GONE);
        setVisibility(GONE);
    }


}
