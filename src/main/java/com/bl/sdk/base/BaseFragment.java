package com.bl.sdk.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment base of the sdk. A subclass with @Subscribe methods is registered on the shared bus
 * from onCreate to onDestroy.
 */
public class BaseFragment extends Fragment {
    /**
     * The same instance as BaseActivity.eventBus and EventBus.getDefault().
     */
    public static EventBus eventBus = BaseActivity.eventBus;
    /**
     * The context the fragment is attached to.
     */
    protected Context fContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.register(this);
    }

    @Override
    public void onDestroy() {
        BaseActivity.unregister(this);
        super.onDestroy();
    }
}
