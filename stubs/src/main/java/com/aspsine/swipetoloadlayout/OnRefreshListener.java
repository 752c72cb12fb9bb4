// Stand-in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout): the refresh listener.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
