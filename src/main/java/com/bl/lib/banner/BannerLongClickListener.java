package com.bl.lib.banner;

import android.view.View;

/**
 * Both methods have empty bodies, so subclasses override only the callbacks they need.
 */
public abstract class BannerLongClickListener<T> {

    public void onLongClick(View v, T data){}

    public void onItemLongClick(View v, int position, T data){}
}
