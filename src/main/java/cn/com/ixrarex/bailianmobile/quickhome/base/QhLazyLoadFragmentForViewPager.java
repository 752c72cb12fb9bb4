package cn.com.ixrarex.bailianmobile.quickhome.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A ViewPager page that loads its data only once it is both created and shown: lazyLoad runs once
 * per view, the first time the page becomes visible to the user.
 */
public abstract class QhLazyLoadFragmentForViewPager extends QhBaseFragment {
    private boolean isViewCreated;
    private boolean isLoaded;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        isLoaded = false;
        super.onDestroyView();
    }

    private void tryLazyLoad() {
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    /**
     * 首次可见时加载数据
     */
    public abstract void lazyLoad();
}
