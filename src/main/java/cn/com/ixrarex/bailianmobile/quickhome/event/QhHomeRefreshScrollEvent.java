package cn.com.ixrarex.bailianmobile.quickhome.event;

/**
 * Pull offset of the home list's refresh header, posted as it moves.
 */
public class QhHomeRefreshScrollEvent {
    private int y;

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
