/*
 * Implemented by a host context so screens can toggle its drawer.
 */
package cn.com.ixrarex.bailianmobile.quickhome.homepage;

public interface IDrawerToggle {

    /**
     * 切换抽屉菜单
     */
    void toggleDrawer();
}
