/*
 * Carries one flag, goTop, which stays false until setGoTop(true) is called.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

public class QhHomeScrollToTopEvent {
    private boolean goTop;

    public boolean isGoTop() {
        return goTop;
    }

    public void setGoTop(boolean goTop) {
        this.goTop = goTop;
    }
}
