package cn.com.ixrarex.bailianmobile.quickhome.event;

/**
 * The embedding app showed or hid the quick-home fragment.
 */
public class QhHomeOnHiddenChangedEvent {
    private boolean hidden;

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
