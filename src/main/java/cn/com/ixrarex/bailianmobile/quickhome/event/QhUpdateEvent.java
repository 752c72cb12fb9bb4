package cn.com.ixrarex.bailianmobile.quickhome.event;

/**
 * Result of the app update check: a newer version exists (update) and where to get it (url, may be absent).
 */
public class QhUpdateEvent {
    private String url;
    private boolean update;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
