package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.view.View;

import com.bl.sdk.NoDoubleClickListener;

/**
 * Click listener that passes on only the first of clicks coming in quick succession, so a double
 * tap does not run an action twice.
 */
public abstract class OnSingleClickListener extends NoDoubleClickListener {

    @Override
    protected final void onNoDoubleClick(View v) {
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
