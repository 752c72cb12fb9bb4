/*
 * Mutable request object describing one navigation for the router. The destination is set as an
 * explicit class, a page code or a URI, and the launcher is either an Activity or a support
 * Fragment. The extras, flags, request code, options bundle and animations are copied onto the
 * Intent or start call. Sentinel defaults (-1 for flags and request code, 0 for animations) mean
 * "not set" to the router.
 */
package cn.com.ixrarex.bailianmobile.quickhome.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Set;

public class QhNavigationData {

    private Uri uri;
    private Class<?> destClass;
    private String destPage;
    /**
     * -1 means no result is wanted; the router only calls startActivityForResult when this is
     * greater than 0, so 0 also starts normally.
     */
    private int requestCode = -1;

    private Activity activity;
    private Fragment fragment;

    private Bundle extras;
    /**
     * -1 means the caller chose no flags, which lets the router add FLAG_ACTIVITY_NEW_TASK on its
     * own when the context is not an Activity.
     */
    private int flags = -1;
    private int timeout = 300;//超时时间
    private Bundle optionsBundle;
    /**
     * Enter and exit animations both at 0 tell the router to skip overridePendingTransition.
     */
    private int enterAnim;
    private int exitAnim;

    private boolean greenChannel;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Class<?> getDestClass() {
        return destClass;
    }

    public void setDestClass(Class<?> destClass) {
        this.destClass = destClass;
    }

    public String getDestPage() {
        return destPage;
    }

    public void setDestPage(String destPage) {
        this.destPage = destPage;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setExtras(Bundle bundle) {
        this.extras = bundle;
    }

    /**
     * Each call copies every URI query parameter into extras, creating the Bundle if needed and
     * overwriting keys of the same name. For example, with extras {id:"1"} and a URI ending
     * "?id=5&from=home", the result is {id:"5", from:"home"}, and the stored Bundle itself is
     * changed.
     */
    public Bundle getExtras() {
        //uri param
        if (uri != null) {
            Set<String> paramNames = uri.getQueryParameterNames();
            if (paramNames != null && paramNames.size() > 0) {
                if (extras == null) {
                    extras = new Bundle();
                }
                for (String paramName : paramNames) {
                    String value = uri.getQueryParameter(paramName);
                    extras.putString(paramName, value);
                }
            }
        }

        return extras;
    }

    public Bundle getOptionsBundle() {
        return optionsBundle;
    }

    public void setOptionsBundle(Bundle optionsBundle) {
        this.optionsBundle = optionsBundle;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public void setEnterAnim(int enterAnim) {
        this.enterAnim = enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public void setExitAnim(int exitAnim) {
        this.exitAnim = exitAnim;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
