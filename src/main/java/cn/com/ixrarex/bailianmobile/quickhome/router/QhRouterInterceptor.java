package cn.com.ixrarex.bailianmobile.quickhome.router;

/**
 * Runs before every navigation (QhRouter.addInterceptor) and may change its data.
 */
public interface QhRouterInterceptor {
    void intercept(QhNavigationData navigationData);
}
