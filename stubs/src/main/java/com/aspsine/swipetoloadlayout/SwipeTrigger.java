// Stand-in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout): what a header/footer view hears of a swipe.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
