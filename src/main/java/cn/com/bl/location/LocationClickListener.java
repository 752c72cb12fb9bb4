/*
 * Forwards each click on the view it is attached to into the held activity's location() method.
 */
package cn.com.bl.location;

import android.view.View;

/**
 * 定位
 */

class LocationClickListener implements View.OnClickListener {

    final TestActivity activity;

    LocationClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.location();
    }
}
