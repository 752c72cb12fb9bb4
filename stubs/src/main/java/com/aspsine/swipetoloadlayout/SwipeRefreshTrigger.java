// Stand-in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout): a header view told when refreshing starts.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
