/*
 * Base class for banner tap callbacks; both hooks are empty, so subclasses override only the ones
 * they need.
 */
package com.bl.lib.banner;

import android.view.View;

public abstract class BannerClickListener<T> {

    public void onClick(View v, T data){}

    public void onItemClick(View v, int position, T data){}

}
