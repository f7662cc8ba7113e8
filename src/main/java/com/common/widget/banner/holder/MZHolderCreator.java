package com.common.widget.banner.holder;

/**
 * Gives MZBannerView a new holder for each page it builds.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
