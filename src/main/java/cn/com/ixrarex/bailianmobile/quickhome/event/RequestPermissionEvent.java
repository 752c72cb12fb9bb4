/*
 * Carries a permission request code and a grant flag. isGranted starts false and requestCode
 * starts at 0, so an event left unset reads as a denied request with code 0.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

public class RequestPermissionEvent {
    private int requestCode;
    private boolean isGranted = false;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public boolean isGranted() {
        return isGranted;
    }

    public void setGranted(boolean granted) {
        isGranted = granted;
    }
}
