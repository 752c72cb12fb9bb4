package com.bl.lib.banner;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * RecyclerView row built from a layout, inflated into its parent list.
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {

    public BannerViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }
}
